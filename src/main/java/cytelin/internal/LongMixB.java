/*
 * Defines eight private long constants and five private static long-to-long functions. Each
 * function scrambles its argument with XOR, wrapping addition and XOR again, then picks one of two
 * final steps from the result's lowest two bits.
 */
package cytelin.internal;

final class LongMixB {
    private static final long KEY_1 = 7645170089955020976L;
    private static final long KEY_2 = 2398490920794699880L;
    private static final long KEY_3 = 7434537662846752952L;
    private static final long KEY_4 = 3041523699164658138L;
    private static final long KEY_5 = -5857577279859234609L;
    private static final long KEY_6 = -5126997843279855L;
    private static final long KEY_7 = -7580653838505601065L;
    private static final long KEY_8 = -1209125845118811516L;

    /**
     * Private and empty, so no instance can be created from outside the class.
     */
    private LongMixB() {
    }

    private static long mix1(long key) {
        // This reads as ((key XOR first) + second) XOR third, and the added constant grows by
        // exactly one from mix1 to mix5.
        long prepared = (key ^ 0xe4615f73e21bd7cfL) + 2134123123218101L ^ 0x19a79f6a00232dc2L;
        // Low bits 00 select the addition branch (prepared = 12 gives 12 & 3 == 0); 01, 10 or 11
        // select the XOR branch (prepared = 14 gives 2).
        return (prepared & 3L) != 0L ? prepared ^ 0xe1b8a3c988cfc4c2L : prepared + -1848621449676533187L;
    }

    private static long mix2(long key) {
        long prepared = (key ^ 0xf7951a993f268b33L) + 2134123123218102L ^ 0xec6157b72ba87927L;
        return (prepared & 3L) != 0L ? prepared ^ 0xc8cda2af6ae31f7L : prepared + 1413752363794532056L;
    }

    private static long mix3(long key) {
        long prepared = (key ^ 0x7adbd7a5aa0b7177L) + 2134123123218103L ^ 0xd7d9db60c0b9dcb2L;
        return (prepared & 3L) != 0L ? prepared ^ 0x2bd143f795767b22L : prepared + 2893040077012083533L;
    }

    private static long mix4(long key) {
        long prepared = (key ^ 0xcb59d9c17323b5f0L) + 2134123123218104L ^ 0xf12d59056668384eL;
        return (prepared & 3L) != 0L ? prepared ^ 0x4033ab289488fd37L : prepared + 1068099656889124785L;
    }

    private static long mix5(long key) {
        long prepared = (key ^ 0x735b62a1e14e79f4L) + 2134123123218105L ^ 0x1b3c2420a773d197L;
        return (prepared & 3L) != 0L ? prepared ^ 0xd9de01c09eb9f43cL : prepared + -1962483260293632408L;
    }
}
