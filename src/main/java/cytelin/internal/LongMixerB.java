package cytelin.internal;

/**
 * Static holder of fixed 64-bit constants and step functions. The private constructor stops it
 * from being instantiated.
 */
final class LongMixerB {
    private static final long CONST_0 = -4733205301285446451L;
    private static final long CONST_1 = -5413537243058618182L;
    private static final long CONST_2 = -5611256996624810608L;
    private static final long CONST_3 = 7423411641845048909L;
    private static final long CONST_4 = -2251447017221533706L;
    private static final long CONST_5 = -2855431149410920060L;
    private static final long CONST_6 = -6375907719904369882L;
    private static final long CONST_7 = 2762073407950982885L;

    private LongMixerB() {}

    /**
     * Each step is XOR, add, XOR, then a branch on the low two bits: nonzero ends with an XOR,
     * zero ends with an add. Overflow wraps silently, so any long input is accepted.
     */
    private static long mixStep0(long x) {
        x ^= 0x67441433534d0cb7L;
        x += 2134123123217577L;
        x ^= 0xc6153c8737a2de3cL;
        if ((x & 3L) != 0L) {
            return x ^ 0x8155197632d2bfe6L;
        }
        return x + 4173362928237224387L;
    }

    /**
     * The added constant is one more than in mixStep0 (…577 to …578). The same rise continues
     * through mixStep4.
     */
    private static long mixStep1(long x) {
        x ^= 0x449e8265f8089ea1L;
        x += 2134123123217578L;
        x ^= 0x3ade25795efa4698L;
        if ((x & 3L) != 0L) {
            return x ^ 0xe4d47ac7408b9bf6L;
        }
        return x + -4241869102244316825L;
    }

    private static long mixStep2(long x) {
        x ^= 0xc377425fa8c52249L;
        x += 2134123123217579L;
        x ^= 0x4b6a947a462a48f7L;
        if ((x & 3L) != 0L) {
            return x ^ 0x734ba347961cefcL;
        }
        return x + -5434319153260022008L;
    }

    private static long mixStep3(long x) {
        x ^= 0xce2fc9d7c2e42513L;
        x += 2134123123217580L;
        x ^= 0x7b2df4a16727c8f0L;
        if ((x & 3L) != 0L) {
            return x ^ 0x2bfb5896d8a90606L;
        }
        return x + -8876019414674688241L;
    }

    private static long mixStep4(long x) {
        x ^= 0xaa932725b1621f72L;
        x += 2134123123217581L;
        x ^= 0x6825704e5f1b08c8L;
        if ((x & 3L) != 0L) {
            return x ^ 0x972ffe1c9b4d6c23L;
        }
        return x + -7504527835988166857L;
    }
}
