/* Stand-in of the game, not Minecraft itself: AbstractClientPlayerEntity (net.minecraft.client.network.AbstractClientPlayerEntity), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    protected class_742(class_638 world, GameProfile profile) {
        super(world, profile);
        this.field_17892 = world;
    }

    /** getSkinTextures: through the player's list entry when it has one (as in the game), else the default skin. */
    public class_8685 method_52814() {
        class_634 handler = class_310.method_1551().method_1562();
        class_640 entry = handler == null ? null : handler.method_2871(method_7334().getId());
        return entry == null ? class_310.method_1551().method_1582().method_52862(method_7334()) : entry.getSkinTextures();
    }
}
