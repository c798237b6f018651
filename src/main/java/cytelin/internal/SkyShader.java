package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;

import org.joml.Matrix4f;

/**
 * A sky shader program: the key its program is looked up by, from the program's id.
 */
public class SkyShader {
    private final class_10156 key;

    public SkyShader(class_2960 id) {
        // The sky is drawn as a position-and-color quad, like the block overlays.
        this.key = new class_10156(id, class_290.field_1576, class_10149.field_53930);
    }

    /**
     * Draws the sky with this program: one quad over the whole view at the far plane, given in
     * clip space, in the sky colour; the program colours each pixel from there.
     */
    public void draw(float red, float green, float blue) {
        RenderSystem.setShader(key);
        int color = new Color(red, green, blue).getRGB();
        Matrix4f clip = new Matrix4f();
        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        buffer.method_22918(clip, -1.0F, -1.0F, 1.0F).method_39415(color);
        buffer.method_22918(clip, 1.0F, -1.0F, 1.0F).method_39415(color);
        buffer.method_22918(clip, 1.0F, 1.0F, 1.0F).method_39415(color);
        buffer.method_22918(clip, -1.0F, 1.0F, 1.0F).method_39415(color);
        class_286.method_43433(buffer.method_60800());
    }
}
