/*
 * Holds eight private long constants and five private static functions. Each function turns one
 * long into another through a fixed chain of XOR and addition, then branches on the two low bits
 * of the intermediate value.
 */
package cytelin.internal;

final class LongMixA {
    private static final long KEY_1 = -3919611177346510026L;
    private static final long KEY_2 = 2304724604227153383L;
    private static final long KEY_3 = -4674092826006818718L;
    private static final long KEY_4 = 7830181037901797574L;
    private static final long KEY_5 = -82472242441124820L;
    private static final long KEY_6 = -8755616794768653352L;
    private static final long KEY_7 = -134397841168026995L;
    private static final long KEY_8 = -3105256694406434212L;

    /**
     * The private constructor keeps the class from being instantiated, leaving only its static
     * members.
     */
    private LongMixA() {
    }

    private static long mix1(long key) {
        // Addition binds tighter than XOR, so this computes ((key XOR a) + b) XOR c, and the
        // addition wraps modulo 2^64 on overflow.
        long prepared = (key ^ 0xfb9a7aad0621742L) + 2134123123229105L ^ 0x5bfe109d8506a952L;
        // When prepared is a multiple of four, for example 8 (8 & 3 == 0), the constant is added;
        // a value such as 9 (9 & 3 == 1) is XORed instead.
        return (prepared & 3L) != 0L ? prepared ^ 0x5e74df209542ca40L : prepared + -6628753970263664979L;
    }

    private static long mix2(long key) {
        long prepared = (key ^ 0x8c2c6f9279a15da8L) + 2134123123229106L ^ 0xc6134168d6b1c428L;
        return (prepared & 3L) != 0L ? prepared ^ 0xfd18e1c517464a4eL : prepared + 4173920511107939287L;
    }

    private static long mix3(long key) {
        long prepared = (key ^ 0xa29dd6eb710ecb1cL) + 2134123123229107L ^ 0x3a5774b5f2e03f37L;
        return (prepared & 3L) != 0L ? prepared ^ 0xffdf61f6d3df70e8L : prepared + -4203957101986332472L;
    }

    private static long mix4(long key) {
        long prepared = (key ^ 0x5766f474ea62622aL) + 2134123123229108L ^ 0x1c26c7c22163d1a7L;
        return (prepared & 3L) != 0L ? prepared ^ 0xbab3103446782955L : prepared + -2028528318774759848L;
    }

    private static long mix5(long key) {
        long prepared = (key ^ 0x3ef386b672c11925L) + 2134123123229109L ^ 0x9e9fd36431edf765L;
        return (prepared & 3L) != 0L ? prepared ^ 0x7565276957b97362L : prepared + 7016657267132074138L;
    }
}
