/*
 * Holds five private static functions, mix0 to mix4, and eight private long constants. Each
 * function runs a long through a fixed xor, add and xor, then applies one of two final steps
 * chosen by the value's low two bits. The private constructor means the class is never
 * instantiated.
 */
package cytelin.internal;

final class LongMixerA {
    private LongMixerA() {}

    // ===== garbage endpoints =====
    private static long mix0(long x) {
        // These three steps are the same shape in every mix function; only the constants differ.
        // The add wraps on overflow as Java long arithmetic does.
        x ^= 0xA0945175EB637B25L;
        x += 2134123123215874L;
        x ^= 0xF611303FEFE16AB6L;

        // The test on x & 3 picks the last step: a value whose low two bits are zero (a multiple
        // of 4, such as 8) takes the add branch, and any other value (such as 9) takes the xor
        // branch.
        if ((x & 3L) != 0L) {
            x ^= 0x3089637666EA4FE7L;
        } else {
            x += 715737814609597769L;
        }
        return x;
    }

    private static long mix1(long x) {
        x ^= 0x468110F8D2725F57L;
        x += 2134123123215875L;
        x ^= 0xD3E24691BC706532L;

        if ((x & 3L) != 0L) {
            x ^= 0xB63719149F032BE6L;
        } else {
            x += 3178900795224464077L;
        }
        return x;
    }

    private static long mix2(long x) {
        x ^= 0xCDE79390177CDC9EL;
        x += 2134123123215876L;
        x ^= 0x633C57C48FAEFA13L;

        if ((x & 3L) != 0L) {
            x ^= 0x1710F49E59A12D41L;
        } else {
            x += -7150686810093320724L;
        }
        return x;
    }

    private static long mix3(long x) {
        x ^= 0xFA834147572758CDL;
        x += 2134123123215877L;
        x ^= 0x5C5FB9067296BB6AL;

        if ((x & 3L) != 0L) {
            x ^= 0x98F0FC56FB1B77A7L;
        } else {
            x += -6656242211620305771L;
        }
        return x;
    }

    private static long mix4(long x) {
        x ^= 0xCE37DF68A1E48634L;
        x += 2134123123215878L;
        x ^= 0x48EBEA6ED3E7D99CL;

        if ((x & 3L) != 0L) {
            x ^= 0xE07967FF918E8951L;
        } else {
            x += -5254551151980304797L;
        }
        return x;
    }

    /**
     * The eight constants are fixed final values, stored alongside the functions.
     */
    private static final long key1 = 8532627509533952932L;
    private static final long key2 = 4736758139325101789L;
    private static final long key3 = -7168161402090454275L;
    private static final long key4 = 4403890824993765088L;
    private static final long key5 = 3596899106672404235L;
    private static final long key6 = -1475957969874135059L;
    private static final long key7 = 114159724331172501L;
    private static final long key8 = -9015809428481247286L;

}
