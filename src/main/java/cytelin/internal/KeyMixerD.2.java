/*
 * Provides eight private long constants plus five private static long-to-long functions, each
 * combining two XORs, a wrapping addition and a branch on the low two bits. The functions neither
 * read the SEED fields nor call each other, and the private constructor rules out instances of
 * this final class.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerD {
  private static final long SEED_0 = -3310369730822821397L;
  private static final long SEED_1 = -7907668048258866639L;
  private static final long SEED_2 = -1931533843694914255L;
  private static final long SEED_3 = -3972422623051950307L;
  private static final long SEED_4 = -314895319883687692L;
  private static final long SEED_5 = -6952912979679469060L;
  private static final long SEED_6 = -2448263946378623583L;
  private static final long SEED_7 = -1468829241508866316L;

  /**
   * The offset added after the first XOR grows by one from mix0 to mix4; like all Java long
   * addition it wraps on overflow rather than throwing.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0x9517d7420982512aL) + 2134123123220328L;
    m = m ^ 0xf222e18fffbc9382L;
    if ((m & 3L) != 0L) {
      m = m ^ 0xdfb7c7d38521d69dL;
    } else {
      m += 998988158735707261L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0x40c507e6d5daf357L) + 2134123123220329L;
    m = m ^ 0x288036ad10ee043L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x56d8728167d05e14L;
    } else {
      m += -182399542217334852L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0xcf09ef9ef77da16fL) + 2134123123220330L;
    m = m ^ 0xb6b1c35edaea0c1bL;
    if ((m & 3L) != 0L) {
      m = m ^ 0x215773450a0be4a0L;
    } else {
      m += 5282226075761767396L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0xd90d042866ffd4aeL) + 2134123123220331L;
    m = m ^ 0xf035543d3be46509L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x129b3a0bdc0a3bbaL;
    } else {
      m += 1137910708866620150L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0xa917572d0d60f720L) + 2134123123220332L;
    m = m ^ 0x60d655851a7aad40L;
    // Only the two lowest bits pick the branch: 00 leads to the addition, any other pattern to one
    // more XOR.
    if ((m & 3L) != 0L) {
      m = m ^ 0xca84fc7af9d291d0L;
    } else {
      m += -6977858702820420929L;
    }
    return m;
  }

  private KeyMixerD() {
  }
}
