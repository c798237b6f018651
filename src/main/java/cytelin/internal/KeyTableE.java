/*
 * Keeps eight constant 64-bit values and five private static functions that each transform a long
 * by a fixed sequence of XOR, wrapping addition and a branch on its two low bits. No member is
 * reachable from outside, and the constructor is private.
 */
package cytelin.internal;

// Bit-mixing helpers over fixed constants.
final class KeyTableE {
    private static final long key0 = 6192191073729878924L;
    private static final long key1 = 8369233023901142401L;
    private static final long key2 = 2141102215607732693L;
    private static final long key3 = 3309279004179177427L;
    private static final long key4 = 2079669723927285107L;
    private static final long key5 = 2091402264502093192L;
    private static final long key6 = 6928045348579545028L;
    private static final long key7 = -8370003414731687745L;

    /**
     * The constructor is private and empty, so no instance can be created outside the class.
     */
    private KeyTableE() {
    }

    /**
     * Every mixN XORs the input with a constant, adds an increment, then XORs with another
     * constant. The increment here climbs by one from mix0 to mix4, and all sums wrap on overflow.
     */
    private static long mix0(long state) {
        long keyed = ((state ^ 0xe8ac10c2a00b4a9fL) + 2134123123217970L) ^ 0x9ccc15d37f90d73fL;
        // A nonzero (3 & keyed), meaning at least one of the two low bits is set, selects the XOR
        // branch. Only the 00 pattern takes the addition branch.
        return (3 & keyed) != 0 ? keyed ^ 0xb940250180ac38bfL : keyed + 7148314510421338304L;
    }

    private static long mix1(long state) {
        long keyed = ((state ^ 0xf46ae4d7f89612c0L) + 2134123123217971L) ^ 0x1f0d9f63ac4ef27bL;
        return (3 & keyed) != 0 ? keyed ^ 0x515d631fa1a5642aL : keyed + (-2237619840314438268L);
    }

    private static long mix2(long state) {
        long keyed = ((state ^ 0x1e795f42a4029d97L) + 2134123123217972L) ^ 0x1976db7366a39fc8L;
        return (3 & keyed) != 0 ? keyed ^ 0x4d2c7f4971533a01L : keyed + (-1834895186889777097L);
    }

    private static long mix3(long state) {
        long keyed = ((state ^ 0xa1c5aa2e52abe4e9L) + 2134123123217973L) ^ 0x93812e59de912ad5L;
        return (3 & keyed) != 0 ? keyed ^ 0xc9025116c26aa678L : keyed + 7817916514617447722L;
    }

    private static long mix4(long state) {
        long keyed = ((state ^ 0xd60df73969b8c0ecL) + 2134123123217974L) ^ 0x775ad1f61b884d93L;
        return (3 & keyed) != 0 ? keyed ^ 0xf6b206310f793aa8L : keyed + (-8600417293371461012L);
    }
}
