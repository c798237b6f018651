package cytelin.internal;

import net.minecraft.class_310;

public class SuicideModule extends c357_p476 {

    /**
     * Requires a client player. After the player call it clears the open screen.
     */
    public void death() {
        class_310.method_1551().field_1724.method_7331();
        class_310.method_1551().method_1507(null);
    }

    public static SuicideModule getInstance() {
        return c357_p476.instance(SuicideModule.class);
    }
}
