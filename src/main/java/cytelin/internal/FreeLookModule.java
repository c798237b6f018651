package cytelin.internal;

import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * The Free Look module. While it is on, c382_p968.active is set: the mouse turns only the camera
 * (starting from where the player looks), and the player keeps its own yaw and pitch.
 */
public class FreeLookModule extends c357_p476 {

    @Override
    public void onEnable() {
        super.onEnable();
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) {
            ((c406_p968) player).setCameraYaw(player.method_36454());
            ((c406_p968) player).setCameraPitch(player.method_36455());
        }
        c382_p968.active = true;
    }

    @Override
    public void onDisable() {
        c382_p968.active = false;
        super.onDisable();
    }
}
