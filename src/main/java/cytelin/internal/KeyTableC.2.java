/*
 * Holds eight fixed 64-bit constants and five static mixing functions that scramble a long with
 * XOR and wrapping addition. Each function XORs with a constant, adds a constant, XORs again, then
 * applies a final XOR or a final addition depending on the value's low two bits. All members are
 * private and static.
 */
package cytelin.internal;

final class KeyTableC {
   private static final long keyC0 = -6675731909748033249L;
   private static final long keyC1 = 5099558669935860722L;
   private static final long keyC2 = 3132719079228964785L;
   private static final long keyC3 = 4691597245213749281L;
   private static final long keyC4 = 3782712294341083012L;
   private static final long keyC5 = -763772169390887242L;
   private static final long keyC6 = -459306403652842258L;
   private static final long keyC7 = -4559629319254134791L;

   /**
    * The private constructor prevents instances.
    */
   private KeyTableC() {
   }

   /**
    * mixC0 through mixC4 share one shape and differ only in their constants; the added constant
    * rises by one from each function to the next.
    */
   private static long mixC0(long value) {
      value ^= 0x3c05d4124710b9d1L;
      value += 2134123123222424L;
      value ^= 0xbc13ca63a6aa5783L;
      // Checks the low two bits after the second XOR: a value such as 12 (binary ...00) takes the
      // addition path, while 13 takes the XOR path. Additions wrap on overflow, so every input has
      // a defined result.
      if ((value & 3L) != 0L) {
         value ^= 0x5d8b4c62ffa290bfL;
      } else {
         value += 4894345840674842748L;
      }

      return value;
   }

   private static long mixC1(long value) {
      value ^= 0x24030477e727f7bfL;
      value += 2134123123222425L;
      value ^= 0xc4a84634552b28deL;
      if ((value & 3L) != 0L) {
         value ^= 0x12923f13d9b12ceaL;
      } else {
         value += 4276090655607150369L;
      }

      return value;
   }

   private static long mixC2(long value) {
      value ^= 0x18811e234d42d737L;
      value += 2134123123222426L;
      value ^= 0x869433dfa083e2fbL;
      if ((value & 3L) != 0L) {
         value ^= 0xd584276afc3078deL;
      } else {
         value += 8749311140510309636L;
      }

      return value;
   }

   private static long mixC3(long value) {
      value ^= 0x1f66d170e41b0d80L;
      value += 2134123123222427L;
      value ^= 0xb89dde9f01025a98L;
      if ((value & 3L) != 0L) {
         value ^= 0x1715ed0f2bbcc82dL;
      } else {
         value += 5143710424889140583L;
      }

      return value;
   }

   private static long mixC4(long value) {
      value ^= 0x1fadd25c051afd97L;
      value += 2134123123222428L;
      value ^= 0x6dc0dbab9385b000L;
      if ((value & 3L) != 0L) {
         value ^= 0x99788b7b8511b2cfL;
      } else {
         value += -7908562475623493633L;
      }

      return value;
   }
}
