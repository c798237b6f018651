package cytelin.internal;

/**
 * Static holder of fixed 64-bit constants and step functions. The private constructor stops it
 * from being instantiated.
 */
final class LongMixerD {
    private static final long CONST_0 = 9027728180683340289L;
    private static final long CONST_1 = 7915859094092272118L;
    private static final long CONST_2 = 3494151818794782750L;
    private static final long CONST_3 = 1979101339861350597L;
    private static final long CONST_4 = -1246769953742535605L;
    private static final long CONST_5 = -2129318276456651372L;
    private static final long CONST_6 = -1324814924275406056L;
    private static final long CONST_7 = -3914484051591158598L;

    private LongMixerD() {}

    /**
     * Each step is XOR, add, XOR, then a branch on the low two bits: nonzero ends with an XOR,
     * zero ends with an add. Overflow wraps silently, so any long input is accepted.
     */
    private static long mixStep0(long x) {
        x ^= 0x20366dbab205f703L;
        x += 2134123123218625L;
        x ^= 0xad01b66145c463ffL;
        if ((x & 3L) != 0L) {
            return x ^ 0x856ce0beb472c170L;
        }
        return x + 5980298301272726528L;
    }

    /**
     * The added constant is one more than in mixStep0 (…625 to …626). The same rise continues
     * through mixStep4.
     */
    private static long mixStep1(long x) {
        x ^= 0xfb0776864ee179d8L;
        x += 2134123123218626L;
        x ^= 0xe1b0ddf082a63aedL;
        if ((x & 3L) != 0L) {
            return x ^ 0x3fa747ebb1017ba1L;
        }
        return x + 2184001794220868882L;
    }

    private static long mixStep2(long x) {
        x ^= 0xde7c53b245c80350L;
        x += 2134123123218627L;
        x ^= 0x504670a698f7dfe9L;
        if ((x & 3L) != 0L) {
            return x ^ 0x6a0b02d7f84d79b4L;
        }
        return x + -5784434632237244394L;
    }

    private static long mixStep3(long x) {
        x ^= 0xdfe8e353f387990aL;
        x += 2134123123218628L;
        x ^= 0xefbf87ff62686996L;
        if ((x & 3L) != 0L) {
            return x ^ 0x68f315476c2de4e0L;
        }
        return x + 1171067847155619433L;
    }

    private static long mixStep4(long x) {
        x ^= 0xc6b94c998476fa74L;
        x += 2134123123218629L;
        x ^= 0x4bdee083f67aea95L;
        if ((x & 3L) != 0L) {
            return x ^ 0x2fc25f4f8f307a0eL;
        }
        return x + -5467053855054949014L;
    }
}
