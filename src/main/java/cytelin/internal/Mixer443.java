/*
 * Each of the five static steps turns one long into another without touching shared state, so the
 * steps are independent and safe to call in any order. Every step runs an xor, an add and another
 * xor with its own constants. A final branch then xors when the value's low two bits are nonzero
 * and adds when they are zero.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer443 {
    /**
     * These static final long literals are compile-time constants.
     */
    private static final long KEY_1 = 574709343115581430L;
    private static final long KEY_2 = -5748290210908011168L;
    private static final long KEY_3 = 8594863487868370031L;
    private static final long KEY_4 = 3228560593841744354L;
    private static final long KEY_5 = 1737604479215291355L;
    private static final long KEY_6 = 6540439806648815722L;
    private static final long KEY_7 = -6578387980401760154L;
    private static final long KEY_8 = 3038166026901437785L;

    /**
     * The constructor is private and empty, which means the class is used only through its static
     * members.
     */
    private Mixer443() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // This step adds 2134123123216005, and the offset rises by one per step, reaching
        // 2134123123216009 in mixStep5.
        mixed = (mixed ^ 0x69b14707b98e053aL) + 2134123123216005L;
        mixed ^= 0xc17319ab0f4878L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x4be2d8b05c49cef8L : mixed + -54451224586438777L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x391dfd77937ec3d4L) + 2134123123216006L;
        mixed ^= 0xe09f3b4b7f52cf79L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x9d1765a821da4efdL : mixed + 2261023292471980166L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x8ed52bf9c39a1039L) + 2134123123216007L;
        mixed ^= 0xee238fb412add628L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xfdf0d8000cd5706dL : mixed + 1287027064927562199L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x4df566c6caad6773L) + 2134123123216008L;
        mixed ^= 0xe699f19f8fe4b793L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x2d6c79754d3aee0fL : mixed + 1830166105933170796L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x9ce4e0204f30ea47L) + 2134123123216009L;
        mixed ^= 0x6c390d74f5a4ae3eL;
        // Value 10 (binary 1010) has low bits 2 and takes the xor, while value 16 has low bits 0
        // and takes the add.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x6adf463a88d3f648L : mixed + -7798279025757302335L;
        return mixed;
    }
}
