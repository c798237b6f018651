/*
 * Holds eight long constants and five private transforms that each scramble a long the same way:
 * XOR with one constant, add another, XOR a third, then branch on the low two bits. Nothing in
 * this class calls the transforms or reads the constants.
 */
package cytelin.internal;

final class StringKeys {
	private StringKeys() {
	}

	private static final long KEY_1 = 8234941294281208630L;
	private static final long KEY_2 = 6682081865762833502L;
	private static final long KEY_3 = 604705966353597213L;
	private static final long KEY_4 = -5373829472821891559L;
	private static final long KEY_5 = 680416177378923120L;
	private static final long KEY_6 = -2773684461077196523L;
	private static final long KEY_7 = -6182345112459419496L;
	private static final long KEY_8 = -7523650738306258504L;

	/**
	 * Addition wraps on overflow per Java long arithmetic. If either of the low two bits is set
	 * after the third step, the result is XORed with a final constant; otherwise a final constant
	 * is added.
	 */
	private static long transformA(long input) {
		long state = input;
		state ^= 0x8656a7f4d1d93e2dL;
		state += 2134123123224127L;
		state ^= 0xc65fe72da9758d87L;
		if ((state & 3L) != 0L) {
			return state ^ 0xd67464e54a83dc49L;
		}
		return state + 4152346148109709944L;
	}

	/**
	 * Follows the same steps as transformA with its own constants. Only the branch on the low two
	 * bits differs in how the last constant is applied.
	 */
	private static long transformB(long input) {
		long state = input;
		state ^= 0x849a39dcbc3e7984L;
		state += 2134123123224128L;
		state ^= 0xdb404faa1cce3034L;
		if ((state & 3L) != 0L) {
			return state ^ 0xfae5e78629c19129L;
		}
		return state + 2648028988847542219L;
	}

	/**
	 * Uses the same XOR, add, XOR and branch order as the other transforms, with separate
	 * constants.
	 */
	private static long transformC(long input) {
		long state = input;
		state ^= 0x3a9220c6016adaedL;
		state += 2134123123224129L;
		state ^= 0x8384a5b2f3c9e4f0L;
		if ((state & 3L) != 0L) {
			return state ^ 0x823039770ee54533L;
		}
		return state + 8969862369802328847L;
	}

	/**
	 * The last constant is negative, so the all-clear branch effectively subtracts, still wrapping
	 * within 64 bits.
	 */
	private static long transformD(long input) {
		long state = input;
		state ^= 0xdfd2362add018ceL;
		state += 2134123123224130L;
		state ^= 0x6748fd85c7416d39L;
		if ((state & 3L) != 0L) {
			return state ^ 0x9443af160df4a18dL;
		}
		return state + -7442477135245176122L;
	}

	/**
	 * Uses the same structure as transformD, including a negative final addend on the branch where
	 * both low bits are zero.
	 */
	private static long transformE(long input) {
		long state = input;
		state ^= 0x8517104c1734376eL;
		state += 2134123123224131L;
		state ^= 0x3fbf315502a39749L;
		if ((state & 3L) != 0L) {
			return state ^ 0x3920502b9eab2cfdL;
		}
		return state + -4593444386127451978L;
	}
}
