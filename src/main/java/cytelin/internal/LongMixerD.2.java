/*
 * Groups five private static long functions with eight private long constants. Each function does
 * a xor, an add and a xor with fixed values, then finishes with either a xor or an add depending
 * on whether the low two bits are set. The private constructor means only the static members are
 * used.
 */
package cytelin.internal;

final class LongMixerD {
    private LongMixerD() {}

    // ===== garbage endpoints =====
    private static long mix0(long x) {
        // This opening sequence has the same form in all five functions; only the constants
        // change, and long addition wraps on overflow.
        x ^= 0xD7EBDDB423F0AAE6L;
        x += 2134123123218756L;
        x ^= 0xFC7BCBD3EEF055DDL;

        // x = 16 has x & 3 == 0 and gets the add; x = 17 has x & 3 == 1 and gets the xor.
        if ((x & 3L) != 0L) {
            x ^= 0xF46C1CCC39D70F95L;
        } else {
            x += 253384842909035042L;
        }
        return x;
    }

    private static long mix1(long x) {
        x ^= 0x1CF5164FECB05D07L;
        x += 2134123123218757L;
        x ^= 0xD3F3C745A9466508L;

        if ((x & 3L) != 0L) {
            x ^= 0xC55FE12A12711B82L;
        } else {
            x += 3173974210359433975L;
        }
        return x;
    }

    private static long mix2(long x) {
        x ^= 0x79A335E283D97F89L;
        x += 2134123123218758L;
        x ^= 0x8EEDBBD414B7C4CFL;

        if ((x & 3L) != 0L) {
            x ^= 0xFD50ECD72ED77245L;
        } else {
            x += 8147649631288310576L;
        }
        return x;
    }

    private static long mix3(long x) {
        x ^= 0xDBFA93070C198F5DL;
        x += 2134123123218759L;
        x ^= 0xDAA059BE79F48724L;

        if ((x & 3L) != 0L) {
            x ^= 0xF34B7B8ECD94E44EL;
        } else {
            x += 2693053902542829787L;
        }
        return x;
    }

    private static long mix4(long x) {
        x ^= 0xA2B2D4914906239EL;
        x += 2134123123218760L;
        x ^= 0xE9F3BA445CB5A3A4L;

        if ((x & 3L) != 0L) {
            x ^= 0x91BCFF8C088B1EDAL;
        } else {
            x += 1588721440755702875L;
        }
        return x;
    }

    /**
     * Eight fixed final long constants kept with the class.
     */
    private static final long key1 = 554475742863704317L;
    private static final long key2 = -2015486658607366942L;
    private static final long key3 = -3843222588450288303L;
    private static final long key4 = 8525948635881764323L;
    private static final long key5 = 7624171264955697260L;
    private static final long key6 = -5355784252695361399L;
    private static final long key7 = 6052292896894527099L;
    private static final long key8 = -6706469079632870647L;

}
