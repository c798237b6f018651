/*
 * Carries five private static mix functions and eight long constants. Each function applies a
 * fixed xor, add and xor sequence to its argument, then a final step picked from the low two bits.
 * The private constructor keeps the class static-only.
 */
package cytelin.internal;

final class LongMixerB {
    private LongMixerB() {}

    // ===== garbage endpoints =====
    private static long mix0(long x) {
        // Every mixN here follows this same three-step pattern with different constants; additions
        // wrap around on long overflow.
        x ^= 0xB9856B832379D0B5L;
        x += 2134123123223996L;
        x ^= 0x4ED381DEE4289F09L;

        // When x & 3 is nonzero, for example x = 6 (low bits 10), a second xor applies; when it is
        // zero, for example x = 12, a constant is added instead.
        if ((x & 3L) != 0L) {
            x ^= 0x3315811BF80BCDCDL;
        } else {
            x += -5680026349354917642L;
        }
        return x;
    }

    private static long mix1(long x) {
        x ^= 0x853A67731562A9B1L;
        x += 2134123123223997L;
        x ^= 0xF7EFE48EA3DA6572L;

        if ((x & 3L) != 0L) {
            x ^= 0xD1CE783A7C0D2DA0L;
        } else {
            x += 580994525622016653L;
        }
        return x;
    }

    private static long mix2(long x) {
        x ^= 0xA5CA65EF5829480CL;
        x += 2134123123223998L;
        x ^= 0x42FF6997525A0A3BL;

        if ((x & 3L) != 0L) {
            x ^= 0xCE7D54E055B588A0L;
        } else {
            x += -4827693424207071804L;
        }
        return x;
    }

    private static long mix3(long x) {
        x ^= 0xFD19BDAA46379B65L;
        x += 2134123123223999L;
        x ^= 0xD709BCA4654E8E5AL;

        if ((x & 3L) != 0L) {
            x ^= 0x80EF2ABF60C2AC16L;
        } else {
            x += 2951620666504343973L;
        }
        return x;
    }

    private static long mix4(long x) {
        x ^= 0xCA732C40C3813BBCL;
        x += 2134123123224000L;
        x ^= 0x92D59482C58AE437L;

        if ((x & 3L) != 0L) {
            x ^= 0x1A1B8C2A85721D49L;
        } else {
            x += 7866217884751829960L;
        }
        return x;
    }

    /**
     * Eight fixed final long constants, stored alongside the mix functions.
     */
    private static final long key1 = -6633803012379267107L;
    private static final long key2 = -5415519376941896323L;
    private static final long key3 = -6559510159666885514L;
    private static final long key4 = 8752762319413406072L;
    private static final long key5 = 3800824536199146774L;
    private static final long key6 = -9205292336100292771L;
    private static final long key7 = 7224789997389895679L;
    private static final long key8 = -4282473273028926330L;

}
