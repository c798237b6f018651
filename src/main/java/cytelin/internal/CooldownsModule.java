/*
 * Draws a draggable HUD panel that lists item cooldowns, one row per cooldown group, each with the
 * item icon, its name and the time left as minutes and seconds. Each frame, render calls
 * collectCooldownKeys, which rebuilds the list of active keys and, through putCooldown, refreshes
 * the name, duration and stack maps keyed by the group id. render then eases a per-key progress
 * value toward 1 for present keys and 0 for vanished ones, prunes keys that have faded out from
 * all four maps, and sizes and draws the panel from what remains. Two fixed sample rows appear
 * when field_1755 holds a class_408 and there are no real cooldowns to show.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;

public class CooldownsModule extends DraggableElement {

    /**
     * Eased panel size: render moves each toward its target by lerp every frame, so the box grows
     * and shrinks smoothly instead of jumping.
     */
    private float animatedHeight = 22f;
    private float animatedWidth = 80f;
    /**
     * Panel-wide fade from 0 to 1, multiplied into every colour drawn through fade and into the
     * row text alpha.
     */
    private float visibility = 0f;
    /**
     * Per-key row fade from 0 to 1. Its key set decides which rows exist, and LinkedHashMap keeps
     * them in the order keys were first seen.
     */
    private final Map<String, Float> cooldownProgress = new LinkedHashMap<>();
    /**
     * Rewritten on each collect pass while a key is active. Once the key disappears, its last
     * name, duration and stack stay here so the fading row keeps showing them until render prunes
     * it.
     */
    private final Map<String, String> cooldownNames = new LinkedHashMap<>();
    private final Map<String, String> cooldownDurations = new LinkedHashMap<>();
    private final Map<String, class_1799> cooldownStacks = new LinkedHashMap<>();

    BooleanSetting blur = new BooleanSetting("Blur");

    public CooldownsModule(Draggable draggable, BooleanSupplier visible) {
        super(draggable, visible);
        addSettings(blur);
    }

    @Override
    public void render(class_332 e, int mouseX, int mouseY) {
        float r = 5f;
        List<String> activeKeys = collectCooldownKeys();
        // The panel is wanted whenever a cooldown is active or field_1755 is a class_408, so it
        // stays visible there even when there is nothing to list.
        boolean previewVisible = !activeKeys.isEmpty() || (class_310.method_1551().field_1755 instanceof class_408);
        visibility = GuiMath.fastAnim(visibility, previewVisible ? 1f : 0f, 12f);
        // Stops only after the fade-out is nearly complete. While hidden, the row maps are left
        // untouched and super.render is skipped.
        if (visibility <= 0.02f && !previewVisible) return;

        Set<String> activeSet = new HashSet<>(activeKeys);
        for (String key : activeKeys) {
            // New keys start at 0 so their rows fade in rather than appear at full strength.
            cooldownProgress.putIfAbsent(key, 0f);
        }

        for (String key : new ArrayList<>(cooldownProgress.keySet())) {
            // Present keys head to 1 and vanished keys to 0, so removed cooldowns fade out over
            // several frames.
            float target = activeSet.contains(key) ? 1f : 0f;
            cooldownProgress.put(key, GuiMath.fastAnim(cooldownProgress.get(key), target, 13f));
        }

        // Iterates over a copy because entries are removed inside the loop, which would otherwise
        // fail on the live key set. All four maps are cleared together so they keep one shared key
        // set.
        for (String key : new ArrayList<>(cooldownProgress.keySet())) {
            if (activeSet.contains(key) || cooldownProgress.get(key) > 0.02f) continue;
            cooldownProgress.remove(key);
            cooldownNames.remove(key);
            cooldownDurations.remove(key);
            cooldownStacks.remove(key);
        }

        List<String> renderList = new ArrayList<>(cooldownProgress.keySet());
        // Rows still too faint to see are neither measured nor drawn.
        renderList.removeIf(key -> cooldownProgress.getOrDefault(key, 0f) <= 0.02f);

        // 19 is the header-only height. With rows the target is 21 plus 16 per fully faded-in row,
        // e.g. two full rows give 53.
        float targetHeight = 19f;
        float targetWidth;

        if (renderList.isEmpty()) {
            targetWidth = 85f;
        } else {
            float longest = 0f;
            float rowHeights = 0f;
            for (String key : renderList) {
                float alpha = cooldownProgress.getOrDefault(key, 0f);
                // Row width is the name width, plus 26 of fixed spacing, plus the duration width.
                // For example, a name 40 wide and a duration 20 wide give 86, and the panel
                // targets 86 + 30 = 116.
                float width = Fonts.MEDIUM.get().getWidth(cooldownNames.getOrDefault(key, ""), 6.2f)
                        + 20f + 6f + Fonts.SEMIBOLD.get().getWidth(cooldownDurations.getOrDefault(key, ""), 6.2f);
                if (width > longest) longest = width;
                rowHeights += 16f * alpha;
            }
            targetWidth = longest + 30f;
            targetHeight = 20f + 1f + rowHeights;
        }

        // Closes 15% of the gap per frame: going from 80 toward 116 gives 85.4 on the next frame.
        animatedWidth = lerp(animatedWidth, targetWidth, 0.15f);
        animatedHeight = lerp(animatedHeight, targetHeight, 0.15f);
        draggable.setWidth(animatedWidth);
        draggable.setHeight(animatedHeight);

        // With blur on, a 170-alpha black layer sits over the blurred backdrop. Otherwise the
        // black background is fully opaque. Both are scaled by visibility.
        if (blur.isValue()) {
            RenderHelper.drawBlur(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), 20f, r, r, r, r, new Color(255, 255, 255));
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), r, r, r, r, fade(new Color(0, 0, 0), 170));
        } else {
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), r, r, r, r, fade(new Color(0, 0, 0), 255));
        }
        // Header strip, inset by 1 and 18 high, tinted with a faint white and rounded on only two
        // of its corners.
        RenderHelper.drawRoundedRect(e, draggable.getX() + 1f, draggable.getY() + 1f, draggable.getWidth() - 2f, 18f, r, 0f, 0f, r, fade(new Color(255, 255, 255), 7.5f));
        RenderHelper.drawText(e, Fonts.ICONS.get(), "B", 7f, (draggable.getX() - (7.1f) + 1f - 0.5f - 1f - Fonts.ICONS.get().getWidth("H", 7f)) + draggable.getWidth(), draggable.getY() + 4.6f + 1f - 0.5f, HudModule.getColor());
        RenderHelper.drawText(e, Fonts.MEDIUM.get(), "Cooldowns", 7f, (draggable.getX() + (7.1f) - 0.5f - 1f), draggable.getY() + 4.6f + 1f - 0.375f, fade(Theme.text, 255));

        float offset = 0f;
        // Item rendering and the custom draws share GL state, so state is flushed and reset before
        // the clipped row pass starts.
        e.method_51452();
        restoreHudState();
        // Rows are clipped to the area below the header. The animated height lags behind the
        // target, so growing rows would otherwise spill past the box.
        ScissorStack.push(draggable.getX(), draggable.getY() + 16f, draggable.getWidth(), draggable.getHeight() - 16f);
        // The finally block keeps the scissor stack balanced and restores HUD state even if a row
        // fails to draw.
        try {
            for (String key : renderList) {
                float alpha = cooldownProgress.getOrDefault(key, 0f);
                // A row that is fading sits up to 3 units lower: at alpha 0.5 it is shifted down
                // 1.5.
                float drawY = draggable.getY() + 15.75f + offset + (1f - alpha) * 3f;
                // At full fade and visibility, text alpha is 230.
                int aVal = (int) (alpha * 230 * visibility);
                Color textCol = RenderHelper.injectAlpha(Theme.text, aVal);

                RenderHelper.drawRoundedRect(e, draggable.getX() + 1f, drawY + 5f - 1f, draggable.getWidth() - 2f, 15f, 1f, 1f, 1f, 1f, fade(new Color(255, 255, 255), 7.5f));
                // A missing stack falls back to class_1799.field_8037, which drawStack skips when
                // method_7960 reports true.
                drawStack(e, cooldownStacks.getOrDefault(key, class_1799.field_8037), draggable.getX() + 4.6f, drawY + 6.25f);
                RenderHelper.drawText(e, Fonts.MEDIUM.get(), cooldownNames.getOrDefault(key, ""), 6.5f, draggable.getX() + 5.5f + 11f, drawY + 5f + 1.5f + 0.5f, textCol);

                String duration = cooldownDurations.getOrDefault(key, "");
                float pillWidth = Fonts.SEMIBOLD.get().getWidth(duration, 6.2f) + 6f;
                // Right-aligns the duration: its text begins at the right edge minus the measured
                // width, minus 10.
                float pillLeft = draggable.getX() + draggable.getWidth() - pillWidth - 12f;
                RenderHelper.drawText(e, Fonts.REGULAR.get(), duration, 6.5f, pillLeft + 8f, drawY + 5f + 1.5f + 0.5f, RenderHelper.injectAlpha(Theme.text, (int) (alpha * 200 * visibility)));

                // Each row adds only its faded share of the 16 row height, so later rows slide up
                // as a row fades out.
                offset += 16f * alpha;
            }
        } finally {
            ScissorStack.pop();
            restoreHudState();
        }

        super.render(e, mouseX, mouseY);
    }

    /**
     * With no field_1724, only the preview rows can appear. Otherwise it checks the stacks from
     * method_6047 and method_6079 first, then every slot of method_31548. Each cooldown group is
     * recorded once, so the first stack found for a group supplies its name and icon.
     */
    private List<String> collectCooldownKeys() {
        List<String> keys = new ArrayList<>();
        if (class_310.method_1551().field_1724 == null) {
            if (class_310.method_1551().field_1755 instanceof class_408) {
                addPreviewCooldowns(keys);
            }
            return keys;
        }
        class_1796 manager = class_310.method_1551().field_1724.method_7357();
        Set<class_2960> seenCooldownGroups = new HashSet<>();

        addCooldown(class_310.method_1551().field_1724.method_6047(), manager, seenCooldownGroups, keys);
        addCooldown(class_310.method_1551().field_1724.method_6079(), manager, seenCooldownGroups, keys);
        for (int i = 0; i < class_310.method_1551().field_1724.method_31548().method_5439(); i++) {
            addCooldown(class_310.method_1551().field_1724.method_31548().method_5438(i), manager, seenCooldownGroups, keys);
        }
        // Preview rows are used only when there is no real cooldown to show.
        if (keys.isEmpty() && class_310.method_1551().field_1755 instanceof class_408) {
            addPreviewCooldowns(keys);
        }
        return keys;
    }

    private void addPreviewCooldowns(List<String> keys) {
        // 150 ticks shows as 0:07 and 40 ticks as 0:02.
        putCooldown(keys, "preview:pearl", "Энд перл", 150, new class_1799(class_1802.field_8634));
        putCooldown(keys, "preview:chorus", "Плод хоруса", 40, new class_1799(class_1802.field_8233));
    }

    /**
     * Skips null stacks, stacks for which method_7960 is true, and stacks that manager.method_7904
     * rejects. The row key is the group's toString, so the same group maps to the same row on
     * every frame.
     */
    private void addCooldown(class_1799 stack, class_1796 manager, Set<class_2960> seenCooldownGroups, List<String> keys) {
        if (stack == null || stack.method_7960() || !manager.method_7904(stack)) return;
        class_2960 group = manager.method_62836(stack);
        if (group == null || !seenCooldownGroups.add(group)) return;

        // Defaults to 1 tick when the manager has no entry for the group.
        int ticksLeft = 1;
        class_1796.class_1797 entry = manager.field_8024.get(group);
        if (entry != null) {
            // Remaining ticks are comp_3084 minus field_8025, floored at 1. For example, 100 − 40
            // gives 60 ticks, shown as 0:03.
            ticksLeft = Math.max(1, entry.comp_3084 - manager.field_8025);
        }
        putCooldown(keys, group.toString(), stack.method_7964().getString(), ticksLeft, stack.method_7972());
    }

    /**
     * Appends the key in call order and overwrites the name, duration and stack so the countdown
     * updates every frame. Row progress is handled only by render.
     */
    private void putCooldown(List<String> keys, String key, String name, int ticksLeft, class_1799 stack) {
        keys.add(key);
        cooldownNames.put(key, name);
        cooldownDurations.put(key, formatDuration(ticksLeft));
        cooldownStacks.put(key, stack);
    }

    /**
     * Draws the stack through method_51427 at the origin, after the matrix calls move it to x,y
     * and scale it by 0.52 on both axes. It then pops the matrix, flushes and resets HUD state.
     */
    private void drawStack(class_332 e, class_1799 stack, float x, float y) {
        if (stack == null || stack.method_7960()) return;
        com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        e.method_51448().method_22903();
        e.method_51448().method_46416(x, y, 0f);
        e.method_51448().method_22905(0.52f, 0.52f, 1f);
        e.method_51427(stack, 0, 0);
        e.method_51448().method_22909();
        e.method_51452();
        restoreHudState();
    }

    /**
     * Resets shader colour to white, turns blending on with the default function, turns the depth
     * test off and turns culling on, so later HUD draws start from the same state.
     */
    private void restoreHudState() {
        com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        com.mojang.blaze3d.systems.RenderSystem.enableBlend();
        com.mojang.blaze3d.systems.RenderSystem.defaultBlendFunc();
        com.mojang.blaze3d.systems.RenderSystem.disableDepthTest();
        com.mojang.blaze3d.systems.RenderSystem.enableCull();
    }

    private String formatDuration(int ticks) {
        // Negative ticks clamp to 0, and integer division truncates. For example, 1250 ticks is 62
        // seconds and gives "1:02", while 19 ticks gives "0:00".
        int seconds = Math.max(0, ticks) / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * speed is the fraction of the remaining gap closed per call, not a time-based rate.
     */
    private float lerp(float start, float end, float speed) {
        return start + (end - start) * speed;
    }

    /**
     * Scales the given alpha by visibility, e.g. 170 at visibility 0.5 becomes 85.
     */
    private Color fade(Color color, float alpha) {
        return RenderHelper.injectAlpha(color, alpha * visibility);
    }
}
