/* Stand-in of the game, not Minecraft itself: StatusEffect (net.minecraft.entity.effect.StatusEffect), only what the mod calls. */
package net.minecraft;

public class class_1291 {
    private final String translationKey;

    public class_1291(String translationKey) {
        this.translationKey = translationKey;
    }

    public class_2561 method_5560() {
        return class_2561.method_43469(translationKey);
    }

    @Override
    public String toString() {
        return translationKey;
    }
}
