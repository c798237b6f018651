/*
 * Declares eight long constants and five pure static functions that scramble a long through XOR
 * and addition rounds. The class cannot be instantiated, and nothing is shared between calls, so
 * repeated calls with one argument return one value.
 */
package cytelin.internal;

final class KeyMixerC {
    private static final long KEY_0 = 7476223071449090170L, KEY_1 = 5172604876615230433L,
        KEY_2 = 5662380626749431904L, KEY_3 = -8626323838793296220L,
        KEY_4 = 7722794517940335953L, KEY_5 = -6366285827411478095L,
        KEY_6 = -8301195515966951856L, KEY_7 = 2870898680074912036L;

    private KeyMixerC() { }

    /**
     * Runs XOR, add and XOR in sequence. Every step is total on long, since addition wraps modulo
     * two to the sixty-fourth power instead of throwing.
     */
    private static long mix0(long a) {
        a ^= 0xab30bc29c29c604aL;
        a += 2134123123220721L;
        a ^= 0x62543096062461e4L;
        // Branches on the low two bits: 3 takes the XOR with the fourth constant, and 4 or 0 takes
        // the addition.
        return (a & 0x3) != 0 ? (a ^ 0x27eec071b968129cL) : a + -7085341534666908133L;
    }

    private static long mix1(long a) {
        a ^= 0x312ee7e51602c989L;
        a += 2134123123220722L;
        a ^= 0x397b6bf576090aafL;
        return (a & 0x3) != 0 ? (a ^ 0xb8e8d523445ebefeL) : a + -4142022984288766640L;
    }

    private static long mix2(long a) {
        a ^= 0x9edabeb58b87e30cL;
        a += 2134123123220723L;
        a ^= 0xc5a94ee7208f82e9L;
        return (a & 0x3) != 0 ? (a ^ 0xa24553b131d42a86L) : a + 4203742022582959382L;
    }

    private static long mix3(long a) {
        a ^= 0xb51f4208060a62e7L;
        a += 2134123123220724L;
        a ^= 0x18802ee816b8676dL;
        return (a & 0x3) != 0 ? (a ^ 0xc951112ba741fc7eL) : a + -1765462628277708654L;
    }

    private static long mix4(long a) {
        a ^= 0x6b2e4cd09bac8dL;
        a += 2134123123220725L;
        a ^= 0x458e54b48334101eL;
        return (a & 0x3) != 0 ? (a ^ 0xaff43878b1a699bL) : a + -5012036569582014495L;
    }

}
