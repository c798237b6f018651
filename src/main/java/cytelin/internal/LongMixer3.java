/*
 * Groups five private static long-to-long functions and eight constants in a class that cannot be
 * instantiated. Each function runs the same three steps with its own constants. First it XORs the
 * input with one value and adds another. Then it XORs with a local k, and the low two bits of that
 * result decide whether a final value is XORed or added.
 */
package cytelin.internal;

/** Private long-mixing helpers; nothing in this class is referenced. */
final class LongMixer3 {
    private static final long KEY0 = -8813622690445941287L;
    private static final long KEY1 = 2255948130453478340L;
    private static final long KEY2 = -2498868424566852687L;
    private static final long KEY3 = 2522837031323165002L;
    private static final long KEY4 = -3492124454523435343L;
    private static final long KEY5 = -4578792501554008673L;
    private static final long KEY6 = 5557068416158051498L;
    private static final long KEY7 = 1889172308601167804L;

    /**
     * The private constructor makes the class a holder for static members only.
     */
    private LongMixer3() {}

    private static long mix0(long v) {
        long a = (v ^ 0x18dae8bc189030e3L) + 2134123123215743L;
        final long k = 0xa2529c67bec8eb0dL;
        long b = a ^ k;
        // When b is a multiple of four, say b = 4, 4 & 3 is 0 and the add branch runs; any other
        // remainder takes the XOR branch. Long addition wraps silently on overflow.
        return (b & 3L) != 0L ? b ^ 0xae9a2a1b38cf8a15L : b + 6750160922078549234L;
    }

    private static long mix1(long v) {
        long a = (v ^ 0x49b5507a9fdf94c0L) + 2134123123215744L;
        final long k = 0xb6ca3aabd2a31d7dL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x89b274cf375f27e5L : b + 5275339503863390850L;
    }

    private static long mix2(long v) {
        long a = (v ^ 0xae4b697440d281dbL) + 2134123123215745L;
        final long k = 0x29091849b9a44f00L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x2850afcac5e8a9c5L : b + -2956921335271673601L;
    }

    private static long mix3(long v) {
        long a = (v ^ 0x3621b1b662a757f7L) + 2134123123215746L;
        final long k = 0xb857bbab67c5f0fdL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0xb1c3dcbc7e10042L : b + 5163452102902157058L;
    }

    private static long mix4(long v) {
        long a = (v ^ 0x516e8b73e90bbaa2L) + 2134123123215747L;
        final long k = 0xda18d517ef64ff49L;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x779b22979c3cc3efL : b + 2731198875222868150L;
    }
}
