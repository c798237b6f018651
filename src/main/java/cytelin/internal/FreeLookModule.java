package cytelin.internal;

import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * The Free Look module. While it is on, ActiveFlag.active is set: the mouse turns only the camera
 * (starting from where the player looks), and the player keeps its own yaw and pitch.
 */
public class FreeLookModule extends ModuleBase {

    @Override
    public void onEnable() {
        super.onEnable();
        class_746 player = class_310.method_1551().field_1724;
        // Without a player the camera angles keep whatever they held before.
        if (player != null) {
            ((CameraAccessor) player).setCameraYaw(player.method_36454());
            ((CameraAccessor) player).setCameraPitch(player.method_36455());
        }
        // Set after the camera angles are seeded, so the first frame that uses the flag starts
        // from the player's view.
        ActiveFlag.active = true;
    }

    @Override
    public void onDisable() {
        ActiveFlag.active = false;
        super.onDisable();
    }
}
