/* Stand-in of the game, not Minecraft itself: SkinTextures (net.minecraft.client.util.SkinTextures), only what the mod calls. */
package net.minecraft;

/** SkinTextures: texture, textureUrl, capeTexture, elytraTexture, model, secure. */
public record class_8685(class_2960 comp_1626, String comp_1911, class_2960 comp_1627, class_2960 comp_1628,
                         class_8685.class_7920 comp_1629, boolean comp_1630) {

    /** Model. */
    public enum class_7920 {
        /** WIDE. */
        field_41123
    }
}
