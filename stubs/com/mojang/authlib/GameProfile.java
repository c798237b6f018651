/* Stand-in of Mojang's authlib, not authlib itself: GameProfile, only what the mod calls. */
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

/** A player's profile: id and name. Like the real one, it refuses a null id. */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = Objects.requireNonNull(id, "Profile ID must not be null");
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
