/*
 * Recognizes two featured server entries and styles them in a server list. index normalizes an
 * entry's address by trimming it, lower-casing it, and dropping a default :25565 port and one
 * trailing dot, then maps it to 0, 1 or -1. address and name map an index back to the constants,
 * treating any nonzero index as the second entry. background paints a rounded highlight in the HUD
 * accent color.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.Locale;

import net.minecraft.class_332;
import net.minecraft.class_642;

public final class FeaturedServer {
    public static final String ADDRESS = "featured.Alpha.example";
    public static final String NAME = "Featured | Alpha";
    public static final String SECOND_ADDRESS = "featured.Beta.example";
    public static final String SECOND_NAME = "Featured | Beta";

    public static String address(int index) {
        return index == 0 ? ADDRESS : SECOND_ADDRESS;
    }

    public static String name(int index) {
        return index == 0 ? NAME : SECOND_NAME;
    }

    public static boolean matches(class_642 server) {
        return index(server) >= 0;
    }

    public static int index(class_642 server) {
        // A null entry or null address yields -1 instead of failing.
        if (server == null || server.field_3761 == null) {
            return -1;
        }

        String address = server.field_3761.trim().toLowerCase(Locale.ROOT);
        if (address.endsWith(":25565")) {
            address = address.substring(0, address.length() - 6);
        }
        if (address.endsWith(".")) {
            address = address.substring(0, address.length() - 1);
        }

        if (address.equals("featured.alpha.example")) {
            return 0;
        }

        return address.equals("featured.beta.example") ? 1 : -1;
    }

    public static void background(class_332 context, int x, int y, int width, int height, boolean hovered) {
        Color accent = HudModule.getColor();
        // The highlight reaches 3 units left of the entry, 2 above, 1 past its right edge and 2
        // below. Alpha is 170 when hovered and 110 otherwise.
        RenderHelper.drawRoundedRect(context, x - 3.0F, y - 2.0F, width + 4.0F, height + 4.0F, 6.0F,
                new Color(accent.getRed(), accent.getGreen(), accent.getBlue(), hovered ? 170 : 110));
    }
}
