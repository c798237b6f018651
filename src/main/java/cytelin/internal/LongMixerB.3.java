/*
 * Uses the same five-step mixing as LongMixerA, but with its own XOR and addition constants, so
 * equal inputs give different outputs here. Each of the five functions is private, static and
 * stateless. None of them reads K0 to K7, and overflow wraps silently.
 */
package cytelin.internal;

/**
 * Same shape as {@link LongMixerA}, with its own keys and constants.
 */
final class LongMixerB {

    private static final long K0 = -2105210366114673788L;
    private static final long K1 = 7225161252675239858L;
    private static final long K2 = 1067625731336781053L;
    private static final long K3 = 8936863950642185512L;
    private static final long K4 = -599940437027071697L;
    private static final long K5 = 6698984700869329342L;
    private static final long K6 = -5795902483065799442L;
    private static final long K7 = -7242319965313280131L;

    /**
     * Every member is static, and the private constructor blocks creating instances.
     */
    private LongMixerB() {}

    /**
     * Like the other mixN methods, this one branches on l & 3. A nonzero result takes the XOR path
     * and zero takes the addition path. The second constant counts up by one across mix0 to mix4,
     * starting from a different base than LongMixerA.
     */
    private static long mix0(long x) { long h = (x ^ 0xc302b3651f9a29a6L) + 2134123123219804L; long l = h ^ 0xd758300e732f605eL; return (l & 3L) != 0L ? l ^ 0xcdd35bd1e8a7152bL : l + 2929538718984347553L; }
    private static long mix1(long x) { long h = (x ^ 0x2d1dd8b4346dd912L) + 2134123123219805L; long l = h ^ 0x81df593f613e58bL; return (l & 3L) != 0L ? l ^ 0x48a8bfae3332369eL : l + -584893542465529228L; }
    private static long mix2(long x) { long h = (x ^ 0xcfbdc1a825e87bdcL) + 2134123123219806L; long l = h ^ 0x4f5376bcac3e382eL; return (l & 3L) != 0L ? l ^ 0xe9fd74b1c7be20aeL : l + -5716042904778979375L; }
    private static long mix3(long x) { long h = (x ^ 0x4dd743c9a8daad32L) + 2134123123219807L; long l = h ^ 0x32e9479cff270475L; return (l & 3L) != 0L ? l ^ 0xe297301fcf6c379aL : l + -3668542111091197046L; }
    private static long mix4(long x) { long h = (x ^ 0x30abe4ec0decc0a8L) + 2134123123219808L; long l = h ^ 0x48e2b913d3c2ab5fL; return (l & 3L) != 0L ? l ^ 0x69c6aeca6f017579L : l + -5251963610275687264L; }

}
