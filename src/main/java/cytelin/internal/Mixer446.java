/*
 * Five static scramblers map one long to another, with no mutable state in play, so every call is
 * independent of earlier calls. Each step performs an xor, an add and an xor with its own fixed
 * literals. It then applies either one more xor or one more add, depending on whether the two
 * lowest bits are all zero.
 */
package cytelin.internal;

// Mixing steps: xor, add, xor, then a final xor or add chosen by the low two bits.
final class Mixer446 {
    /**
     * These static finals hold constant 64-bit values assigned from literals.
     */
    private static final long KEY_1 = 3744983262689448814L;
    private static final long KEY_2 = 9081543363683221230L;
    private static final long KEY_3 = 3272069210929934799L;
    private static final long KEY_4 = 855657725384256690L;
    private static final long KEY_5 = 8264789217213070915L;
    private static final long KEY_6 = 7355332886225469460L;
    private static final long KEY_7 = -1535191125765912526L;
    private static final long KEY_8 = -5645608658989518735L;

    /**
     * The constructor is private, so instances cannot be made and only the static members are
     * used.
     */
    private Mixer446() {
    }

    private static long mixStep1(long value) {
        long mixed = value;
        // The add constant is 2134123123229629 in this step and climbs by one per step to
        // 2134123123229633 in mixStep5.
        mixed = (mixed ^ 0x7f6251d23c61af4aL) + 2134123123229629L;
        mixed ^= 0xf5b30e1dc5e3d54L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x4b465c6a96f8dbb0L : mixed + -1106531880072527189L;
        return mixed;
    }

    private static long mixStep2(long value) {
        long mixed = value;
        mixed = (mixed ^ 0xe709e5430a9bdbL) + 2134123123229630L;
        mixed ^= 0x730fd5c8ee577200L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0xc9b01602d85e213dL : mixed + -8291080497981256193L;
        return mixed;
    }

    private static long mixStep3(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x9b35006c4b7e7b3eL) + 2134123123229631L;
        mixed ^= 0xb88b07062944ace6L;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x14386f6bf5e917bdL : mixed + 5149014025924465433L;
        return mixed;
    }

    private static long mixStep4(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x3a1a4b9a46fe7315L) + 2134123123229632L;
        mixed ^= 0x572f1b07bff024bdL;
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x3f22b69b241d3fd6L : mixed + -6282269725304038590L;
        return mixed;
    }

    private static long mixStep5(long value) {
        long mixed = value;
        mixed = (mixed ^ 0x608d686b352ccd03L) + 2134123123229633L;
        mixed ^= 0xb44fbaeada534d1aL;
        // Value 9 (binary 1001) has nonzero low bits and is xored, whereas value 24 has both low
        // bits clear and gets the add.
        mixed = (mixed & 0b11L) != 0L ? mixed ^ 0x24e43e8ef7a2a3e1L : mixed + 5453935105874375397L;
        return mixed;
    }
}
