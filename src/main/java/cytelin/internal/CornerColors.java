/*
 * Immutable set of four ARGB colors, one for each corner, that can be built from ints, from
 * java.awt.Color values, or from one color for all corners.
 */
package cytelin.internal;

import java.awt.Color;

public record CornerColors(int color1, int color2, int color3, int color4) {
   public static final CornerColors TRANSPARENT = new CornerColors(0, 0, 0, 0);
   /**
    * -1 is 0xFFFFFFFF, which is opaque white in ARGB, while TRANSPARENT's zeros have alpha 0.
    */
   public static final CornerColors WHITE = new CornerColors(-1, -1, -1, -1);

   public CornerColors(Color color1, Color color2, Color color3, Color color4) {
        this(color1.getRGB(), color2.getRGB(), color3.getRGB(), color4.getRGB());
    }

    public CornerColors(Color color) {
        this(color, color, color, color);
    }

   public CornerColors(int color) {
        this(color, color, color, color);
   }
}
