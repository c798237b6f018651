/*
 * Holds eight fixed 64-bit constants and five static long-to-long mixing functions, with a private
 * constructor so no instance can be made. Each function applies XOR, addition and XOR with its own
 * literals, then picks one of two final steps by the low two bits.
 */
package cytelin.internal;

final class MaskTableA {
    private static final long KEY_0 = -8108086591545289839L;
    private static final long KEY_1 = -2354840869641765121L;
    private static final long KEY_2 = -857100049287404596L;
    private static final long KEY_3 = 9203024467056483052L;
    private static final long KEY_4 = -5322288939350701412L;
    private static final long KEY_5 = -3476466224145882917L;
    private static final long KEY_6 = -5081987554977762894L;
    private static final long KEY_7 = -6581691492712464993L;

    private MaskTableA() {
    }

    private static long transform0(long encodedBitmask) {
        // Because + binds tighter than ^, this computes ((input ^ a) + b) ^ c, and the addition
        // wraps on long overflow. If the two low bits of the result are 00, as for a mixed value
        // of 12, the last literal is added; otherwise, as for 13, it is XORed in.
        long mixed = (encodedBitmask ^ 0xbdccc9b3d5ba1687L) + 2134123123214433L ^ 0x8a19eb81421c4ccfL;
        return (mixed & 3L) != 0L ? mixed ^ 0xd1cdb97a6a7a9198L : mixed + 8495500281665270576L;
    }

    private static long transform1(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xfa0144fab66e4be6L) + 2134123123214434L ^ 0xdc301fa1e14a62ecL;
        return (mixed & 3L) != 0L ? mixed ^ 0x7108aa7c819ca20aL : mixed + 2580527806353349907L;
    }

    private static long transform2(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x46c7e619f9812265L) + 2134123123214435L ^ 0xd952c73c19bca8b9L;
        return (mixed & 3L) != 0L ? mixed ^ 0x9e5046f9bda85486L : mixed + 2786946158445156166L;
    }

    private static long transform3(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xc7f90dfae2be63edL) + 2134123123214436L ^ 0x2e7614882d27dcd4L;
        return (mixed & 3L) != 0L ? mixed ^ 0x1609bf48d23f2eb6L : mixed + -3347885948102237397L;
    }

    private static long transform4(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0xdac080b4aa35eaeL) + 2134123123214437L ^ 0xef6cffcfb5592953L;
        return (mixed & 3L) != 0L ? mixed ^ 0x5c150b4bd1080d27L : mixed + 1194298533594191532L;
    }
}
