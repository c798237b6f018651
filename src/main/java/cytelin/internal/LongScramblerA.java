/*
 * Holds eight private long constants and five private static functions, each of which maps one
 * long to another with a fixed XOR, add, XOR sequence and then chooses one of two final steps by
 * the low two bits. With a private constructor and only private members, nothing outside this
 * class can call or read any of it.
 */
package cytelin.internal;

final class LongScramblerA {
    private static final long key0 = -1915270197652233704L;
    private static final long key1 = 5601816997010448581L;
    private static final long key2 = -5656973297359720120L;
    private static final long key3 = -8083114560321565406L;
    private static final long key4 = -6481536377057941944L;
    private static final long key5 = 8674605937493534187L;
    private static final long key6 = -2476817755774561589L;
    private static final long key7 = -5158958828773047423L;

    /**
     * Private and empty, so no instance can be created from outside.
     */
    private LongScramblerA() {}

    private static long mix0(long value) {
        // Addition binds tighter than XOR, so this reads ((value ^ c1) + c2) ^ c3, and the add
        // wraps silently on long overflow.
        long mixed = (value ^ 0xa2060e1dad8d2a10L) + 2134123123216529L ^ 0x83194ad5ae640c05L;
        return (mixed & 3L) != 0L ? mixed ^ 0x639fb3dd8df78419L : mixed + 9000080098708943866L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0xa8fb51cc6dd92b5L) + 2134123123216530L ^ 0x4020038f64ad143bL;
        return (mixed & 3L) != 0L ? mixed ^ 0x2f667cf772d24f12L : mixed + -4620697132086400060L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0x446f4becb3c62a3fL) + 2134123123216531L ^ 0x8e0581188f0a6bd6L;
        return (mixed & 3L) != 0L ? mixed ^ 0xc341db3abfd579fbL : mixed + 8213016402961208361L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0xa2536a8e46122697L) + 2134123123216532L ^ 0xf184a8fab75f2e9dL;
        return (mixed & 3L) != 0L ? mixed ^ 0xb1fb366ddcfd969aL : mixed + 1043523418871353698L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x4d9968918df81ac3L) + 2134123123216533L ^ 0x1a22a25f8ed60e6bL;
        return (mixed & 3L) != 0L ? mixed ^ 0x3fdf54f4a8c010fbL : mixed + -1883246125496274540L;
    }
}
