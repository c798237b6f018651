package cytelin.internal;

/**
 * Static holder of fixed 64-bit constants and step functions. The private constructor stops it
 * from being instantiated.
 */
final class LongMixerA {
    private static final long CONST_0 = -3131344409762899219L;
    private static final long CONST_1 = 9059952879996553982L;
    private static final long CONST_2 = -1269940018911303981L;
    private static final long CONST_3 = 3486822673843656771L;
    private static final long CONST_4 = 3548200554590560718L;
    private static final long CONST_5 = 1484773981155992113L;
    private static final long CONST_6 = 3233454665420175083L;
    private static final long CONST_7 = 8463157340567815254L;

    private LongMixerA() {}

    /**
     * Each step XORs, adds, then XORs again with fixed values. The low two bits then pick the
     * ending: nonzero takes a final XOR, zero takes a final add. Long arithmetic wraps on
     * overflow, so every input yields a result and nothing throws.
     */
    private static long mixStep0(long x) {
        x ^= 0xbb5aedf0a2b0b5bbL;
        x += 2134123123222293L;
        x ^= 0x13910622678d2a2cL;
        if ((x & 3L) != 0L) {
            return x ^ 0xfdb684fd94f5f495L;
        }
        return x + -1409914903179635245L;
    }

    /**
     * The added constant is one more than in mixStep0 (…293 to …294). Each later step keeps rising
     * by one.
     */
    private static long mixStep1(long x) {
        x ^= 0x191325d1a7b7f5d6L;
        x += 2134123123222294L;
        x ^= 0x326efbff8bf8e3d0L;
        if ((x & 3L) != 0L) {
            return x ^ 0x78619f4f6bf5eeacL;
        }
        return x + -3634119024318145489L;
    }

    private static long mixStep2(long x) {
        x ^= 0x369beca7075e5aebL;
        x += 2134123123222295L;
        x ^= 0x7387afb180af10cdL;
        if ((x & 3L) != 0L) {
            return x ^ 0xaef11eb2eaf27ff4L;
        }
        return x + -8324815613120680142L;
    }

    private static long mixStep3(long x) {
        x ^= 0xb6e83dfcc09707b7L;
        x += 2134123123222296L;
        x ^= 0x987f9bb0aa982f49L;
        if ((x & 3L) != 0L) {
            return x ^ 0x1c3403c24e9a1d8dL;
        }
        return x + 7458071274823602358L;
    }

    private static long mixStep4(long x) {
        x ^= 0xdfafa5546a876e74L;
        x += 2134123123222297L;
        x ^= 0x23032b6e82961450L;
        if ((x & 3L) != 0L) {
            return x ^ 0x2135e6e6cff4e00aL;
        }
        return x + -2522907969894880337L;
    }
}
