/* Stand-in of the game, not Minecraft itself: BossBarHud (net.minecraft.client.gui.hud.BossBarHud), only what the mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Boss bars on screen by id; only their titles are kept here. */
public class class_337 {
    public final Map<UUID, class_2561> field_2060 = new LinkedHashMap<>();
}
