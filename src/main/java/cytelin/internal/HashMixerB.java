/*
 * Eight long constants and five private static functions that each map one long to another through
 * the same four-step pattern. The input is XORed with a mask, a small offset is added with silent
 * wraparound, and a second mask is XORed. The two lowest bits then choose the last step: nonzero
 * XORs a third mask, and zero adds a second offset. The first added offset rises by one from mix1
 * to mix5, and every function is a pure function of its argument.
 */
package cytelin.internal;

final class HashMixerB {
    private static final long CONSTANT_1 = -7049025815038356898L;
    private static final long CONSTANT_2 = -801724889986980268L;
    private static final long CONSTANT_3 = -6690932830163310041L;
    private static final long CONSTANT_4 = 1310747850397678199L;
    private static final long CONSTANT_5 = 1339286680532799526L;
    private static final long CONSTANT_6 = -5523875511654329139L;
    private static final long CONSTANT_7 = -6214843996222195836L;
    private static final long CONSTANT_8 = 5273302219056700591L;

    private HashMixerB() {}

    private static long mix1(long inputLong) {
        long obfuscated = inputLong ^ 0xa0d08960e5038d66L;
        // Long addition wraps on overflow without throwing, so a large sum comes out negative and
        // still feeds the next XOR.
        obfuscated += 2134123123217446L;
        obfuscated ^= 0x2bb51f058312f0a0L;
        // Only the two lowest bits decide the branch. For example, an intermediate ending in
        // binary 01, 10 or 11 takes the XOR, and one ending in 00 takes the add.
        if ((obfuscated & 3) != 0) obfuscated ^= 0xd88080ec131cb919L;
        else obfuscated += -3149457622949884065L;
        return obfuscated;
    }

    private static long mix2(long input) {
        long stealthLong = input ^ 0xe1978f99d8969ab8L;
        stealthLong += 2134123123217447L;
        stealthLong ^= 0x245b6950754acd46L;
        if ((stealthLong & 3) != 0) stealthLong ^= 0x5a89b7fde43a7046L;
        else stealthLong += -2619803402532212039L;
        return stealthLong;
    }

    private static long mix3(long concealedLong) {
        long lit = concealedLong ^ 0x7c7e9494da383428L;
        lit += 2134123123217448L;
        lit ^= 0x45f6d5d751aa26a2L;
        if ((lit & 3) != 0) lit ^= 0x9755be8827b9ffa1L;
        else lit += -5041451953652639395L;
        return lit;
    }

    private static long mix4(long firstLong) {
        long temp = firstLong ^ 0x20c1a947787a3771L;
        temp += 2134123123217449L;
        temp ^= 0x3532089e703e383eL;
        if ((temp & 3) != 0) temp ^= 0xcfa260be9621997aL;
        else temp += -3833135709426694207L;
        return temp;
    }

    private static long mix5(long inputLong) {
        long stealthLong = inputLong ^ 0x321d4032cc1f80edL;
        stealthLong += 2134123123217450L;
        stealthLong ^= 0x7e5c67fd1cf742feL;
        if ((stealthLong & 3) != 0) stealthLong ^= 0xf05ce52c3f7ff8fL;
        else stealthLong += -9105266883446653695L;
        return stealthLong;
    }
}
