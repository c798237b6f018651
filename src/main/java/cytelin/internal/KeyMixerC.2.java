/*
 * Holds eight private long constants and five private static functions that each turn one long
 * into another using XOR masks, a wrapping addition and a branch on the low two bits. None of the
 * functions reads a SEED field or calls another, and a private constructor blocks instances.
 */
package cytelin.internal;

// Fixed 64-bit mixing constants and functions; none of them is referenced.
final class KeyMixerC {
  private static final long SEED_0 = 5503097008740764858L;
  private static final long SEED_1 = -1165886856156837353L;
  private static final long SEED_2 = 697482157055604616L;
  private static final long SEED_3 = -4213139810576425674L;
  private static final long SEED_4 = -2096092502398078588L;
  private static final long SEED_5 = -9043146440650487194L;
  private static final long SEED_6 = -1074678216460085480L;
  private static final long SEED_7 = 8773390850631070557L;

  /**
   * Offsets added in mix0 to mix4 are consecutive, increasing by one each time; the addition wraps
   * modulo 2^64 instead of failing on overflow.
   */
  private static long mix0(final long x) {
    long m = (x ^ 0xfee2e652a4e1a4a7L) + 2134123123213385L;
    m = m ^ 0x5a6e73578d2aaeb4L;
    if ((m & 3L) != 0L) {
      m = m ^ 0xd1e2a6fda89a9e35L;
    } else {
      m += -6516272530719420085L;
    }
    return m;
  }

  private static long mix1(final long x) {
    long m = (x ^ 0xa49c0e77d274991bL) + 2134123123213386L;
    m = m ^ 0x7a3f63bc7c1c06baL;
    if ((m & 3L) != 0L) {
      m = m ^ 0xc888327d4a6fe75fL;
    } else {
      m += -8808869057347192507L;
    }
    return m;
  }

  private static long mix2(final long x) {
    long m = (x ^ 0xf903d88dc3b45fbfL) + 2134123123213387L;
    m = m ^ 0x56d404e4f8e252e5L;
    if ((m & 3L) != 0L) {
      m = m ^ 0x78a782344abf80a1L;
    } else {
      m += -6256631163799098086L;
    }
    return m;
  }

  private static long mix3(final long x) {
    long m = (x ^ 0xdb706567922bd62bL) + 2134123123213388L;
    m = m ^ 0xd5d2f1d79780f70bL;
    if ((m & 3L) != 0L) {
      m = m ^ 0xe79e9751545296cdL;
    } else {
      m += 3039100890259589364L;
    }
    return m;
  }

  private static long mix4(final long x) {
    long m = (x ^ 0xd3aa8adce705bebdL) + 2134123123213389L;
    m = m ^ 0x5e6210c5328f43deL;
    // For a value whose low bits are 00 the add branch runs; low bits 01, 10 or 11 send it through
    // a final XOR.
    if ((m & 3L) != 0L) {
      m = m ^ 0x29ddbfc585636980L;
    } else {
      m += -6801016826425721823L;
    }
    return m;
  }

  private KeyMixerC() {
  }
}
