/*
 * Has the same layout as KeyMixer with different constants: eight long values and five private
 * functions. Each function XORs, adds and XORs its argument with fixed longs, then finishes with
 * an XOR or an addition chosen by the two lowest bits. No state is shared between the functions,
 * and overflow in every addition wraps around.
 */
package cytelin.internal;

final class ValueMixer {
    private static final long SEED_1 = 4036246233208435681L;
    private static final long SEED_2 = 2879610629690113931L;
    private static final long SEED_3 = -834753047888171895L;
    private static final long SEED_4 = -2690062362552493731L;
    private static final long SEED_5 = 4594980708209172466L;
    private static final long SEED_6 = 4672344923356991095L;
    private static final long SEED_7 = -3890828544477233921L;
    private static final long SEED_8 = -5541891276551237087L;

    private ValueMixer() {
    }

    private static long mix1(long value) {
        long mixed = ((value ^ 0x75727593C11FE647L) + 2134123123225699L) ^ 0xD8EF95CC77EDFC4CL;
        // Choosing by mixed & 3 means an intermediate divisible by four, such as 0 or -8, takes
        // the addition and every other value takes the XOR.
        return (mixed & 3L) != 0L ? mixed ^ 0xAAF1C931C0DC5254L : mixed + 2814866536665318323L;
    }

    private static long mix2(long value) {
        long mixed = ((value ^ 0x72B599C1D6AE4902L) + 2134123123225700L) ^ 0x655CD68A3200B510L;
        return (mixed & 3L) != 0L ? mixed ^ 0x9892F51800BF7C9BL : mixed + -7303948584720839953L;
    }

    private static long mix3(long value) {
        long mixed = ((value ^ 0xBDF846A0AD91E94AL) + 2134123123225701L) ^ 0x1F85AA0A147A0384L;
        return (mixed & 3L) != 0L ? mixed ^ 0x55E9BD5C57EC16B8L : mixed + -2271408547348218757L;
    }

    private static long mix4(long value) {
        long mixed = ((value ^ 0x7EC20D86406153F4L) + 2134123123225702L) ^ 0x9F0A672C6A92A45CL;
        return (mixed & 3L) != 0L ? mixed ^ 0x85B48708ED4D5DF4L : mixed + 6986658431447686051L;
    }

    private static long mix5(long value) {
        long mixed = ((value ^ 0xF4DE4DEB5DB236BAL) + 2134123123225703L) ^ 0x5F4E73869F8EDF3BL;
        return (mixed & 3L) != 0L ? mixed ^ 0x6A6BA487B763FF29L : mixed + -6867553503826337596L;
    }
}
