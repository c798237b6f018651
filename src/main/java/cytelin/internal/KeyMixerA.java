/*
 * Defines eight fixed long constants and five private static functions that each turn one long
 * into another. The class cannot be instantiated, and the functions read no shared state, so each
 * result depends only on its argument.
 */
package cytelin.internal;

final class KeyMixerA {
    private static final long KEY_0 = 6137720640859736922L, KEY_1 = 8314569638249993411L,
        KEY_2 = -7961470078752431517L, KEY_3 = 7845683130275602025L,
        KEY_4 = -121230387079440898L, KEY_5 = 1837639314048909106L,
        KEY_6 = 6200570292949619679L, KEY_7 = 825652495941008499L;

    private KeyMixerA() { }

    /**
     * Applies XOR, add and XOR in that order. Long arithmetic wraps on overflow, so any input,
     * zero or negative included, gives a result.
     */
    private static long mix0(long a) {
        a ^= 0xbd8f34a39684b311L;
        a += 2134123123227533L;
        a ^= 0x1e272c42bd0203b5L;
        // The low two bits choose the last step: 5 (binary 101) is XORed, while 8, being divisible
        // by four, gets the constant added.
        return (a & 0x3) != 0 ? (a ^ 0x8f7bb6aef0c78537L) : a + -2172754010380043190L;
    }

    private static long mix1(long a) {
        a ^= 0x9de3148f9983b4c1L;
        a += 2134123123227534L;
        a ^= 0x8340884fa86c105L;
        return (a & 0x3) != 0 ? (a ^ 0x55e13cd5e51904adL) : a + -591106818324218118L;
    }

    private static long mix2(long a) {
        a ^= 0xda59f91f4f023617L;
        a += 2134123123227535L;
        a ^= 0x763a521fa979911aL;
        return (a & 0x3) != 0 ? (a ^ 0x7148bad1dda4c009L) : a + -8519211941065494811L;
    }

    private static long mix3(long a) {
        a ^= 0x342d4451428c1549L;
        a += 2134123123227536L;
        a ^= 0xd39e7b7be63f8aa3L;
        return (a & 0x3) != 0 ? (a ^ 0xfe824d6c97c71d29L) : a + 3197982913312355676L;
    }

    private static long mix4(long a) {
        a ^= 0x8a09e091821cbcafL;
        a += 2134123123227537L;
        a ^= 0xe144fc236ca26fb3L;
        return (a & 0x3) != 0 ? (a ^ 0x53e4eef29a04cdecL) : a + 2214367887682801740L;
    }

}
