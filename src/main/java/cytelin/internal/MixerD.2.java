/*
 * Collects eight fixed 64-bit keys and five private static step transforms in a class that can't
 * be instantiated. The steps read only their argument and literal constants, so calling them in
 * any order gives identical results.
 */
package cytelin.internal;

final class MixerD {
   private static final long key0 = 8719766800676373753L;

   private static final long key1 = 4051026705052733064L;

   private static final long key2 = -3206145482344135260L;

   private static final long key3 = -7243750979467477447L;

   private static final long key4 = 4875591852042250426L;

   private static final long key5 = 3853140296109224985L;

   private static final long key6 = -6120529576009221802L;

   private static final long key7 = -4874829829272408639L;

   private MixerD() {}

   private static long step0(long value) {
      // After precedence the three operations apply in order: inner XOR, then the wrapping
      // addition, then the outer XOR.
      long mixed = (value ^ 0x138cef31a0dbb9beL) + 2134123123214957L ^ 0x6dd6346ecae66c50L;
      // One in four values of mixed lands on the addition: mixed = 4 gives 4 & 3 = 0 and is
      // shifted by the added constant, while mixed = 5 gives 1 and is XORed.
      return (mixed & 3L) != 0L ? mixed ^ 0xfc1279a781ae4dd6L : mixed + -7914571045605370961L;
   }

   private static long step1(long value) {
      long mixed = (value ^ 0x398f899591df9695L) + 2134123123214958L ^ 0xf443b65fecf9c8fbL;
      return (mixed & 3L) != 0L ? mixed ^ 0xceb7def508bb002dL : mixed + 845631781901580036L;
   }

   private static long step2(long value) {
      long mixed = (value ^ 0xa82b08c75988d23eL) + 2134123123214959L ^ 0x1d55c1e8c1503717L;
      return (mixed & 3L) != 0L ? mixed ^ 0x1c7b61a93fc4aaecL : mixed + -2113808805540149016L;
   }

   private static long step3(long value) {
      long mixed = (value ^ 0x5dd93d282c97143cL) + 2134123123214960L ^ 0x30fcfb4720dddb27L;
      return (mixed & 3L) != 0L ? mixed ^ 0x237220ee76b1e09eL : mixed + -3529972490864286504L;
   }

   private static long step4(long value) {
      long mixed = (value ^ 0x8a78aa29aaf3bcb3L) + 2134123123214961L ^ 0x1ca9d20edcdf821bL;
      return (mixed & 3L) != 0L ? mixed ^ 0xc8ac8b316171d655L : mixed + -2065412865403093532L;
   }
}
