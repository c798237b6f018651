package cytelin.internal;

import java.awt.Color;

/**
 * Colors are stored as packed ARGB ints. WHITE is -1, all bits set, which is opaque white; 0 is
 * fully transparent.
 */
public record c553_p878(int color1, int color2, int color3, int color4) {
   public static final c553_p878 TRANSPARENT = new c553_p878(0, 0, 0, 0);
   public static final c553_p878 WHITE = new c553_p878(-1, -1, -1, -1);

   public c553_p878(Color color1, Color color2, Color color3, Color color4) {
        this(color1.getRGB(), color2.getRGB(), color3.getRGB(), color4.getRGB());
    }

    public c553_p878(Color color) {
        this(color, color, color, color);
    }

   public c553_p878(int color) {
        this(color, color, color, color);
   }
}
