/*
 * Five static long-to-long scramblers sit beside eight long constants, and nothing here is
 * mutable. Each step's result therefore depends only on its argument, so the steps can be called
 * in any order and from any thread. Every step runs an xor, an add and a second xor, each with its
 * own literals. It then finishes with one more xor or add, picked by the value's low two bits.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer440 {
    /**
     * These are static final primitives set from literals, which makes them compile-time
     * constants.
     */
    private static final long KEY_1 = -7448098586439672324L;
    private static final long KEY_2 = -9195120540496923922L;
    private static final long KEY_3 = 4982434278667415216L;
    private static final long KEY_4 = -8690152106269455749L;
    private static final long KEY_5 = -3908877616218097657L;
    private static final long KEY_6 = 3259146078605743908L;
    private static final long KEY_7 = -6021556262615923042L;
    private static final long KEY_8 = -7648186350282941100L;

    /**
     * The private constructor stops instances from being made, since every member is static.
     */
    private Mixer440() {
    }

    /**
     * Any long is accepted, including zero and negatives, and the add wraps modulo 2^64 on
     * overflow instead of throwing.
     */
    private static long mixStep1(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xb4b724e399a54ba5L) + 2134123123221900L;
        mixed ^= 0x245715ca8b06b363L;
        // For 6 (binary 110) the low bits are 2, so the xor runs; for 8 they are 0, so the add
        // runs. This xor literal ends in hex 8 and this add literal is a multiple of four, so
        // either branch leaves the low two bits as they were.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x1156df38d35672a8L : mixed + -2618585667999282020L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x53bf596e2e2b2c9fL) + 2134123123221901L;
        mixed ^= 0xb0242f3f3336bec3L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xecb17d9a95932091L : mixed + 5754422475383980348L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x782a8d0eddc7f2adL) + 2134123123221902L;
        mixed ^= 0xcfef5e77eed59c7bL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xc19ae7236340c4f5L : mixed + 3463445719223526276L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xa7585c015afd66d0L) + 2134123123221903L;
        mixed ^= 0x8e57fbd10009d2c0L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xa911ce4ca2ad7fd6L : mixed + 8189800522282577215L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x10e323e2043aeb80L) + 2134123123221904L;
        mixed ^= 0xbd30ce2d7948fb9fL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xe665c280941e2ef5L : mixed + 4814121306955383904L;
        return mixed;
    }
}
