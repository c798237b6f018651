/*
 * Holds eight fixed 64-bit constants and five static mixing functions that scramble a long with
 * XOR and wrapping addition. Each function XORs with a constant, adds a constant, XORs again, then
 * applies a final XOR or a final addition depending on the value's low two bits. All members are
 * private and static.
 */
package cytelin.internal;

final class KeyTableA {
   private static final long keyA0 = 7681509801730050094L;
   private static final long keyA1 = -4040843265833693625L;
   private static final long keyA2 = 5071075693594240646L;
   private static final long keyA3 = 4505046633143720138L;
   private static final long keyA4 = -6580277489648226446L;
   private static final long keyA5 = 8436410376229704238L;
   private static final long keyA6 = -4947029706229383432L;
   private static final long keyA7 = -8994998284027567302L;

   /**
    * The private constructor prevents instances.
    */
   private KeyTableA() {
   }

   /**
    * mixA0 through mixA4 share one shape and differ only in their constants; the added constant
    * rises by one from each function to the next.
    */
   private static long mixA0(long value) {
      value ^= 0xefbe0ee56c37cc1dL;
      value += 2134123123213778L;
      value ^= 0x9cef0ca798fdcf7aL;
      // Checks the low two bits after the second XOR: a value such as 8 (binary ...00) takes the
      // addition path, while 9 takes the XOR path. Additions wrap on overflow, as Java long
      // arithmetic does, so every input gives a defined result.
      if ((value & 3L) != 0L) {
         value ^= 0x75f3f39661f7332aL;
      } else {
         value += 7138472970393104517L;
      }

      return value;
   }

   private static long mixA1(long value) {
      value ^= 0xb63db5afd5ce6b9cL;
      value += 2134123123213779L;
      value ^= 0xa7abb7b470ad2489L;
      if ((value & 3L) != 0L) {
         value ^= 0xc04b17c98c539ea8L;
      } else {
         value += 6364791662745672566L;
      }

      return value;
   }

   private static long mixA2(long value) {
      value ^= 0x6b50300ad480fc52L;
      value += 2134123123213780L;
      value ^= 0x84b39117491e6f9aL;
      if ((value & 3L) != 0L) {
         value ^= 0x49502d74f8c2edf2L;
      } else {
         value += 8884598110674849893L;
      }

      return value;
   }

   private static long mixA3(long value) {
      value ^= 0x8424189a8e46647cL;
      value += 2134123123213781L;
      value ^= 0x48770ab929a40abaL;
      if ((value & 3L) != 0L) {
         value ^= 0xd9e9aedc6985bfe5L;
      } else {
         value += -5221654083343223483L;
      }

      return value;
   }

   private static long mixA4(long value) {
      value ^= 0xd983e503ee354eb1L;
      value += 2134123123213782L;
      value ^= 0x976b96f6eeee03L;
      if ((value & 3L) != 0L) {
         value ^= 0x46f39b07bcd77badL;
      } else {
         value += -42621017615429124L;
      }

      return value;
   }
}
