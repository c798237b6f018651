/*
 * Groups eight long constants with five private static functions, each mapping a long through XOR
 * and addition rounds and then one step chosen by its low bits. The class cannot be instantiated,
 * and the functions keep no state, so a given input always yields the same output.
 */
package cytelin.internal;

final class KeyMixerE {
    private static final long KEY_0 = 6371605837593651434L, KEY_1 = 1167190435200468232L,
        KEY_2 = -6674713809317214695L, KEY_3 = -5105999068109185623L,
        KEY_4 = -300576726584660662L, KEY_5 = -7085871381250051058L,
        KEY_6 = -3499339346654851232L, KEY_7 = 7565249510098051492L;

    private KeyMixerE() { }

    /**
     * Performs XOR, addition and XOR, in that order. Any long is accepted, because addition wraps
     * on overflow rather than throwing.
     */
    private static long mix0(long a) {
        a ^= 0xecb795f073669b2dL;
        a += 2134123123222948L;
        a ^= 0x8d24b96d0568cab8L;
        // If either of the two lowest bits is set, as in 9 (binary 1001), the value is XORed; if
        // both are clear, as in 20, the constant is added.
        return (a & 0x3) != 0 ? (a ^ 0xacfea53e288cbd67L) : a + 8276286337306801479L;
    }

    private static long mix1(long a) {
        a ^= 0x22b1a1dd91eced6eL;
        a += 2134123123222949L;
        a ^= 0x154ea72f8fe5acd3L;
        return (a & 0x3) != 0 ? (a ^ 0xf4c2c8a05af84083L) : a + -1535348345699413204L;
    }

    private static long mix2(long a) {
        a ^= 0xc2c2b5af63a99e15L;
        a += 2134123123222950L;
        a ^= 0x5b23b32322c45279L;
        return (a & 0x3) != 0 ? (a ^ 0x46ec21b600c086ebL) : a + -6567289645124833914L;
    }

    private static long mix3(long a) {
        a ^= 0x976f1a29ff40720cL;
        a += 2134123123222951L;
        a ^= 0xaf786bfa7f04bf35L;
        return (a & 0x3) != 0 ? (a ^ 0x5042fe8742a6d1d8L) : a + 5802769396249870538L;
    }

    private static long mix4(long a) {
        a ^= 0xf16c001fbe1807b3L;
        a += 2134123123222952L;
        a ^= 0x181b8004ced100dbL;
        return (a & 0x3) != 0 ? (a ^ 0xb167c9ae96919f40L) : a + -1737122839419486428L;
    }

}
