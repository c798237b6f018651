/* Stand-in of the game, not Minecraft itself: RunArgs (net.minecraft.client.RunArgs), only what the mod calls. */
package net.minecraft;

import java.io.File;

/** What the client is started with: its game directory and the player's name. */
public class class_542 {
    public final File runDirectory;
    public final String username;

    public class_542(File runDirectory, String username) {
        this.runDirectory = runDirectory;
        this.username = username;
    }
}
