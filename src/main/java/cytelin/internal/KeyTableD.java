/*
 * Holds eight fixed long constants and five private static functions, each mapping a long to a
 * long by XOR, wrapping addition and a branch on the two low bits. Every member, including the
 * constructor, is private.
 */
package cytelin.internal;

// Bit-mixing helpers over fixed constants.
final class KeyTableD {
    private static final long key0 = -1571155062271385984L;
    private static final long key1 = 7689949151703044491L;
    private static final long key2 = -9220355038120572398L;
    private static final long key3 = 6966988687671748442L;
    private static final long key4 = -6680320298763024667L;
    private static final long key5 = 2838103253670240244L;
    private static final long key6 = 6497571488096933426L;
    private static final long key7 = -9079284378751973638L;

    /**
     * The private empty constructor prevents creating instances from outside the class.
     */
    private KeyTableD() {
    }

    /**
     * Each mixN applies XOR, then addition of an increment, then XOR, with fixed constants. The
     * increment goes up by one from mix0 through mix4, and additions wrap modulo 2^64.
     */
    private static long mix0(long state) {
        long keyed = ((state ^ 0xac7ac03f31ae0ac0L) + 2134123123220066L) ^ 0x991b7a8aea6cdeacL;
        // With either low bit set, three of four bit patterns, the value is XORed with one more
        // constant. With both clear, a last constant is added instead.
        return (3 & keyed) != 0 ? keyed ^ 0x43632d7c0c4f4ae2L : keyed + 7414197624478310739L;
    }

    private static long mix1(long state) {
        long keyed = ((state ^ 0x249ee7df8a4ebf17L) + 2134123123220067L) ^ 0x8132a67b87b39e67L;
        return (3 & keyed) != 0 ? keyed ^ 0x3d9a4ccd8327218eL : keyed + 9137057644493431192L;
    }

    private static long mix2(long state) {
        long keyed = ((state ^ 0x75c28cbfa2e8d229L) + 2134123123220068L) ^ 0x7f2df0eaadeabb0bL;
        return (3 & keyed) != 0 ? keyed ^ 0xcdbff0dc5734e04L : keyed + (-9164245707499682572L);
    }

    private static long mix3(long state) {
        long keyed = ((state ^ 0x4fb8f95192181106L) + 2134123123220069L) ^ 0xfe1e1ff63e0a08f2L;
        return (3 & keyed) != 0 ? keyed ^ 0x513b537f049bce8bL : keyed + 135635796311275277L;
    }

    private static long mix4(long state) {
        long keyed = ((state ^ 0x849b03ff163acb1fL) + 2134123123220070L) ^ 0x54b24ee42790f6fL;
        return (3 & keyed) != 0 ? keyed ^ 0x4413c2895946ba3fL : keyed + (-381439199178985328L);
    }
}
