/* Stand-in of the game, not Minecraft itself: PlayerSkinProvider (net.minecraft.client.texture.PlayerSkinProvider), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** PlayerSkinProvider: no skin server here, so every profile gets the default wide skin. */
public class class_1071 {
    private static final class_2960 DEFAULT_SKIN = class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");

    /** getSkinTextures. */
    public class_8685 method_52862(GameProfile profile) {
        return new class_8685(DEFAULT_SKIN, null, null, null, class_8685.class_7920.field_41123, false);
    }
}
