/*
 * Holds eight long constants and five private static functions, mixA to mixE, with no instances
 * possible. Each function takes one long through a fixed sequence: XOR with a constant, add a
 * second constant, XOR with a third. It then branches on the low two bits: if either bit is set it
 * XORs a fourth constant, otherwise it adds a fifth. Additions wrap on overflow, as Java long
 * arithmetic does. The middle added constant grows by one from each function to the next.
 */
package cytelin.internal;

final class LongMixerA {
    private LongMixerA() {}

    private static final long KEY1 = 6788454290965773883L;
    private static final long KEY2 = -4682497694772437883L;
    private static final long KEY3 = 255234433405993790L;
    private static final long KEY4 = 6492231044761273643L;
    private static final long KEY5 = -8817322165642275983L;
    private static final long KEY6 = 5365836730907803600L;
    private static final long KEY7 = 8821466387020051058L;
    private static final long KEY8 = -7909051062475474807L;

    private static long mixA(long l) {
        long l1 = l;
        l1 ^= 0x56117ee9b1f4409cL;
        l1 += 2134123123219280L;
        l1 ^= 0xee0fa09d9bd47dd2L;
        // Low bits 01, 10 or 11 take the XOR branch; only 00 takes the addition, so three of four
        // low-bit patterns go the first way.
        if ((l1 & 3) != 0) {
            l1 ^= 0xf1340119afdd39f2L;
        } else {
            l1 += 1292637969247339053L;
        }
        return l1;
    }

    private static long mixB(long l) {
        long l1 = l;
        l1 ^= 0x1fd34fa31ba67245L;
        l1 += 2134123123219281L;
        l1 ^= 0x17d42f126bdecaafL;
        if ((l1 & 3) != 0) {
            l1 ^= 0x5b26c2dd4aa96947L;
        } else {
            l1 += -1717049114100681392L;
        }
        return l1;
    }

    private static long mixC(long l) {
        long l1 = l;
        l1 ^= 0x12229813d5065f99L;
        l1 += 2134123123219282L;
        l1 ^= 0x1122abcdee9437fbL;
        if ((l1 & 3) != 0) {
            l1 ^= 0x69f638451d0cc379L;
        } else {
            l1 += -1234738148812273660L;
        }
        return l1;
    }

    private static long mixD(long l) {
        long l1 = l;
        l1 ^= 0xd030f773bd35df03L;
        l1 += 2134123123219283L;
        l1 ^= 0x480b82287a9cd4cbL;
        if ((l1 & 3) != 0) {
            l1 ^= 0x9ac6c1fb9ce8fe7dL;
        } else {
            l1 += -5191386105842029772L;
        }
        return l1;
    }

    private static long mixE(long l) {
        long l1 = l;
        l1 ^= 0x225bd496f23438c5L;
        l1 += 2134123123219284L;
        l1 ^= 0x3a920511fbabe382L;
        if ((l1 & 3) != 0) {
            l1 ^= 0x677708040aa19719L;
        } else {
            l1 += -4220441375594505091L;
        }
        return l1;
    }
}
