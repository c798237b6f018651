/* Stand-in of the game, not Minecraft itself: ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler), only what the mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

/**
 * The client's side of a play session: the player list, chat and commands sent through the connection (printed, there
 * is no server), and the packets that arrive.
 */
public class class_634 implements class_2547 {
    private final class_310 client;
    private final GameProfile profile;
    private final class_2535 connection = new class_2535();
    private final Map<UUID, class_640> playerListEntries = new LinkedHashMap<>();

    public class_634(class_310 client, GameProfile profile) {
        this.client = client;
        this.profile = profile;
        playerListEntries.put(profile.getId(), new class_640(profile));
    }

    public GameProfile getProfile() {
        return profile;
    }

    /** getPlayerList. */
    public java.util.Collection<class_640> getPlayerList() {
        return playerListEntries.values();
    }

    public class_640 method_2871(UUID uuid) {
        return playerListEntries.get(uuid);
    }

    public void method_45730(String command) {
        if (connection.send(new class_7472(command))) {
            System.out.println("[command sent] /" + command);
        }
    }

    public void method_45729(String message) {
        if (connection.send(new class_2797(message))) {
            System.out.println("[chat sent] " + message);
        }
    }

    /** onGameMessage: a chat or system line from the server goes to the chat HUD, then to Fabric's listeners. */
    public void onGameMessage(class_7439 packet) {
        client.field_1705.method_1743().method_1812(packet.comp_763());
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(packet.comp_763(), packet.overlay());
    }

    /** onWorldTimeUpdate: the server's world time. */
    public void onWorldTimeUpdate(long time, long timeOfDay, boolean tickDayTime) {
        if (client.field_1687 != null) {
            client.field_1687.method_29089(time, timeOfDay, tickDayTime);
        }
    }

    /** onHealthUpdate: the player's health as the server has it. */
    public void onHealthUpdate(class_2749 packet) {
        client.field_1724.method_6033(packet.method_11833());
    }

    /**
     * onEntityStatus: a totem used (35) sends out its particles; other statuses the entity handles (the animations
     * some statuses play are not shown here).
     */
    public void onEntityStatus(class_2663 packet) {
        class_1297 entity = packet.method_11469(client.field_1687);
        // The game handles status 35 only when the entity is found, and plays the totem sound;
        // this stub sends the particles even for a null entity.
        if (packet.method_11470() == 35) {
            client.field_1713.addEmitter("totem_of_undying", 30);
        } else if (entity != null) {
            entity.method_5711(packet.method_11470());
        }
    }
}
