/*
 * Keeps eight constant long keys beside five private static step functions that each remix a
 * 64-bit input. A step XORs, adds and XORs fixed constants, then either XORs or adds one more
 * depending on whether the low two bits are zero.
 */
package cytelin.internal;

final class MixerE {
   private static final long key0 = 8555939495521397567L;

   private static final long key1 = -771054378879699927L;

   private static final long key2 = -8130145167110455642L;

   private static final long key3 = -7914382358040448620L;

   private static final long key4 = 8671173382367382977L;

   private static final long key5 = -7785390042321138076L;

   private static final long key6 = -7021610456718252220L;

   private static final long key7 = -5373957198171518769L;

   /**
    * Blocks construction, keeping access purely static.
    */
   private MixerE() {}

   private static long step0(long value) {
      // The addition uses the whole 64-bit range and wraps rather than throwing, so negative and
      // extreme inputs are handled like any other.
      long mixed = (value ^ 0x2fe8c3b090ab0255L) + 2134123123229760L ^ 0x1612a82d7fe9df54L;
      // mixed = 7 gives 7 & 3 = 3, which is nonzero, so the XOR branch is taken.
      return (mixed & 3L) != 0L ? mixed ^ 0x5f372ea90f40c4e2L : mixed + -1590518531788234581L;
   }

   private static long step1(long value) {
      long mixed = (value ^ 0x1ed2abb73c8e899cL) + 2134123123229761L ^ 0x33516130d623c341L;
      return (mixed & 3L) != 0L ? mixed ^ 0x6ec26a611d97e783L : mixed + -3697843631426880322L;
   }

   private static long step2(long value) {
      long mixed = (value ^ 0xc7de1fbc5457bc7dL) + 2134123123229762L ^ 0x8f96565d800fee99L;
      return (mixed & 3L) != 0L ? mixed ^ 0x4c65acc4b9a604feL : mixed + 8100191920198783334L;
   }

   private static long step3(long value) {
      long mixed = (value ^ 0xde662653ff33345aL) + 2134123123229763L ^ 0xa3bf759dc9316b92L;
      return (mixed & 3L) != 0L ? mixed ^ 0xf1bb1f8b55953fefL : mixed + 6647465204429788269L;
   }

   private static long step4(long value) {
      long mixed = (value ^ 0x31647fc06a72f9a1L) + 2134123123229764L ^ 0x2baca460630e40bdL;
      return (mixed & 3L) != 0L ? mixed ^ 0xb447fc6800ee22e6L : mixed + -3147070973510828222L;
   }
}
