/*
 * Groups eight private long keys with five private static step functions, each mapping a long to a
 * new long through constant XORs, a wrapping addition and a bit-dependent final operation. No
 * field changes after class loading, so the steps are pure and order-independent.
 */
package cytelin.internal;

final class MixerB {
   private static final long key0 = -2477494224183653248L;

   private static final long key1 = 6559921052623367052L;

   private static final long key2 = -4186004617330952827L;

   private static final long key3 = 5569597898596653927L;

   private static final long key4 = -5105071425323533096L;

   private static final long key5 = -8572351909981062004L;

   private static final long key6 = -2801836017887879460L;

   private static final long key7 = -2898492495724725104L;

   /**
    * Private so no instance is ever created; all members are static.
    */
   private MixerB() {}

   private static long step0(long value) {
      // The added constant in this class rises by one from step0 to step4, the only difference in
      // form between the steps besides their other constants.
      long mixed = (value ^ 0xa860577ab2e17ceeL) + 2134123123223341L ^ 0x1ae07d78c3814828L;
      return (mixed & 3L) != 0L ? mixed ^ 0xfe6495ef568c3668L : mixed + -1936685797398890537L;
   }

   private static long step1(long value) {
      long mixed = (value ^ 0xed65bc81a1b94ba6L) + 2134123123223342L ^ 0x342b7c9cfda9d9e9L;
      return (mixed & 3L) != 0L ? mixed ^ 0x7a920823c6adba04L : mixed + -3759235327683320298L;
   }

   private static long step2(long value) {
      long mixed = (value ^ 0x179f97feb02eb3a7L) + 2134123123223343L ^ 0x3e3352e1fe3d9772L;
      return (mixed & 3L) != 0L ? mixed ^ 0x7f44462369d9ab1aL : mixed + -4482017184750344051L;
   }

   private static long step3(long value) {
      long mixed = (value ^ 0xb545d05a6254240cL) + 2134123123223344L ^ 0x3cf4b2c3ff876ed0L;
      return (mixed & 3L) != 0L ? mixed ^ 0x1ad038adfd69fa68L : mixed + -4392332091468508881L;
   }

   private static long step4(long value) {
      long mixed = (value ^ 0x1c480a80304db92L) + 2134123123223345L ^ 0x8a56566d33291819L;
      return (mixed & 3L) != 0L ? mixed ^ 0xb4d7591fe17ed5dbL : mixed + 8478494221468624870L;
   }
}
