/*
 * Keeps five private scrambling functions, mix1 to mix5, plus eight long constants that none of
 * them reads. Each function transforms its argument through XOR, wrapping addition and XOR with
 * literals. It then finishes with either an XOR or an addition depending on bits 0 and 1. The
 * functions share no state, take no locks and may run concurrently.
 */
package cytelin.internal;

final class Mixer427 {

    private static final long KEY1 = 7479839395125024750L;
    private static final long KEY2 = -5869344538402735102L;
    private static final long KEY3 = -8523655752756520522L;
    private static final long KEY4 = -3359508560315505629L;
    private static final long KEY5 = 5003532010886984269L;
    private static final long KEY6 = -2187820722620508972L;
    private static final long KEY7 = 6151417240185689801L;
    private static final long KEY8 = 653141725272304805L;

    /**
     * Private constructor: no code outside the class can create an instance.
     */
    private Mixer427() {
    }

    private static long mix1(long value) {
        long result = value;
        result ^= 0xcc162201d0e341a6l;
        result += 2134123123220197l;
        result ^= 0x2af50331acf5019fl;
        if ((result & 3) != 0) {
            result ^= 0x33cc70d252654fe0l;
        } else {
            result += -3095383830777102752l;
        }
        return result;
    }

    private static long mix2(long value) {
        long result = value;
        result ^= 0x36f9af417296c88fl;
        result += 2134123123220198l;
        result ^= 0xc728930698bb9152l;
        if ((result & 3) != 0) {
            result ^= 0x30bfe720408780del;
        } else {
            result += 4095862204551949997l;
        }
        return result;
    }

    private static long mix3(long value) {
        long result = value;
        result ^= 0x5b57ee53ba27a09bl;
        result += 2134123123220199l;
        result ^= 0xa216ceeaee69b767l;
        if ((result & 3) != 0) {
            result ^= 0xaeca01066f358fdcl;
        } else {
            result += 6766993881660016792l;
        }
        return result;
    }

    private static long mix4(long value) {
        long result = value;
        // This literal has fewer than sixteen hex digits, so its top bits are zero and the XOR
        // leaves the high end of the value unchanged.
        result ^= 0x90100401cb3c21l;
        result += 2134123123220200l;
        result ^= 0xee9427674240d422l;
        if ((result & 3) != 0) {
            result ^= 0x1b469ef9e009bdfcl;
        } else {
            result += 1255335071682866141l;
        }
        return result;
    }

    private static long mix5(long value) {
        long result = value;
        result ^= 0xe53edab5f063b67el;
        result += 2134123123220201l;
        result ^= 0xd471a08bf8f98b81l;
        // The final branch: a value with low bits 00, such as 4, is shifted by the addition, and
        // any other value is flipped by the XOR.
        if ((result & 3) != 0) {
            result ^= 0xff8cc14dc46d7c13l;
        } else {
            result += 3138550942262523006l;
        }
        return result;
    }
}
