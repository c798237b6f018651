/* Stand-in of the game, not Minecraft itself: DamageSource (net.minecraft.entity.damage.DamageSource), only what the mod calls. */
package net.minecraft;

/** What hurt an entity, and who (if anyone) attacked. */
public class class_1282 {
    private final class_1297 attacker;

    public class_1282(String name, class_1297 attacker) {
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
