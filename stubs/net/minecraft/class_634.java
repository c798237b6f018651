/* Stand-in of the game, not Minecraft itself: ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler), only what the mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

/** The client's side of a play session: the player list, and chat and commands sent (printed, there is no server). */
public class class_634 implements class_2547 {
    private final class_310 client;
    private final GameProfile profile;
    private final Map<UUID, class_640> playerListEntries = new LinkedHashMap<>();

    public class_634(class_310 client, GameProfile profile) {
        this.client = client;
        this.profile = profile;
        playerListEntries.put(profile.getId(), new class_640(profile));
    }

    public GameProfile getProfile() {
        return profile;
    }

    public class_640 method_2871(UUID uuid) {
        return playerListEntries.get(uuid);
    }

    public void method_45730(String command) {
        System.out.println("[command sent] /" + command);
    }

    public void method_45729(String message) {
        System.out.println("[chat sent] " + message);
    }

    /** An entity status; its animation is not shown here. */
    public void onEntityStatus(class_2663 packet) {
    }
}
