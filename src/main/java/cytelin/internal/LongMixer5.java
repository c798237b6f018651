/*
 * Groups five private static long-to-long functions and eight constants in a class that cannot be
 * instantiated. Each function runs the same three steps with its own constants. First it XORs the
 * input with one value and adds another. Then it XORs with a local k, and the low two bits of that
 * result decide whether a final value is XORed or added.
 */
package cytelin.internal;

/** Private long-mixing helpers; nothing in this class is referenced. */
final class LongMixer5 {
    private static final long KEY0 = 4622582773232030045L;
    private static final long KEY1 = 1766670310581456152L;
    private static final long KEY2 = -8677720476961962075L;
    private static final long KEY3 = 4233461708398630559L;
    private static final long KEY4 = -7516463686644376681L;
    private static final long KEY5 = -8696733219047127786L;
    private static final long KEY6 = 4305646881586906953L;
    private static final long KEY7 = -324695379580931039L;

    /**
     * The private constructor makes the class a holder for static members only.
     */
    private LongMixer5() {}

    private static long mix0(long v) {
        long a = (v ^ 0xf8d60f0aebf76052L) + 2134123123224913L;
        final long k = 0x6eb5e81ed24ca486L;
        long b = a ^ k;
        // When b is a multiple of four, say b = 8, 8 & 3 is 0 and the add branch runs; b = 9 gives
        // 1 and takes the XOR branch. Long addition wraps silently on overflow.
        return (b & 3L) != 0L ? b ^ 0xba4dd3663373a262L : b + -7977537534031602823L;
    }

    private static long mix1(long v) {
        long a = (v ^ 0xd166322f7579e959L) + 2134123123224914L;
        final long k = 0xafdb50762c117ef4L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x2dda6d047652f41eL : b + 5774933628696822027L;
    }

    private static long mix2(long v) {
        long a = (v ^ 0xe204ed4acfb7caf5L) + 2134123123224915L;
        final long k = 0x4d7c214d7056778bL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x643e1480d7e8d7fbL : b + -5583374254513485708L;
    }

    private static long mix3(long v) {
        long a = (v ^ 0x96da0250b626a3bdL) + 2134123123224916L;
        final long k = 0x34c247d25e4254b0L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x8f7656cd95b664acL : b + -3801680004304229553L;
    }

    private static long mix4(long v) {
        long a = (v ^ 0x2f609b920654842L) + 2134123123224917L;
        final long k = 0xa4c0ab6ddfddbde1L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0xabbd3be63e460bb3L : b + 6575066967565287966L;
    }
}
