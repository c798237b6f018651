/* Stand-in of the game, not Minecraft itself: ScoreboardObjective (net.minecraft.scoreboard.ScoreboardObjective), only what the mod calls. */
package net.minecraft;

public class class_266 {
    private final class_2561 displayName;

    public class_266(String name, class_2561 displayName) {
        // The name is dropped; the game keeps it.
        this.displayName = displayName;
    }

    public class_2561 method_1114() {
        return displayName;
    }
}
