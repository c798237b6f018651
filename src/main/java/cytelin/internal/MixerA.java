/*
 * Five private static steps each map one long to another through a fixed XOR, add and XOR
 * sequence, then a branch on the low two bits; the class also holds eight long constants and
 * cannot be instantiated.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerA {
    private MixerA() {}
    /**
     * Since + binds tighter than ^, h is ((k ^ mask) + offset) ^ mask, with addition wrapping
     * modulo 2^64; when h's low two bits are nonzero it is XORed with a third mask, otherwise (h a
     * multiple of 4) a constant is added.
     */
    private static long mix0(long k) { long h = (k ^ 0x2f8f95a80ecc409cL) + 2134123123223472L ^ 0x701727378f5c3659L; return ((h & 3) != 0) ? h ^ 0x4c2c801444303c5eL : h + -8076967576294143578L; }
    private static long mix1(long k) { long h = (k ^ 0x93c82c39b03188c8L) + 2134123123223473L ^ 0x9d8f6b10d70b6084L; return ((h & 3) != 0) ? h ^ 0xcc5e333756d0ff1dL : h + 7093333168013746043L; }
    private static long mix2(long k) { long h = (k ^ 0x31c5e2c312b54377L) + 2134123123223474L ^ 0xfe7788235e6b2755L; return ((h & 3) != 0) ? h ^ 0x8b12c8b0b300c967L : h + 110469980357974186L; }
    private static long mix3(long k) { long h = (k ^ 0x215d625d2185b2ceL) + 2134123123223475L ^ 0xfb56eed47a7829e6L; return ((h & 3) != 0) ? h ^ 0x1879d94838c2c634L : h + 335818525837350425L; }
    private static long mix4(long k) { long h = (k ^ 0x55b1dfd74e23e083L) + 2134123123223476L ^ 0x6e6735c0900b08fdL; return ((h & 3) != 0) ? h ^ 0x600f010cb49702aeL : h + -7955386367939905790L; }
    private static final long KEY_0 = 1952069939224876300L;
    private static final long KEY_1 = -1237337868126468408L;
    private static final long KEY_2 = 2461344529541142820L;
    private static final long KEY_3 = 6549802902184469670L;
    private static final long KEY_4 = 7235585045005131664L;
    private static final long KEY_5 = 1621628976899924655L;
    private static final long KEY_6 = -7190068555342450936L;
    private static final long KEY_7 = 359224569779781895L;
}
