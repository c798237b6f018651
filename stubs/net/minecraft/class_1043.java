/* Stand-in of the game, not Minecraft itself: NativeImageBackedTexture (net.minecraft.client.texture.NativeImageBackedTexture), only what the mod calls. */
package net.minecraft;

/** NativeImageBackedTexture: a texture holding an image in memory. */
public class class_1043 extends class_1044 {
    private class_1011 image;

    public class_1043(class_1011 image) {
        this.image = image;
    }

    @Override
    public void close() {
        if (image != null) {
            image.close();
            image = null;
        }
    }
}
