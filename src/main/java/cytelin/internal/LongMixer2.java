/*
 * Groups five private static long-to-long functions and eight constants in a class that cannot be
 * instantiated. Each function runs the same three steps with its own constants. First it XORs the
 * input with one value and adds another. Then it XORs with a local k, and the low two bits of that
 * result decide whether a final value is XORed or added.
 */
package cytelin.internal;

/** Private long-mixing helpers; nothing in this class is referenced. */
final class LongMixer2 {
    private static final long KEY0 = 2248696500614347008L;
    private static final long KEY1 = -7217382015761712093L;
    private static final long KEY2 = -3899140232441685386L;
    private static final long KEY3 = 2297075046587778866L;
    private static final long KEY4 = 3404894872413186391L;
    private static final long KEY5 = -3705402696977366975L;
    private static final long KEY6 = 5364874746424279158L;
    private static final long KEY7 = 8375470867886960818L;

    /**
     * The private constructor makes the class a holder for static members only.
     */
    private LongMixer2() {}

    private static long mix0(long v) {
        long a = (v ^ 0xe0e55c14c6243b92L) + 2134123123218232L;
        final long k = 0x425daa59961dde00L;
        long b = a ^ k;
        // When b is a multiple of four, say b = 12, 12 & 3 is 0 and the add branch runs;
        // remainders 1 to 3 take the XOR branch. Long addition wraps silently on overflow.
        return (b & 3L) != 0L ? b ^ 0x7b9aa67d8992a4ccL : b + -4782165681084685825L;
    }

    private static long mix1(long v) {
        long a = (v ^ 0xb3cdedd6b74e08f6L) + 2134123123218233L;
        final long k = 0x9c3a255a5ca9629bL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x84526b25d13de144L : b + 7189392785111686500L;
    }

    private static long mix2(long v) {
        long a = (v ^ 0x19cf7f1028630a08L) + 2134123123218234L;
        final long k = 0xe3333e60ee81be3dL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x518a066ee21134bdL : b + 2075246417248403906L;
    }

    private static long mix3(long v) {
        long a = (v ^ 0xcbcc121a97b551c7L) + 2134123123218235L;
        final long k = 0x1d9aa570d96e372fL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x9463ac0af7d6d94fL : b + -2133199277616150320L;
    }

    private static long mix4(long v) {
        long a = (v ^ 0x9289eae777a87475L) + 2134123123218236L;
        final long k = 0xc82ba1732dafbadbL;
        long b = a ^ k;
        return (b & 3L) != 0L ? b ^ 0x3600d23ca87df3edL : b + 4022944326065603876L;
    }
}
