/* Stand-in of the game, not Minecraft itself: ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ClientPlayerMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * The client's own player: its profile is the session's, it walks and sneaks while those keys are held. It implements the
 * mod's MessagePrinter, which the mod's ClientPlayerMixin adds to it in the game; that mixin's hooks run at the head and
 * the end of its tick.
 */
public class class_746 extends class_742 implements cytelin.internal.MessagePrinter {
    private final class_310 client;
    public final class_634 field_3944;
    private double jumpedFromY;

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(world, networkHandler.getProfile());
        this.client = client;
        this.field_3944 = networkHandler;
    }

    @Override
    public void tick() {
        Launcher.hook(ClientPlayerMixin.class, this, "triggerTickEvent", new CallbackInfo("tick", false));
        super.tick();
        setSneaking(client.field_1690.field_1832.method_1434());
        walk();
        jump();
        Launcher.hook(ClientPlayerMixin.class, this, "triggerTickEndEvent", new CallbackInfo("tick", false));
    }

    /** Walks (0.2 a tick) while the forward, back, left or right key is held, relative to where the player looks. */
    private void walk() {
        class_315 options = client.field_1690;
        double forward = (options.field_1894.method_1434() ? 1 : 0) - (options.field_1881.method_1434() ? 1 : 0);
        double strafe = (options.field_1913.method_1434() ? 1 : 0) - (options.field_1849.method_1434() ? 1 : 0);
        if (forward == 0 && strafe == 0) {
            return;
        }
        double yaw = Math.toRadians(method_36454());
        double x = (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * 0.2;
        double z = (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * 0.2;
        method_23327(method_23317() + x, method_23318(), method_23321() + z);
    }

    /**
     * Jumps (0.42 up) while the jump key is held on the ground, then falls with the game's gravity and drag (counting
     * the fall distance); with no blocks in the world it lands back at the height it jumped from.
     */
    private void jump() {
        class_243 velocity = method_18798();
        if (method_24828() && client.field_1690.field_1903.method_1434()) {
            jumpedFromY = method_23318();
            velocity = new class_243(velocity.field_1352, 0.42, velocity.field_1350);
            method_24830(false);
        }
        if (method_24828()) {
            return;
        }
        double y = method_23318() + velocity.field_1351;
        if (y <= jumpedFromY) {
            y = jumpedFromY;
            method_24830(true);
            field_6017 = 0.0F;
            method_18800(velocity.field_1352, 0.0, velocity.field_1350);
        } else {
            // Falling adds to the fall distance (what makes a hit critical).
            field_6017 -= (float) Math.min(0.0, velocity.field_1351);
            method_18800(velocity.field_1352, (velocity.field_1351 - 0.08) * 0.98, velocity.field_1350);
        }
        method_23327(method_23317(), y, method_23321());
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            // The game shows it on the action bar through the HUD; this stub only prints it.
            System.out.println("[action bar] " + message.getString());
        } else {
            client.field_1705.method_1743().method_1812(message);
        }
    }
}
