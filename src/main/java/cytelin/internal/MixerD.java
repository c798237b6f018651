/*
 * Keeps five private static long-to-long steps built from XOR and wrapping addition, plus eight
 * private constants; nothing is mutable, so the steps can be called from any thread without
 * coordination.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerD {
    private MixerD() {}
    /**
     * Operator precedence makes the first line ((k ^ mask) + offset) ^ mask; then h & 3 picks the
     * tail, XOR with a third mask when nonzero, addition of a constant when h is divisible by 4.
     */
    private static long mix0(long k) { long h = (k ^ 0xe5814a5d3a22a1a0L) + 2134123123219673L ^ 0xb5a39ccebfa624b8L; return ((h & 3) != 0) ? h ^ 0x7e695e45d8023a95L : h + 5358266719848225607L; }
    /**
     * The offsets of mix0 through mix4 run upward by one per step, so each step is a distinct
     * function.
     */
    private static long mix1(long k) { long h = (k ^ 0x24ad4eb20be2f2faL) + 2134123123219674L ^ 0x5133ba0830d5b149L; return ((h & 3) != 0) ? h ^ 0x56ab88d142054b6cL : h + -5851224885226221898L; }
    private static long mix2(long k) { long h = (k ^ 0x82219a9c45b73788L) + 2134123123219675L ^ 0xd0533ed87f15e026L; return ((h & 3) != 0) ? h ^ 0xcd3f10c40065e697L : h + 3435332991187558361L; }
    private static long mix3(long k) { long h = (k ^ 0x1223fbae3a7446L) + 2134123123219676L ^ 0x9473d3ba56be7234L; return ((h & 3) != 0) ? h ^ 0xd9ed012d0f502ef9L : h + 7749617736501792203L; }
    private static long mix4(long k) { long h = (k ^ 0xa9f61687da65f1c0L) + 2134123123219677L ^ 0x55c5e3f60d32a8a7L; return ((h & 3) != 0) ? h ^ 0x238fc33ad0821945L : h + -6180596709558757544L; }
    private static final long KEY_0 = -3457129788581560493L;
    private static final long KEY_1 = -8332754942997800025L;
    private static final long KEY_2 = -229249835495682176L;
    private static final long KEY_3 = 7782020308006588708L;
    private static final long KEY_4 = 3142821075126017174L;
    private static final long KEY_5 = 2195515275974310667L;
    private static final long KEY_6 = 7163289498277664912L;
    private static final long KEY_7 = -3714990285180150169L;
}
