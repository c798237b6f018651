/*
 * Scrambles a long value through five independent private static functions. Each one applies an
 * XOR, a wrapping addition and a second XOR, then a last step picked by the low two bits. The
 * eight constants sit beside them, but no function reads them and no state is shared, so results
 * depend only on the argument and calls need no order.
 */
package cytelin.internal;

final class Mixer424 {

    private static final long KEY1 = 5833433184067520700L;
    private static final long KEY2 = -694654131254652184L;
    private static final long KEY3 = -4163620651726837544L;
    private static final long KEY4 = 662570980190948518L;
    private static final long KEY5 = 7338517112130918620L;
    private static final long KEY6 = -3847875760778196883L;
    private static final long KEY7 = 3932924157325668450L;
    private static final long KEY8 = -2629698621196387370L;

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private Mixer424() {
    }

    private static long mix1(long value) {
        long result = value;
        result ^= 0xe6b42403bf098dfl;
        result += 2134123123228057l;
        result ^= 0xd14b6eb961e1d950l;
        // Bits 0 and 1 choose the last step: a result ending in binary 00, such as 8, gets the
        // addition, while 5 or 6 gets the XOR.
        if ((result & 3) != 0) {
            result ^= 0xb19464069a452e2cl;
        } else {
            result += 3365474554039117487l;
        }
        return result;
    }

    /**
     * Same shape as mix1 with its own constants; the added constant is one larger than mix1's.
     */
    private static long mix2(long value) {
        long result = value;
        result ^= 0xc97f0914bee14783l;
        result += 2134123123228058l;
        result ^= 0x88afd128992ffe40l;
        if ((result & 3) != 0) {
            result ^= 0x8d6a9854f228b475l;
        } else {
            result += 8597423191328031167l;
        }
        return result;
    }

    private static long mix3(long value) {
        long result = value;
        result ^= 0x4858bcda7ea129f4l;
        result += 2134123123228059l;
        result ^= 0x17a41c92cd583294l;
        if ((result & 3) != 0) {
            result ^= 0x9ca70fc9cbd7f1bdl;
        } else {
            result += -1703517975888802453l;
        }
        return result;
    }

    private static long mix4(long value) {
        long result = value;
        result ^= 0xa6d9f5f37badd47l;
        result += 2134123123228060l;
        result ^= 0x9cd9eb2a97c85d43l;
        if ((result & 3) != 0) {
            result ^= 0xc73b1c87c516a59al;
        } else {
            result += 7144420765678936764l;
        }
        return result;
    }

    private static long mix5(long value) {
        long result = value;
        result ^= 0x680bea20e5d84546l;
        result += 2134123123228061l;
        result ^= 0x6ddffcaeefa2a159l;
        if ((result & 3) != 0) {
            result ^= 0xa8c1d63a7b2f65a9l;
        } else {
            result += -7917324498215543130l;
        }
        return result;
    }
}
