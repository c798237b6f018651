/*
 * Maps a single long to another through five private static functions, each a fixed chain of XOR
 * and addition with one branch. The functions share no state and read none of the K fields, so
 * every result depends only on its argument, and all sums wrap on overflow as Java long arithmetic
 * does.
 */
package cytelin.internal;

/**
 * Keyed long mixing functions; nothing in this class is called.
 */
final class LongMixerA {

    private static final long K0 = 2695703530037680132L;
    private static final long K1 = 5611477416004071951L;
    private static final long K2 = 3984820459103137016L;
    private static final long K3 = -364277748164151715L;
    private static final long K4 = 1358573463022039901L;
    private static final long K5 = -3198673845987178305L;
    private static final long K6 = 4655588438915757720L;
    private static final long K7 = 416205856339983905L;

    /**
     * Every member is static, and the private constructor blocks creating instances.
     */
    private LongMixerA() {}

    /**
     * Each mixN XORs x with one constant, adds a second, XORs a third, then checks the low two
     * bits of l: if either bit is set it XORs a fourth constant, and if both are zero it adds one
     * instead. The added second constant rises by one from mix0 to mix4.
     */
    private static long mix0(long x) { long h = (x ^ 0x6df309fc412e560aL) + 2134123123217708L; long l = h ^ 0xd53c4ce4f1822956L; return (l & 3L) != 0L ? l ^ 0xe50809308d1c9e5dL : l + 3081503498840168105L; }
    private static long mix1(long x) { long h = (x ^ 0xba9dd748f1f7d78cL) + 2134123123217709L; long l = h ^ 0x877e953f2323017dL; return (l & 3L) != 0L ? l ^ 0x158dcd91b0805ad7L : l + 8683338933118762626L; }
    private static long mix2(long x) { long h = (x ^ 0x472d85b1392daee0L) + 2134123123217710L; long l = h ^ 0x849bce6274465054L; return (l & 3L) != 0L ? l ^ 0x46d18414a053b4b3L : l + 8891286117060030379L; }
    private static long mix3(long x) { long h = (x ^ 0x6b0abe063a9787b5L) + 2134123123217711L; long l = h ^ 0x7b7b86ae0917d78cL; return (l & 3L) != 0L ? l ^ 0xbac35d15d409313dL : l + -8897853570835535757L; }
    private static long mix4(long x) { long h = (x ^ 0x32cc26efdfad1d89L) + 2134123123217712L; long l = h ^ 0x7846b5d5def160fcL; return (l & 3L) != 0L ? l ^ 0x4d3504b5d7452e4fL : l + -8666814463094120701L; }

}
