/* Stand-in of the game, not Minecraft itself: Util (net.minecraft.util.Util), only what the mod calls. */
package net.minecraft;

public class class_156 {
    private static final class_158 OPERATING_SYSTEM = new class_158();

    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }

    public static class_158 method_668() {
        return OPERATING_SYSTEM;
    }

    /** The operating system (Util.OperatingSystem): opening a link or folder is printed, not launched. */
    public static class class_158 {
        public void method_670(String target) {
            System.out.println("[open] " + target);
        }
    }
}
