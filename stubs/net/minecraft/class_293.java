/* Stand-in of the game, not Minecraft itself: VertexFormat (net.minecraft.client.render.VertexFormat), only what the mod calls. */
package net.minecraft;

/** VertexFormat: only its name here; vertices are not stored. */
public class class_293 {
    private final String name;

    public class_293(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** DrawMode. */
    public enum class_5596 {
        /** DEBUG_LINES. */
        field_29344,
        /** TRIANGLE_STRIP. */
        field_27380,
        /** QUADS. */
        field_27382
    }
}
