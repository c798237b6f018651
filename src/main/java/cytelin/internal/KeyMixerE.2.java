/*
 * Contains eight private long constants and five private static functions mapping a long to a long
 * through XOR masks, a wrapping add and a choice on the low two bits. No function uses a SEED
 * field or another function, and the private constructor makes the final class non-instantiable.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerE {
  private static final long SEED_0 = -816438450256927626L;
  private static final long SEED_1 = -6605161622197571779L;
  private static final long SEED_2 = -2139237644871540188L;
  private static final long SEED_3 = 3276364954409957121L;
  private static final long SEED_4 = 6762576710394366191L;
  private static final long SEED_5 = -7552068159060134751L;
  private static final long SEED_6 = 5876740168843951567L;
  private static final long SEED_7 = -2617280123407404758L;

  /**
   * Across mix0 to mix4 the added offset increases by exactly one; an overflowing sum wraps around
   * silently as Java long arithmetic does.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0xf63851deadb1f694L) + 2134123123228843L;
    m = m ^ 0x6444d67f5e292ff5L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x6ebb9d41c61cc5f4L;
    } else {
      m += -7225135544738066422L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0xffcefee99d4e3f7fL) + 2134123123228844L;
    m = m ^ 0x31912b77d5309afbL;
    if ((m & 3L) != 0L) {
      m = m ^ 0x6aeeca96b23339deL;
    } else {
      m += -3571683773159348988L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0x5b5d939a46602408L) + 2134123123228845L;
    m = m ^ 0xd28f1dfa911e6654L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x81929d6ce471745dL;
    } else {
      m += 3274365442061343147L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0x698124ba91aaf799L) + 2134123123228846L;
    m = m ^ 0x564b46f613898239L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x7404e2f9dda3043eL;
    } else {
      m += -6218141733218779706L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0x2d8e5009147b5e28L) + 2134123123228847L;
    m = m ^ 0x9ab69d6273e24e0aL;
    // When the low two bits are 00 the add branch is taken; 01, 10 and 11 all lead to the extra
    // XOR.
    if ((m & 3L) != 0L) {
      m = m ^ 0xf19d0b1884e82ab3L;
    } else {
      m += 7298473099930743285L;
    }
    return m;
  }

  private KeyMixerE() {
  }
}
