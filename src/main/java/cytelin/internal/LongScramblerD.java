/*
 * Keeps eight private constant longs beside five private functions that scramble a long in four
 * steps: XOR, a wrapping add, XOR, then a final XOR or add selected by the low two bits. The class
 * cannot be constructed, and all of its members are private.
 */
package cytelin.internal;

final class LongScramblerD {
    /**
     * Static final fields set from literals are compile-time constants, so reads of them inside
     * the class are inlined.
     */
    private static final long key0 = -4013427606350329923L;
    private static final long key1 = 7719861508618776175L;
    private static final long key2 = -8403436409037208019L;
    private static final long key3 = -3456928051305652434L;
    private static final long key4 = 7821173709381157271L;
    private static final long key5 = -2437680715294411745L;
    private static final long key6 = -8828075764345306759L;
    private static final long key7 = -2741895942744440767L;

    private LongScramblerD() {}

    private static long mix0(long value) {
        // Without parentheses around the add, XOR-ing the sum would differ from the written order;
        // as written, the sum is computed first.
        long mixed = (value ^ 0x127084e18c78fba9L) + 2134123123222686L ^ 0x1112f9150dca9876L;
        return (mixed & 3L) != 0L ? mixed ^ 0xb66dcd2cfe18a2eL : mixed + -1230319517046577271L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0xd85af6078d112887L) + 2134123123222687L ^ 0xb44c4a01f9531c98L;
        return (mixed & 3L) != 0L ? mixed ^ 0xf99f29a0de1a02f7L : mixed + 5454903676314116967L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0x18ce44a0ecf4bc44L) + 2134123123222688L ^ 0x2c0d7fbdeb87ddf0L;
        return (mixed & 3L) != 0L ? mixed ^ 0xda531ce52d687cb6L : mixed + -3174333766043164145L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x6d235ca10512619L) + 2134123123222689L ^ 0x7dd50d73f0cd146dL;
        return (mixed & 3L) != 0L ? mixed ^ 0xd018af788a0330a3L : mixed + -9067168216392733806L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x4b86ba270e999539L) + 2134123123222690L ^ 0xfe151513d6ec7d5cL;
        return (mixed & 3L) != 0L ? mixed ^ 0x4343cdbea0ba7734L : mixed + 138181038610547363L;
    }
}
