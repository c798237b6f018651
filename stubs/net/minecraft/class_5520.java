/* Stand-in of the game, not Minecraft itself: SocialInteractionsManager (net.minecraft.client.network.SocialInteractionsManager), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.minecraft.UserApiService;

/** Holds the user API service it was built with (hidden/blocked players are not tracked here). */
public class class_5520 {
    private final class_310 client;
    private final UserApiService userApiService;

    public class_5520(class_310 client, UserApiService userApiService) {
        this.client = client;
        this.userApiService = userApiService;
    }
}
