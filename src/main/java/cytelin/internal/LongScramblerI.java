/*
 * Holds five private static scrambling functions on long and eight private long constants, all
 * with literal values. Each function runs XOR, addition and XOR in sequence, then adds a constant
 * if the two low bits are zero and XORs a different one otherwise.
 */
package cytelin.internal;

final class LongScramblerI {
    private static final long key0 = 6651223650694977002L;
    private static final long key1 = -2738810676331619062L;
    private static final long key2 = 6141680774195565426L;
    private static final long key3 = -3976944355175412450L;
    private static final long key4 = -5179198583320764608L;
    private static final long key5 = 4566721715586821900L;
    private static final long key6 = -7578973050459711965L;
    private static final long key7 = 7656387647470091846L;

    /**
     * The only constructor is private, so new on this class fails to compile outside it.
     */
    private LongScramblerI() {}

    private static long mix0(long value) {
        // The add may overflow and wrap to a negative long; the following XOR and branch work the
        // same either way.
        long mixed = (value ^ 0x67eef08ac722338dL) + 2134123123216267L ^ 0x4472a3741abcaa31L;
        // mixed = 12 (binary 1100) ends in 00, so it takes the add, and mixed = 13 ends in 01, so
        // it takes the XOR.
        return (mixed & 3L) != 0L ? mixed ^ 0x968d82f35025d8abL : mixed + -4932184260984220210L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0xe39e96c25890a774L) + 2134123123216268L ^ 0xaee7862b7964e995L;
        return (mixed & 3L) != 0L ? mixed ^ 0xa7da7daf3b584db3L : mixed + 5843554470211556970L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0xc87ac635c6b7485fL) + 2134123123216269L ^ 0x7b50935f10ab179fL;
        return (mixed & 3L) != 0L ? mixed ^ 0x5d634b9a3d8826faL : mixed + -8885764101312812960L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x34f2d59eb2b6d36bL) + 2134123123216270L ^ 0x2db9544a2dda76d9L;
        return (mixed & 3L) != 0L ? mixed ^ 0xd0ac6109d7e7449aL : mixed + -3294757279971833562L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x59c2d863136f2caeL) + 2134123123216271L ^ 0xe9e123382d6b8e32L;
        return (mixed & 3L) != 0L ? mixed ^ 0xc06d04a7f9f2d50eL : mixed + 1593954068925280717L;
    }
}
