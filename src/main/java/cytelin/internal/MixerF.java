/*
 * Holds five private static steps that deterministically map a long through XOR, wrapping addition
 * and a low-bit branch, along with eight private long constants; the private constructor prevents
 * creating an instance.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerF {
    private MixerF() {}
    /**
     * The first statement reads as ((k ^ mask) + offset) ^ mask since + outranks ^; a value of h
     * whose last two bits are both zero gets a constant added, any other value is XORed with a
     * third mask.
     */
    private static long mix0(long k) { long h = (k ^ 0x936ae04df2c77e7dL) + 2134123123221507L ^ 0x98d173972411081L; return ((h & 3) != 0) ? h ^ 0x25ecd74371faa643L : h + -688231853554995330L; }
    /**
     * Offsets climb by exactly one from mix0 to mix4, while every mask and added constant is
     * separate for each step.
     */
    private static long mix1(long k) { long h = (k ^ 0xe9ca0fe204d1df13L) + 2134123123221508L ^ 0xd8bf3f675e67fdc6L; return ((h & 3) != 0) ? h ^ 0x25b802c744b7eb9cL : h + 2828472327767327289L; }
    private static long mix2(long k) { long h = (k ^ 0xb39f56c5364499d8L) + 2134123123221509L ^ 0x1f8bcb1587e08b4bL; return ((h & 3) != 0) ? h ^ 0x32fdde40a7abc7bbL : h + -2273133730272938828L; }
    private static long mix3(long k) { long h = (k ^ 0x2c4367488fdd8073L) + 2134123123221510L ^ 0x64ea3346487f0714L; return ((h & 3) != 0) ? h ^ 0x2d0509c39e7d10fL : h + -7271680925300098837L; }
    private static long mix4(long k) { long h = (k ^ 0x10bcc3c398464c5dL) + 2134123123221511L ^ 0x43c9c9c2ea39d76aL; return ((h & 3) != 0) ? h ^ 0x668661fe8688fcf1L : h + -4884657109850511211L; }
    private static final long KEY_0 = -3532488588883399899L;
    private static final long KEY_1 = -7747595121603862780L;
    private static final long KEY_2 = -1947584381270836445L;
    private static final long KEY_3 = 4543257295678573980L;
    private static final long KEY_4 = -4694671042594658792L;
    private static final long KEY_5 = -4385035511406422484L;
    private static final long KEY_6 = 7734298871931431000L;
    private static final long KEY_7 = -4488062748327647189L;
}
