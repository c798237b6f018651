/*
 * Holds eight fixed 64-bit constants and five static mixing functions that scramble a long with
 * XOR and wrapping addition. Each function XORs with a constant, adds a constant, XORs again, then
 * applies a final XOR or a final addition depending on the value's low two bits. All members are
 * private and static.
 */
package cytelin.internal;

final class KeyTableB {
   private static final long keyB0 = 7972424614386728249L;
   private static final long keyB1 = -2751065223230178069L;
   private static final long keyB2 = 1781847466853639673L;
   private static final long keyB3 = 6746325848625658192L;
   private static final long keyB4 = -6557097044899551380L;
   private static final long keyB5 = -1209705618841454082L;
   private static final long keyB6 = -4595322538263077928L;
   private static final long keyB7 = 4451267855333977271L;

   /**
    * The private constructor prevents instances.
    */
   private KeyTableB() {
   }

   /**
    * mixB0 through mixB4 share one shape and differ only in their constants; the added constant
    * rises by one from each function to the next.
    */
   private static long mixB0(long value) {
      value ^= 0xb8d1485b24c9d41bL;
      value += 2134123123224782L;
      value ^= 0x968c7658b83b2e90L;
      // Checks the low two bits after the second XOR: a value ending in binary 00, such as 4,
      // takes the addition path, while 5 takes the XOR path. Additions wrap on overflow, so the
      // function is defined for every input.
      if ((value & 3L) != 0L) {
         value ^= 0x1d463ed7a0df6d08L;
      } else {
         value += 7598568347860783471L;
      }

      return value;
   }

   private static long mixB1(long value) {
      value ^= 0x705b40cd87fb2d5bL;
      value += 2134123123224783L;
      value ^= 0xf110bf977094e47L;
      if ((value & 3L) != 0L) {
         value ^= 0x405ef4eb0d965fa5L;
      } else {
         value += -1085662151244861000L;
      }

      return value;
   }

   private static long mixB2(long value) {
      value ^= 0x8b395c1a13233b89L;
      value += 2134123123224784L;
      value ^= 0x20d2522036f73f1eL;
      if ((value & 3L) != 0L) {
         value ^= 0x45bcb0f6c779b46eL;
      } else {
         value += -2365043052637536031L;
      }

      return value;
   }

   private static long mixB3(long value) {
      value ^= 0x29d105216d5b1ee5L;
      value += 2134123123224785L;
      value ^= 0xe38d3f6fd7140143L;
      if ((value & 3L) != 0L) {
         value ^= 0x38e867911e10a0c7L;
      } else {
         value += 2049912505801375420L;
      }

      return value;
   }

   private static long mixB4(long value) {
      value ^= 0xee30c6bb61cb0eb7L;
      value += 2134123123224786L;
      value ^= 0x359ad51f7396715fL;
      if ((value & 3L) != 0L) {
         value ^= 0x7702395a0a8ce893L;
      } else {
         value += -3862633961483563360L;
      }

      return value;
   }
}
