package cytelin.internal;

import java.awt.Color;

/**
 * Shared colours for GUI surfaces.
 */
final class Palette {
    // Text — cool off-whites, never pure white
    static final Color TEXT_PRIMARY    = new Color(235, 238, 242, 245);
    static final Color TEXT_MUTED      = new Color(197, 205, 218, 220);
    static final Color TEXT_DISABLED   = new Color(168, 179, 194, 190);

    // Surfaces — mostly transparent
    static final Color SURFACE         = new Color(25, 54, 94, 210);
    /**
     * Alpha is the fourth argument, from 0 to 255, so 16 is about 6% opaque.
     */
    static final Color SURFACE_SOFT    = new Color(255, 255, 255, 16);
    static final Color SURFACE_HOVER   = new Color(255, 255, 255, 24);
    static final Color BORDER          = new Color(255, 255, 255, 18);

    // Accent — read from HudModule once, when this class is loaded
    static final Color ACCENT          = HudModule.getColor();
    static final Color ACCENT_DARK     = new Color(17, 52, 92, 230);
    static final Color ACCENT_SOFT     = new Color(95, 159, 255, 88);

    // Check + slider
    static final Color CHECK_SURFACE   = new Color(4, 6, 10, 225);
    /**
     * This is the same instance as SURFACE, so the two always match.
     */
    static final Color SLIDER_TRACK    = SURFACE;
    static final Color SLIDER_FILL     = new Color(255, 255, 255, 42);

    // Module row backgrounds
    static final Color MODULE_ON       = new Color(24, 39, 36, 230);
    /**
     * Alpha 8 of 255, about 3%, against 230 for MODULE_ON.
     */
    static final Color MODULE_OFF      = new Color(255, 255, 255, 8);

    private Palette() {}
}
