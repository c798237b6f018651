/*
 * Pairs eight fixed long constants with five private static functions that each scramble a long
 * through XOR, wrapping addition and a branch chosen by its low two bits. The class exposes
 * nothing and cannot be constructed outside itself.
 */
package cytelin.internal;

// Bit-mixing helpers over fixed constants.
final class KeyTableC {
    private static final long key0 = -8637324774851296493L;
    private static final long key1 = 8206962307506848995L;
    private static final long key2 = -4801736798424070472L;
    private static final long key3 = 3246459882689563890L;
    private static final long key4 = -4089092837957938779L;
    private static final long key5 = 5016720642945268326L;
    private static final long key6 = -2735021016840526011L;
    private static final long key7 = -3076933716520818119L;

    /**
     * The constructor is private and empty, so the type works only as a holder of static members.
     */
    private KeyTableC() {
    }

    /**
     * Each mixN XORs the input with a constant, adds a near-identical increment, and XORs again.
     * The increments in this table run from mix0 to mix4 in steps of one, and overflow simply
     * wraps.
     */
    private static long mix0(long state) {
        long keyed = ((state ^ 0xf58e8ec98b7711a5L) + 2134123123215481L) ^ 0x1d7725cbe139282L;
        // If the low two bits are not both zero, the result is XORed with a further constant. Only
        // when they are 00 is a last constant added instead.
        return (3 & keyed) != 0 ? keyed ^ 0x85e22c53d745eec7L : keyed + (-132700456682230403L);
    }

    private static long mix1(long state) {
        long keyed = ((state ^ 0xd1c9e0fe76a9371cL) + 2134123123215482L) ^ 0xb41ca42c1b2aeb62L;
        return (3 & keyed) != 0 ? keyed ^ 0x4fa887a1c9390b40L : keyed + 5468315338193310877L;
    }

    private static long mix2(long state) {
        long keyed = ((state ^ 0x6add165ac8474cf4L) + 2134123123215483L) ^ 0x43ffc5c84e97738eL;
        return (3 & keyed) != 0 ? keyed ^ 0xe09d18f7adfa13e4L : keyed + (-4899852383705068431L);
    }

    private static long mix3(long state) {
        long keyed = ((state ^ 0x9b4a7ffaa4599655L) + 2134123123215484L) ^ 0x69750a70c6f777e8L;
        return (3 & keyed) != 0 ? keyed ^ 0x51297abe8ef49c76L : keyed + (-7598991425748301801L);
    }

    private static long mix4(long state) {
        long keyed = ((state ^ 0xa3a99b082e251807L) + 2134123123215485L) ^ 0xa715ca0ecfb6bebbL;
        return (3 & keyed) != 0 ? keyed ^ 0x1c1c2f692a0f338aL : keyed + 6406992729901449540L;
    }
}
