/*
 * Holds eight private long constants and five private static mixing steps, each of which turns a
 * long into another long with no shared state, so results depend only on the argument.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerB {
    private MixerB() {}
    /**
     * h is ((k ^ first mask) + offset) ^ second mask because addition binds before XOR; a nonzero
     * value in h & 3 selects a final XOR, while zero selects a wrapping addition instead.
     */
    private static long mix0(long k) { long h = (k ^ 0xbba2a3768139893dL) + 2134123123218494L ^ 0x8aee040dc4223ae4L; return ((h & 3) != 0) ? h ^ 0x41d727054d4fc036L : h + 8435800594846696731L; }
    /**
     * Each later step uses an offset one higher than the previous step, and all five differ only
     * in their constants.
     */
    private static long mix1(long k) { long h = (k ^ 0xaaffb68ed71fa463L) + 2134123123218495L ^ 0x2059c7c76fa56a9dL; return ((h & 3) != 0) ? h ^ 0x86d5a09d89c44ebfL : h + -2331113941526473374L; }
    private static long mix2(long k) { long h = (k ^ 0xb5751435c9703000L) + 2134123123218496L ^ 0xa5c969aa14bed214L; return ((h & 3) != 0) ? h ^ 0xaa5276e88b104a40L : h + 6500548407919193579L; }
    private static long mix3(long k) { long h = (k ^ 0xbb6e6b52dd78d58bL) + 2134123123218497L ^ 0x5a406ef6d4cb50daL; return ((h & 3) != 0) ? h ^ 0xd018b3cc62cd6c86L : h + -6503319868334100699L; }
    private static long mix4(long k) { long h = (k ^ 0xd5e9437059bdcf1cL) + 2134123123218498L ^ 0xb6e2a2841ca77632L; return ((h & 3) != 0) ? h ^ 0x7bb55f41820921e4L : h + 5268469925769939405L; }
    private static final long KEY_0 = -968025403524131286L;
    private static final long KEY_1 = 4272525652948032230L;
    private static final long KEY_2 = -6412221252365289587L;
    private static final long KEY_3 = -8543668780352527302L;
    private static final long KEY_4 = 4518666009253067610L;
    private static final long KEY_5 = 262509064091800966L;
    private static final long KEY_6 = -7871939722779154137L;
    private static final long KEY_7 = 3000114608945828165L;
}
