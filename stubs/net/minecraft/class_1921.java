/* Stand-in of the game, not Minecraft itself: RenderLayer (net.minecraft.client.render.RenderLayer), only what the mod calls. */
package net.minecraft;

/** RenderLayer: a named layer with its texture, draw mode and vertex format; nothing is drawn. */
public class class_1921 {
    private final String name;
    private final class_2960 texture;
    private final class_293.class_5596 drawMode;
    private final class_293 format;

    public class_1921(String name, class_2960 texture, class_293.class_5596 drawMode, class_293 format) {
        this.name = name;
        this.texture = texture;
        this.drawMode = drawMode;
        this.format = format;
    }

    /** getEntityTranslucent. */
    public static class_1921 method_23580(class_2960 texture) {
        // A new layer is made on each call; the game caches one per texture.
        return new class_1921("entity_translucent", texture, class_293.class_5596.field_27382, class_290.field_1580);
    }

    /** getGuiTextured. */
    public static class_1921 method_62277(class_2960 texture) {
        return new class_1921("gui_textured", texture, class_293.class_5596.field_27382, class_290.field_1575);
    }

    public class_293.class_5596 getDrawMode() {
        return drawMode;
    }

    public class_293 getVertexFormat() {
        return format;
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
