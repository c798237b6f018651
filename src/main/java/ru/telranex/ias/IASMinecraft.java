/*
 * Static entry points: init reads the game version and forwards everything to IAS.init, and close
 * forwards to IAS.close.
 */
package ru.telranex.ias;

import java.nio.file.Path;

import net.minecraft.class_155;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public final class IASMinecraft {
    private IASMinecraft() {
        throw new AssertionError("No instances.");
    }

    public static void init(Path gameDir, Path configDir, String loader, String modVersion, String loaderVersion) {
        String gameVersion = class_155.method_16673().method_48019();
        // IAS.init takes modVersion before loader, the reverse of this method's own parameter
        // order.
        IAS.init(gameDir, configDir, modVersion, loader, loaderVersion, gameVersion);
    }

    public static void close(@NotNull class_310 minecraft) {
        IAS.close();
    }
}
