/*
 * Contains five private long mixers and eight private long constants. Every mixer runs the same
 * four steps: XOR, wrapping add, XOR, then a final XOR or add chosen by the value's lowest two
 * bits. The methods are pure functions of their input, with no shared or mutable fields.
 */
package cytelin.internal;

/**
 * The private constructor blocks instances, so all use goes through the static members.
 */
final class KeyMixerC {

    private static final long KEY_0 = 2514379238955533677L;
    private static final long KEY_1 = 6307195440945877044L;
    private static final long KEY_2 = -9041391013524715341L;
    private static final long KEY_3 = 8067322962127641617L;
    private static final long KEY_4 = -6388481531454043471L;
    private static final long KEY_5 = 2628650484117290494L;
    private static final long KEY_6 = 6804724397352523849L;
    private static final long KEY_7 = -825202525827630980L;

    private KeyMixerC() {
    }

    private static long mix0(long input) {
        long value = input ^ 0x11d22670d3e390dbL;
        // Overflow here wraps silently in two's complement rather than failing, so negative inputs
        // behave the same as positive ones.
        value = value + 2134123123226485L;
        value = value ^ 0x3cce6dc00c253544L;
        // The test is (value & 3) != 0. For a value of 6 (binary 110) the mask gives 2, so it
        // XORs. For 8 (binary 1000) the mask gives 0, so it adds.
        if ((value & 3L) != 0L) {
            value = value ^ 0x5037b72348768173L;
        } else {
            value = value + -4381560159082984773L;
        }
        return value;
    }

    private static long mix1(long input) {
        // The same step order as mix0, but with its own constants. Reordering the steps would
        // change every output because XOR and add do not commute.
        long value = input ^ 0x9f5923e80a50742aL;
        value = value + 2134123123226486L;
        value = value ^ 0xc21a11bc0ecc8611L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xdc9d7a9e7c9ceb34L;
        } else {
            value = value + 4460232981557246446L;
        }
        return value;
    }

    private static long mix2(long input) {
        long value = input ^ 0x7e6beaac374fe42eL;
        value = value + 2134123123226487L;
        value = value ^ 0xf4dac34c820cb373L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xa833ff26dcaa160cL;
        } else {
            value = value + 803114850165410956L;
        }
        return value;
    }

    private static long mix3(long input) {
        long value = input ^ 0xc995514fbc15a12eL;
        value = value + 2134123123226488L;
        value = value ^ 0xf119e5255ed5a56cL;
        if ((value & 3L) != 0L) {
            value = value ^ 0x28218809188b34a5L;
        } else {
            value = value + 1073575087483542163L;
        }
        return value;
    }

    private static long mix4(long input) {
        long value = input ^ 0x3a375c1a8283ea7aL;
        value = value + 2134123123226489L;
        value = value ^ 0x74222548f108ea3eL;
        if ((value & 3L) != 0L) {
            value = value ^ 0xfbae1f886e27a690L;
        } else {
            value = value + -8368292052819569215L;
        }
        return value;
    }
}
