/*
 * Bundles eight private long constants with five private static functions, each turning a long
 * into a scrambled long. A function XORs with one literal, adds a second, XORs with a third, and
 * then applies a fourth literal by XOR, or a fifth by addition when the low two bits are zero.
 */
package cytelin.internal;

final class LongScramblerE {
    private static final long key0 = -6281288953411648180L;
    private static final long key1 = 1308643240430845770L;
    private static final long key2 = 3323030012905511194L;
    private static final long key3 = 8644333148045350546L;
    private static final long key4 = 8907133062373219182L;
    private static final long key5 = 8936315716500518357L;
    private static final long key6 = -1623274963728167794L;
    private static final long key7 = 1058603115061683855L;

    /**
     * The empty private constructor is the only constructor, so the class is never instantiated.
     */
    private LongScramblerE() {}

    private static long mix0(long value) {
        long mixed = (value ^ 0x5ba78afb563f519eL) + 2134123123213254L ^ 0x3921559d73ed317bL;
        // mixed & 3 keeps just the two lowest bits; a result of 0 means mixed is a multiple of
        // four, and that case alone takes the add.
        return (mixed & 3L) != 0L ? mixed ^ 0x9d040483a482abbdL : mixed + -4116665669136494972L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0x68fcb7794766d03bL) + 2134123123213255L ^ 0x550e2ab1257fbd63L;
        return (mixed & 3L) != 0L ? mixed ^ 0x8bde473b7c16e79eL : mixed + -6128883083224530276L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0x2cfa25d1c4bc7daaL) + 2134123123213256L ^ 0x59946c2c3b5a949fL;
        return (mixed & 3L) != 0L ? mixed ^ 0x6b6a566a4aec222bL : mixed + -6454903103158916256L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x6fe335a56d02b017L) + 2134123123213257L ^ 0xc4735ff532e31164L;
        return (mixed & 3L) != 0L ? mixed ^ 0xd6f78c11a5ea0e6eL : mixed + 4290980513228582555L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x83571986e147fef7L) + 2134123123213258L ^ 0xdc19df63a5d3c771L;
        return (mixed & 3L) != 0L ? mixed ^ 0xde78c683e8511913L : mixed + 2586790891870763150L;
    }
}
