/*
 * Contains eight private long constants and five private static mix functions, each built from the
 * same chain of XOR, add and XOR with a bit-dependent last step. Since the constructor is private,
 * the static members are the class's whole interface, and only the class itself can use it.
 */
package cytelin.internal;

final class LongScramblerG {
    private static final long key0 = 4019157167154002182L;
    private static final long key1 = 3884798217281760365L;
    private static final long key2 = 6604701129960730686L;
    private static final long key3 = 8822970300951470316L;
    private static final long key4 = -2702946582447899320L;
    private static final long key5 = 5985156145400175244L;
    private static final long key6 = -8820374369962675086L;
    private static final long key7 = -1579889280166258246L;

    private LongScramblerG() {}

    /**
     * Overflow needs no handling: long addition in Java wraps modulo 2^64 and never throws.
     */
    private static long mix0(long value) {
        long mixed = (value ^ 0x6c3b8ad1303a6bacL) + 2134123123227009L ^ 0x729426e08f485c8cL;
        // The branch depends only on bits 0 and 1 of mixed, after the three earlier steps have
        // already changed the input.
        return (mixed & 3L) != 0L ? mixed ^ 0x7718c330c102e947L : mixed + -8256266762795375757L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0x3bbd267613c39655L) + 2134123123227010L ^ 0xc3bfaaca4770d8caL;
        return (mixed & 3L) != 0L ? mixed ^ 0xb9e648b0ee41fd71L : mixed + 4341563730003175221L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0x2aae2336892f060bL) + 2134123123227011L ^ 0xbb782ee19dcd433dL;
        return (mixed & 3L) != 0L ? mixed ^ 0xa472d1a1074b5084L : mixed + 4938145444861754562L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x964b7f0bca472890L) + 2134123123227012L ^ 0xdbf3e8fd4a346da8L;
        return (mixed & 3L) != 0L ? mixed ^ 0x42c72579943675f2L : mixed + 2597476385493324375L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x6588d3547902a734L) + 2134123123227013L ^ 0x83935950c9646206L;
        return (mixed & 3L) != 0L ? mixed ^ 0x48c9d08e8e3d9a0cL : mixed + 8965724229653470713L;
    }
}
