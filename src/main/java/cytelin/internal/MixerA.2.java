/*
 * Provides five private static functions that each scramble a 64-bit value with fixed XOR and add
 * constants, next to eight private key constants. The steps share no state and hold no mutable
 * fields, so each returns the same output for the same input.
 */
package cytelin.internal;

final class MixerA {
   private static final long key0 = -2512571070281458309L;

   private static final long key1 = 3649757951507193283L;

   private static final long key2 = -4661730310220699352L;

   private static final long key3 = 5058329530475317365L;

   private static final long key4 = 3460609566521766391L;

   private static final long key5 = 1474642703292483047L;

   private static final long key6 = 2655296054534071001L;

   private static final long key7 = -1003142399775340696L;

   private MixerA() {}

   private static long step0(long value) {
      // Because + binds tighter than ^, this computes ((value XOR first) + second) XOR third, and
      // the addition wraps silently on overflow.
      long mixed = (value ^ 0x705d8e8b35dca6bL) + 2134123123229367L ^ 0x7b67ff4efd5837e1L;
      // The low two bits choose the branch: mixed = 6 gives 6 & 3 = 2 and is XORed, while mixed =
      // 8 gives 0 and takes the addition.
      return (mixed & 3L) != 0L ? mixed ^ 0x4dd96b49efcdfd1aL : mixed + -8892356703989282786L;
   }

   private static long step1(long value) {
      long mixed = (value ^ 0x24201f78ea958bdbL) + 2134123123229368L ^ 0x5eee4350f6ecf22L;
      return (mixed & 3L) != 0L ? mixed ^ 0xd1bc1b0887844d73L : mixed + -427529931190095651L;
   }

   private static long step2(long value) {
      long mixed = (value ^ 0x2f7faff96a7d7f8dL) + 2134123123229369L ^ 0xd892049846def9adL;
      return (mixed & 3L) != 0L ? mixed ^ 0x6469a9f208f2bf18L : mixed + 2841203362846803538L;
   }

   private static long step3(long value) {
      long mixed = (value ^ 0x9e3c92a9ffc2dc68L) + 2134123123229370L ^ 0xdc925c0edbde12edL;
      return (mixed & 3L) != 0L ? mixed ^ 0x625ddfe9a9ae23d2L : mixed + 2552876819877588242L;
   }

   private static long step4(long value) {
      long mixed = (value ^ 0x4f33a4c9659327a4L) + 2134123123229371L ^ 0xf4f523092c19e077L;
      return (mixed & 3L) != 0L ? mixed ^ 0x8302faaaa48a8d2bL : mixed + 795691236859453320L;
   }
}
