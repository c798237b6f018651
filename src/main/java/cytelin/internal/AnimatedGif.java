package cytelin.internal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.BufferUtils;
import org.w3c.dom.Node;

/**
 * An animated GIF drawn as a texture at x, y in a w by h box. The GIF is read from the classpath
 * (/assets/namespace/path of the id), since it may be needed before the resources are loaded.
 * Each frame is composed onto the full GIF canvas and registered as its own texture under
 * id + "/frame_" + index; render draws the frame due at the current time, looping. A GIF that
 * cannot be read has no frames and draws nothing.
 */
public class AnimatedGif {
    /** Frames with no delay (or 0) are shown for this long, in ms. */
    private static final int DEFAULT_DELAY = 100;

    /**
     * frames and delays are parallel lists. Entry i of delays is how long frame i shows, in ms,
     * and totalDuration is their sum.
     */
    private final List<class_2960> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    /**
     * The loop is timed from construction, so time spent loading counts toward the first frames.
     */
    private final long startTime = System.currentTimeMillis();
    private int totalDuration;
    private float x;
    private float y;
    private float w;
    private float h;

    public AnimatedGif(class_2960 id, float x, float y, float w, float h) {
        set(x, y, w, h);
        load(id);
    }

    /**
     * Only moves or resizes the box. The frames are kept, and the next render uses the new values.
     */
    public void set(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void render(class_332 context) {
        if (frames.isEmpty()) {
            return;
        }

        // Each frame adds at least 10 ms to totalDuration, so with frames present the modulo never
        // divides by zero.
        long time = (System.currentTimeMillis() - startTime) % totalDuration;
        int index = 0;
        // Example: delays of 100 and 200 give a 300 ms loop. 1250 ms elapsed leaves 250, which
        // passes frame 0 (250 - 100 = 150) and stops in frame 1. Because time < totalDuration,
        // index stays in range.
        while (time >= delays.get(index)) {
            time -= delays.get(index);
            index++;
        }
        RenderHelper.drawTexture(context, frames.get(index), x, y, w, h, 0, Color.WHITE);
    }

    /**
     * Frees the frame textures. Nothing is drawn afterwards.
     */
    public void dispose() {
        for (class_2960 frame : frames) {
            class_310.method_1551().method_1531().method_4615(frame);
        }
        frames.clear();
        delays.clear();
    }

    /**
     * A missing resource or a read error leaves the lists empty, so render returns early.
     */
    private void load(class_2960 id) {
        String path = "/assets/" + id.method_12836() + "/" + id.method_12832();
        try (InputStream stream = AnimatedGif.class.getResourceAsStream(path)) {
            if (stream == null) {
                CyteLin.LOGGER.warn("GIF not found: {}", path);
                return;
            }

            try (ImageInputStream input = ImageIO.createImageInputStream(stream)) {
                Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
                ImageReader reader = readers.next();
                reader.setInput(input);
                // true makes the reader scan the whole stream to count the frames up front.
                int count = reader.getNumImages(true);

                BufferedImage canvas = null;
                for (int i = 0; i < count; i++) {
                    BufferedImage image = reader.read(i);
                    Node metadata = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                    // The canvas is made once and shared. Each frame is drawn on top of what
                    // earlier frames left there.
                    if (canvas == null) {
                        canvas = createCanvas(reader.getStreamMetadata(), image);
                    }

                    // Frames may cover only part of the canvas; they are drawn over the previous
                    // one at their own offset.
                    Node descriptor = child(metadata, "ImageDescriptor");
                    int left = attribute(descriptor, "imageLeftPosition");
                    int top = attribute(descriptor, "imageTopPosition");
                    Graphics2D graphics = canvas.createGraphics();
                    graphics.drawImage(image, left, top, null);
                    graphics.dispose();

                    // For example, a GIF at ns:anim.gif gets ns:anim.gif/frame_0,
                    // ns:anim.gif/frame_1 and so on.
                    class_2960 frameId = class_2960.method_60655(id.method_12836(), id.method_12832() + "/frame_" + i);
                    // The canvas is encoded as it stands now, so frame i's texture holds
                    // everything composed up to frame i.
                    register(frameId, canvas);

                    // The delay is in hundredths of a second.
                    int delay = attribute(child(metadata, "GraphicControlExtension"), "delayTime") * 10;
                    frames.add(frameId);
                    delays.add(delay > 0 ? delay : DEFAULT_DELAY);
                    totalDuration += delay > 0 ? delay : DEFAULT_DELAY;
                }
                reader.dispose();
            }
        } catch (IOException e) {
            CyteLin.LOGGER.warn("GIF unreadable: {}", path, e);
            frames.clear();
            delays.clear();
        }
    }

    /**
     * The GIF's logical screen size is used when the stream metadata has one, else the first
     * frame's size. ARGB keeps transparent pixels transparent.
     */
    private static BufferedImage createCanvas(IIOMetadata streamMetadata, BufferedImage firstFrame) {
        int width = firstFrame.getWidth();
        int height = firstFrame.getHeight();
        if (streamMetadata != null) {
            Node screen = child(streamMetadata.getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            if (screen != null) {
                width = attribute(screen, "logicalScreenWidth");
                height = attribute(screen, "logicalScreenHeight");
            }
        }
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * The texture manager takes the frame as PNG bytes, which the game's image reader decodes.
     */
    private static void register(class_2960 frameId, BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        // flip sets the limit to the PNG length and the position back to 0, so the decoder reads
        // exactly those bytes.
        ByteBuffer buffer = BufferUtils.createByteBuffer(bytes.length).put(bytes);
        buffer.flip();
        class_310.method_1551().method_1531().method_4616(frameId, new class_1043(class_1011.method_4324(buffer)));
    }

    /**
     * Returns the first direct child with that name, or null. A null node also gives null, so
     * lookups can be chained over missing nodes.
     */
    private static Node child(Node node, String name) {
        if (node == null) {
            return null;
        }
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (name.equals(child.getNodeName())) {
                return child;
            }
        }
        return null;
    }

    /**
     * 0 when the node or the attribute is absent.
     */
    private static int attribute(Node node, String name) {
        if (node == null || node.getAttributes() == null) {
            return 0;
        }
        Node value = node.getAttributes().getNamedItem(name);
        // A value that is not a whole number makes Integer.parseInt throw NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value.getNodeValue());
    }
}
