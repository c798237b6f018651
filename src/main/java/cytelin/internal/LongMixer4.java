/*
 * Groups five private static long-to-long functions and eight constants in a class that cannot be
 * instantiated. Each function runs the same three steps with its own constants. First it XORs the
 * input with one value and adds another. Then it XORs with a local k, and the low two bits of that
 * result decide whether a final value is XORed or added.
 */
package cytelin.internal;

/** Private long-mixing helpers; nothing in this class is referenced. */
final class LongMixer4 {
    private static final long KEY0 = -5396078419075661550L;
    private static final long KEY1 = -3281026291918665929L;
    private static final long KEY2 = 178691037612933109L;
    private static final long KEY3 = 1203882437822306327L;
    private static final long KEY4 = -8294413180369756360L;
    private static final long KEY5 = -5274422700773742393L;
    private static final long KEY6 = -7567159170624324706L;
    private static final long KEY7 = -7759526277495480465L;

    /**
     * The private constructor makes the class a holder for static members only.
     */
    private LongMixer4() {}

    private static long mix0(long v) {
        long a = (v ^ 0x4d4b3f47a043313aL) + 2134123123226878L;
        final long k = 0xe09ec0f3e698f5ccL;
        long b = a ^ k;
        // When b is a multiple of four, say b = 16, 16 & 3 is 0 and the add branch runs; any other
        // remainder takes the XOR branch. Long addition wraps silently on overflow.
        return (b & 3L) != 0L ? b ^ 0x6f493e510e3e166cL : b + 2261157809115040307L;
    }

    private static long mix1(long v) {
        long a = (v ^ 0x748a70fb4c3e12e0L) + 2134123123226879L;
        final long k = 0x095bb3de36a769c4L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x7d86432a7d914140L : b + -674330336203073989L;
    }

    private static long mix2(long v) {
        long a = (v ^ 0x22209ac5af891b25L) + 2134123123226880L;
        final long k = 0x79b24b3be4e910b3L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x373a3150994b32dcL : b + -8769154145059410100L;
    }

    private static long mix3(long v) {
        long a = (v ^ 0x69c8aaa7ca07a8e6L) + 2134123123226881L;
        final long k = 0x5d2ca319986d2878L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x268a7a782195519fL : b + -6713920474829367417L;
    }

    private static long mix4(long v) {
        long a = (v ^ 0x86a4e6e59fefa86fL) + 2134123123226882L;
        final long k = 0x140f5379ff523489L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x1851163a75ca6846L : b + -1445465788848944266L;
    }
}
