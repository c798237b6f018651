/*
 * The class holds pure static scramblers from long to long, with no shared mutable state, so each
 * call stands alone and call order does not matter. Each of the five steps xors, adds and xors
 * with literals of its own. A last xor or add is then chosen by testing the bottom two bits of the
 * intermediate value.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer441 {
    /**
     * These constants are fixed when the class loads and never change, since they are static
     * final.
     */
    private static final long KEY_1 = -7519416462513112423L;
    private static final long KEY_2 = 116589733416884433L;
    private static final long KEY_3 = 7927036700716656978L;
    private static final long KEY_4 = 4929851487211690511L;
    private static final long KEY_5 = 4170400643110911474L;
    private static final long KEY_6 = 5243715804849512269L;
    private static final long KEY_7 = -7633334840253611950L;
    private static final long KEY_8 = -5847716022866523416L;

    /**
     * The constructor is private and empty, so this holder of static members cannot be
     * instantiated.
     */
    private Mixer441() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // The added offset here is 2134123123219542, and it grows by one in each later step up to
        // 2134123123219546 in mixStep5.
        mixed = (mixed ^ 0x1393ad1ac24e910bL) + 2134123123219542L;
        mixed ^= 0x92c6184d05d37473L;
        // Value 5 has low bits 01, which is nonzero, so it takes the xor; value 12 has low bits
        // 00, so it takes the add.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x5b6615c4ccf2c851L : mixed + 7870576579694070668L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x7e49d4b7d3cee5cfL) + 2134123123219543L;
        mixed ^= 0xab11efef7c35a9c9L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x72cec92f800a3941L : mixed + 6119846606759679542L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x9ed3daefff7d69b5L) + 2134123123219544L;
        mixed ^= 0xa8699e4c84f57460L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xec1b50420ddedcddL : mixed + 6311339351297657759L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x87b758ee3514a285L) + 2134123123219545L;
        mixed ^= 0xbcb27b3f9466cfceL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x5c24cb88aa2932ceL : mixed + 4849678335721680945L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x7182c572a4e7d6adL) + 2134123123219546L;
        mixed ^= 0xdc197fc56813e002L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x8d30e46bf96fb0b8L : mixed + 2586896025116221437L;
        return mixed;
    }
}
