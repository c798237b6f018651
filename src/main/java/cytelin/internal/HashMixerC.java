/*
 * Eight long constants and five private static functions that transform a long by a fixed,
 * stateless sequence. Each mixN XORs a mask into the input, adds an offset that wraps on overflow,
 * and XORs a second mask. It then checks the two lowest bits: any nonzero value XORs a third mask,
 * and 00 adds a second offset. The first offset grows by one from mix1 to mix5, and the same input
 * always gives the same output.
 */
package cytelin.internal;

final class HashMixerC {
    private static final long CONSTANT_1 = 5283185214157121255L;
    private static final long CONSTANT_2 = -2669830948953862781L;
    private static final long CONSTANT_3 = -1659013096361797451L;
    private static final long CONSTANT_4 = -5353324081426367297L;
    private static final long CONSTANT_5 = -3747510872749799444L;
    private static final long CONSTANT_6 = 4196452949559898687L;
    private static final long CONSTANT_7 = -8062211365760396900L;
    private static final long CONSTANT_8 = 1074068553626859410L;

    private HashMixerC() {}

    private static long mix1(long inputLong) {
        long mixed = inputLong ^ 0xcca8ba3fa27c2388L;
        mixed += 2134123123228319L;
        mixed ^= 0x5bd5504b1414023bL;
        // The branch test masks with 3, so only bits 0 and 1 matter. For example, an intermediate
        // of 12 adds the offset, and 13, 14 or 15 take the XOR.
        if ((mixed & 3) != 0) mixed ^= 0x62b778b85b8a4d4eL;
        else mixed += -6617283510880436796L;
        return mixed;
    }

    private static long mix2(long inputLong) {
        long obfuscated = inputLong ^ 0x4188cb993f633306L;
        obfuscated += 2134123123228320L;
        obfuscated ^= 0x2fa82c50e54bac20L;
        if ((obfuscated & 3) != 0) obfuscated ^= 0x485fa329fa96f18dL;
        else obfuscated += -3434043441825950753L;
        return obfuscated;
    }

    private static long mix3(long input) {
        long intermediate = input ^ 0x60c72465534aa833L;
        intermediate += 2134123123228321L;
        intermediate ^= 0xd4131a000ebd5229L;
        if ((intermediate & 3) != 0) intermediate ^= 0x984a0df7a62b90d9L;
        else intermediate += 3165157525561716182L;
        return intermediate;
    }

    private static long mix4(long firstLong) {
        long obfuscated = firstLong ^ 0x1b924ed764b75974L;
        obfuscated += 2134123123228322L;
        obfuscated ^= 0x9830f6f7be291699L;
        if ((obfuscated & 3) != 0) obfuscated ^= 0x31e500b4f93aa11dL;
        else obfuscated += 7480207437154675046L;
        return obfuscated;
    }

    private static long mix5(long input) {
        long stealthLong = input ^ 0xbda1e3e2604fd6b9L;
        stealthLong += 2134123123228323L;
        stealthLong ^= 0xb691321be421d4bdL;
        if ((stealthLong & 3) != 0) stealthLong ^= 0x757a829ee6e24707L;
        else stealthLong += 5291392991810693954L;
        return stealthLong;
    }
}
