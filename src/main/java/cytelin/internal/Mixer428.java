/*
 * Declares eight long constants and five private static mixers in a non-instantiable class. A
 * mixer passes its input through XOR, addition and XOR with fixed literals, then inspects the two
 * lowest bits. It XORs a further literal when those bits are nonzero and adds one when they are
 * zero. No state is kept between calls.
 */
package cytelin.internal;

final class Mixer428 {

    private static final long KEY1 = -5913518524907520637L;
    private static final long KEY2 = -3320053590674541908L;
    private static final long KEY3 = -6392701689201956483L;
    private static final long KEY4 = -7905750567547535485L;
    private static final long KEY5 = -6664354740214125311L;
    private static final long KEY6 = 8615254306066783505L;
    private static final long KEY7 = -456881509891149685L;
    private static final long KEY8 = 4817158300219725472L;

    private Mixer428() {
    }

    /**
     * The middle addition uses a constant that rises by one in each successive mixer, from
     * 2134123123224651 here to 2134123123224655 in mix5.
     */
    private static long mix1(long value) {
        long result = value;
        result ^= 0x4567f49254302ad2l;
        result += 2134123123224651l;
        result ^= 0x3037b485dbea89ffl;
        // Because the earlier steps never merge two inputs, one quarter of all longs end up with
        // low bits 00 and take the addition.
        if ((result & 3) != 0) {
            result ^= 0xd0c570a46275bd80l;
        } else {
            result += -3474444124552858112l;
        }
        return result;
    }

    private static long mix2(long value) {
        long result = value;
        result ^= 0x6c2fc09b24f3384fl;
        result += 2134123123224652l;
        result ^= 0x311ef441740b5afl;
        if ((result & 3) != 0) {
            result ^= 0x2ee152c848101134l;
        } else {
            result += -221220932444796336l;
        }
        return result;
    }

    private static long mix3(long value) {
        long result = value;
        result ^= 0x1f4ef8a116f5f5e2l;
        result += 2134123123224653l;
        result ^= 0x93650696abbc3aa2l;
        if ((result & 3) != 0) {
            result ^= 0x72224e88cabbe32dl;
        } else {
            result += 7825841533290267997l;
        }
        return result;
    }

    private static long mix4(long value) {
        long result = value;
        result ^= 0x6654302ff9a2a4a0l;
        result += 2134123123224654l;
        result ^= 0x0efee368d68b9cd6l;
        if ((result & 3) != 0) {
            result ^= 0x75342f49998f1fbdl;
        } else {
            result += -1080551000031075543l;
        }
        return result;
    }

    /**
     * Last of the five mixers; like the others it cannot throw, as both XOR and wrapping addition
     * are defined for every long.
     */
    private static long mix5(long value) {
        long result = value;
        result ^= 0x9a5352d979b87fa0l;
        result += 2134123123224655l;
        result ^= 0x01dfad9a1b5cd216l;
        if ((result & 3) != 0) {
            result ^= 0xa33080c0eeebb236l;
        } else {
            result += -135017391240040983l;
        }
        return result;
    }
}
