/* Stand-in of the game, not Minecraft itself: ReporterEnvironment (net.minecraft.client.session.report.ReporterEnvironment), only what the mod calls. */
package net.minecraft;

public class class_7569 {
    /** ofIntegratedServer. */
    public static class_7569 method_44586() {
        return new class_7569();
    }
}
