/*
 * Five fixed mixing steps each combine a long with constant masks through XOR and wrapping
 * addition, ending in a branch on the two lowest bits; eight long constants complete the class,
 * which has no instances.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerE {
    private MixerE() {}
    /**
     * Addition is evaluated before XOR here, giving ((k ^ mask) + offset) ^ mask; because the
     * branch tests only h & 3, three of every four values of h take the XOR path and the rest take
     * the add path.
     */
    private static long mix0(long k) { long h = (k ^ 0x86967d0fec9d5a56L) + 2134123123226354L ^ 0xa484b70882fb6010L; return ((h & 3) != 0) ? h ^ 0xed0a6a05c674b8faL : h + 6591942707378429935L; }
    /**
     * Overflow in the additions wraps silently, as long arithmetic does, so no input fails.
     */
    private static long mix1(long k) { long h = (k ^ 0x879b3a83bdaab3c4L) + 2134123123226355L ^ 0x46a91b5661b41d38L; return ((h & 3) != 0) ? h ^ 0xbe9df04da062b2a8L : h + -5091630911539387705L; }
    private static long mix2(long k) { long h = (k ^ 0x7f734ccd743c8271L) + 2134123123226356L ^ 0xfdccd536f1217cd0L; return ((h & 3) != 0) ? h ^ 0xed2cb18646b39892L : h + 158517454914356015L; }
    private static long mix3(long k) { long h = (k ^ 0x2d5a957606af80aaL) + 2134123123226357L ^ 0xac8be4f44e121b3aL; return ((h & 3) != 0) ? h ^ 0x9efe0d81e6df7d51L : h + 6013461139490202821L; }
    private static long mix4(long k) { long h = (k ^ 0x68686d1e6b3a27baL) + 2134123123226358L ^ 0x38558feb7d52bf54L; return ((h & 3) != 0) ? h ^ 0xaf4e0d43cd25cbb4L : h + -4059308880727031637L; }
    private static final long KEY_0 = -5816372074925449994L;
    private static final long KEY_1 = 563520903001892384L;
    private static final long KEY_2 = 5418307534307136888L;
    private static final long KEY_3 = -720915283030566535L;
    private static final long KEY_4 = -1805619524454219679L;
    private static final long KEY_5 = -4098126619953816994L;
    private static final long KEY_6 = -7756952533375048975L;
    private static final long KEY_7 = 1394342948150866347L;
}
