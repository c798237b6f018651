/*
 * Five pure long-to-long steps mix the argument with fixed masks using XOR, an addition that wraps
 * modulo 2^64, and a final step chosen by the low two bits; eight constants are kept beside them.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerG {
    private MixerG() {}
    /**
     * Because + binds tighter than ^, h = ((k ^ mask) + offset) ^ mask; then h & 3 equal to 0,
     * meaning h is a multiple of 4, adds a constant, and any other result XORs with a third mask.
     */
    private static long mix0(long k) { long h = (k ^ 0x7c51725ed31583b4L) + 2134123123227795L ^ 0xeac8cc1b324df337L; return ((h & 3) != 0) ? h ^ 0x2faff927d340b1d0L : h + 1528747656312130760L; }
    /**
     * Each step's offset is one more than the step before, and the remaining constants all differ.
     */
    private static long mix1(long k) { long h = (k ^ 0xdd8ff60d56fc66d4L) + 2134123123227796L ^ 0x6220c062ea335401L; return ((h & 3) != 0) ? h ^ 0xb4c30998d88ee24bL : h + -7070862946040239106L; }
    private static long mix2(long k) { long h = (k ^ 0x95112a9cea633c53L) + 2134123123227797L ^ 0x9407cc5dadc1dc4fL; return ((h & 3) != 0) ? h ^ 0x177df001857e2baeL : h + 7780025128540054448L; }
    private static long mix3(long k) { long h = (k ^ 0xf4bdd740975330eL) + 2134123123227798L ^ 0x1a44c696bbebdbe1L; return ((h & 3) != 0) ? h ^ 0xf368e470db9688f6L : h + -1892856094102641634L; }
    private static long mix4(long k) { long h = (k ^ 0x109c84d12c534404L) + 2134123123227799L ^ 0xe9c9c5d9c3a7cab7L; return ((h & 3) != 0) ? h ^ 0x6fca965ea0bc1d6cL : h + 1600530653472372040L; }
    private static final long KEY_0 = 3278891627589382929L;
    private static final long KEY_1 = 4881727909643619488L;
    private static final long KEY_2 = -7297482148373431618L;
    private static final long KEY_3 = 5368447194853299610L;
    private static final long KEY_4 = 9206620429498423023L;
    private static final long KEY_5 = -5979133832536831503L;
    private static final long KEY_6 = 4967680864999111983L;
    private static final long KEY_7 = 8029694523768241601L;
}
