/* Stand-in of the game, not Minecraft itself: PlayerListEntry (net.minecraft.client.network.PlayerListEntry), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** A player in the player list. */
public class class_640 {
    private final GameProfile field_3741;

    public class_640(GameProfile profile) {
        this.field_3741 = profile;
    }

    public int method_2959() {
        return 0;
    }
}
