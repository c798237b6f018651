/*
 * Five private static steps carry a long through XOR, wrapping addition, XOR, then a two-way tail
 * chosen by the low two bits; eight fixed longs are declared too, and no instance can be made.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerH {
    private MixerH() {}
    /**
     * Reading the precedence, h is ((k ^ mask) + offset) ^ mask; a negative h is handled like any
     * other, since h & 3 checks only the low two bits, nonzero choosing the XOR tail and zero the
     * wrapping add.
     */
    private static long mix0(long k) { long h = (k ^ 0xafd162976a6c13c4L) + 2134123123223079L ^ 0x5c7e1be7ce979d35L; return ((h & 3) != 0) ? h ^ 0x15896e422dac894fL : h + -6664795180972350774L; }
    /**
     * mix0 to mix4 differ only in constants, with offsets that rise by one per step.
     */
    private static long mix1(long k) { long h = (k ^ 0xe7481ce4774f1ba8L) + 2134123123223080L ^ 0xe7e3145ceb8250afL; return ((h & 3) != 0) ? h ^ 0xa7c730ea625ca923L : h + 1737522641914146640L; }
    private static long mix2(long k) { long h = (k ^ 0xd27a510784ab74cdL) + 2134123123223081L ^ 0xe468bb95d7afacdeL; return ((h & 3) != 0) ? h ^ 0x4805a78b6fd8f9b7L : h + 1988132983240938273L; }
    private static long mix3(long k) { long h = (k ^ 0x7d847e1e6d9da7a0L) + 2134123123223082L ^ 0x75fcd3a2db21135aL; return ((h & 3) != 0) ? h ^ 0x17b90dde37f7aab4L : h + -8501902892983194459L; }
    private static long mix4(long k) { long h = (k ^ 0xe5fa2556585060bbL) + 2134123123223083L ^ 0x8c844633895ecdcaL; return ((h & 3) != 0) ? h ^ 0x66fdc27384df452eL : h + 8321449024311865909L; }
    private static final long KEY_0 = 6281793714771145846L;
    private static final long KEY_1 = -1124719126247411812L;
    private static final long KEY_2 = -2311208496338207219L;
    private static final long KEY_3 = -3861349395464781105L;
    private static final long KEY_4 = -7709461260935326555L;
    private static final long KEY_5 = -914202290564321275L;
    private static final long KEY_6 = -4104502697883230051L;
    private static final long KEY_7 = 7353346517138280536L;
}
