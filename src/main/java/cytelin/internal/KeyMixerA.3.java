/*
 * Defines eight private long constants and five private static functions, each mapping one long to
 * another with two XORs, a wrapping addition and a branch on the low two bits. No mix function
 * reads a SEED field or calls another mix function, and the private constructor stops
 * instantiation.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerA {
  private static final long SEED_0 = 6410531980662466545L;
  private static final long SEED_1 = -3885362525428664369L;
  private static final long SEED_2 = 6227607901405271350L;
  private static final long SEED_3 = -6470427047525850874L;
  private static final long SEED_4 = 711162299032230433L;
  private static final long SEED_5 = 3258917463575499484L;
  private static final long SEED_6 = 2772643702942826902L;
  private static final long SEED_7 = 1118046618184277679L;

  /**
   * The added offsets in mix0 through mix4 rise by exactly one from function to function; overflow
   * in this addition wraps modulo 2^64 as Java long arithmetic does.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0x4fda7728db4f9e7cL) + 2134123123220459L;
    m = m ^ 0xb326c4ff6e8e5254L;
    if ((m & 3L) != 0L) {
      m = m ^ 0xd1fc5b26710240e1L;
    } else {
      m += 5537522090454920619L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0xcf2ea40d76ffe3d3L) + 2134123123220460L;
    m = m ^ 0xc5887a85a2605451L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x194a3e6ba597702bL;
    } else {
      m += 4212982737031637934L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0x673cedee9f0a5237L) + 2134123123220461L;
    m = m ^ 0x3e8ffbacfeae54a6L;
    if ((m & 3L) != 0L) {
      m = m ^ 0xce781ff42b85303cL;
    } else {
      m += -4508098472446940327L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0x6bae1e51f994fc15L) + 2134123123220462L;
    m = m ^ 0x5e633dfd89fb1e91L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x7d315c5c93e98bbcL;
    } else {
      m += -6801348021410537106L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0xc1a544017839e8bfL) + 2134123123220463L;
    m = m ^ 0x70ae57da15047f0L;
    // A value ending in binary 00 here takes the add branch; one ending in 01, 10 or 11 is XORed
    // with a third mask instead.
    if ((m & 3L) != 0L) {
      m = m ^ 0xf9cd5d0bdc6cca30L;
    } else {
      m += -507470235772667889L;
    }
    return m;
  }

  private KeyMixerA() {
  }
}
