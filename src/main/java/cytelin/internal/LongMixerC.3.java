/*
 * Uses the same mixing as LongMixerA with a third set of constants. Each mixN turns one long into
 * another with two XORs, an addition and a final step that XORs or adds depending on the low two
 * bits. No function here keeps state or reads the K fields.
 */
package cytelin.internal;

/** Same shape as {@link LongMixerA}, with its own keys and constants. */
final class LongMixerC {

    private static final long K0 = 1807078866837529288L;
    private static final long K1 = -338446053329772130L;
    private static final long K2 = -7333989296064878404L;
    private static final long K3 = -2798983476713071669L;
    private static final long K4 = -6065737524425117927L;
    private static final long K5 = 5272653818464276811L;
    private static final long K6 = 3694194220802729194L;
    private static final long K7 = -2438212225570944797L;

    /**
     * Every member is static, and the private constructor blocks creating instances.
     */
    private LongMixerC() {}

    /**
     * If l & 3 is nonzero, for example when l ends in binary 01, the last step XORs. Only when
     * both low bits are zero does it add the final constant. The added second constant rises by
     * one through mix4.
     */
    private static long mix0(long x) { long h = (x ^ 0x46e6582fc4af8d0L) + 2134123123227402L; long l = h ^ 0x9a6395592768cf5dL; return (l & 3L) != 0L ? l ^ 0xeeec717eb2f5c389L : l + 7321844359028486306L; }
    private static long mix1(long x) { long h = (x ^ 0x390c9c59e977a159L) + 2134123123227403L; long l = h ^ 0xacb358908a609bcbL; return (l & 3L) != 0L ? l ^ 0x346755a98d08cb3bL : l + 6002356500534617140L; }
    private static long mix2(long x) { long h = (x ^ 0xb89b3c636b1469ceL) + 2134123123227404L; long l = h ^ 0x87f848b9750cdf9aL; return (l & 3L) != 0L ? l ^ 0x6e2595f374a7c740L : l + 8649083122995109989L; }
    private static long mix3(long x) { long h = (x ^ 0x359d964c2b7a8a4fL) + 2134123123227405L; long l = h ^ 0x224ae1eec99932c7L; return (l & 3L) != 0L ? l ^ 0x2ecbd0209ba0f952L : l + -2471035761266864840L; }
    private static long mix4(long x) { long h = (x ^ 0x644ae03b897e5ae8L) + 2134123123227406L; long l = h ^ 0x4f0305a930fa4acL; return (l & 3L) != 0L ? l ^ 0xf4cf21a52b86e7ddL : l + -355837536134735021L; }

}
