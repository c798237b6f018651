/*
 * Provides five private static long-mixing functions and eight private long fields, all with fixed
 * literal values. Each function runs its input through XOR, addition and XOR, then either XORs or
 * adds a last literal according to the low two bits, and all arithmetic wraps within 64 bits.
 */
package cytelin.internal;

final class LongScramblerF {
    private static final long key0 = -4971564439842447753L;
    private static final long key1 = -7144720476445834766L;
    private static final long key2 = -4794834431017294274L;
    private static final long key3 = -4747837841852675185L;
    private static final long key4 = 1896122000215293602L;
    private static final long key5 = -359425762038680044L;
    private static final long key6 = -2490275784083940383L;
    private static final long key7 = 7802337336162142660L;

    private LongScramblerF() {}

    /**
     * Deterministic and free of side effects, so callers inside the class can call it any number
     * of times and in any order.
     */
    private static long mix0(long value) {
        long mixed = (value ^ 0x4dcfddbfb00cb3dbL) + 2134123123219935L ^ 0x2c5a6eed1224d8fdL;
        // Low bits 00, as for mixed = 4, select the add; any other pattern, as for mixed = 5
        // (binary 101), selects the XOR.
        return (mixed & 3L) != 0L ? mixed ^ 0x1ad65a8d4278096fL : mixed + -3195988850063497470L;
    }

    private static long mix1(long value) {
        long mixed = (value ^ 0x3a2468ddb1d39673L) + 2134123123219936L ^ 0xc238a8cdede62dbdL;
        return (mixed & 3L) != 0L ? mixed ^ 0x972adf9132f32989L : mixed + 4451622629242688066L;
    }

    private static long mix2(long value) {
        long mixed = (value ^ 0xd602135fd6c758e7L) + 2134123123219937L ^ 0xbad966d9ad1cc228L;
        return (mixed & 3L) != 0L ? mixed ^ 0x115e3c5f1ede3168L : mixed + 4982838427610463703L;
    }

    private static long mix3(long value) {
        long mixed = (value ^ 0x5b6ba11b9ed2a634L) + 2134123123219938L ^ 0xc9353bb46b0b71c1L;
        return (mixed & 3L) != 0L ? mixed ^ 0x381b2c6639e901d9L : mixed + 3948183852244307518L;
    }

    private static long mix4(long value) {
        long mixed = (value ^ 0x20e8d82b5dce107bL) + 2134123123219939L ^ 0x6796da2de134c334L;
        return (mixed & 3L) != 0L ? mixed ^ 0x5a0dd47214a7fcfaL : mixed + -7464393322999890741L;
    }
}
