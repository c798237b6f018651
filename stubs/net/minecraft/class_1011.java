/* Stand-in of the game, not Minecraft itself: NativeImage (net.minecraft.client.texture.NativeImage), only what the mod calls. */
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/** NativeImage: an image in memory (ARGB pixels), decoded from PNG bytes with ImageIO. */
public class class_1011 implements AutoCloseable {
    private final int width;
    private final int[] pixels;

    public class_1011(int width, int height) {
        this(width, new int[width * height]);
    }

    private class_1011(int width, int[] pixels) {
        this.width = width;
        this.pixels = pixels;
    }

    /** read(ByteBuffer): decodes the image bytes between the buffer's position and limit. */
    public static class_1011 method_4324(ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new IOException("Could not load image: not a supported image format");
        }
        int w = image.getWidth();
        int h = image.getHeight();
        return new class_1011(w, image.getRGB(0, 0, w, h, null, 0, w));
    }

    /** The pixel at (x, y) as ARGB. */
    public int getColorArgb(int x, int y) {
        return pixels[y * width + x];
    }

    @Override
    public void close() {
    }
}
