/*
 * Declares five private static functions that transform a long through a fixed xor, add and xor,
 * then branch on its low two bits to a last xor or add. Eight private long constants sit beside
 * them, and the private constructor keeps the class from being instantiated.
 */
package cytelin.internal;

final class LongMixerE {
    private LongMixerE() {}

    // ===== garbage endpoints =====
    private static long mix0(long x) {
        // mix0 to mix4 each share this shape with different constants; the add wraps on long
        // overflow.
        x ^= 0x77565E68B3F6948AL;
        x += 2134123123224258L;
        x ^= 0x44F048E836B55430L;

        // Low bits 00, as in x = 20, take the add branch; any other pattern, as in x = 22 (low
        // bits 10), takes the xor branch.
        if ((x & 3L) != 0L) {
            x ^= 0xEA2384E2AEC58E95L;
        } else {
            x += -4967550551177122865L;
        }
        return x;
    }

    private static long mix1(long x) {
        x ^= 0xC8BA156B9353F16DL;
        x += 2134123123224259L;
        x ^= 0x50EFA4D8ECE86C9FL;

        if ((x & 3L) != 0L) {
            x ^= 0x4973666DFD674609L;
        } else {
            x += -5832061294062628000L;
        }
        return x;
    }

    private static long mix2(long x) {
        x ^= 0x284F68B839B527FBL;
        x += 2134123123224260L;
        x ^= 0x6B3A0D6F871CEAA9L;

        if ((x & 3L) != 0L) {
            x ^= 0x923298E3087D61FFL;
        } else {
            x += -7726502883366857386L;
        }
        return x;
    }

    private static long mix3(long x) {
        x ^= 0xECF38A36AEA07ACFL;
        x += 2134123123224261L;
        x ^= 0x9EDEF19CC5C09AFEL;

        if ((x & 3L) != 0L) {
            x ^= 0x5A2626EDD8499A41L;
        } else {
            x += 6998891115252245761L;
        }
        return x;
    }

    private static long mix4(long x) {
        x ^= 0xA8E0F2ECDCC9C984L;
        x += 2134123123224262L;
        x ^= 0x17350B1456ECE452L;

        if ((x & 3L) != 0L) {
            x ^= 0x6F7671B08BB61065L;
        } else {
            x += -1672255018623624275L;
        }
        return x;
    }

    /**
     * Eight fixed final long constants held by the class.
     */
    private static final long key1 = 7417608179533714763L;
    private static final long key2 = -5373518168398497750L;
    private static final long key3 = 4330202421094434947L;
    private static final long key4 = -7861455068870527692L;
    private static final long key5 = 5580571400213637146L;
    private static final long key6 = -6414171845281512391L;
    private static final long key7 = -3520914177882586039L;
    private static final long key8 = -456798085641083044L;

}
