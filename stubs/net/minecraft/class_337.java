/* Stand-in of the game, not Minecraft itself: BossBarHud (net.minecraft.client.gui.hud.BossBarHud), only what the mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import cytelin.mixin.BossBarHudMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** Boss bars on screen by id; only their titles are kept here. */
public class class_337 {
    public final Map<UUID, class_2561> field_2060 = new LinkedHashMap<>();

    /** render: the bars are not drawn here; the mod's head hook may cancel the whole draw. */
    public void render(class_332 context) {
        Launcher.hook(BossBarHudMixin.class, this, "CyteLin$cancelBossBar", context, new CallbackInfo("render", true));
    }
}
