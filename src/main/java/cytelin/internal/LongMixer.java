/*
 * Provides five functions that each map one long to another, using fixed constants and no shared
 * state. Nothing can be instantiated, because the only constructor is private.
 */
package cytelin.internal;

// Each mixer scrambles a long through xor/add rounds, picking the last step by its low two bits.
final class LongMixer {
    private static final long KEY_A = -8272742684140160269L;
    private static final long KEY_B = 7691419576904368390L;
    private static final long KEY_C = -2561387367262548923L;
    private static final long KEY_D = -6365872181923878192L;
    private static final long KEY_E = -6303687674840156736L;
    private static final long KEY_F = -4786623717190040306L;
    private static final long KEY_G = -2749378903163367416L;
    private static final long KEY_H = 8001373209449884062L;

    private LongMixer() {
    }

    /**
     * Java long addition wraps modulo 2^64, so no input fails or throws, and the result depends
     * only on the argument.
     */
    private static long mixA(long value) {
        long result = value ^ 0xD18C274D4D577CL;
        // The added constant goes up by one from each mixer to the next, mixA through mixE, while
        // the xor constants differ freely.
        result += 2134123123214564L;
        result ^= 0x3CCCC5666D728812L;
        // For example, an intermediate value ending in binary 00 takes the addition, while endings
        // 01, 10 and 11 take the xor.
        return (result & 3L) != 0L ? result ^ 0x8AF7C0E5CAFEEB31L : result + -4381093581238208531L;
    }

    private static long mixB(long value) {
        long result = value ^ 0xD7440A40F2FD5165L;
        result += 2134123123214565L;
        result ^= 0xC9850D26A158CBB9L;
        return (result & 3L) != 0L ? result ^ 0xBD1DAFCB43D5F347L : result + 3925717040616649798L;
    }

    private static long mixC(long value) {
        long result = value ^ 0x9A162746D3B4E6A8L;
        result += 2134123123214566L;
        result ^= 0x68574C65CDFD22B7L;
        return (result & 3L) != 0L ? result ^ 0xB2204D782987780CL : result + -7518562103049659064L;
    }

    private static long mixD(long value) {
        long result = value ^ 0xD8639C5D4AEEFD50L;
        result += 2134123123214567L;
        result ^= 0x5D6F17EACEA3662EL;
        return (result & 3L) != 0L ? result ^ 0x716A268182DEF739L : result + -6732626265198781999L;
    }

    private static long mixE(long value) {
        long result = value ^ 0xBFAC905788BA863DL;
        result += 2134123123214568L;
        result ^= 0x7496EC23D40085AEL;
        return (result & 3L) != 0L ? result ^ 0x846F02CFC62DC5E9L : result + -8401161793531053487L;
    }
}
