/*
 * Renders one module row in a settings list. The row has a background tinted by the enabled state,
 * a toggle switch, the module name (which scrolls when too wide) and a key-bind badge, plus an
 * expandable column of setting components built from the module's settings. Each draw eases the
 * row height and the enabled and expanded animations, recomputes the vertical offset of every
 * setting, and draws the settings only while expanded. Clicks toggle the module, expand it on
 * right-click, start bind capture, or pass to the settings; keys either set the bind or go to the
 * expanded settings.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.lwjgl.glfw.GLFW;

public class ModuleComponent extends BaseSettingComponent {
    private static final Color WHITE = new Color(0xFFFFFFFF);
    private static final Color MODULE_BG_OFF = new Color(255, 255, 255, 8);
    private static final Color BORDER_OFF = new Color(255, 255, 255, 8);
    private static final Color BORDER_ON = new Color(255, 255, 255, 20);
    private static final Color ACCENT_OFF = new Color(255, 255, 255, 89);
    private static final Color STATE_TEXT_OFF = new Color(255, 255, 255, 100);
    private static final Color SWITCH_BG_OFF = new Color(0x0AFFFFFF, true);
    private static final Color SWITCH_BG_ON = new Color(0x3DFFFFFF, true);
    private static final Color KNOB_OFF = new Color(0x1AFFFFFF, true);
    private static final Color BIND_BG_OFF = new Color(0x12FFFFFF, true);
    private static final Color BIND_BG_ON = new Color(0x24FFFFFF, true);
    private static final Color BIND_TEXT_OFF = new Color(0x80FFFFFF, true);
    /**
     * Built once, in settings order; parameterOffsets keeps one entry per parameter at the same
     * index.
     */
    public final List<BaseSettingComponent> parameters = new ArrayList<>();
    public final ModuleBase module;
    public boolean binding;
    public boolean extended = false;
    /**
     * A negative cachedBindWidth marks the bind label cache as stale; setting it to -1 forces
     * getCachedBindLabel to rebuild.
     */
    private float cachedBindWidth = -1f;
    private int cachedBindKey = Integer.MIN_VALUE;
    private boolean cachedBindingState;
    private String cachedBindLabel = "";
    /**
     * The eased total row height, read by the containing list for layout; it starts at 37 like
     * height.
     */
    public float animation = 37f;
    private final List<Float> parameterOffsets = new ArrayList<>();
    /**
     * Both animations run from 0 to 1.
     */
    private float enableAnim = 0f;
    private float extendedAnim = 0f;

    public ModuleComponent(ModuleBase module, List<Setting> settings) {

        this.module = module;
        this.height = 37f;

        // Each setting type maps to one component kind. A setting that matches no branch gets no
        // component, and one that passes several instanceof checks gets one component per match.
        settings.forEach(setting -> {

            if (setting instanceof BooleanSetting) parameters.add(new BooleanSettingComponent((BooleanSetting) setting));
            if (setting instanceof SliderSetting) parameters.add(new SliderComponent((SliderSetting) setting));
            if (setting instanceof ModeSetting) parameters.add(new ModeSettingComponent((ModeSetting) setting));
            if (setting instanceof ColorSetting) parameters.add(new ColorSettingPanel(this, (ColorSetting) setting));
            if (setting instanceof ItemColorSetting) parameters.add(new ColorSettingComponent(this, (ItemColorSetting) setting));
            if (setting instanceof BindSetting) parameters.add(new KeyBindComponent(this, (BindSetting) setting));
            if (setting instanceof MultiSelectSetting) parameters.add(new SettingWidget((MultiSelectSetting) setting));
            if (setting instanceof ListSetting) parameters.add(new ListComponent(this, (ListSetting) setting));
            if (setting instanceof TextSetting) parameters.add(new TextSettingComponent((TextSetting) setting));
        });

    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float alpha) {

        // The target height is 42 without settings. With settings it is 48 plus the visible
        // setting heights while expanded, e.g. 48 collapsed, or 88 when expanded with two 20-high
        // settings.
        float DynamicHeight = !parameters.isEmpty() ? 48f + this.getExpandedHeight() : 42f;

        // Fast mode snaps to the target. Otherwise lerp uses speed 10 times the frame time, so at
        // 60 fps each frame covers 1/6 of the gap.
        this.animation = OptimizationModule.shouldUseFastClickGui() ? DynamicHeight : (float) lerp(this.animation, DynamicHeight, 10);
        updateAnimations();

        renderModule(context, mouseX, mouseY, alpha);

        if (!parameters.isEmpty()) {

            parameterOffsets.clear();
            // Offsets start 27 below the row top and grow only by the heights of visible settings.
            // Hidden settings get a 0 placeholder so index i still matches parameters.get(i).
            float offset = 27f;

            for (BaseSettingComponent parameter : parameters) {

                if (parameter.isVisible()) {
                    parameterOffsets.add(offset);
                    offset += parameter.height;
                } else {
                    parameterOffsets.add(0f);
                }
            }

            if (this.extended) {
                renderParameters(context, mouseX, mouseY, alpha);
            }
        }

        if (isModuleToggleHovered(mouseX, mouseY) || isSettingInteractableHovered(mouseX, mouseY))
            CursorManager.set(CursorType.HAND);
    }

    private void updateAnimations() {

        float enabledTarget = this.module.isEnable() ? 1.0f : 0.0f;
        this.enableAnim = OptimizationModule.shouldUseFastClickGui() ? enabledTarget : (float) lerp(this.enableAnim, enabledTarget, 8);

        float extendedTarget = this.extended ? 1.0f : 0.0f;
        this.extendedAnim = OptimizationModule.shouldUseFastClickGui() ? extendedTarget : (float) lerp(this.extendedAnim, extendedTarget, 8);
    }

    private void renderModule(class_332 context, int mouseX, int mouseY, float alpha) {

        String bindName = getCachedBindLabel();
        float bindWidth = getCachedBindWidth();

        // The background blends from faint white toward the HUD color as enableAnim goes from 0 to
        // 1.
        java.awt.Color moduleBackground = lerpColor(RenderHelper.injectAlpha(WHITE, 7.5f), HudModule.getColor(), this.enableAnim);
        java.awt.Color accentColor = lerpColor(ACCENT_OFF, WHITE, this.enableAnim);
        java.awt.Color textColor = lerpColor(STATE_TEXT_OFF, WHITE, this.enableAnim);

        RenderHelper.drawRoundedRect(context, this.x - 10f, this.y - 1f, this.width, this.height + 6f, 4f, moduleBackground);

        float switchWidth = 20f;
        float switchX = this.x + 7f + width - 44f;
        float switchY = this.y + 4.3f;
        // Ease-out cubic of enableAnim; at 0.5 it gives 0.875.
        float eased = (float) (1f - Math.pow(1f - this.enableAnim, 3));

        RenderHelper.drawRoundedRect(context, switchX + 2f, switchY, 16f, 10f, 4f, lerpColor(SWITCH_BG_OFF, SWITCH_BG_ON, eased));

        float knobTravel = switchWidth - 11f;
        // The knob sits at its start point plus 9 times eased. Once settled, it rests at switchX +
        // 3 when disabled (eased 0) and at switchX + 8.25 when enabled (eased 1).
        float baseKnob = this.module.isEnable() ? switchX - 0.75f : switchX + 3f;
        float knobX = baseKnob + knobTravel * eased;

        // The knob grows from 8 to 8.5 as the switch turns on.
        float knobSize = 8f + (eased * 0.5f);

        RenderHelper.drawRoundedRect(context, knobX, switchY + 0.75f, knobSize, knobSize, 3.6f, lerpColor(KNOB_OFF, WHITE, eased));

        RenderHelper.drawText(context, Fonts.ICONS.get(), "F", 6f, this.x - 2.75f, this.y - 0.5f + 6.75f, accentColor);
        // The name clip width leaves room for the icon, the switch and the bind badge: width minus
        // 60 minus the bind label width.
        renderScrollingText(context, this.module.getName(), this.x + 6f, this.y + 6f, textColor, this.width - 8f - 48f - 4f - bindWidth);

        java.awt.Color bindBackground = lerpColor(BIND_BG_OFF, BIND_BG_ON, this.enableAnim);
        java.awt.Color bindTextColor = lerpColor(BIND_TEXT_OFF, WHITE, this.enableAnim);

        // The badge is 7 wider than its label, and its right edge sits 1 left of switchX.
        RenderHelper.drawRoundedRect(context, switchX - 8f - bindWidth, switchY, bindWidth + 7f, 10f, 2f, bindBackground);
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), bindName, 5f, switchX - 5f - bindWidth, switchY + 1.75f, bindTextColor);

    }

    private void renderScrollingText(class_332 context, String text, float x, float y, Color color, float maxWidth) {
        float textWidth = Fonts.SEMIBOLD.get().getWidth(text, 6.5f);
        float offset = 0f;

        // Only names wider than their space scroll, and not while fast text is on.
        if (textWidth > maxWidth && !OptimizationModule.shouldUseFastText()) {
            float scrollDistance = textWidth - maxWidth;

            if (scrollDistance < 0f) {
                scrollDistance = 0f;
            }

            // A 10-second cycle from the wall clock: pause 1 s, scroll 4 s to the end, pause 1 s,
            // scroll 4 s back. At elapsed 3000, progress is 0.5 and the offset is half the
            // overflow. Because the cycle is clock-based, every overflowing row moves in step
            // regardless of frame rate.
            float pauseDuration = 1000f;
            float scrollDuration = 4000f;
            long totalDuration = (long) (pauseDuration + scrollDuration + pauseDuration + scrollDuration);
            float elapsed = System.currentTimeMillis() % totalDuration;

            if (elapsed < pauseDuration) {
                offset = 0f;
            } else if (elapsed < pauseDuration + scrollDuration) {
                float progress = (elapsed - pauseDuration) / scrollDuration;
                offset = progress * scrollDistance;
            } else if (elapsed < pauseDuration + scrollDuration + pauseDuration) {
                offset = scrollDistance;
            } else {
                float progress = (elapsed - pauseDuration - scrollDuration - pauseDuration) / scrollDuration;
                offset = scrollDistance * (1f - progress);
            }
        }

        // Clip bounds are rounded up to whole pixels; the fixed 10.5 height becomes 11.
        int scissorX = (int) Math.ceil(x);
        int scissorY = (int) Math.ceil(y - 1f);
        int scissorWidth = (int) Math.ceil(maxWidth);
        int scissorHeight = (int) Math.ceil(10.5);

        ScissorStack.push(scissorX, scissorY, scissorWidth, scissorHeight);
        RenderHelper.drawText(context, Fonts.SEMIBOLD.get(), text, 6.5f, x - offset, y, color);
        ScissorStack.pop();
    }

    private void renderParameters(class_332 context, int mouseX, int mouseY, float alpha) {
        // Fully collapsed settings are skipped, and the alpha is scaled by extendedAnim so the
        // settings fade in and out.
        if (this.extendedAnim < 0.001f) return;

        float a = alpha * this.extendedAnim;

        for (int i = 0; i < parameters.size(); i++) {
            BaseSettingComponent parameter = parameters.get(i);

            if (parameter.isVisible()) {
                parameter.x = this.x - 10f;
                // Each setting is placed 9.5 above the row top plus its offset, so the first
                // visible setting (offset 27) starts 17.5 below the row top.
                parameter.y = this.y - 6f + parameterOffsets.get(i) - 3.5f;
                parameter.width = this.width - 10f;
                parameter.draw(context, mouseX, mouseY, a);
            }
        }
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int mouseButton) {
        // An unavailable module ignores every click, including clicks on its settings.
        if (!this.module.isAvailable()) return;

        float bindWidth = getCachedBindWidth();
        // A left click on the switch toggles the module and returns, so the same click never
        // reaches the bind badge or the settings.
        if (MouseUtil.isInRegion(mouseX, mouseY, this.x + 7f + this.width - 38f - 7f, this.y + 4.8f, 18f, 10f) && mouseButton == 0) {
            this.module.toggle();
            return;
        }
        // A right click in the top 22 of the row flips expansion without returning. If this click
        // expands the row, the settings receive the same click at the end of this method.
        if (MouseUtil.isInRegion(mouseX, mouseY, this.x - 10f, this.y - 1f, this.width, 22f) && mouseButton == 1) {
            this.extended = !this.extended;
        }
        // A left click on the badge toggles bind capture and invalidates the cache, so the label
        // switches to "..." or back.
        if (MouseUtil.isInRegion(mouseX, mouseY, this.x + 7f + this.width - 44f - 8f - bindWidth, this.y + 4.3f, bindWidth + 7f, 10f) && mouseButton == 0) {
            this.binding = !this.binding;
            this.cachedBindWidth = -1f;
            return;
        }
        // Settings receive clicks only while the row is expanded.
        if (this.extended)
            parameters.forEach(p -> p.mouseClicked(mouseX, mouseY, mouseButton));
    }

    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        return isModuleToggleHovered(mouseX, mouseY) || isSettingInteractableHovered(mouseX, mouseY);
    }

    private boolean isModuleToggleHovered(double mouseX, double mouseY) {
        if (!this.module.isAvailable()) return false;
        // This hover box (20x12) is slightly larger than the click box used in mouseClicked
        // (18x10).
        return MouseUtil.isInRegion(mouseX, mouseY, this.x + 7f + this.width - 44f, this.y + 4.3f - 1f, 20f, 12f);
    }

    private boolean isSettingInteractableHovered(double mouseX, double mouseY) {
        if (!this.module.isAvailable()) return false;

        if (this.extended) {
            for (BaseSettingComponent parameter : this.parameters) {
                if (parameter.isVisible() && parameter.isInteractableHovered(mouseX, mouseY))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void keyTyped(int keyCode, int scanCode, int modifiers) {
        // Expanded settings see each key first, even during bind capture, so the key pressed to
        // set a bind also reaches them.
        if (this.extended)
            this.parameters.forEach(p -> p.keyTyped(keyCode, scanCode, modifiers));
        if (this.binding) {
            // Delete, escape and backspace clear the bind; enter leaves it unchanged
            if (keyCode == GLFW.GLFW_KEY_DELETE || keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_BACKSPACE)
                this.module.setKey(-1);
            else if (keyCode != GLFW.GLFW_KEY_ENTER)
                this.module.setKey(keyCode);
            // Capture ends after any key, including Enter, and the cache is cleared so the badge
            // redraws.
            this.binding = false;
            this.cachedBindWidth = -1f;
        }
    }

    @Override
    public void charTyped(char typedChar, int keyCode) {
    }

    /**
     * Sums the visible setting heights only while expanded; a collapsed row returns 0.
     */
    public float getExpandedHeight() {
        float expandedHeight = 0f;
        for (BaseSettingComponent parameter : parameters) {
            if (this.extended && parameter.isVisible()) expandedHeight += parameter.height;
        }
        return expandedHeight;
    }

    public static String getBindName(int key) {
        // Keys of 0 or below, including the -1 that clears a bind, show "n/a". getCachedBindLabel
        // uppercases the result.
        return key <= 0 ? "n/a" : KeyNames.getKeyName(key).toLowerCase();
    }

    private String getCachedBindLabel() {
        int key = this.module.getKey();
        // The cache is rebuilt when it has been invalidated, when the module's key changes, or
        // when capture mode flips; the width is measured at size 5.
        if (this.cachedBindWidth < 0f || this.cachedBindKey != key || this.cachedBindingState != this.binding) {
            this.cachedBindKey = key;
            this.cachedBindingState = this.binding;
            this.cachedBindLabel = this.binding ? "..." : getBindName(key).toUpperCase();
            this.cachedBindWidth = Fonts.MEDIUM.get().getWidth(this.cachedBindLabel, 5f);
        }
        return this.cachedBindLabel;
    }

    private float getCachedBindWidth() {
        // Refreshes the label cache first, so the returned width always matches the current label.
        getCachedBindLabel();
        return this.cachedBindWidth;
    }

    public static double deltaTime() {
        int fps = class_310.method_1551().method_47599();
        // Frame time comes from the FPS counter, capped at 1 second. When FPS reads 0 it returns
        // 1, which makes lerp jump straight to its target.
        return fps > 0 ? Math.min(1.0 / fps, 1) : 1;
    }

    public static double lerp(double start, double end, double speed) {
        if (OptimizationModule.shouldUseFastClickGui()) {
            return end;
        }
        // The blend factor is clamped to [0, 1], so a long frame never overshoots the target.
        return start + (end - start) * class_3532.method_15350(speed * deltaTime(), 0, 1);
    }

    public static java.awt.Color lerpColor(java.awt.Color a, java.awt.Color b, float t) {
        // Clamps t, then interpolates red, green, blue and alpha separately between the two
        // colors.
        float c = class_3532.method_15363(t, 0f, 1f);
        return new java.awt.Color(
                class_3532.method_48781(c, a.getRed(), b.getRed()),
                class_3532.method_48781(c, a.getGreen(), b.getGreen()),
                class_3532.method_48781(c, a.getBlue(), b.getBlue()),
                class_3532.method_48781(c, a.getAlpha(), b.getAlpha())
        );

    }
}
