package cytelin.internal;

/**
 * Static holder of fixed 64-bit constants and step functions. The private constructor stops it
 * from being instantiated.
 */
final class LongMixerC {
    private static final long CONST_0 = -8501371831094545180L;
    private static final long CONST_1 = 8360588446208277455L;
    private static final long CONST_2 = -2041703293105601503L;
    private static final long CONST_3 = 7463714123671552163L;
    private static final long CONST_4 = 8841501769673880827L;
    private static final long CONST_5 = 3090240673047061070L;
    private static final long CONST_6 = -2163765649399918210L;
    private static final long CONST_7 = 2289862189773172555L;

    private LongMixerC() {}

    /**
     * Each step is XOR, add, XOR, then a branch on the low two bits: nonzero ends with an XOR,
     * zero ends with an add. Overflow wraps silently, so any long input is accepted.
     */
    private static long mixStep0(long x) {
        x ^= 0x98f22c6c6bb26c83L;
        x += 2134123123227140L;
        x ^= 0x48623ff8087c6eddL;
        if ((x & 3L) != 0L) {
            return x ^ 0x4c9a06e405175eaeL;
        }
        return x + -5215801652975267550L;
    }

    /**
     * The added constant is one more than in mixStep0 (…140 to …141). The same rise continues
     * through mixStep4.
     */
    private static long mixStep1(long x) {
        x ^= 0xa6d165d17f6e09dbL;
        x += 2134123123227141L;
        x ^= 0x6ddeef6629d4568eL;
        if ((x & 3L) != 0L) {
            return x ^ 0x95195eb0324f897bL;
        }
        return x + -7917028417031394959L;
    }

    private static long mixStep2(long x) {
        x ^= 0x665a48955376a381L;
        x += 2134123123227142L;
        x ^= 0x75421cf09ff0d783L;
        if ((x & 3L) != 0L) {
            return x ^ 0x90304e8e3dad3aaL;
        }
        return x + -8449347670701561732L;
    }

    private static long mixStep3(long x) {
        x ^= 0xe12d49e182785ffbL;
        x += 2134123123227143L;
        x ^= 0xdf06fc9fb4f12ce7L;
        if ((x & 3L) != 0L) {
            return x ^ 0xa24c25c68a84206bL;
        }
        return x + 2375933990525653784L;
    }

    private static long mixStep4(long x) {
        x ^= 0xc7c787bcde225277L;
        x += 2134123123227144L;
        x ^= 0x6c0e916460c831abL;
        if ((x & 3L) != 0L) {
            return x ^ 0x370b701b694bff08L;
        }
        return x + -7786320666076656044L;
    }
}
