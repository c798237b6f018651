/*
 * Keeps eight 64-bit constants and five static mixing functions that each map one long to another;
 * the private constructor prevents instantiation. All five share one shape and differ only in
 * their literals, so a change to one pattern applies to each of them.
 */
package cytelin.internal;

final class MaskTableB {
    private static final long KEY_0 = 6012085038780479345L;
    private static final long KEY_1 = -7670643498858161965L;
    private static final long KEY_2 = 1860608128189313171L;
    private static final long KEY_3 = 2354628389793272684L;
    private static final long KEY_4 = 4121912108968043126L;
    private static final long KEY_5 = -8901010395618231092L;
    private static final long KEY_6 = -5030116087483112479L;
    private static final long KEY_7 = -3723986161651619042L;

    private MaskTableB() {
    }

    private static long transform0(long encodedBitmask) {
        // Java precedence groups this as ((input ^ a) + b) ^ c, and the sum wraps silently on
        // overflow instead of failing.
        long mixed = (encodedBitmask ^ 0x3e8dda69d7b029dcL) + 2134123123214171L ^ 0x65e2c124eb96c169L;
        // Low bits 00, as for a mixed value of 8, take the addition branch; any other pair, as for
        // 9, 10 or 11, takes the XOR branch.
        return (mixed & 3L) != 0L ? mixed ^ 0x1d67c5e4e93b98aL : mixed + -7341642706882838890L;
    }

    private static long transform1(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x38e46a4c019fd1e3L) + 2134123123214172L ^ 0x71ffb472689f7659L;
        return (mixed & 3L) != 0L ? mixed ^ 0x328b76edc787d2daL : mixed + -8214482648821626458L;
    }

    private static long transform2(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xb498df837dd73ce4L) + 2134123123214173L ^ 0x10210bdf79b6c63cL;
        return (mixed & 3L) != 0L ? mixed ^ 0xd02404abd90be49eL : mixed + -1162223233285932605L;
    }

    private static long transform3(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x6b0b1ca9527a46a0L) + 2134123123214174L ^ 0xd783f0f3c5415635L;
        return (mixed & 3L) != 0L ? mixed ^ 0xf674016548f82651L : mixed + 2917223203828836810L;
    }

    private static long transform4(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x291307dbca486142L) + 2134123123214175L ^ 0xcc95b98432393c1cL;
        return (mixed & 3L) != 0L ? mixed ^ 0x1c3b2b789e71570aL : mixed + 3704851141012931555L;
    }
}
