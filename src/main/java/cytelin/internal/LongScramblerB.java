/*
 * Pairs eight private static long constants with five private scrambling functions of identical
 * shape that differ only in their literals. Each function XORs, adds and XORs its input, then
 * either XORs or adds once more depending on whether the two lowest bits are both zero.
 */
package cytelin.internal;

final class LongScramblerB {
    private static final long key0 = 4555219362279786005L;
    private static final long key1 = 1117138321393113651L;
    private static final long key2 = -6091154145321711341L;
    private static final long key3 = 2426817018539972635L;
    private static final long key4 = 8976249392796043701L;
    private static final long key5 = 293958555277875151L;
    private static final long key6 = 7270562189445600501L;
    private static final long key7 = -2544096415313997380L;

    private LongScramblerB() {}

    /**
     * Pure and stateless: the same input gives the same output on every call.
     */
    private static long mix0(long value) {
        long mixed = (value ^ 0xd9393f7c4e61e2a9L) + 2134123123216922L ^ 0xe36a04638efab2b0L;
        // Any mixed whose low two bits are 01, 10 or 11 takes the XOR branch; only a value ending
        // in binary 00 gets the add, which wraps past Long.MAX_VALUE.
        return (mixed & 3L) != 0L ? mixed ^ 0x7630ca6e0e93c2fcL : mixed + 2059829053921512783L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0x98a53399e789899fL) + 2134123123216923L ^ 0x5be901ec1892b974L;
        return (mixed & 3L) != 0L ? mixed ^ 0x9650dc8df1921e4eL : mixed + -6622826840561203573L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0x135ab5b918782ebaL) + 2134123123216924L ^ 0x6f0bb28b7dd5b0acL;
        return (mixed & 3L) != 0L ? mixed ^ 0xb0db6e023af3b444L : mixed + -8001685475135172781L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x4c80c3b64f5d826dL) + 2134123123216925L ^ 0xa2661c0af0937e7cL;
        return (mixed & 3L) != 0L ? mixed ^ 0x7c9970527ed67231L : mixed + 6744672558629290371L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x6f4c2963fb843cb4L) + 2134123123216926L ^ 0x6fdd348a1aa2ffaeL;
        return (mixed & 3L) != 0L ? mixed ^ 0x58547a605f25108eL : mixed + -8060656675820076975L;
    }
}
