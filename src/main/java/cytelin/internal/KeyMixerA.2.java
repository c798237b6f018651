/*
 * Holds eight long constants and five private static mixing functions that each take a long
 * through an XOR, add, XOR sequence and then one of two final steps. The low two bits of the
 * intermediate value pick the final step. The private constructor prevents instances. All
 * arithmetic wraps silently modulo 2^64.
 */
package cytelin.internal;

final class KeyMixerA {
    private static final long KEY_1 = -7174218523539209786L;
    private static final long KEY_2 = 3009253445888407629L;
    private static final long KEY_3 = 8430560786224898152L;
    private static final long KEY_4 = 7676132602861173013L;
    private static final long KEY_5 = 6725531432138979528L;
    private static final long KEY_6 = -1434060579285713988L;
    private static final long KEY_7 = 1664942230340633586L;
    private static final long KEY_8 = -5399732624754977164L;

    private KeyMixerA() {}

    /**
     * An intermediate value whose low two bits are 01, 10 or 11 takes the XOR path; only one
     * ending in 00 takes the add path.
     */
    private static long mix1(long value) {
        long mixed = ((value ^ 0xF4E04CEF173D2BDAL) + 2134123123226092L) ^ 0x9C4E0BBF505656E6L;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0x22435FEB369E59C8L;
        }
        return mixed + 7183791439294867737L;
    }

    /**
     * mix2 through mix5 have the same shape with different constants; the middle added constant
     * rises by exactly one from each method to the next.
     */
    private static long mix2(long value) {
        long mixed = ((value ^ 0x55B5B29269EABAFL) + 2134123123226093L) ^ 0xA970E5BE16EB48EAL;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0x76D6E352D1BDE75FL;
        }
        return mixed + 6237232879317071637L;
    }

    private static long mix3(long value) {
        long mixed = ((value ^ 0x1276503311190912L) + 2134123123226094L) ^ 0x94A89ADC527F619DL;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0x5565F8961A3ED613L;
        }
        return mixed + 7734762088941264482L;
    }

    private static long mix4(long value) {
        long mixed = ((value ^ 0x70864C6F8B6BBF54L) + 2134123123226095L) ^ 0xCE972B17859A7C43L;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xE645F522649106FFL;
        }
        return mixed + 3560329600387351484L;
    }

    private static long mix5(long value) {
        long mixed = ((value ^ 0xE54A222566F88D43L) + 2134123123226096L) ^ 0xA60149EC147C3D1FL;
        if ((mixed & 3L) != 0) {
            return mixed ^ 0xDCD53B84A642DD5BL;
        }
        return mixed + 6484820710132007648L;
    }
}
