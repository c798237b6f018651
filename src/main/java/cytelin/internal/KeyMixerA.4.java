/*
 * Holds a set of private static long-to-long transforms and eight long constants. Each mix method
 * applies XOR, a wrapping add, and a second XOR, then picks one last step from the two lowest
 * bits. The methods share no mutable state, so they can be called in any order.
 */
package cytelin.internal;

/**
 * Final with a private constructor, so only this class's own static members reach its constants
 * and mixers.
 */
final class KeyMixerA {

    private static final long KEY_0 = 4384565445139110926L;
    private static final long KEY_1 = 8324270659612854300L;
    private static final long KEY_2 = -8355679340218575169L;
    private static final long KEY_3 = -4239106616305385983L;
    private static final long KEY_4 = 7689673667868717278L;
    private static final long KEY_5 = -8379898219587757733L;
    private static final long KEY_6 = -6500656769860606735L;
    private static final long KEY_7 = -2937227687990862535L;

    private KeyMixerA() {
    }

    private static long mix0(long input) {
        long value = input ^ 0x9be41b4de03c330fL;
        // Java long addition wraps on overflow, so any input gives a defined result and no
        // exception is thrown.
        value = value + 2134123123225830L;
        value = value ^ 0x82c07e72e529b9ccL;
        // The XOR branch is taken for three of the four low-bit patterns (01, 10, 11). Only a
        // value ending in binary 00, such as 4 or 8, takes the add branch.
        if ((value & 3L) != 0L) {
            value = value ^ 0x40d63d32b4ecfc76L;
        } else {
            // Like the earlier add, this wraps modulo 2^64. The same applies in every mix method
            // of this class.
            value = value + 9025074621314385459L;
        }
        return value;
    }

    private static long mix1(long input) {
        long value = input ^ 0x8ecf13e699cdd75eL;
        value = value + 2134123123225831L;
        value = value ^ 0x2958434fda060fbcL;
        if ((value & 3L) != 0L) {
            value = value ^ 0x62a90e97a76459edL;
        } else {
            value = value + -2979205163744890813L;
        }
        return value;
    }

    private static long mix2(long input) {
        long value = input ^ 0xf5920f4fb6cab8e8L;
        value = value + 2134123123225832L;
        value = value ^ 0x913ac15c1e31e5c1L;
        if ((value & 3L) != 0L) {
            value = value ^ 0x4a441c2197ca1b4cL;
        } else {
            value = value + 7981854788173044286L;
        }
        return value;
    }

    private static long mix3(long input) {
        long value = input ^ 0x99cae7d7afdfbdceL;
        value = value + 2134123123225833L;
        value = value ^ 0x69a2b21dc2c834a2L;
        if ((value & 3L) != 0L) {
            value = value ^ 0xff1e7d2830507f0dL;
        } else {
            value = value + -7611842161101255843L;
        }
        return value;
    }

    private static long mix4(long input) {
        long value = input ^ 0xe1ff5f8707046ceeL;
        value = value + 2134123123225834L;
        value = value ^ 0x46c840c36aa6bd3cL;
        if ((value & 3L) != 0L) {
            value = value ^ 0x93b83463226ce4c0L;
        } else {
            value = value + -5100397786049199421L;
        }
        return value;
    }
}
