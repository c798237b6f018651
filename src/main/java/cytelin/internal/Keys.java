/*
 * Holds eight fixed long constants and five private static functions that scramble a long value.
 * Each function XORs the input with a constant, adds a constant, XORs again, and then takes one of
 * two final steps depending on the two lowest bits. All arithmetic is on long and wraps modulo
 * 2^64, so no input can overflow.
 */
package cytelin.internal;

final class Keys {
   private static final long key0 = 2906011959752838749L;
   private static final long key1 = -5648613685267756752L;
   private static final long key2 = 4844985706857010173L;
   private static final long key3 = 2776388064145873937L;
   private static final long key4 = 6474654078126140191L;
   private static final long key5 = -7486709695674047471L;
   private static final long key6 = -8942435172697157256L;
   private static final long key7 = -3067713181280870650L;

   /**
    * The private constructor keeps the class from being instantiated, because all of its members
    * are static.
    */
   private Keys() {
   }

   /**
    * Scrambles a long value in fixed steps and returns the result; none of the steps depend on any
    * state.
    */
   private static long mix0(long value) {
      long mixed = value ^ 0x52da569f69c9551eL;
      mixed += 2134123123228450L;
      mixed ^= 0xc41baee28261c055L;
      // If either of the two low bits is set, the value is XORed with a last constant; otherwise a
      // constant is added, so a value of 8 at this point takes the add branch.
      return (mixed & 3L) != 0L ? mixed ^ 0x73642274e2849644L : mixed + 4315663530031202218L;
   }

   /**
    * Has the same shape as mix0, with different constants; the middle addend is one larger in each
    * following function.
    */
   private static long mix1(long value) {
      long mixed = value ^ 0xd04cffeefb8d1862L;
      mixed += 2134123123228451L;
      mixed ^= 0x37ebccc62e577450L;
      return (mixed & 3L) != 0L ? mixed ^ 0xe026bd15b7a766faL : mixed + -4029539443166114897L;
   }

   private static long mix2(long value) {
      long mixed = value ^ 0x1b7ffc99aa840fcbL;
      mixed += 2134123123228452L;
      mixed ^= 0x798ee1d4ffd03881L;
      return (mixed & 3L) != 0L ? mixed ^ 0xb0631e1a2bd3639cL : mixed + -8759186630223345794L;
   }

   private static long mix3(long value) {
      long mixed = value ^ 0xb3b541505922d169L;
      mixed += 2134123123228453L;
      mixed ^= 0xbb88da0e6bdcb697L;
      return (mixed & 3L) != 0L ? mixed ^ 0x3916552b16f8f052L : mixed + 4933453636310354280L;
   }

   private static long mix4(long value) {
      long mixed = value ^ 0xa85cb62050e81df5L;
      mixed += 2134123123228454L;
      mixed ^= 0x8cd1e7e1f04d3b61L;
      return (mixed & 3L) != 0L ? mixed ^ 0x25410f2bf37cef33L : mixed + 8299597680681862302L;
   }
}
