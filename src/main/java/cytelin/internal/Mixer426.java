/*
 * Provides five stateless functions that each turn one long into another by a fixed run of XOR and
 * wrapping addition with built-in constants. Each run finishes with a step chosen by the value's
 * lowest two bits. Eight further long constants are declared alongside, but the functions use only
 * their own inline literals.
 */
package cytelin.internal;

final class Mixer426 {

    /**
     * Fixed values with no computation behind them in this class; no method here reads them.
     */
    private static final long KEY1 = 5647139073111335126L;
    private static final long KEY2 = 4966808661770605764L;
    private static final long KEY3 = 9110496017875845527L;
    private static final long KEY4 = 7051961542030592936L;
    private static final long KEY5 = 1276896440583456401L;
    private static final long KEY6 = 1914248348526854942L;
    private static final long KEY7 = 8350617560336988362L;
    private static final long KEY8 = 7657719834990796166L;

    private Mixer426() {
    }

    /**
     * Returns the same output for the same input every time, since it reads only its argument and
     * literals.
     */
    private static long mix1(long value) {
        long result = value;
        result ^= 0x87015593195658b2l;
        result += 2134123123222555l;
        result ^= 0xf712672d3468744cl;
        // The test comes after the second XOR: (result & 3) is nonzero for the low-bit patterns
        // 01, 10 and 11, which take the XOR, while 00 takes the addition.
        if ((result & 3) != 0) {
            result ^= 0x1a838e023cceff20l;
        } else {
            result += 643338352910109619l;
        }
        return result;
    }

    private static long mix2(long value) {
        long result = value;
        result ^= 0xf16b8ad15371be9al;
        result += 2134123123222556l;
        result ^= 0xe6a04ba21baeea0l;
        if ((result & 3) != 0) {
            result ^= 0xa40c03a382bef163l;
        } else {
            result += -1038647861538647713l;
        }
        return result;
    }

    private static long mix3(long value) {
        long result = value;
        result ^= 0x99bcb2ff6fa241adl;
        result += 2134123123222557l;
        result ^= 0xdc04ce7649b96a7bl;
        if ((result & 3) != 0) {
            result ^= 0x4c34d97c08544db5l;
        } else {
            result += 2592720478020212100l;
        }
        return result;
    }

    private static long mix4(long value) {
        long result = value;
        result ^= 0x2dbb85c12c62e027l;
        result += 2134123123222558l;
        result ^= 0x58554a434a9797fel;
        if ((result & 3) != 0) {
            result ^= 0xedd28bcc1d820835l;
        } else {
            result += -6365075301232777215l;
        }
        return result;
    }

    private static long mix5(long value) {
        long result = value;
        result ^= 0xe625ec160c2e2597l;
        result += 2134123123222559l;
        result ^= 0xa70f5baeaa51db1cl;
        if ((result & 3) != 0) {
            result ^= 0xfcc1f71069075b28l;
        } else {
            result += 6408802938984998115l;
        }
        return result;
    }
}
