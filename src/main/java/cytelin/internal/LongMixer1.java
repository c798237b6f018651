/*
 * Groups five private static long-to-long functions and eight constants in a class that cannot be
 * instantiated. Each function runs the same three steps with its own constants. First it XORs the
 * input with one value and adds another. Then it XORs with a local k, and the low two bits of that
 * result decide whether a final value is XORed or added.
 */
package cytelin.internal;

/**
 * Private long-mixing helpers; nothing in this class is referenced.
 */
final class LongMixer1 {
    private static final long KEY0 = -3444977812095867850L;
    private static final long KEY1 = -6364155289495896302L;
    private static final long KEY2 = -4902816701106411970L;
    private static final long KEY3 = 1889718225495597620L;
    private static final long KEY4 = 1229726608436171097L;
    private static final long KEY5 = 1543502484254098675L;
    private static final long KEY6 = -5182577647483855562L;
    private static final long KEY7 = -3062777890944946988L;

    /**
     * The private constructor makes the class a holder for static members only.
     */
    private LongMixer1() {}

    private static long mix0(long v) {
        long a = (v ^ 0xb5b1c6cfc33819b4L) + 2134123123228581L;
        final long k = 0xdca11545931971d6L;
        long b = a ^ k;
        // When b is a multiple of four, say b = 8, 8 & 3 is 0 and the add branch runs; any other
        // remainder takes the XOR branch. Long addition wraps silently on overflow.
        return (b & 3L) != 0L ? b ^ 0xe49e7f2bc80db24eL : b + 2548732525550145065L;
    }

    private static long mix1(long v) {
        long a = (v ^ 0x7bb546a8184dc50aL) + 2134123123228582L;
        final long k = 0x659d6db4584414e6L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x2c12ab29fdda9ba3L : b + -7322129190516692199L;
    }

    private static long mix2(long v) {
        long a = (v ^ 0xc9417338f40d58d9L) + 2134123123228583L;
        final long k = 0xefb61fd8e3754409L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x935e2d44f1aab341L : b + 1173715636493925366L;
    }

    private static long mix3(long v) {
        long a = (v ^ 0xa4c216fde656332eL) + 2134123123228584L;
        final long k = 0xfd9e7f2b7f7f1febL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x7f34a68579523a16L : b + 171559910994141204L;
    }

    private static long mix4(long v) {
        long a = (v ^ 0xc4b534778a7c85c5L) + 2134123123228585L;
        final long k = 0xbcc1134ec867018dL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x5a1933c5928d6647L : b + 4845570494983372402L;
    }
}
