/*
 * Longs are scrambled here by five pure static steps, with no instance or mutable field involved,
 * so results depend only on each argument. Every step does xor, add, xor, then a choice between a
 * final xor and a final add. That choice is decided by whether either of the two lowest bits is
 * set. All arithmetic wraps modulo 2^64.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer445 {
    /**
     * The eight static finals are initialised from signed 64-bit literals, making them
     * compile-time constants.
     */
    private static final long KEY_1 = 1591632450465691938L;
    private static final long KEY_2 = -5691488336801773886L;
    private static final long KEY_3 = 2417032447319073322L;
    private static final long KEY_4 = -8694829833194653537L;
    private static final long KEY_5 = -1968875337336491975L;
    private static final long KEY_6 = 4158589764311706356L;
    private static final long KEY_7 = 2149673560416308849L;
    private static final long KEY_8 = -4663165460121861213L;

    /**
     * The private constructor prevents any instance of this static-only class from being created.
     */
    private Mixer445() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // The offset added here is 2134123123215088, and each following step adds a value one
        // higher, up to 2134123123215092.
        mixed = (mixed ^ 0xf8be59b52b8bd6c1L) + 2134123123215088L;
        mixed ^= 0x4499b2959d705f1fL;
        // For 7 (binary 111) the low bits are 3, so the xor applies; for 20 (binary 10100) they
        // are 0, so the add applies.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x8557341c0ac77d8cL : mixed + -4943178421677088544L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x3b0e3bbaf5383790L) + 2134123123215089L;
        mixed ^= 0xe1de298169a5baf9L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x66f95609c1fa3fcbL : mixed + 2171252334546011398L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x41760b5800b7f52fL) + 2134123123215090L;
        mixed ^= 0x19c92e7856a25581L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x9a90d64c6a26e43L : mixed + -1858067415651472770L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xc75af6b1bbd97febL) + 2134123123215091L;
        mixed ^= 0x7d8c4e3541d206e8L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x606dacc7ae7576e7L : mixed + -9046691742125000425L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x995b92e63e48493dL) + 2134123123215092L;
        mixed ^= 0xd84abfabf49b3422L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x6cceda98fe91a105L : mixed + 2861263867976403933L;
        return mixed;
    }
}
