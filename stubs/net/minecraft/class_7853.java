/* Stand-in of the game, not Minecraft itself: ProfileKeys (net.minecraft.client.session.ProfileKeys), only what the mod calls. */
package net.minecraft;

import java.nio.file.Path;

import com.mojang.authlib.minecraft.UserApiService;

/** The chat signing keys of a session; none are fetched here. */
public class class_7853 {
    /** create(userApiService, session, root). */
    public static class_7853 method_46532(UserApiService userApiService, class_320 session, Path root) {
        // All arguments are ignored here, unlike the game, which fetches keys through the service.
        return new class_7853();
    }
}
