/* Stand-in of the game, not Minecraft itself: AbstractClientPlayerEntity (net.minecraft.client.network.AbstractClientPlayerEntity), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    protected class_742(class_638 world, GameProfile profile) {
        super(world, profile);
        this.field_17892 = world;
    }

    public class_8685 method_52814() {
        return class_310.method_1551().method_1582().method_52862(method_7334());
    }
}
