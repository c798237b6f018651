/*
 * Defines eight private long constants and five private static functions, each transforming one
 * long with two XORs, a wrapping addition and a branch chosen by the low two bits. The SEED fields
 * are never read by the functions, the functions never call each other, and a private constructor
 * prevents instantiation.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerF {
  private static final long SEED_0 = 735408100524384298L;
  private static final long SEED_1 = -2702152458350228624L;
  private static final long SEED_2 = 5248194126963908967L;
  private static final long SEED_3 = 8837286056039601482L;
  private static final long SEED_4 = -2986422869354888815L;
  private static final long SEED_5 = 7236400986687535780L;
  private static final long SEED_6 = 6551557205439984811L;
  private static final long SEED_7 = 228158256600114044L;

  /**
   * The offsets added in mix0 through mix4 differ by one from each function to the next; the
   * addition wraps modulo 2^64 on overflow without any error.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0x6baebefda6e83420L) + 2134123123225306L;
    m = m ^ 0xf8e24c7bccef7969L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x5eb7304e5d4c2001L;
    } else {
      m += 512763312963880598L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0xc923b35aa1011a2dL) + 2134123123225307L;
    m = m ^ 0x2e1076450fca0L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x8b84c5c40ad4d0aaL;
    } else {
      m += -810371817471137L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0x23f317fe2cb2a133L) + 2134123123225308L;
    m = m ^ 0x63c31c7a92a934ebL;
    if ((m & 3L) != 0L) {
      m = m ^ 0xbe52e7cba053f707L;
    } else {
      m += -7188620742985594092L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0x139cc12de36e0f1fL) + 2134123123225309L;
    m = m ^ 0x4b12195f959366efL;
    if ((m & 3L) != 0L) {
      m = m ^ 0xc1a683e5046fe07cL;
    } else {
      m += -5409414000747439856L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0x3b9772e221be81c3L) + 2134123123225310L;
    m = m ^ 0x7360fdf0ce6bcde0L;
    // Low bits 00 after the second XOR select the addition; the patterns 01, 10 and 11 select a
    // last XOR instead.
    if ((m & 3L) != 0L) {
      m = m ^ 0x6e82fa866f3ad2d8L;
    } else {
      m += -8313924122823085537L;
    }
    return m;
  }

  private KeyMixerF() {
  }
}
