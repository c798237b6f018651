/* Stand-in of the game, not Minecraft itself: TextureManager (net.minecraft.client.texture.TextureManager), only what the mod calls. */
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * TextureManager: textures by id. A texture not registered is loaded on first lookup from the resource
 * manager (assets/&lt;ns&gt;/&lt;path&gt;, a PNG); a missing or unreadable one becomes a blank 1x1 texture.
 */
public class class_1060 {
    private final class_3300 resourceManager = new class_3300();
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    /** registerTexture: the texture for this id, replacing (and closing) an earlier one. */
    public synchronized void method_4616(class_2960 id, class_1044 texture) {
        class_1044 old = textures.put(id, texture);
        if (old != null && old != texture) {
            old.close();
        }
    }

    /** getTexture: the registered texture, else the one loaded from the resources. */
    public synchronized class_1044 method_4619(class_2960 id) {
        return textures.computeIfAbsent(id, this::load);
    }

    /** destroyTexture: drops (and closes) the texture registered for this id. */
    public synchronized void method_4615(class_2960 id) {
        class_1044 old = textures.remove(id);
        if (old != null) {
            old.close();
        }
    }

    private class_1044 load(class_2960 id) {
        Optional<class_3298> resource = resourceManager.method_14486(id);
        if (resource.isPresent()) {
            try (InputStream in = resource.get().method_14482()) {
                return new class_1043(class_1011.method_4324(ByteBuffer.wrap(in.readAllBytes())));
            } catch (IOException e) {
                System.err.println("Failed to load texture " + id + ": " + e);
            }
        }
        // The game falls back to its missing-texture pattern; this stub gives a blank 1x1 texture.
        return new class_1043(new class_1011(1, 1));
    }
}
