/* Stand-in of the game, not Minecraft itself: SocialInteractionsManager (net.minecraft.client.network.SocialInteractionsManager), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.minecraft.UserApiService;

/** Built for a session's user API service; hidden or blocked players are not tracked here. */
public class class_5520 {
    public class_5520(class_310 client, UserApiService userApiService) {
    }
}
