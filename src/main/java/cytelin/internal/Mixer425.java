/*
 * Defines five private static long-to-long mixing functions and eight unread long constants in a
 * class that cannot be instantiated. Each function runs a fixed chain: XOR with one constant, add
 * another, XOR a third, then either XOR or add a fourth depending on the two lowest bits. Nothing
 * is shared between the functions, so each is a pure function of its argument.
 */
package cytelin.internal;

final class Mixer425 {

    private static final long KEY1 = 1203850640999363478L;
    private static final long KEY2 = 5971374505682197262L;
    private static final long KEY3 = 5012202495370328644L;
    private static final long KEY4 = 1612025192800057496L;
    private static final long KEY5 = -1157721960723372538L;
    private static final long KEY6 = -7109876979086646236L;
    private static final long KEY7 = 5345380186353752810L;
    private static final long KEY8 = 8812618045693003331L;

    private Mixer425() {
    }

    private static long mix1(long value) {
        long result = value;
        result ^= 0x8a7036e74cadaf4dl;
        // Long addition wraps silently on overflow, so no input, including Long.MIN_VALUE or
        // Long.MAX_VALUE, makes this throw.
        result += 2134123123219018l;
        result ^= 0xaeba7b79c9d916e2l;
        // XOR and addition by constants each map every long to a distinct long, so exactly one
        // input in four reaches the else branch here.
        if ((result & 3) != 0) {
            result ^= 0xabbe342c0155b0f5l;
        } else {
            result += 5856232602434201885l;
        }
        return result;
    }

    private static long mix2(long value) {
        long result = value;
        result ^= 0x6398d15e67d7c31fl;
        result += 2134123123219019l;
        result ^= 0xe73d1c824699dfe3l;
        if ((result & 3) != 0) {
            result ^= 0x5d1d88da7575460al;
        } else {
            result += 1784238531513032732l;
        }
        return result;
    }

    private static long mix3(long value) {
        long result = value;
        result ^= 0xeea8e0ca41a33163l;
        result += 2134123123219020l;
        result ^= 0x85260c3af1901e84l;
        if ((result & 3) != 0) {
            result ^= 0x6006239be55e6cc9l;
        } else {
            result += 8852374570249740667l;
        }
        return result;
    }

    private static long mix4(long value) {
        long result = value;
        result ^= 0x7631563f94d663c9l;
        result += 2134123123219021l;
        result ^= 0xc0cf543fbf303bf6l;
        if ((result & 3) != 0) {
            result ^= 0xe452d3441ca7ba9bl;
        } else {
            result += 4553328065480999945l;
        }
        return result;
    }

    private static long mix5(long value) {
        long result = value;
        result ^= 0x862c5315f0a0f342l;
        result += 2134123123219022l;
        result ^= 0x7c4eebfa1c6d88f5l;
        if ((result & 3) != 0) {
            result ^= 0x36447c3593504621l;
        } else {
            result += -8957356168337787126l;
        }
        return result;
    }
}
