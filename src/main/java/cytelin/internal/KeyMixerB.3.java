/*
 * Declares eight private long constants and five private static long-to-long functions built from
 * XOR, wrapping addition and a two-bit branch. The SEED fields are read by none of the functions,
 * no function calls another, and the private constructor keeps the final, package-private class
 * from being instantiated.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerB {
  private static final long SEED_0 = 2527384533238916602L;
  private static final long SEED_1 = 5627901084621170645L;
  private static final long SEED_2 = -7512250063931166995L;
  private static final long SEED_3 = -7513027395940865078L;
  private static final long SEED_4 = -1509532137305822618L;
  private static final long SEED_5 = -9113656859104987217L;
  private static final long SEED_6 = -91704794889888560L;
  private static final long SEED_7 = -3432836396193877961L;

  /**
   * Each function follows the same three steps with its own masks; the added offset here is one
   * less than in mix1, and the sum wraps silently on overflow.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0x31c889c8d5a12697L) + 2134123123215350L;
    m = m ^ 0xe9d38935bba7ec8fL;
    if ((m & 3L) != 0L) {
      m = m ^ 0x57da8a014b370a3dL;
    } else {
      m += 1597782578911777648L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0x76028fd4d734cc4dL) + 2134123123215351L;
    m = m ^ 0xb33faf5ec63f6851L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x835ea798e7d37d08L;
    } else {
      m += 5530508995799848878L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0xde5ebaa0c77d58b2L) + 2134123123215352L;
    m = m ^ 0xfc7ee6b66e83d0cL;
    if ((m & 3L) != 0L) {
      m = m ^ 0x6e772b2a992ec9d3L;
    } else {
      m += -1137139575989746957L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0x6a907ec005dba332L) + 2134123123215353L;
    m = m ^ 0xa220e0318f21f109L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x67079a3bbc7d599eL;
    } else {
      m += 6764160136851099382L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0xb50f24ff9ea6a232L) + 2134123123215354L;
    m = m ^ 0xe908166cde330345L;
    // The branch depends only on the lowest two bits: 00 adds a constant, while 01, 10 or 11
    // applies one more XOR.
    if ((m & 3L) != 0L) {
      m = m ^ 0xbf5b09717bbff318L;
    } else {
      m += 1655048206218493114L;
    }
    return m;
  }

  private KeyMixerB() {
  }
}
