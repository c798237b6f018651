/*
 * Holds eight long constants and five private functions that scramble a 64-bit value the same way.
 * Each XORs with one constant, adds a second and XORs with a third, then either XORs with a fourth
 * or adds a fifth depending on the two lowest bits of that intermediate. Each function depends
 * only on its argument, and every sum wraps on long overflow.
 */
package cytelin.internal;

final class KeyMixer {
    private static final long SEED_1 = 4513794814115021217L;
    private static final long SEED_2 = 6096669947412563257L;
    private static final long SEED_3 = -9096063269605065365L;
    private static final long SEED_4 = 7334881328648255300L;
    private static final long SEED_5 = -2076624803035508298L;
    private static final long SEED_6 = -6212844951887520958L;
    private static final long SEED_7 = -2780713866848133982L;
    private static final long SEED_8 = -1348505590095576472L;

    private KeyMixer() {
    }

    private static long mix1(long value) {
        long mixed = ((value ^ 0x295C464AE1613439L) + 2134123123218887L) ^ 0xF98AF225B24D5381L;
        // The add branch runs only when the intermediate is a multiple of four, zero and negatives
        // included; the first three steps are reversible, so exactly a quarter of inputs take it.
        return (mixed & 3L) != 0L ? mixed ^ 0x309FB962CABA708BL : mixed + 465293367760301182L;
    }

    private static long mix2(long value) {
        long mixed = ((value ^ 0x6876C8DC7716E843L) + 2134123123218888L) ^ 0x1AB4A67E9F71B08L;
        return (mixed & 3L) != 0L ? mixed ^ 0xC7F101AA37862CC4L : mixed + -120271625222822665L;
    }

    private static long mix3(long value) {
        long mixed = ((value ^ 0x86C69E163B0B394AL) + 2134123123218889L) ^ 0x89D2BFC265E6DDF5L;
        return (mixed & 3L) != 0L ? mixed ^ 0x9B319D08DDEE4878L : mixed + 8515533103749997066L;
    }

    private static long mix4(long value) {
        long mixed = ((value ^ 0xAE22040830E5BD18L) + 2134123123218890L) ^ 0xA7259F44CBEC84L;
        return (mixed & 3L) != 0L ? mixed ^ 0x87D5E36226A63A28L : mixed + -47047687094922373L;
    }

    private static long mix5(long value) {
        long mixed = ((value ^ 0x3E3F5E759063AD8CL) + 2134123123218891L) ^ 0x5730E26841484327L;
        return (mixed & 3L) != 0L ? mixed ^ 0x1421ADA0B1ADAF5L : mixed + -6282770417581572904L;
    }
}
