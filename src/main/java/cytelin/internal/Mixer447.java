/*
 * The class turns a long into a scrambled long through five pure static steps that read no shared
 * mutable data, so order and threading do not affect results. Each step applies its own xor, add
 * and xor literals. It then finishes by xoring when the low two bits are nonzero, or by adding
 * when they are zero. Overflow wraps rather than throwing.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer447 {
    /**
     * These are compile-time constants, static final and set from long literals.
     */
    private static final long KEY_1 = -3538169593433632611L;
    private static final long KEY_2 = 4074519790467778764L;
    private static final long KEY_3 = 7865985555917509637L;
    private static final long KEY_4 = -8703492303296873466L;
    private static final long KEY_5 = -5427229717267855810L;
    private static final long KEY_6 = -2818230653795066288L;
    private static final long KEY_7 = 9196797220051007284L;
    private static final long KEY_8 = -2135387152112827792L;

    /**
     * The private, empty constructor rules out instances of this static-only holder.
     */
    private Mixer447() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // The two xors around this add do not cancel each other out, because the add carries bits
        // upward in between.
        mixed = (mixed ^ 0x99cbc90b128cd892L) + 2134123123222031L;
        mixed ^= 0x72b6cd010c4305a1L;
        // With input 1 the low bits are 01, so the xor is taken; with input 28 (binary 11100) they
        // are 00, so the add is taken.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x7b04aba7e64b5833L : mixed + -8266019570469504418L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x4e7ba8744e9f3cb0L) + 2134123123222032L;
        mixed ^= 0x23f1dca1ee7fd6a1L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x9b7943fd407bce24L : mixed + -2590093848763946658L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x250ef129d994f26aL) + 2134123123222033L;
        mixed ^= 0xfce2d68eb07994c3L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x1c9065fdd27c7c18L : mixed + 224381123080645436L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xcf2f0e912a78a2d7L) + 2134123123222034L;
        mixed ^= 0x34fabe7c9e9fce8L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xb9128569e47542f4L : mixed + -238598317287275753L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x4f5194b299007b31L) + 2134123123222035L;
        mixed ^= 0x33da35ced1ab03c4L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x67a3eef4292fc48aL : mixed + -3736358003254428613L;
        return mixed;
    }
}
