/* Stand-in of the game, not Minecraft itself: GameMessageS2CPacket (net.minecraft.network.packet.s2c.play.GameMessageS2CPacket), only what the mod calls. */
package net.minecraft;

/** A chat or system message from the server. */
public record class_7439(class_2561 comp_763, boolean overlay) implements class_2596<class_634> {
    @Override
    public void apply(class_634 listener) {
        listener.onGameMessage(this);
    }
}
