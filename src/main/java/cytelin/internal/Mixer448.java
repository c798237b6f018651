/*
 * Five static long-to-long steps scramble a value without any shared mutable state, so each result
 * depends on the argument alone. Each step applies an xor, an add and an xor with dedicated
 * literals. A final branch follows: an xor when either low bit is set, or an add when both low
 * bits are clear.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer448 {
    /**
     * These eight static finals are constant signed 64-bit literals.
     */
    private static final long KEY_1 = -8677398072338413573L;
    private static final long KEY_2 = 5331227126197994731L;
    private static final long KEY_3 = -6058642448378967071L;
    private static final long KEY_4 = 4974018505072375016L;
    private static final long KEY_5 = 2062455648217922076L;
    private static final long KEY_6 = -3720047428040392875L;
    private static final long KEY_7 = -6472077344628051309L;
    private static final long KEY_8 = -5731995609079775587L;

    /**
     * A private constructor keeps this class from being instantiated.
     */
    private Mixer448() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // The offset here is 2134123123215612, and each later step adds one more, ending at
        // 2134123123215616 in mixStep5.
        mixed = (mixed ^ 0x8ef8b12d4c5f3811L) + 2134123123215612L;
        mixed ^= 0xc62c9bb3ae2b3ce0L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x7c42f8151f4e326dL : mixed + 4166784359201030943L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xcd300e09aef5d431L) + 2134123123215613L;
        mixed ^= 0x5f6990752e750d58L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x1146aee1efa64d22L : mixed + -6875185139122769241L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x31ab1ca7d6aff87bL) + 2134123123215614L;
        mixed ^= 0xfe8670e0697f4205L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xf33ca11bcfd583d8L : mixed + 106273432051695098L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xfa6e3e8fe6581dd1L) + 2134123123215615L;
        mixed ^= 0xbc3a49a2344aac4aL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x5e016e35625997caL : mixed + 4883509884919042997L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xfd1db1f5f0199bebL) + 2134123123215616L;
        mixed ^= 0x4ea3c27fd67718c8L;
        // For 14 (binary 1110) the low bits are 2, which selects the xor; for 32 they are 0, which
        // selects the add.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x803865a909b49136L : mixed + -5666586610476980425L;
        return mixed;
    }
}
