/*
 * Same design as KeyMixerA: eight long constants and five private static functions, each applying
 * XOR, add and XOR to a long. A final XOR or add is then picked by the low two bits of the
 * intermediate. The class cannot be instantiated, and overflow wraps silently.
 */
package cytelin.internal;

final class KeyMixerB {
    private static final long KEY_1 = -8721037002939035010L;
    private static final long KEY_2 = 3894039104378428652L;
    private static final long KEY_3 = -5729573464813815459L;
    private static final long KEY_4 = -9149551496708716177L;
    private static final long KEY_5 = -7835978620393391158L;
    private static final long KEY_6 = -6530000692859384037L;
    private static final long KEY_7 = -1767129987696435933L;
    private static final long KEY_8 = -4215486034010708992L;

    private KeyMixerB() {}

    /**
     * Low bits 01, 10 or 11 select the final XOR; 00 selects the final addition.
     */
    private static long mix1(long value) {
        long mixed = ((value ^ 0x9F260FAF2F49A421L) + 2134123123221638L) ^ 0xFC4CD6B1703B6B64L;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xD3FAF3034607B981L;
        }
        return mixed + 266602220341204123L;
    }

    /**
     * The later methods repeat this shape; again the middle constant rises by one per method.
     */
    private static long mix2(long value) {
        long mixed = ((value ^ 0x14EF4DBA7932A529L) + 2134123123221639L) ^ 0x88310C06330B56ABL;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xD2FCB35FBD99E9C0L;
        }
        return mixed + 8633105789926811988L;
    }

    private static long mix3(long value) {
        long mixed = ((value ^ 0x21F1FC30B8814C04L) + 2134123123221640L) ^ 0x62E99AE52D4CB3C4L;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xD11AF3CE3ADF51EBL;
        }
        // Adding a negative constant is the same as subtracting it under wraparound.
        return mixed + -7127398194388710341L;
    }

    private static long mix4(long value) {
        long mixed = ((value ^ 0xFA17B43A60E74A11L) + 2134123123221641L) ^ 0x800F0F6F25A7111BL;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xD61A1913AF2272AEL;
        }
        return mixed + 9219132942156623588L;
    }

    private static long mix5(long value) {
        long mixed = ((value ^ 0xC963F22346202A7CL) + 2134123123221642L) ^ 0xA834F23BFA3FF280L;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xDF15DF05AA8B03D1L;
        }
        return mixed + 6326165237133217151L;
    }
}
