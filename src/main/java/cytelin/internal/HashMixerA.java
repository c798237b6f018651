/*
 * Eight long constants and five private static functions, each of which turns one long into
 * another through a fixed sequence of bit operations. Every mixN XORs the input with a mask, adds
 * an offset with two's-complement wraparound, and XORs a second mask. It then branches on the two
 * lowest bits: a nonzero value XORs a third mask, while 00 adds a second offset instead. The
 * functions keep no state, so each result depends only on the argument.
 */
package cytelin.internal;

final class HashMixerA {
    private static final long CONSTANT_1 = 6803026399789885851L;
    private static final long CONSTANT_2 = 2880834747452949676L;
    private static final long CONSTANT_3 = -7943865221524478277L;
    private static final long CONSTANT_4 = 4073350478357641324L;
    private static final long CONSTANT_5 = -6064010272969633772L;
    private static final long CONSTANT_6 = -6077135155769470744L;
    private static final long CONSTANT_7 = 4730497910871212748L;
    private static final long CONSTANT_8 = 1370717680465336214L;

    private HashMixerA() {}

    private static long mix1(long firstLong) {
        long result = firstLong ^ 0xe2a81b006b6b8136L;
        result += 2134123123221245L;
        result ^= 0x9124490689d84374L;
        // For evenly spread inputs, about one value in four ends in binary 00 and takes the add
        // branch. For example, an intermediate of 8 takes the add branch and 9 takes the XOR.
        if ((result & 3) != 0) result ^= 0x73c147aa7dbe81cdL;
        else result += 7988179546617134219L;
        return result;
    }

    private static long mix2(long input) {
        long tempL = input ^ 0xb83e3180b0a8ac8fL;
        tempL += 2134123123221246L;
        tempL ^= 0xf893582d8b237a07L;
        if ((tempL & 3) != 0) tempL ^= 0x68ae1cae30c59a15L;
        else tempL += 534986978095826424L;
        return tempL;
    }

    private static long mix3(long input) {
        long concealedL = input ^ 0x33110d24369427a8L;
        concealedL += 2134123123221247L;
        concealedL ^= 0x67f64ff08266616aL;
        if ((concealedL & 3) != 0) concealedL ^= 0x5e307fac9249660dL;
        else concealedL += -7491262924575891819L;
        return concealedL;
    }

    private static long mix4(long input) {
        long inputLong = input ^ 0x512e5ac3d85d5b8aL;
        inputLong += 2134123123221248L;
        inputLong ^= 0xc5d9c94bc02018f4L;
        if ((inputLong & 3) != 0) inputLong ^= 0x6e3bfef3d006b3fL;
        else inputLong += 4190096651108476683L;
        return inputLong;
    }

    private static long mix5(long inputLong) {
        long longVal = inputLong ^ 0x4214e6294efccb93L;
        longVal += 2134123123221249L;
        longVal ^= 0x677cf8804390aa1cL;
        if ((longVal & 3) != 0) longVal ^= 0x64613ac933fbe33eL;
        else longVal += -7457108312791755293L;
        return longVal;
    }
}
