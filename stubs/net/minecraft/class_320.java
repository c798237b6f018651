/* Stand-in of the game, not Minecraft itself: Session (net.minecraft.client.session.Session), only what the mod calls. */
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

/**
 * Holds a session's name, id, access token, optional ids and account type, fixed once built.
 */
public class class_320 {
    private final String username;
    private final UUID uuid;
    private final String accessToken;
    private final Optional<String> xuid;
    private final Optional<String> clientId;
    private final class_321 accountType;

    public class_320(String username, UUID uuid, String accessToken, Optional<String> xuid, Optional<String> clientId, class_321 accountType) {
        this.username = username;
        this.uuid = uuid;
        this.accessToken = accessToken;
        this.xuid = xuid;
        this.clientId = clientId;
        this.accountType = accountType;
    }

    public String method_1676() { return username; }
    public UUID method_44717() { return uuid; }
    public String method_1674() { return accessToken; }
    public Optional<String> method_38741() { return xuid; }
    public Optional<String> method_38740() { return clientId; }
    public class_321 method_35718() { return accountType; }

    public enum class_321 {
        field_1990,
        field_34962
    }
}
