/*
 * Groups five private static long mixers with eight long constants. Each mixer XORs the input,
 * adds a constant with wraparound, and XORs again. The lowest two bits then choose between a final
 * XOR and a final add. The class keeps no mutable state, so results are deterministic per input.
 */
package cytelin.internal;

/**
 * Final and constructor-private, so its members stay usable only from inside the class.
 */
final class KeyMixerD {

    private static final long KEY_0 = 8058783947411889596L;
    private static final long KEY_1 = -4836472161426536115L;
    private static final long KEY_2 = 276058511967887927L;
    private static final long KEY_3 = 7944356045959225928L;
    private static final long KEY_4 = -5854184195012887093L;
    private static final long KEY_5 = 6653260320883943549L;
    private static final long KEY_6 = -7641791342843789310L;
    private static final long KEY_7 = 4281017868051729928L;

    private KeyMixerD() {
    }

    private static long mix0(long input) {
        long value = input ^ 0xa549498947e52b49L;
        // The added constants step by one from mix0 to mix4, giving each method a distinct offset.
        value = value + 2134123123228188L;
        value = value ^ 0x4ba0c7aadf6e7493L;
        // Only values whose low two bits are both zero, such as 16, skip the XOR and take the add
        // below.
        if ((value & 3L) != 0L) {
            value = value ^ 0xdf307ec27f8699deL;
        } else {
            // This add wraps on overflow like the one above it.
            value = value + -5449575085825225876L;
        }
        return value;
    }

    private static long mix1(long input) {
        long value = input ^ 0x93fd32ae34bdf74cL;
        value = value + 2134123123228189L;
        value = value ^ 0xa3bfa5cfdff94fb2L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xedadd543e5894c1eL;
        } else {
            value = value + 6647412212741091405L;
        }
        return value;
    }

    private static long mix2(long input) {
        long value = input ^ 0xb99fa9cfc2bf897cL;
        value = value + 2134123123228190L;
        value = value ^ 0x36f92d147d14fc89L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xc7c3afe737c66241L;
        } else {
            value = value + -3961246913270185098L;
        }
        return value;
    }

    private static long mix3(long input) {
        long value = input ^ 0xaaffe1c32eca9d22L;
        value = value + 2134123123228191L;
        value = value ^ 0x8c4e46572d199daL;
        if ((value & 3L) != 0L) {
            value = value ^ 0xbc4675f29231c986L;
        } else {
            value = value + -631880972107880923L;
        }
        return value;
    }

    private static long mix4(long input) {
        long value = input ^ 0x24d9c34576486153L;
        value = value + 2134123123228192L;
        value = value ^ 0x32a29fce52df644eL;
        if ((value & 3L) != 0L) {
            value = value ^ 0xdfb47ad0328381c4L;
        } else {
            value = value + -3648654356625974351L;
        }
        return value;
    }
}
