/*
 * Bundles eight private long keys with five private static step functions, all fixed at class
 * load. Each step turns its argument into a scrambled long through constant XORs and a wrapping
 * addition, then a final XOR or addition chosen by the two lowest bits.
 */
package cytelin.internal;

final class MixerF {
   private static final long key0 = -753897486802293062L;

   private static final long key1 = -594180752825918565L;

   private static final long key2 = -6957554964212116966L;

   private static final long key3 = -1160144429583027467L;

   private static final long key4 = 2245960874119021847L;

   private static final long key5 = -5720285146408094983L;

   private static final long key6 = 1205833655002981304L;

   private static final long key7 = 8728906257525426160L;

   private MixerF() {}

   private static long step0(long value) {
      // Parsed as ((value XOR first) + second) XOR third because addition has higher precedence
      // than XOR in Java.
      long mixed = (value ^ 0xab1b1d59bc331790L) + 2134123123214695L ^ 0xc44e4df5388a47c9L;
      // mixed = 16 (binary 10000) has 16 & 3 = 0 and so receives the addition; mixed = 2 has 2 & 3
      // = 2 and receives the XOR.
      return (mixed & 3L) != 0L ? mixed ^ 0x84fd917b2ac70a37L : mixed + 4301414878481332278L;
   }

   private static long step1(long value) {
      long mixed = (value ^ 0xf90f0724358fc3ffL) + 2134123123214696L ^ 0xe702e2a76226b55bL;
      return (mixed & 3L) != 0L ? mixed ^ 0x4d8e641d86ece57L : mixed + 1800627692460657316L;
   }

   private static long step2(long value) {
      long mixed = (value ^ 0x7b1659f8948265ddL) + 2134123123214697L ^ 0x8c2fadadf1124f71L;
      return (mixed & 3L) != 0L ? mixed ^ 0x91376b5acc46a696L : mixed + 8345260621908783246L;
   }

   private static long step3(long value) {
      long mixed = (value ^ 0xda4e60dbae6efb31L) + 2134123123214698L ^ 0x69f3c82886f17facL;
      return (mixed & 3L) != 0L ? mixed ^ 0x5ec6cc500ba4a3acL : mixed + -7634665869711343533L;
   }

   private static long step4(long value) {
      long mixed = (value ^ 0x6802047f06d5781cL) + 2134123123214699L ^ 0xa719fde69294055L;
      return (mixed & 3L) != 0L ? mixed ^ 0x8befcf009e631a35L : mixed + -752558390343450710L;
   }
}
