/*
 * Groups five private static long-to-long functions and eight constants in a class that cannot be
 * instantiated. Each function runs the same three steps with its own constants. First it XORs the
 * input with one value and adds another. Then it XORs with a local k, and the low two bits of that
 * result decide whether a final value is XORed or added.
 */
package cytelin.internal;

/** Private long-mixing helpers; nothing in this class is referenced. */
final class LongMixer6 {
    private static final long KEY0 = -3183138551959009741L;
    private static final long KEY1 = -5150314744706069472L;
    private static final long KEY2 = -7837667418099121675L;
    private static final long KEY3 = 3965891349893008067L;
    private static final long KEY4 = 6338644185909309051L;
    private static final long KEY5 = -2106767146570365263L;
    private static final long KEY6 = -6560642164950461812L;
    private static final long KEY7 = -2136970940232822525L;

    /**
     * The private constructor makes the class a holder for static members only.
     */
    private LongMixer6() {}

    private static long mix0(long v) {
        long a = (v ^ 0xe68b80024a32e05aL) + 2134123123218363L;
        final long k = 0x5d5fe7d79abb0c50L;
        long b = a ^ k;
        // When b is a multiple of four, say b = 20, 20 & 3 is 0 and the add branch runs; any other
        // remainder takes the XOR branch. Long addition wraps silently on overflow.
        return (b & 3L) != 0L ? b ^ 0x738163c85eab9cd4L : b + -6728351281514744913L;
    }

    private static long mix1(long v) {
        long a = (v ^ 0x7be2c559f33ec789L) + 2134123123218364L;
        final long k = 0x765deba752351da0L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0xadda7ae389885725L : b + -8529232373180865953L;
    }

    private static long mix2(long v) {
        long a = (v ^ 0xf4624be9b8a716d1L) + 2134123123218365L;
        final long k = 0x3e3ee72ad511bcb5L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x851d00f240e42062L : b + -4485276450056944822L;
    }

    private static long mix3(long v) {
        long a = (v ^ 0x78b8cdd9eb4e4f41L) + 2134123123218366L;
        final long k = 0xd33a3c18c61dda53L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x1133b167845c5f67L : b + 3226200105956812204L;
    }

    private static long mix4(long v) {
        long a = (v ^ 0x5522951cba86ee50L) + 2134123123218367L;
        final long k = 0x1179f0b5ab9f3704L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x67441285297fd32dL : b + -1259302233885849349L;
    }
}
