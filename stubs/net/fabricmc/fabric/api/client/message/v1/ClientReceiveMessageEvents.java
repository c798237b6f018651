/* Stand-in of Fabric API, not Fabric itself: ClientReceiveMessageEvents (fabric-message-api-v1), only what the mod calls. */
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

/**
 * GAME fires for each game (system) message the client receives. The stand-in chat delivers one with
 * {@code ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, overlay)}.
 */
public final class ClientReceiveMessageEvents {
    public static final Event<Game> GAME = new Event<>(listeners -> (message, overlay) -> {
        for (Game listener : listeners) {
            listener.onReceiveGameMessage(message, overlay);
        }
    });

    @FunctionalInterface
    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
