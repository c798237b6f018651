/*
 * Uses the same mixing as LongMixerA with a fourth set of constants. Each of the five private
 * static functions depends only on its long argument and uses none of K0 to K7. Every addition
 * wraps on overflow, so any input yields a result with no exception thrown.
 */
package cytelin.internal;

/** Same shape as {@link LongMixerA}, with its own keys and constants. */
final class LongMixerD {

    private static final long K0 = 2839808491769044283L;
    private static final long K1 = -5135427116946469916L;
    private static final long K2 = -5341386465810585348L;
    private static final long K3 = 8818058983213878861L;
    private static final long K4 = 6025181443624129544L;
    private static final long K5 = -6245177900938100124L;
    private static final long K6 = 8177841371682620204L;
    private static final long K7 = -8857519532118900559L;

    /**
     * Every member is static, and the private constructor blocks creating instances.
     */
    private LongMixerD() {}

    /**
     * After the XOR, add and XOR steps, this method tests the low two bits of l. If either bit is
     * set it XORs a last constant; if both are clear it adds one. The second constant rises by one
     * from mix0 to mix4, from this class's own base.
     */
    private static long mix0(long x) { long h = (x ^ 0x1017556be8a95b2L) + 2134123123227926L; long l = h ^ 0x397c9d51a0b5b5b4L; return (l & 3L) != 0L ? l ^ 0xc73108fdbba3e29bL : l + -4142358731188188597L; }
    private static long mix1(long x) { long h = (x ^ 0x28245b6c00efe5bbL) + 2134123123227927L; long l = h ^ 0xe80a63c672f8b088L; return (l & 3L) != 0L ? l ^ 0x3d515f8fbbb432e4L : l + 1726457803159588727L; }
    private static long mix2(long x) { long h = (x ^ 0x8435daf015de5997L) + 2134123123227928L; long l = h ^ 0x9746c062d250508eL; return (l & 3L) != 0L ? l ^ 0x15cf1bb5e57c2d11L : l + 7546132594944880497L; }
    private static long mix3(long x) { long h = (x ^ 0xa7f72056020b242eL) + 2134123123227929L; long l = h ^ 0xb46ad23aadd40e01L; return (l & 3L) != 0L ? l ^ 0xe97e13fb1a34124dL : l + 5446309649884901886L; }
    private static long mix4(long x) { long h = (x ^ 0xd57ebb8884f69649L) + 2134123123227930L; long l = h ^ 0x58aa732caa7f21bbL; return (l & 3L) != 0L ? l ^ 0x26797873faa8a8ecL : l + -6389045657054683580L; }

}
