/* Stand-in of the game, not Minecraft itself: NativeImage (net.minecraft.client.texture.NativeImage), only what the mod calls. */
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/** NativeImage: an image in memory, decoded from PNG bytes with ImageIO; its pixels are dropped. */
public class class_1011 implements AutoCloseable {
    public class_1011(int width, int height) {
    }

    /** read(ByteBuffer): decodes the image bytes between the buffer's position and limit. */
    public static class_1011 method_4324(ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new IOException("Could not load image: not a supported image format");
        }
        return new class_1011(image.getWidth(), image.getHeight());
    }

    @Override
    public void close() {
    }
}
