/*
 * Holds eight long constants alongside five static functions that transform a long by XOR,
 * addition and XOR with per-function literals, then finish with either XOR or addition. With a
 * private constructor, the class serves only as a container for these statics.
 */
package cytelin.internal;

final class MaskTableE {
    private static final long KEY_0 = -6730953328656559071L;
    private static final long KEY_1 = 5784406171929980369L;
    private static final long KEY_2 = -8641241618670121378L;
    private static final long KEY_3 = -8975604256044130748L;
    private static final long KEY_4 = 7905245949720071957L;
    private static final long KEY_5 = 7907782435541362611L;
    private static final long KEY_6 = 1315112615444584675L;
    private static final long KEY_7 = -6632066385339515841L;

    private MaskTableE() {
    }

    private static long transform0(long encodedBitmask) {
        // Since addition outranks XOR in Java, this is ((input ^ a) + b) ^ c, with wrapping
        // arithmetic on overflow.
        long mixed = (encodedBitmask ^ 0x848d85fc43b95576L) + 2134123123213123L ^ 0x5628c6ab331db96L;
        // Values whose two low bits are 00, for example 16, receive the added literal; values such
        // as 17 or 18 receive the XORed one.
        return (mixed & 3L) != 0L ? mixed ^ 0x83fa6014a5202dedL : mixed + -388026907808095127L;
    }

    private static long transform1(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x61c2a747216d7a1fL) + 2134123123213124L ^ 0x70e5e91ec8d7b13fL;
        return (mixed & 3L) != 0L ? mixed ^ 0xcdf947279a536176L : mixed + -8135164620342538560L;
    }

    private static long transform2(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x51b093314d5e96d5L) + 2134123123213125L ^ 0xf099afa70d524b08L;
        return (mixed & 3L) != 0L ? mixed ^ 0x2f2fe5f7b5057d4dL : mixed + 1109662701152220407L;
    }

    private static long transform3(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x5b546623ab7f8615L) + 2134123123213126L ^ 0x1ebbbb18933d6ca8L;
        return (mixed & 3L) != 0L ? mixed ^ 0xe325f468277af133L : mixed + -2214569356006616233L;
    }

    private static long transform4(long encodedBitmask) {
        long mixed = (encodedBitmask ^ 0x171f32ebbb68f47aL) + 2134123123213127L ^ 0x2f15754a15a69d3bL;
        return (mixed & 3L) != 0L ? mixed ^ 0x98403d28a7c176a8L : mixed + -3392746855344807228L;
    }
}
