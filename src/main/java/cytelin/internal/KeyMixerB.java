/*
 * Holds eight long constants and five stateless private static functions, each mapping a long
 * through a fixed chain of XOR and addition. The private constructor keeps the class from being
 * instantiated, so the functions are its only behaviour.
 */
package cytelin.internal;

final class KeyMixerB {
    private static final long KEY_0 = -2518419858456396837L, KEY_1 = -4238947969389762883L,
        KEY_2 = 362522178687412466L, KEY_3 = 6000230069370164977L,
        KEY_4 = 752759109473787977L, KEY_5 = -3074117341324565581L,
        KEY_6 = 1731513687348733591L, KEY_7 = 1696717163101262147L;

    private KeyMixerB() { }

    /**
     * The XOR, add and XOR steps must run in this order, because addition does not commute with
     * XOR. Overflow wraps silently, so no input is rejected.
     */
    private static long mix0(long a) {
        a ^= 0x19049ed4227441c9L;
        a += 2134123123216398L;
        a ^= 0x5d8f288ed772b572L;
        // Uses the result's low two bits to choose: 6 (binary 110) takes the XOR branch, and 12
        // takes the addition branch.
        return (a & 0x3) != 0 ? (a ^ 0x7f70495fa7cb7dc7L) : a + -6741651761162007923L;
    }

    private static long mix1(long a) {
        a ^= 0x6d370d7b8ca48aeaL;
        a += 2134123123216399L;
        a ^= 0x9e610fe7178dbd3dL;
        return (a & 0x3) != 0 ? (a ^ 0xc3953392e1e4565bL) : a + 7034323657768977090L;
    }

    private static long mix2(long a) {
        a ^= 0x249b53e9cec55b5eL;
        a += 2134123123216400L;
        a ^= 0x9d5015af93e7f836L;
        return (a & 0x3) != 0 ? (a ^ 0x97ae79180fd9eabfL) : a + 7111159967773099977L;
    }

    private static long mix3(long a) {
        a ^= 0xa112a5f9766be29eL;
        a += 2134123123216401L;
        a ^= 0x6fc47ba27ac987f0L;
        return (a & 0x3) != 0 ? (a ^ 0x73df9ca82ee04ff7L) : a + -8053697971420235761L;
    }

    private static long mix4(long a) {
        a ^= 0xc239691aa7da5070L;
        a += 2134123123216402L;
        a ^= 0x972527676f404950L;
        return (a & 0x3) != 0 ? (a ^ 0x6dd5432e16739aafL) : a + 7555589474642540207L;
    }

}
