/*
 * Provides eight fixed long constants and five static functions that mix a 64-bit input with their
 * own literals through XOR, addition and XOR. Each then branches on the low two bits of that
 * value; the private constructor means the class is never instantiated.
 */
package cytelin.internal;

final class MaskTableD {
    private static final long KEY_0 = 2023484957803819012L;
    private static final long KEY_1 = 6824520637208827469L;
    private static final long KEY_2 = -3908565309682249120L;
    private static final long KEY_3 = -6324544318257739585L;
    private static final long KEY_4 = 2039949119744226593L;
    private static final long KEY_5 = 720072018585518823L;
    private static final long KEY_6 = -532157387112060026L;
    private static final long KEY_7 = -4028123450546961400L;

    private MaskTableD() {
    }

    private static long transform0(long encodedBitmask) {
        // Parsed as ((input ^ a) + b) ^ c, because + has higher precedence than ^; the sum wraps
        // on long overflow.
        long mixed = (encodedBitmask ^ 0x879f65654d41dd43L) + 2134123123229498L ^ 0x5d23c7766798242fL;
        // The mask 3 checks the two low bits: a mixed value of 4 (binary 100) is added to, while 6
        // (binary 110) is XORed.
        return (mixed & 3L) != 0L ? mixed ^ 0x7a1e87d1b0a34143L : mixed + -6711427181070263344L;
    }

    private static long transform1(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xde9f0ed41605904fL) + 2134123123229499L ^ 0xf76ac9d0040be7abL;
        return (mixed & 3L) != 0L ? mixed ^ 0xd889971a063e7733L : mixed + 618460103551752276L;
    }

    private static long transform2(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xf87d549220f09f16L) + 2134123123229500L ^ 0x31674a73da057cfaL;
        return (mixed & 3L) != 0L ? mixed ^ 0x7217563cb053c280L : mixed + -3559895891899153659L;
    }

    private static long transform3(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x5733dea42438b89bL) + 2134123123229501L ^ 0x11715cf7bc7cf7a8L;
        return (mixed & 3L) != 0L ? mixed ^ 0xdd7da027e28053cL : mixed + -1256887990102063017L;
    }

    private static long transform4(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xa15ef16f922a9b12L) + 2134123123229502L ^ 0xbadeef7f2c6430eeL;
        return (mixed & 3L) != 0L ? mixed ^ 0xeca071f8aaf1e338L : mixed + 4981280808340541201L;
    }
}
