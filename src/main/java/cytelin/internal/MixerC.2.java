/*
 * Defines a static-only holder of eight private long keys and five private step functions. Each
 * step applies XOR, a wrapping add and XOR with fixed constants, then finishes with either XOR or
 * add depending on the result's two lowest bits.
 */
package cytelin.internal;

final class MixerC {
   private static final long key0 = -3142061834792524732L;

   private static final long key1 = -4403694597999843987L;

   private static final long key2 = 137440278681300484L;

   private static final long key3 = -6389146063207241910L;

   private static final long key4 = -9091179574972286386L;

   private static final long key5 = -1534775031989293051L;

   private static final long key6 = -2094255968135369315L;

   private static final long key7 = -470163826821917133L;

   private MixerC() {}

   private static long step0(long value) {
      // No branch can throw: XOR and long addition cover every input, including 0 and
      // Long.MIN_VALUE, since overflow wraps in two's complement.
      long mixed = (value ^ 0x4aae0347d34ce545L) + 2134123123219149L ^ 0xe35c8cd2557ded0eL;
      // For mixed = 12 (binary 1100), 12 & 3 is 0, so the addition branch runs; any value with
      // either low bit set is XORed instead.
      return (mixed & 3L) != 0L ? mixed ^ 0x979ef1abfa3edea9L : mixed + 2063619694237192945L;
   }

   private static long step1(long value) {
      long mixed = (value ^ 0xa9cd84e48dc2a94dL) + 2134123123219150L ^ 0x4e48ef2b7de2d9f4L;
      return (mixed & 3L) != 0L ? mixed ^ 0xd9cdd66b937ce250L : mixed + -5641021503356197365L;
   }

   private static long step2(long value) {
      long mixed = (value ^ 0xe9bb54db5afb0370L) + 2134123123219151L ^ 0xac004a937a1e920bL;
      return (mixed & 3L) != 0L ? mixed ^ 0xfce89325617be537L : mixed + 6052755901916474868L;
   }

   private static long step3(long value) {
      long mixed = (value ^ 0x8951f5b82ea2dee7L) + 2134123123219152L ^ 0x26734fca01a7c114L;
      return (mixed & 3L) != 0L ? mixed ^ 0x8cd9e21698814dd5L : mixed + -2770645924792746261L;
   }

   private static long step4(long value) {
      long mixed = (value ^ 0x54712c13ae34cc1dL) + 2134123123219153L ^ 0x83d628d020f4a89L;
      return (mixed & 3L) != 0L ? mixed ^ 0x1c11120defa0cc43L : mixed + -593739083647240842L;
   }
}
