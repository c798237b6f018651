/*
 * Keeps eight long constants and five private static mixing functions, each a fixed XOR, add and
 * XOR chain followed by a conditional step. The private constructor blocks instantiation, and no
 * function touches any field, so results depend only on the argument.
 */
package cytelin.internal;

final class KeyMixerD {
    private static final long KEY_0 = -5623895885048263704L, KEY_1 = 5343310057455484228L,
        KEY_2 = 2677920259592681024L, KEY_3 = -3044328542195828753L,
        KEY_4 = -4686939303690457834L, KEY_5 = -8345968821180670680L,
        KEY_6 = 7847422442519329399L, KEY_7 = 338066956018465254L;

    private KeyMixerD() { }

    /**
     * Works on its own copy of the argument, so the caller's value is unchanged. Overflow in the
     * addition wraps instead of failing.
     */
    private static long mix0(long a) {
        a ^= 0xd74e4eefd24012dfL;
        a += 2134123123217315L;
        a ^= 0x5cd91490b087ca2bL;
        // The last step depends on bits 0 and 1: 7 is XORed with the constant, whereas 16 has the
        // constant added.
        return (a & 0x3) != 0 ? (a ^ 0x90c97ee7b208feb5L) : a + -6690401333105117740L;
    }

    private static long mix1(long a) {
        a ^= 0x6d39121dd7eb093bL;
        a += 2134123123217316L;
        a ^= 0xab93b0e206bd43d2L;
        return (a & 0x3) != 0 ? (a ^ 0x749a136590d9a645L) : a + 6083324186825243693L;
    }

    private static long mix2(long a) {
        a ^= 0xe72896ba1523d4cdL;
        a += 2134123123217317L;
        a ^= 0xe1ea831d2f700946L;
        return (a & 0x3) != 0 ? (a ^ 0x4cf461f91fcc7b15L) : a + 2167776109252310713L;
    }

    private static long mix3(long a) {
        a ^= 0xf81a90926cc7720L;
        a += 2134123123217318L;
        a ^= 0x97144f2a0bd7de71L;
        return (a & 0x3) != 0 ? (a ^ 0xa28b953a636c6cf7L) : a + 7560330832442302862L;
    }

    private static long mix4(long a) {
        a ^= 0x489bba37945afecdL;
        a += 2134123123217319L;
        a ^= 0x8876253e51a6d794L;
        return (a & 0x3) != 0 ? (a ^ 0x3145b39908961a15L) : a + 8613656287711406187L;
    }

}
