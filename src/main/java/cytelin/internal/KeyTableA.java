/*
 * Holds eight fixed 64-bit constants and five static functions. Each function turns one long into
 * another through a fixed chain of XOR, addition and a two-way branch. Every member and the
 * constructor are private.
 */
package cytelin.internal;

// Bit-mixing helpers over fixed constants.
final class KeyTableA {
    private static final long key0 = -9001001178648452822L;
    private static final long key1 = -7465676098221762171L;
    private static final long key2 = -2947045785331627584L;
    private static final long key3 = -8637969817564850376L;
    private static final long key4 = -9188981160147634877L;
    private static final long key5 = 2124257937119297393L;
    private static final long key6 = -7651225713590915243L;
    private static final long key7 = -1271125265172647547L;

    /**
     * The constructor is empty and private, so the class cannot be instantiated from outside.
     */
    private KeyTableA() {
    }

    /**
     * Each mixN follows one recipe: XOR with a constant, add a second, then XOR a third. Additions
     * wrap modulo 2^64, and the added value rises by one from mix0 to mix4.
     */
    private static long mix0(long state) {
        long keyed = ((state ^ 0x77c80548d017ee2bL) + 2134123123225961L) ^ 0x458d06fcc281c812L;
        // The branch tests the two low bits. If either is set (three of the four patterns), the
        // value is XORed with a fourth constant; otherwise a fifth is added.
        return (3 & keyed) != 0 ? keyed ^ 0xf9716a042a6843a0L : keyed + (-5011669642998040595L);
    }

    private static long mix1(long state) {
        long keyed = ((state ^ 0x39e39f0ef27f8761L) + 2134123123225962L) ^ 0x2dce8d00df9595f7L;
        return (3 & keyed) != 0 ? keyed ^ 0x548cba1c64b503d9L : keyed + (-3300730611799791096L);
    }

    private static long mix2(long state) {
        long keyed = ((state ^ 0x6acf8c676315b7b3L) + 2134123123225963L) ^ 0x70036d4848e49af9L;
        return (3 & keyed) != 0 ? keyed ^ 0xc79c3755d1401d28L : keyed + (-8071415114406075130L);
    }

    private static long mix3(long state) {
        long keyed = ((state ^ 0x2582c303d926fbf4L) + 2134123123225964L) ^ 0xfaa6b56e9c6ac171L;
        return (3 & keyed) != 0 ? keyed ^ 0xbb1b049c05d62910L : keyed + 385421231418326670L;
    }

    private static long mix4(long state) {
        long keyed = ((state ^ 0xc249324b5b50fbd6L) + 2134123123225965L) ^ 0x43d482621642fe2fL;
        return (3 & keyed) != 0 ? keyed ^ 0xec0810031c406b56L : keyed + (-4887674853395725872L);
    }
}
