/*
 * Draws one bind-setting row (a name, a scrolling description and a rounded pill showing the bound
 * key's short label) and lets the user rebind it. A left click on the pill sets isBinding. The
 * next key press, or a click of mouse button 2 or above on the pill, then stores the new key and
 * ends binding. The label and its text width are cached and rebuilt only when the key or the
 * binding state changes. Each draw eases the pill width toward that text width.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class KeyBindComponent extends BaseSettingComponent {

    private static int MOUSE_BUTTON_3 = 0;
    private static int MOUSE_BUTTON_4 = 0;

    private static final Color WHITE       = new Color(-1, true);
    private static final Color BIND_BG     = new Color(0x24FFFFFF, true);
    private static final Color DESCRIPTION = new Color(0xBCBCBC);
    private static final int TRANSPARENT   = new Color(0, true).getRGB();

    /**
     * The row reads and writes the key through this setting; key 0 is shown as "N/A" and is what
     * Delete or Backspace stores.
     */
    public  final BindSetting setting;
    private final ModuleComponent parent;
    /**
     * True while the row waits for input; the mouse and key handlers clear it once they store a
     * key.
     */
    public boolean isBinding = false;

    /**
     * Eased each frame in draw; click and hover tests reuse it, so the hit area grows and shrinks
     * with the animation.
     */
    private float       animatedWidth       = 0;
    private final float expandSpeed         = 0.15f;
    private final float shrinkSpeed         = 0.18f;

    // Lazy-computed, width measurement is deferred to first draw() call
    private int    cachedKey                = Integer.MIN_VALUE;
    private boolean cachedBindingState      = false;
    private String  cachedBindDisplay       = "";
    /**
     * A value of -1 marks the cache as empty, so the first draw and every invalidateBindCache call
     * force a rebuild.
     */
    private float   cachedBindWidth         = -1f;

    public KeyBindComponent(ModuleComponent parent, BindSetting setting) {
        this.parent  = parent;
        this.setting = setting;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float alpha) {
        // Called first so cachedBindWidth is measured before the target width below reads it.
        String formattedBindString = getFormattedBindString();
        String name        = Translations.get(setting.getName());
        String description = Translations.get(setting.getDescription());

        // Pill width is the label width plus 3.5 units of padding on each side.
        float targetWidth = cachedBindWidth + 7f; // 3.5 * 2
        float speed    = (targetWidth > animatedWidth) ? expandSpeed : shrinkSpeed;
        // Closes a fixed fraction of the remaining gap per frame; for a 20-wide label starting
        // from 0, the target is 27 and the first step adds 27 * 0.15 = 4.05.
        animatedWidth += (targetWidth - animatedWidth) * speed;
        // Snaps once within 0.5 so the easing finishes instead of creeping toward the target
        // forever.
        if (Math.abs(animatedWidth - targetWidth) < 0.5f) animatedWidth = targetWidth;

        float     bindX          = x + width - 8f - animatedWidth + 5;
        float     bindY          = y + 3f;

        RenderHelper.drawRoundedRect(context, bindX, bindY, animatedWidth, 10f, 2f, BIND_BG);

        // Centres the cached-width label inside the current pill, so the text stays centred while
        // the pill animates.
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), formattedBindString, 6f, (bindX + animatedWidth / 2f + .5f) - (cachedBindWidth / 2f) - .7f, bindY + 1.25f, WHITE);
        RenderHelper.drawText(context, Fonts.REGULAR.get(), name, 6.5f, x + 7f, y + 2f, WHITE);
        RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, description, x + 7f, y + 7.75f, DESCRIPTION, 90f, TRANSPARENT);

        height = 20f;
    }
    private String getFormattedBindString() {
        // A cache hit needs a measured width plus the same key and binding state as when the label
        // was built.
        if (cachedBindWidth >= 0 && cachedKey == setting.getKey() && cachedBindingState == isBinding) {
            return cachedBindDisplay;
        }

        String key = setting.getKey() == 0 ? "N/A" : KeyNames.getKeyName(setting.getKey());
        // Falls back to an empty label if no name is found, so toUpperCase below has a string to
        // work on.
        if (key == null) key = "";

        // While binding, "..." replaces whatever key name was chosen.
        if (isBinding) key = "...";

        // Shortens names step by step; for example "left_shift" becomes "LEFT_SHIFT", then
        // "L_SHIFT", then "L_S", then "LS".
        String display = key.toUpperCase()
                .replace("MOUSE -95", "M4")
                .replace("MOUSE -96", "M5")
                .replace("MOUSE -97", "MB")
                .replace("MIDDLE BUTTON", "MB")
                .replace("LEFT", "L")
                .replace("RIGHT", "R")
                .replace("CONTROL", "C")
                .replace("SHIFT", "S")
                .replace("_", "");

        cachedKey = setting.getKey();
        cachedBindingState = isBinding;
        cachedBindDisplay = display;
        // Measured at size 6, the same size draw uses for this label.
        cachedBindWidth = Fonts.MEDIUM.get().getWidth(display, 6f);

        return cachedBindDisplay;
    }
    /**
     * Only the width is reset; the next getFormattedBindString call sees -1 and rebuilds
     * everything.
     */
    private void invalidateBindCache() {
        cachedBindWidth = -1f;
    }


    @Override
    public void mouseClicked(double mouseX, double mouseY, int mouseButton) {
        // Clicks are ignored while the parent module is collapsed.
        if (!parent.extended) return;

        float bindX = x + width - 8f - animatedWidth;
        float bindY = y + 2f;
        boolean isHovered = MouseUtil.isInRegion(mouseX, mouseY, bindX, bindY, animatedWidth, 10f);

        if (isHovered) {
            // While binding, any button above 1 on the pill is stored as the key. A left click
            // falls through to the next branch and keeps binding; button 1 does nothing.
            if (isBinding && (mouseButton > 1 || mouseButton == 3 || mouseButton == 4)) {
                setting.setKey(mouseButton);
                isBinding = false;
                invalidateBindCache();
            } else if (mouseButton == 0) {
                isBinding = true;
                invalidateBindCache();
            }
        }
    }
    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {}

    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        // Uses the same collapsed check and the same rectangle as mouseClicked, so hover and click
        // agree.
        if (!parent.extended) return false;

        float bindX = x + width - 8f - animatedWidth;
        float bindY = y + 2f;

        return MouseUtil.isInRegion(mouseX, mouseY, bindX, bindY, animatedWidth, 10f);
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int mouseButton) {}

    @Override
    public void keyTyped(int keyCode, int scanCode, int modifiers) {
        // Keys are ignored unless a left click on the pill started binding.
        if (!isBinding) return;

        // Delete or backspace clears the bind
        if (keyCode == GLFW.GLFW_KEY_DELETE || keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            setting.setKey(0);
        } else {
            // Every other key, modifiers included, is stored as its raw GLFW key code.
            setting.setKey(keyCode);
        }

        isBinding = false;
        invalidateBindCache();
    }

    @Override
    public void charTyped(char typedChar, int keyCode) {}

    @Override
    public boolean isVisible() {
        // A row with no setting counts as visible.
        return setting == null || setting.isVisible();
    }
}
