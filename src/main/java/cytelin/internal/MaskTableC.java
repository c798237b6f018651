/*
 * Stores eight long constants and five static functions that scramble a long through XOR, wrapping
 * addition and XOR with per-function literals. A private constructor stops the class from being
 * instantiated, and each function ends by choosing between an XOR and an addition based on its
 * intermediate value.
 */
package cytelin.internal;

final class MaskTableC {
    private static final long KEY_0 = 8364453485857154093L;
    private static final long KEY_1 = 3051410189359035417L;
    private static final long KEY_2 = -8216029463746711607L;
    private static final long KEY_3 = -4253626228239259847L;
    private static final long KEY_4 = -6742146141286305292L;
    private static final long KEY_5 = 8448158538172356946L;
    private static final long KEY_6 = 5412716252442040549L;
    private static final long KEY_7 = -2966772516402142987L;

    private MaskTableC() {
    }

    private static long transform0(long encodedBitmask) {
        // The expression evaluates as ((input ^ a) + b) ^ c since addition binds before XOR;
        // overflow in the sum wraps rather than throwing.
        long mixed = (encodedBitmask ^ 0x68d0eca448c2b6deL) + 2134123123220852L ^ 0xe68eb9578ae5daefL;
        // A result divisible by 4, such as 20, gets the literal added; one like 21, with a nonzero
        // low bit, gets it XORed.
        return (mixed & 3L) != 0L ? mixed ^ 0x6c3e4c3218bb50e1L : mixed + 1833324212649600272L;
    }

    private static long transform1(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xd9f6f057c72d955bL) + 2134123123220853L ^ 0x289d5774ae055ac0L;
        return (mixed & 3L) != 0L ? mixed ^ 0x898963625bdd0025L : mixed + -2926591491508099777L;
    }

    private static long transform2(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x62713262f9178e59L) + 2134123123220854L ^ 0x7bf6acfda24d74b6L;
        return (mixed & 3L) != 0L ? mixed ^ 0x8e1b32e999a38822L : mixed + -8932517116285646007L;
    }

    private static long transform3(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x87f3566c6fd1ea98L) + 2134123123220855L ^ 0x36e3078f72861ddcL;
        return (mixed & 3L) != 0L ? mixed ^ 0xa244cb558ec86cd5L : mixed + -3955013210444537309L;
    }

    private static long transform4(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xa85e290e490f1b01L) + 2134123123220856L ^ 0xc4df827d05bc7a58L;
        return (mixed & 3L) != 0L ? mixed ^ 0xdb13a5fd7c3d8070L : mixed + 4260543248990438823L;
    }
}
