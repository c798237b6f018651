/*
 * The code scrambles a long through five static steps that share no state, so each output follows
 * from its input alone. Each step applies xor, add and xor using fixed literals, then one final
 * operation. That final operation is an xor when the low two bits are set and an add when both are
 * clear. Overflow in any add wraps silently.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer442 {
    /**
     * These eight static finals are compile-time constants, each assigned a signed 64-bit literal.
     */
    private static final long KEY_1 = -1381928920474258730L;
    private static final long KEY_2 = -152818783174365007L;
    private static final long KEY_3 = -1484625273496415837L;
    private static final long KEY_4 = -4542101383369266276L;
    private static final long KEY_5 = -7681357075696853832L;
    private static final long KEY_6 = -636940238235376129L;
    private static final long KEY_7 = 310098818559056620L;
    private static final long KEY_8 = 922940915495491841L;

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private Mixer442() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // The two xors around this add do not cancel each other out, because the add between them
        // carries across bit positions.
        mixed = (mixed ^ 0x2fe5946b64f9bc03L) + 2134123123227271L;
        mixed ^= 0xa9426c7e13bf83d9L;
        // For 3 (binary 11) the low bits are nonzero, so the xor branch runs; for 4 (binary 100)
        // they are zero, so the literal is added instead.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xd3c4283199aed594L : mixed + 6250314044083829798L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x7fa33436cf16fd81L) + 2134123123227272L;
        mixed ^= 0x5622f2efac9b0dd6L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xc133e7e67c8a3d3cL : mixed + -6206790347676913111L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xccb55ad84a701e42L) + 2134123123227273L;
        mixed ^= 0x5fcd8e8477133a43L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x35f7c72faec389b9L : mixed + -6903330503413414468L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x1d585c003f3261efL) + 2134123123227274L;
        mixed ^= 0x19bc9f47054f6cc9L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xf0fffe53ec4f9baeL : mixed + -1854532273950387402L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x4fb22cc7431ab440L) + 2134123123227275L;
        mixed ^= 0x817b58615ae83b70L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xa4ce9107165ffeabL : mixed + 9116595845521196175L;
        return mixed;
    }
}
