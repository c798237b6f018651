/*
 * Declares eight private long constants and five private static functions that map a long to a
 * long through two XORs, a wrapping addition and a branch on the two lowest bits. The functions do
 * not read the SEED fields or call one another, and the private constructor keeps the final class
 * from being instantiated.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerG {
  private static final long SEED_0 = 5838070966989154134L;
  private static final long SEED_1 = 8708846233537311610L;
  private static final long SEED_2 = -4991029557947210052L;
  private static final long SEED_3 = -152750448079707027L;
  private static final long SEED_4 = -5912206991365404839L;
  private static final long SEED_5 = -5388359729924911950L;
  private static final long SEED_6 = -3449210858373508224L;
  private static final long SEED_7 = 2108828339952629166L;

  /**
   * Each added offset from mix0 to mix4 is one greater than the previous; overflow in this sum
   * wraps silently, as with any Java long addition.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0x7906fdb5c6b015dcL) + 2134123123223734L;
    m = m ^ 0x7b9a79a7032caa0fL;
    if ((m & 3L) != 0L) {
      m = m ^ 0x4654d0766415062L;
    } else {
      m += -8906564971298335248L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0x1b387db64f04da0fL) + 2134123123223735L;
    m = m ^ 0xf606993c44cb5ab5L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x8ae17e1b43634fc1L;
    } else {
      m += 718718606387750218L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0xb230ea386a0137d3L) + 2134123123223736L;
    m = m ^ 0x7f57af72b092121fL;
    if ((m & 3L) != 0L) {
      m = m ^ 0x296d3ce9395f6c60L;
    } else {
      m += -9175995672914170400L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0x773abbcc130666caL) + 2134123123223737L;
    m = m ^ 0xf0047b1e86cd38b3L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x851d031ae4e0b0a1L;
    } else {
      m += 1151660233659172684L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0x1848d2c12ddef91aL) + 2134123123223738L;
    m = m ^ 0xb3472ce93531db94L;
    // A value with low bits 00 goes to the add branch; 01, 10 or 11 sends it to the extra XOR.
    if ((m & 3L) != 0L) {
      m = m ^ 0x8e75aeab0b629a70L;
    } else {
      m += 5528400637442532459L;
    }
    return m;
  }

  private KeyMixerG() {
  }
}
