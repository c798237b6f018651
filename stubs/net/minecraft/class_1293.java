/* Stand-in of the game, not Minecraft itself: StatusEffectInstance (net.minecraft.entity.effect.StatusEffectInstance), only what the mod calls. */
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    /**
     * ambient, showParticles and showIcon are dropped here; the game keeps them.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }

    /** A duration of -1 never runs out. */
    public boolean method_48559() {
        return duration == -1;
    }

    /** Counts down one tick; false once the effect has run out. */
    boolean tick() {
        if (!method_48559() && duration > 0) {
            duration--;
        }
        return method_48559() || duration > 0;
    }
}
