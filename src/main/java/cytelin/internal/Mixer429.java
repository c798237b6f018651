/*
 * Turns a long into a scrambled long through any of five private static functions. Each is built
 * from XOR and wrapping addition with fixed literals and ends in a step picked by the lowest two
 * bits. Eight named long constants are also declared but take no part in these functions, and no
 * state links one call to another.
 */
package cytelin.internal;

final class Mixer429 {

    private static final long KEY1 = 508169535064188743L;
    private static final long KEY2 = 5772672585266670076L;
    private static final long KEY3 = -5047452897933406026L;
    private static final long KEY4 = 5768513131265046288L;
    private static final long KEY5 = 3954901282814286682L;
    private static final long KEY6 = 5713188973171114161L;
    private static final long KEY7 = -9117732792838886032L;
    private static final long KEY8 = 5514754625852410877L;

    /**
     * Private constructor stops instantiation from outside the class.
     */
    private Mixer429() {
    }

    private static long mix1(long value) {
        long result = value;
        result ^= 0x36b7439d8d9963d9l;
        // Overflow simply wraps around, since Java long addition is modular over 2 to the 64th.
        result += 2134123123222817l;
        result ^= 0x3a8b5055c25f7216l;
        // Worked case: if the value after the second XOR ends in binary 10, (result & 3) is 2, so
        // the XOR branch runs; if it ends in 00, the result is 0 and the addition runs.
        if ((result & 3) != 0) {
            result ^= 0x41abd4b17e3885f2l;
        } else {
            result += -4218553805226078743l;
        }
        return result;
    }

    private static long mix2(long value) {
        long result = value;
        result ^= 0xd23edfe17d4cfd9el;
        result += 2134123123222818l;
        result ^= 0xbb4d1d1ef1d45e80l;
        if ((result & 3) != 0) {
            result ^= 0x6306a80b031d9e6bl;
        } else {
            result += 4950268396666855807l;
        }
        return result;
    }

    private static long mix3(long value) {
        long result = value;
        result ^= 0x928a765ca105fb1el;
        result += 2134123123222819l;
        result ^= 0x8cab7b986c239576l;
        if ((result & 3) != 0) {
            result ^= 0xc26ca4783f6c2a73l;
        } else {
            result += 8310412792802601609l;
        }
        return result;
    }

    private static long mix4(long value) {
        long result = value;
        result ^= 0xc5885d84b5bb6817l;
        result += 2134123123222820l;
        result ^= 0xe00b63071c31ae8al;
        if ((result & 3) != 0) {
            result ^= 0x8bfbcc47a4ac6384l;
        } else {
            result += 2302637902280937845l;
        }
        return result;
    }

    private static long mix5(long value) {
        long result = value;
        result ^= 0x9e2a4e00e4ec50fel;
        result += 2134123123222821l;
        result ^= 0xeed01b1ea84dbc48l;
        if ((result & 3) != 0) {
            result ^= 0x2dee99cbe0942cedl;
        } else {
            result += 1238460079040250807l;
        }
        return result;
    }
}
