package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

/**
 * Prints in chat where the local player died.
 */
public class DeathCoordinatesModule extends c357_p476 {

    @Subscribe
    public void onDeath(c3_p172 event) {
        if (event.getEntity() != class_310.method_1551().field_1724) return;

        c317_p458.print("Вы умерли на координатах: " + (int) Math.floor(event.getEntity().method_23317()) + ", "
                + (int) Math.floor(event.getEntity().method_23318()) + ", " + (int) Math.floor(event.getEntity().method_23321()));
    }
}
