/* Stand-in of the game, not Minecraft itself: Window (net.minecraft.client.util.Window), only what the mod calls. */
package net.minecraft;

/** A window of a fixed size; its native handle is the one the launcher opened (0 when none). */
public class class_1041 {
    private final int width;
    private final int height;
    private final double scaleFactor;
    private long handle;

    public class_1041(int width, int height, double scaleFactor) {
        this.width = width;
        this.height = height;
        this.scaleFactor = scaleFactor;
    }

    public long method_4490() {
        return handle;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public int method_4480() { return width; }
    public int method_4507() { return height; }
    public int method_4489() { return width; }
    public int method_4506() { return height; }
    public double method_4495() { return scaleFactor; }

    public int method_4486() {
        return (int) Math.ceil(width / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil(height / scaleFactor);
    }
}
