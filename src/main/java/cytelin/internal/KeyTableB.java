/*
 * Stores eight constant longs beside five private static mixing functions that each map a long to
 * a long. Each function uses only XOR, wrapping addition and one test of the low bits. Nothing in
 * the class is public, including the constructor.
 */
package cytelin.internal;

// Bit-mixing helpers over fixed constants.
final class KeyTableB {
    private static final long key0 = 6157855399270190609L;
    private static final long key1 = -8734351600725276634L;
    private static final long key2 = 2881976211433626631L;
    private static final long key3 = 5164374121172278937L;
    private static final long key4 = -5588405885848641676L;
    private static final long key5 = 8762964870540268939L;
    private static final long key6 = 2951455394314757834L;
    private static final long key7 = -7256849090101241979L;

    /**
     * The constructor is private and does nothing, which keeps instances from being made outside
     * the class.
     */
    private KeyTableB() {
    }

    /**
     * Every mixN here XORs its input with one constant, adds a second with wraparound, and XORs a
     * third. The added constant grows by exactly one per function index.
     */
    private static long mix0(long state) {
        long keyed = ((state ^ 0xc337e4593b0c25d9L) + 2134123123226616L) ^ 0x8cb42ae6eaff2296L;
        // When (3 & keyed) is nonzero, meaning either low bit is set, the value is XORed with
        // another constant. When both bits are clear, a final constant is added instead.
        return (3 & keyed) != 0 ? keyed ^ 0x13140e777679e776L : keyed + 8307968241318288745L;
    }

    private static long mix1(long state) {
        long keyed = ((state ^ 0xa0b3a5d3fd57191eL) + 2134123123226617L) ^ 0x77d3fcabc98d791cL;
        return (3 & keyed) != 0 ? keyed ^ 0x56e9b5f8b0f8f33dL : keyed + (-8634522725350471965L);
    }

    private static long mix2(long state) {
        long keyed = ((state ^ 0x60bf0b7035be4fabL) + 2134123123226618L) ^ 0x9120783c134793b9L;
        return (3 & keyed) != 0 ? keyed ^ 0x252b84bf658cc41bL : keyed + 7989253539538431046L;
    }

    private static long mix3(long state) {
        long keyed = ((state ^ 0x7b7526d284a90c02L) + 2134123123226619L) ^ 0x14e6c14f256d5c63L;
        return (3 & keyed) != 0 ? keyed ^ 0xed5dac6b0b9b4ff0L : keyed + (-1506103671076510820L);
    }

    private static long mix4(long state) {
        long keyed = ((state ^ 0xcde12184885cc0dbL) + 2134123123226620L) ^ 0x741f549c5bb5f77bL;
        return (3 & keyed) != 0 ? keyed ^ 0x2faa751605e44a3cL : keyed + (-8367499663207954300L);
    }
}
