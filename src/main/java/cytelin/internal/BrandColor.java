/*
 * Returns the given fallback color for any style and text.
 */
package cytelin.internal;

import java.awt.Color;

public final class BrandColor {
    public static Color forText(MsdfFont style, String text, Color fallback) {
        return fallback;
    }
}
