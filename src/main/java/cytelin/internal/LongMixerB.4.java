/*
 * Holds eight long constants and five private static functions, mixF to mixJ, with no instances
 * possible. Each function takes one long through a fixed sequence: XOR with a constant, add a
 * second constant, XOR with a third. It then tests the low two bits after those steps: any set bit
 * leads to a final XOR, and 00 leads to a final addition. Long arithmetic wraps on overflow, so
 * the result always stays a 64-bit value. The middle added constant rises by one from each
 * function to the next.
 */
package cytelin.internal;

final class LongMixerB {
    private LongMixerB() {}

    private static final long KEY1 = 936726116818368118L;
    private static final long KEY2 = 8120741458378923955L;
    private static final long KEY3 = -2383882678319498967L;
    private static final long KEY4 = 1237301685280192747L;
    private static final long KEY5 = 5661453666413341407L;
    private static final long KEY6 = 3612748109324121302L;
    private static final long KEY7 = 5025471682786053896L;
    private static final long KEY8 = 9041363501063270821L;

    private static long mixF(long l) {
        long l1 = l;
        l1 ^= 0x25c5adfdb1757916L;
        l1 += 2134123123225568L;
        l1 ^= 0x4fb9fa5ac18ed02fL;
        // Example: if the value so far ends in binary 100, its low two bits are 00, so the else
        // branch adds instead of XORing.
        if ((l1 & 3) != 0) {
            l1 ^= 0xaa0ffa439be36462L;
        } else {
            l1 += -5744898067389141040L;
        }
        return l1;
    }

    private static long mixG(long l) {
        long l1 = l;
        l1 ^= 0x19e78003cfdb8c06L;
        l1 += 2134123123225569L;
        l1 ^= 0xfcd0bf6f9a4d6caeL;
        if ((l1 & 3) != 0) {
            l1 ^= 0x98b3743277ae4ba4L;
        } else {
            l1 += 229473094944854865L;
        }
        return l1;
    }

    private static long mixH(long l) {
        long l1 = l;
        l1 ^= 0x15e8bbe230ace3e7L;
        l1 += 2134123123225570L;
        l1 ^= 0x83ab0e826eac76c5L;
        if ((l1 & 3) != 0) {
            l1 ^= 0x9cac2ba724461680L;
        } else {
            l1 += 8959051080358136122L;
        }
        return l1;
    }

    private static long mixI(long l) {
        long l1 = l;
        l1 ^= 0x155ff4ea9f07f526L;
        l1 += 2134123123225571L;
        l1 ^= 0x6968d7fd6bd501c2L;
        if ((l1 & 3) != 0) {
            l1 ^= 0x2ba80357be33f4c5L;
        } else {
            l1 += -7595558254996160963L;
        }
        return l1;
    }

    private static long mixJ(long l) {
        long l1 = l;
        l1 ^= 0xc93f89e2695b107L;
        l1 += 2134123123225572L;
        l1 ^= 0x914cdffa6d672aa7L;
        if ((l1 & 3) != 0) {
            l1 ^= 0xd596ef176e2d7434L;
        } else {
            l1 += 7976754573309695320L;
        }
        return l1;
    }
}
