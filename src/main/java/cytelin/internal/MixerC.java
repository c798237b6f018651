/*
 * Five stateless 64-bit steps share one shape: XOR, add, XOR, then either another XOR or an add
 * chosen by h's low two bits; eight fixed long constants sit alongside, and the private
 * constructor blocks instances.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerC {
    private MixerC() {}
    /**
     * Example of the branch: if h ends in binary 00, h & 3 is 0 and the constant is added,
     * wrapping on overflow; endings 01, 10 or 11 take the XOR branch instead.
     */
    private static long mix0(long k) { long h = (k ^ 0xe94c98c35485df4aL) + 2134123123214040L ^ 0x4f39f8bafc7403d8L; return ((h & 3) != 0) ? h ^ 0x9d2cf68cf29bb34L : h + -5708867484651881433L; }
    private static long mix1(long k) { long h = (k ^ 0x5f7ebb8d50175efbL) + 2134123123214041L ^ 0x3591aff3dcbfbcd0L; return ((h & 3) != 0) ? h ^ 0x509cfc9d9b1d2b54L : h + -3860059817548692689L; }
    private static long mix2(long k) { long h = (k ^ 0x959878613bb37223L) + 2134123123214042L ^ 0x883a87d470005ba7L; return ((h & 3) != 0) ? h ^ 0xe3d9eb6c6d859360L : h + 8630436389420246104L; }
    private static long mix3(long k) { long h = (k ^ 0xb66870a98c8648eL) + 2134123123214043L ^ 0x4d61f62cb8ddc8bcL; return ((h & 3) != 0) ? h ^ 0x894f400ada487f58L : h + -5576008485601921213L; }
    private static long mix4(long k) { long h = (k ^ 0xcbb2e7a6c917efb5L) + 2134123123214044L ^ 0xaec32ccc582f0624L; return ((h & 3) != 0) ? h ^ 0x511a84aecf54dfe1L : h + 5853785834487085531L; }
    private static final long KEY_0 = 3703415494260848635L;
    private static final long KEY_1 = 2840176829898673904L;
    private static final long KEY_2 = 9092091267755686163L;
    private static final long KEY_3 = -676959913356385640L;
    private static final long KEY_4 = -1737386278108915585L;
    private static final long KEY_5 = 8139666522926376376L;
    private static final long KEY_6 = -4312835317594756110L;
    private static final long KEY_7 = 4035696714034800780L;
}
