/*
 * Declares eight private long constants and five private static functions that each take a long
 * and return a scrambled long. Every function applies XOR, a wrapping add and XOR, then tests the
 * two low bits to choose between a final XOR and a final add.
 */
package cytelin.internal;

final class LongScramblerH {
    private static final long key0 = -2356488507331495470L;
    private static final long key1 = 3365410130279653743L;
    private static final long key2 = -3148914750652154245L;
    private static final long key3 = 2363384315239641871L;
    private static final long key4 = -6820478881981006227L;
    private static final long key5 = -6358870612772349702L;
    private static final long key6 = -8312713099394403741L;
    private static final long key7 = -5356298287239813244L;

    /**
     * Blocks instantiation; every member is static.
     */
    private LongScramblerH() {}

    /**
     * Returns a new value and leaves all fields untouched, because the constants are final.
     */
    private static long mix0(long value) {
        // Evaluated as ((value ^ c1) + c2) ^ c3, since + has higher precedence than ^.
        long mixed = (value ^ 0xe1812ec05515c3e4L) + 2134123123217839L ^ 0xd15c2a659efc80c9L;
        return (mixed & 3L) != 0L ? mixed ^ 0x5661e059fc4173e4L : mixed + 3360764605977820982L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0x8c71dd2071d3062dL) + 2134123123217840L ^ 0xc06d92122f850fb1L;
        return (mixed & 3L) != 0L ? mixed ^ 0xa73caff450c170a8L : mixed + 4580844639161610318L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0x75b1397e2c1cfc67L) + 2134123123217841L ^ 0xc3cc97963b108f6fL;
        return (mixed & 3L) != 0L ? mixed ^ 0xc9446a6ea134a2f9L : mixed + 4337925669572800656L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x8bc6c969b04ac998L) + 2134123123217842L ^ 0x4a5ed616a82832a3L;
        return (mixed & 3L) != 0L ? mixed ^ 0xccf50e3814a4a03L : mixed + -5358955999416300196L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0xa8d6e2a4c0a689dcL) + 2134123123217843L ^ 0xa688c3fed447f3fcL;
        return (mixed & 3L) != 0L ? mixed ^ 0x89d04f2c0211147cL : mixed + 6446687367330270211L;
    }
}
