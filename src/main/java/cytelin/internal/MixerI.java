/*
 * Contains eight private long constants and five private static mixing steps that each rework one
 * long through fixed XORs and wrapping additions, with a branch on the low two bits at the end.
 */
package cytelin.internal;

// Fixed 64-bit mixing steps over constant masks.
final class MixerI {
    private MixerI() {}
    /**
     * With + evaluated before ^, h is ((k ^ mask) + offset) ^ mask; if (h & 3) is 1, 2 or 3 the
     * result is h XOR a third mask, and if it is 0 the result is h plus a constant, wrapping on
     * overflow.
     */
    private static long mix0(long k) { long h = (k ^ 0x64278a22fc46041dL) + 2134123123216791L ^ 0x39a2ab59e714c64aL; return ((h & 3) != 0) ? h ^ 0x5bd2a5db1f78472fL : h + -4153070209006356043L; }
    /**
     * The steps share this exact shape; only the masks and added constants change, and the offset
     * rises by one per step.
     */
    private static long mix1(long k) { long h = (k ^ 0x3006e6e5c5ac4affL) + 2134123123216792L ^ 0xccafac1d8d14a676L; return ((h & 3) != 0) ? h ^ 0x4554b45abfa01070L : h + 3697547526126918025L; }
    private static long mix2(long k) { long h = (k ^ 0x56465d7b31c6d88cL) + 2134123123216793L ^ 0x86977a9f0ba82f08L; return ((h & 3) != 0) ? h ^ 0xdfedc47236ea24a8L : h + 8748388927629938935L; }
    private static long mix3(long k) { long h = (k ^ 0x6c4c413d795913e2L) + 2134123123216794L ^ 0x1ad008d9af3a1d94L; return ((h & 3) != 0) ? h ^ 0x4c0e544275d22bbfL : h + -1932053971182689685L; }
    private static long mix4(long k) { long h = (k ^ 0xc6efa348ccfa1e97L) + 2134123123216795L ^ 0x33c730a6b07b5f79L; return ((h & 3) != 0) ? h ^ 0x731dba1d8c4e5bedL : h + -3731004308783325050L; }
    private static final long KEY_0 = -7334414268517844723L;
    private static final long KEY_1 = -6007406788737256394L;
    private static final long KEY_2 = 8657918254571234L;
    private static final long KEY_3 = -4022692262896080905L;
    private static final long KEY_4 = -6502727939930106220L;
    private static final long KEY_5 = 2692901506197326641L;
    private static final long KEY_6 = -5914923376630777235L;
    private static final long KEY_7 = 7017197087190940807L;
}
