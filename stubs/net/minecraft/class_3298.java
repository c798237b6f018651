/* Stand-in of the game, not Minecraft itself: Resource (net.minecraft.resource.Resource), only what the mod calls. */
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** One resource found by the resource manager: opens its bytes on request. */
public class class_3298 {
    private final URL url;

    public class_3298(URL url) {
        this.url = url;
    }

    /** getInputStream: a fresh stream over the resource's bytes; the caller closes it. */
    public InputStream method_14482() throws IOException {
        return url.openStream();
    }
}
