/*
 * Contains five private static functions that each scramble a long in the same way: xor, add and
 * xor with fixed constants, then a final xor or add depending on the value's bottom two bits.
 * Eight private long constants are stored beside them, and the private constructor stops the class
 * from being instantiated.
 */
package cytelin.internal;

final class LongMixerC {
    private LongMixerC() {}

    // ===== garbage endpoints =====
    private static long mix0(long x) {
        // The same three-step opening appears in mix0 through mix4, each with its own constants;
        // long addition wraps silently.
        x ^= 0xADBCC76702A682A4L;
        x += 2134123123226223L;
        x ^= 0xE6EC65739116B837L;

        // For example, x = 4 has x & 3 == 0 and takes the add path, while x = 7 has x & 3 == 3 and
        // takes the xor path.
        if ((x & 3L) != 0L) {
            x ^= 0xFD7CC00A11B04F59L;
        } else {
            x += 1806957803452581832L;
        }
        return x;
    }

    private static long mix1(long x) {
        x ^= 0x1DD81FAF8C138F7DL;
        x += 2134123123226224L;
        x ^= 0x5A095FCE9C53D216L;

        if ((x & 3L) != 0L) {
            x ^= 0x4110C6F38C566552L;
        } else {
            x += -6487822079194550807L;
        }
        return x;
    }

    private static long mix2(long x) {
        x ^= 0x68D91B546AFB5094L;
        x += 2134123123226225L;
        x ^= 0xF9E076EC09DA0B0FL;

        if ((x & 3L) != 0L) {
            x ^= 0x25D12F815471658EL;
        } else {
            x += 441222007332664560L;
        }
        return x;
    }

    private static long mix3(long x) {
        x ^= 0x28BB7CF52670B885L;
        x += 2134123123226226L;
        x ^= 0x634E7ED9151DA5BEL;

        if ((x & 3L) != 0L) {
            x ^= 0x3458DB8613D4C8B8L;
        } else {
            x += -7155796328765564351L;
        }
        return x;
    }

    private static long mix4(long x) {
        x ^= 0xF95F337481F4C8C1L;
        x += 2134123123226227L;
        x ^= 0xBBD5368FCA4F7077L;

        if ((x & 3L) != 0L) {
            x ^= 0xCD0666F7C0E6C0D6L;
        } else {
            x += 4911959827375230856L;
        }
        return x;
    }

    /**
     * Fixed final constants stored with the class.
     */
    private static final long key1 = -2983535596299203190L;
    private static final long key2 = 8766241789964203082L;
    private static final long key3 = 1362770597472278196L;
    private static final long key4 = 4166963104761876175L;
    private static final long key5 = 7815417953461557419L;
    private static final long key6 = 5643512114701924333L;
    private static final long key7 = -7562566227607181125L;
    private static final long key8 = -3226900925495360308L;

}
