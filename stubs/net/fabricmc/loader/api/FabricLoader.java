/* Stand-in of Fabric Loader, not Fabric itself: FabricLoader, only what the mod calls. */
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.class_310;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The game directory: the stand-in client's run directory. */
    public Path getGameDir() {
        return class_310.method_1551().field_1697.toPath();
    }
}
