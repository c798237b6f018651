/*
 * Defines eight 64-bit constants and five static long-mixing functions; the private constructor
 * rules out instances. Each function XORs its input with a literal, adds another, XORs a third,
 * and then uses the low two bits to choose between a final XOR and a final addition.
 */
package cytelin.internal;

final class MaskTableF {
    private static final long KEY_0 = -295956447405370281L;
    private static final long KEY_1 = 1756928214155462165L;
    private static final long KEY_2 = -7442288452407501117L;
    private static final long KEY_3 = -5447464945670223721L;
    private static final long KEY_4 = 6958275208689419900L;
    private static final long KEY_5 = 1342991009244981155L;
    private static final long KEY_6 = -8773326319292228332L;
    private static final long KEY_7 = -5232472710049055446L;

    private MaskTableF() {
    }

    private static long transform0(long encodedBitmask) {
        // Operator precedence makes this ((input ^ a) + b) ^ c; the middle addition wraps past the
        // long range rather than throwing.
        long mixed = (encodedBitmask ^ 0x71ffb935feb48152L) + 2134123123221376L ^ 0x7d60dd123fcb99d5L;
        // (mixed & 3L) is zero only for multiples of 4: 24 takes the addition, while 25 takes the
        // XOR.
        return (mixed & 3L) != 0L ? mixed ^ 0x7ebdfc0976562ab4L : mixed + -9034463922954672598L;
    }

    private static long transform1(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x920fa5454d1069eL) + 2134123123221377L ^ 0x24197d5e52005c69L;
        return (mixed & 3L) != 0L ? mixed ^ 0xeaeb770b353f8d8fL : mixed + -2601248103839325290L;
    }

    private static long transform2(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x3429bc580a8bdffcL) + 2134123123221378L ^ 0xc086e03168471abcL;
        return (mixed & 3L) != 0L ? mixed ^ 0x77a3c14058748691L : mixed + 4573721868740650307L;
    }

    private static long transform3(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xfa9a4ba964f3e2feL) + 2134123123221379L ^ 0xb2d03476cbb9b994L;
        return (mixed & 3L) != 0L ? mixed ^ 0x3c2add912f55cecL : mixed + 5561887854973830763L;
    }

    private static long transform4(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xc0debcf2df25789L) + 2134123123221380L ^ 0x974dbc6e2fd0c18dL;
        return (mixed & 3L) != 0L ? mixed ^ 0x1596fd409c8e106bL : mixed + 7544166619341078130L;
    }
}
