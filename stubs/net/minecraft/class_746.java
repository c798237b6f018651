/* Stand-in of the game, not Minecraft itself: ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity), only what the mod calls. */
package net.minecraft;

/** The client's own player: its profile is the session's, and it sneaks while the sneak key is held. */
public class class_746 extends class_742 {
    private final class_310 client;
    public final class_634 field_3944;

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(world, networkHandler.getProfile());
        this.client = client;
        this.field_3944 = networkHandler;
    }

    @Override
    public void tick() {
        super.tick();
        setSneaking(client.field_1690.field_1832.method_1434());
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            System.out.println("[action bar] " + message.getString());
        } else {
            client.field_1705.method_1743().method_1812(message);
        }
    }
}
