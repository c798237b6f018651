/*
 * Holds five private static long mixers and eight long constants in the same shape. Each mixer
 * XORs, adds with wraparound, and XORs again. It then ends with either a XOR or an add, depending
 * on whether the low two bits are zero. No mixer reads or writes shared state, so each result
 * depends only on its argument.
 */
package cytelin.internal;

/**
 * Cannot be instantiated or subclassed, so the members are reachable only inside this class.
 */
final class KeyMixerB {

    private static final long KEY_0 = 8866866481228966822L;
    private static final long KEY_1 = -8926678853148314757L;
    private static final long KEY_2 = -4323185292160594537L;
    private static final long KEY_3 = -9217685860543144845L;
    private static final long KEY_4 = -3852473866948799548L;
    private static final long KEY_5 = 1010798496868613797L;
    private static final long KEY_6 = 3610641576543261419L;
    private static final long KEY_7 = 1075323231329693959L;

    private KeyMixerB() {
    }

    private static long mix0(long input) {
        long value = input ^ 0x31c3f6c4113272c5L;
        // The added constant differs by one between consecutive mix methods here, so otherwise
        // equal steps still give different outputs per method.
        value = value + 2134123123213516L;
        value = value ^ 0x4c532e874631c0daL;
        // A result ending in bits 00, for example 12, takes the add branch. Results ending in 01,
        // 10 or 11 take the XOR branch.
        if ((value & 3L) != 0L) {
            value = value ^ 0x2531e0caf094105bL;
        } else {
            value = value + -5499790728482635995L;
        }
        return value;
    }

    private static long mix1(long input) {
        long value = input ^ 0x8b93bea1805967d5L;
        value = value + 2134123123213517L;
        value = value ^ 0x6f9f74d6ee58f67eL;
        if ((value & 3L) != 0L) {
            value = value ^ 0xc0be122dd39e6e7dL;
        } else {
            value = value + -8043275925977626239L;
        }
        return value;
    }

    private static long mix2(long input) {
        long value = input ^ 0x94dc674968d344afL;
        value = value + 2134123123213518L;
        value = value ^ 0x512028e0a37333b5L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xee864e63f1bbf419L;
        } else {
            value = value + -5845717261606925238L;
        }
        return value;
    }

    private static long mix3(long input) {
        long value = input ^ 0x2f098df1a983e65bL;
        value = value + 2134123123213519L;
        value = value ^ 0x926756f28981cb8bL;
        if ((value & 3L) != 0L) {
            value = value ^ 0x7c690a1c5ef1c40cL;
        } else {
            value = value + 7897247821881816180L;
        }
        return value;
    }

    private static long mix4(long input) {
        long value = input ^ 0x3b300332b71343c7L;
        value = value + 2134123123213520L;
        value = value ^ 0xc99f1d9f5dfb6339L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xcd38ed9c3d4fe78fL;
        } else {
            value = value + 3918380580475280582L;
        }
        return value;
    }
}
