/*
 * Draws a draggable HUD panel that lists modules with a key bound, one row each with an icon, the
 * module name and the key name. The static modules supplier picks modules whose animation output
 * is above 0.01, whose key is not -1, that are enabled or animating BACKWARDS, and whose
 * isEnableConfiguration is true. render keeps a per-module fade in rowAnimations so rows for
 * modules that leave the list shrink away. It then sizes the panel from the surviving rows with
 * eased width and height and draws them clipped below the header.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_408;

public class KeybindsModule extends DraggableElement {

    /**
     * Evaluated again on every render call, so the list always reflects the module manager's
     * current state.
     */
    static Supplier<List<ModuleBase>> modules = () -> CyteLin.getInstance().getModuleManager().getModules().stream().filter(e -> e.getAnimation().getOutput() > 0.01f && e.getKey() != -1 && ((e.isEnable()) || e.getAnimation().getDirection() == Direction.BACKWARDS) && e.isEnableConfiguration()).toList();
    private float animatedHeight = 22f;
    private float animatedWidth = 60f;
    private float visibility = 0f;

    /**
     * Row fade per module. The HashMap has no order, so lingering rows are appended in whatever
     * order it iterates.
     */
    private final Map<ModuleBase, Float> rowAnimations = new HashMap<>();

    BooleanSetting blur = new BooleanSetting("Blur");

    public KeybindsModule(Draggable draggable, BooleanSupplier visible) {
        super(draggable, visible);
        addSettings(blur);
    }

    @Override
    public void render(class_332 e, int mouseX, int mouseY) {
        RenderHelper.injectAlpha(Theme.back_color, 255f);
        float r = 4f;
        List<ModuleBase> active = modules.get();

        // As in the cooldown panel, field_1755 being a class_408 keeps the panel up even when
        // empty, and the early return waits for the fade-out to finish.
        boolean previewVisible = !active.isEmpty() || (class_310.method_1551().field_1755 instanceof class_408);
        visibility = GuiMath.fastAnim(visibility, previewVisible ? 1f : 0f, 20f);
        if (visibility <= 0.02f && !previewVisible) return;

        Set<ModuleBase> activeSet = new HashSet<>(active);
        List<ModuleBase> renderList = new ArrayList<>(active);
        // Modules that just left the active list stay in renderList while their fade is above
        // 0.02, placed after the active ones.
        for (ModuleBase mod : rowAnimations.keySet()) {
            if (!renderList.contains(mod) && rowAnimations.get(mod) > 0.02f) {
                renderList.add(mod);
            }
        }

        for (ModuleBase mod : renderList) {
            // An active row tracks the module's own animation output, bounded to 0..1 by
            // class_3532.method_15363, so the row follows that module's toggle animation. Inactive
            // rows head to 0.
            float target = activeSet.contains(mod) ? class_3532.method_15363(mod.getAnimation().getOutput(), 0f, 1f) : 0f;
            float current = rowAnimations.getOrDefault(mod, 0f);
            rowAnimations.put(mod, GuiMath.fastAnim(current, target, 20f));
        }
        // Drops faded entries for inactive modules so the map does not keep every module ever
        // shown.
        rowAnimations.entrySet().removeIf(entry -> !activeSet.contains(entry.getKey()) && entry.getValue() <= 0.02f);

        // Rows too faint to see are neither measured nor drawn.
        renderList.removeIf(mod -> rowAnimations.getOrDefault(mod, 0f) <= 0.02f);

        float targetHeight = 19f;
        float targetWidth;

        float rowHeights = 0f;

        if (renderList.isEmpty()) {
            targetWidth = 75f;
        } else {
            float longest = 0f;

            for (ModuleBase mod : renderList) {
                float a = rowAnimations.getOrDefault(mod, 0f);
                if (a <= 0f) continue;

                String name = mod.getName();
                String keybind = KeyNames.getKeyName(mod.getKey());

                // Row width is the name width, plus 26 of spacing, plus the key-name width. For
                // example, 50 + 26 + 12 = 88 gives a target panel width of 118.
                float nw = Fonts.MEDIUM.get().getWidth(name, 6.2f) + 20f + 6f + Fonts.SEMIBOLD.get().getWidth(keybind, 6.2f);
                if (nw > longest) longest = nw;

                rowHeights += 16f * a;
            }
            targetWidth = longest + 30f;
            // 19 is the empty height. Otherwise the height is 21 plus 16 per fully shown row, so
            // three full rows give 69.
            targetHeight = 20f + 1f + rowHeights;
        }
        animatedWidth = lerp(animatedWidth, targetWidth, 0.15f);
        animatedHeight = lerp(animatedHeight, targetHeight, 0.15f);

        draggable.setWidth(animatedWidth);
        draggable.setHeight(animatedHeight);

        if (blur.isValue()) {
            RenderHelper.drawBlur(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), 20f, r, r, r, r, new Color(255, 255, 255));
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), r, r, r, r, fade(new Color(0, 0, 0), 170));
        } else {
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), r, r, r, r, fade(new Color(0, 0, 0), 255));
        }
        RenderHelper.drawRoundedRect(e, draggable.getX() + 1f, draggable.getY() + 1f, draggable.getWidth() - 2f, 18f, r, 0f, 0f, r, fade(new Color(255, 255, 255), 7.5f));
        RenderHelper.drawText(e, Fonts.ICONS.get(), "H", 7f, (draggable.getX() - (7.1f) + 1f - 0.5f - 1f - Fonts.ICONS.get().getWidth("H", 7f)) + draggable.getWidth(), draggable.getY() + 4.6f + 1f - 0.5f, HudModule.getColor());
        RenderHelper.drawText(e, Fonts.MEDIUM.get(), "Keybinds", 7f, (draggable.getX() + (7.1f) - 0.5f - 1f), draggable.getY() + 4.6f + 1f - 0.375f, fade(Theme.text, 255));

        float offset = 0f;

        // Clips rows to below the header, since the eased height can trail the row content.
        ScissorStack.push(draggable.getX(), draggable.getY() + 16f, draggable.getWidth(), draggable.getHeight() - 16f);

        for (ModuleBase mod : renderList) {
            float alpha = rowAnimations.getOrDefault(mod, 0f);
            if (alpha <= 0f) continue;

            String name = mod.getName();
            String keybind = KeyNames.getKeyName(mod.getKey());

            // Rows stack by accumulated offset, and a fading row sits up to 3 units lower.
            float drawY = draggable.getY() + 15.75f + offset + (1f - alpha) * 3f;

            float bindWidth = Fonts.SEMIBOLD.get().getWidth(keybind, 6.2f) + 6f;

            // At full fade and visibility, name text alpha is 255 and key text alpha is 200.
            int aVal = (int) (alpha * 255 * visibility);
            Color textCol = RenderHelper.injectAlpha(Theme.text, aVal);

            RenderHelper.drawRoundedRect(e, draggable.getX() + 1f, drawY + 5f - 1f, draggable.getWidth() - 2f, 15f, 1f, 1f, 1f, 1f, fade(new Color(255, 255, 255), 7.5f));

            RenderHelper.drawText(e, Fonts.MEDIUM.get(), name, 6.5f, draggable.getX() + 5.5f + 11f, drawY + 5f + 1.5f + 0.5f, textCol);

            RenderHelper.drawText(e, Fonts.ICONS1.get(), "C", 6.5f, draggable.getX() + 5.5f, drawY + 5f + 1.5f + 0.5f, textCol);

            // Right-aligns the key name: its text starts at the right edge minus the key width,
            // minus 10.
            float pillLeft = draggable.getX() + draggable.getWidth() - bindWidth - 12f;
            RenderHelper.drawText(e, Fonts.REGULAR.get(), keybind, 6.5f, pillLeft + 8f, drawY + 5f + 1.5f + 0.5f, RenderHelper.injectAlpha(Theme.text, (int) (alpha * 200 * visibility)));

            // Adds only the row's faded share of 16, so the rows below close the gap smoothly.
            offset += 16f * alpha;
        }
        ScissorStack.pop();

        super.render(e, mouseX, mouseY);
    }

    /**
     * Closes the given fraction of the gap per call, e.g. 60 toward 100 at 0.15 gives 66.
     */
    private float lerp(float start, float end, float speed) {
        return start + (end - start) * speed;
    }

    /**
     * Scales the given alpha by the panel's visibility, so the whole panel fades as one.
     */
    private Color fade(Color color, float alpha) {
        return RenderHelper.injectAlpha(color, alpha * visibility);
    }
}
