/* Stand-in of the game, not Minecraft itself: SoundEvents (net.minecraft.sound.SoundEvents), only what the mod calls. */
package net.minecraft;

/** Sounds by id; sounds the mod uses whose id is not known here are named by their field. */
public class class_3417 {
    private static final class_2378<class_3414> REGISTRY = new class_2378<>();
    public static final class_3414 field_15115 = sound("field_15115");
    public static final class_3414 field_15016 = sound("entity.player.attack.crit");
    public static final class_3414 field_14706 = sound("field_14706");
    public static final class_3414 field_14865 = sound("entity.lightning_bolt.thunder");
    public static final class_6880<class_3414> field_14622 = REGISTRY.register("field_14622", sound("field_14622"));

    private static class_3414 sound(String id) {
        return new class_3414(class_2960.method_60655("minecraft", id));
    }
}
