/*
 * Defines five private static long-to-long functions that share one pattern, XOR then add then
 * XOR, followed by a branch on the value's two low bits, together with eight private long
 * constants. The constructor is private, so the class serves only as a holder for these static
 * members.
 */
package cytelin.internal;

final class LongScramblerC {
    private static final long key0 = -3594125965788014553L;
    private static final long key1 = 1148115896866586977L;
    private static final long key2 = -8206585042674792237L;
    private static final long key3 = 7350255401470333412L;
    private static final long key4 = -7298775457019817811L;
    private static final long key5 = -2703547304947592291L;
    private static final long key6 = 58734851685004741L;
    private static final long key7 = -3189365239391090182L;

    private LongScramblerC() {}

    /**
     * Takes any long, including zero or negative values; there is no failing input, because each
     * step is plain arithmetic on long.
     */
    private static long mix0(long value) {
        long mixed = (value ^ 0x972dd33038ba3b47L) + 2134123123225175L ^ 0x9d32ae2d3a5084afL;
        // For example, mixed = 6 (binary 110) has low bits 10, so it is XORed, while mixed = 8
        // (binary 1000) has low bits 00 and is added to.
        return (mixed & 3L) != 0L ? mixed ^ 0x49f12ef3ee2ea2f2L : mixed + 7119436551644216144L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0x1169bb1d1344c434L) + 2134123123225176L ^ 0xcae78d931cb5cc78L;
        return (mixed & 3L) != 0L ? mixed ^ 0xbd61b4a807df853fL : mixed + 3825933695446561671L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0xaa2e0945eb0a2bfcL) + 2134123123225177L ^ 0xdad2a3708afebe19L;
        return (mixed & 3L) != 0L ? mixed ^ 0x53246ccb3896e88dL : mixed + 2678899124568408550L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0xc7c139e0b26bcdffL) + 2134123123225178L ^ 0xafea078493e56389L;
        return (mixed & 3L) != 0L ? mixed ^ 0xc77d81f6dbba25d1L : mixed + 5770791706523507830L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0xf2fda21482c249aaL) + 2134123123225179L ^ 0x94b16d7bbf3e540eL;
        return (mixed & 3L) != 0L ? mixed ^ 0x9552f99dba2baae3L : mixed + 7732278706961492977L;
    }
}
