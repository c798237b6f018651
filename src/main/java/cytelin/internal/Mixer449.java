/*
 * Longs are scrambled through five pure static steps that keep no state between calls, so the
 * steps may run in any order and on any thread. Each step xors, adds and xors using its own
 * literals. It then applies a final xor when the two lowest bits are not both zero, and a final
 * add otherwise. All additions wrap modulo 2^64.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer449 {
    /**
     * These static final fields hold fixed long literals and are compile-time constants.
     */
    private static final long KEY_1 = -5997770199178872692L;
    private static final long KEY_2 = -8391133179348011668L;
    private static final long KEY_3 = 2694510200618041744L;
    private static final long KEY_4 = 2766444280172303648L;
    private static final long KEY_5 = 1947343723198955800L;
    private static final long KEY_6 = -7900756657075526733L;
    private static final long KEY_7 = -5896915223387640938L;
    private static final long KEY_8 = 7193327628216658849L;

    /**
     * The constructor is private and empty, so the class exists only for its static members.
     */
    private Mixer449() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // This step adds 2134123123217184, and the offset goes up by one per step to
        // 2134123123217188 in mixStep5.
        mixed = (mixed ^ 0xe3ca94558cd07ad1L) + 2134123123217184L;
        mixed ^= 0x9b9935e5e3891b67L;
        // Input 2 (binary 10) has low bits 2 and takes the xor; input 36 (binary 100100) has low
        // bits 0 and takes the add.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x367a2dc0151c200cL : mixed + 7234692064912794776L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x9f8774061382666eL) + 2134123123217185L;
        mixed ^= 0x2762777d4613c0b8L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x6b2c906c4b1b6c2aL : mixed + -2837962095127150777L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x8ec48dda3ae05c5dL) + 2134123123217186L;
        mixed ^= 0xfa33b960900d6a4dL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x4df8d395d67c1ee7L : mixed + 417786516030526898L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x78c40ada6b664327L) + 2134123123217187L;
        mixed ^= 0xd99d09b1b9925597L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x6574d5c711df2e06L : mixed + 2766043937208380008L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x4bbb3f79fa2e7e7dL) + 2134123123217188L;
        mixed ^= 0xe8707c128f90ab4eL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x4d4d16ccfae4d5faL : mixed + 1697720640358798513L;
        return mixed;
    }
}
