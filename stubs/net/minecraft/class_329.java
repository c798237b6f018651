/* Stand-in of the game, not Minecraft itself: InGameHud (net.minecraft.client.gui.hud.InGameHud), only what the mod calls. */
package net.minecraft;

public class class_329 {
    private static final class_2960 field_45311 = class_2960.method_60655("minecraft", "hud/hotbar_selection");
    private final class_338 chatHud;
    private final class_337 bossBarHud = new class_337();
    private final class_355 field_2015;
    private int ticks;

    public class_329(class_310 client) {
        this.chatHud = new class_338(client);
        this.field_2015 = new class_355(client);
    }

    public class_338 method_1743() {
        return chatHud;
    }

    public class_337 method_1740() {
        return bossBarHud;
    }

    /** Ticks since the client started. */
    public int getTicks() {
        return ticks;
    }

    public void tick() {
        ticks++;
    }
}
