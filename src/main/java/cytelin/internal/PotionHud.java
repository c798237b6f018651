/*
 * Draws a draggable panel listing the local player's active status effects, each row showing an
 * icon, a name with level and the time left. Every render call rebuilds row data from the current
 * effect list, keyed by effect id and amplifier in an insertion-ordered map. Each row's progress
 * then eases toward 1 while its effect is active and toward 0 once it has ended, which drives the
 * row's fade, slide and height. The panel size eases toward a width taken from the widest row and
 * a height taken from the summed row progress, and is written back into the draggable before
 * drawing. A panel-wide visibility value fades everything out when there is nothing to show.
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
import java.util.function.Supplier;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_7923;

public class PotionHud extends DraggableElement {

    /**
     * Returns an empty list when there is no local player, so render never touches a null player;
     * otherwise it returns an unmodifiable snapshot, which render copies into a mutable list.
     */
    static Supplier<List<class_1293>> potions = () -> {
        if (class_310.method_1551().field_1724 == null) return List.of();
        return (class_310.method_1551().field_1724.method_6026()).stream().toList();
    };

    /**
     * Current eased panel size, starting at 60x22; each frame lerp moves it 15% of the way toward
     * the target size.
     */
    private float animatedHeight = 22f, animatedWidth = 60f;
    /**
     * Panel fade between 0 and 1; fade and the row alphas multiply by it.
     */
    private float visibility;

    /**
     * LinkedHashMap keeps first-seen order, so rows do not reshuffle between frames, and a row
     * stays here after its effect ends until its fade-out finishes.
     */
    private final Map<String, PotionRow> potionRows = new LinkedHashMap<>();
    BooleanSetting blur = new BooleanSetting("Blur");

    public PotionHud(Draggable draggable, BooleanSupplier visibility) {
        super(draggable, visibility);
        addSettings(blur);
    }

    @Override
    public void render(class_332 g, int mouseX, int mouseY) {
        RenderHelper.injectAlpha(Theme.back_color, 255f);

        float radius = 5f;

        List<class_1293> effects = new ArrayList<>(potions.get());
        // Preview effects while the chat screen is open so the HUD can be positioned
        if (effects.isEmpty() && class_310.method_1551().field_1755 instanceof class_408) {
            effects.add(new class_1293(class_1294.field_5904, 2400, 0));
            effects.add(new class_1293(class_1294.field_5905, 1600, 0));
        }
        boolean shouldRender = !effects.isEmpty() || class_310.method_1551().field_1755 instanceof class_408;

        // Returns early only once visibility has almost reached 0, so the panel keeps drawing
        // while it fades out.
        visibility = GuiMath.fastAnim(visibility, shouldRender ? 1f : 0f, 12f);
        if (visibility <= 0.02f && !shouldRender) {
            return;
        }

        Set<String> activeKeys = new HashSet<>();
        for (class_1293 effect : effects) {
            String key = getPotionKey(effect);
            activeKeys.add(key);
            // Reuses the existing row for the same key so its progress carries over between
            // frames; effect, name and duration are refreshed every frame.
            PotionRow row = potionRows.computeIfAbsent(key, ignored -> new PotionRow());
            row.key = key;
            row.status = effect;
            row.name = getPotionName(effect);
            // Infinite effects show ∞; others pass their tick count to formatDuration, so 2400
            // ticks gives 2:00.
            row.duration = effect.method_48559() ? "∞" : formatDuration(effect.method_5584());
        }

        // Ended rows ease toward 0 here, and row progress later scales each row's height, alpha
        // and a 3px slide.
        for (PotionRow row : potionRows.values()) {
            float target = activeKeys.contains(row.key) ? 1f : 0f;
            row.progress = GuiMath.fastAnim(row.progress, target, 13f);
        }

        // Drop rows whose effect has ended once their fade-out finished
        potionRows.entrySet().removeIf(entry -> !activeKeys.contains(entry.getKey()) && entry.getValue().progress <= 0.02f);

        List<PotionRow> visibleRows = new ArrayList<>(potionRows.values());
        // Rows below 0.02 progress are skipped for layout and drawing, while active ones stay in
        // the map.
        visibleRows.removeIf(row -> row.progress <= 0.02f);

        // Header-only height is 19; visible rows add 2 plus 16 times each row's progress, so two
        // fully shown rows give 19 + 2 + 32 = 53.
        float targetHeight = 19f;
        float targetWidth = 0f;
        float contentHeight = 0f;

        if (visibleRows.isEmpty()) {
            // With no visible rows the panel shrinks to an 80-wide header.
            targetWidth = 80f;
        } else {
            for (PotionRow row : visibleRows) {
                // Row width is the name plus the duration text plus 26 for the icon and gaps; the
                // widest row plus 30 becomes the target width.
                float rowWidth = Fonts.MEDIUM.get().getWidth(row.name, 6.2f) + 26f + Fonts.SEMIBOLD.get().getWidth(row.duration, 6.2f);
                if (rowWidth > targetWidth) targetWidth = rowWidth;
                contentHeight += 16f * row.progress;
            }
            targetWidth += 30f;
            targetHeight += 2f + contentHeight;
        }

        // A fixed-factor lerp closes 15% of the gap each frame, so going from 60 toward 100 the
        // width becomes 66, then 71.1.
        animatedWidth = lerp(animatedWidth, targetWidth, 0.15f);
        animatedHeight = lerp(animatedHeight, targetHeight, 0.15f);
        draggable.setWidth(animatedWidth);
        draggable.setHeight(animatedHeight);

        // Blur mode lays a 170-alpha backing over the blurred area; otherwise the backing is
        // opaque, and both are scaled by visibility.
        if (blur.isValue()) {
            RenderHelper.drawBlur(g, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), 20, radius, radius, radius, radius, new Color(-1));
            RenderHelper.drawRoundedRect(g, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), radius, radius, radius, radius, fade(new Color(0, 0, 0), 170f));
        } else {
            RenderHelper.drawRoundedRect(g, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), radius, radius, radius, radius, fade(new Color(0, 0, 0), 255f));
        }

        RenderHelper.drawRoundedRect(g, draggable.getX()+1f, draggable.getY()+1f, draggable.getWidth()-2f, 18f, radius, 0f, 0f, radius, fade(new Color(255, 255, 255), 7.5f));
        // Icon glyph placed near the right edge, pulled left by the measured width of another
        // glyph from the same font.
        RenderHelper.drawText(
                g,
                Fonts.ICONS.get(),
                "B",
                7f,
                draggable.getX() - 7.1f + 1f - 0.5f - 1f -
                        Fonts.ICONS.get().getWidth("H",
                                7f) + draggable.getWidth() ,
                draggable.getY()+ 4.6f + 1f - .5f,
                HudModule.getColor()
        );
        RenderHelper.drawText(
                g,
                Fonts.MEDIUM.get(),
                "Potions",
                7f,
                draggable.getX()+7.1f-0.5f-1f,
                draggable.getY()+ 4.6f + 1f - .375f,
                fade(Theme.text, 255f));

        float currentY = 0f;
        // Header drawing is closed out and the HUD render state reset before the clipped row pass
        // begins.
        g.method_51452();
        restoreHudState();
        // Clip rows to the area below the header
        ScissorStack.push(draggable.getX(), draggable.getY() + 16f, draggable.getWidth(), draggable.getHeight() - 16f);
        // The finally block pops the scissor and restores state even if a row draw throws, so
        // later HUD elements are not left clipped.
        try {
            for (PotionRow row : visibleRows) {
                float progress = row.progress;
                // Rows stack by cumulative height scaled by progress; a row at progress 0.5 sits
                // 1.5px below its final spot and reserves 8px of height.
                float rowY = draggable.getY() + 15.75f + currentY + (1f - progress) * 3f;

                // Text alpha combines row progress and panel visibility, for example 0.5 * 230 * 1
                // = 115.
                int alpha = (int) (progress * 230f * visibility);
                Color itemTextColor = RenderHelper.injectAlpha(Theme.text, alpha);

                RenderHelper.drawRoundedRect(g,draggable.getX()+1f,
                        rowY+5f - 1f, draggable.getWidth()-2f, 15f, 1f,1f,1f,1f,
                        fade(new Color(255, 255, 255), 7.5f));

                drawPotionIcon(g, row.status, draggable.getX() + 5.5f, rowY + 7.1f, alpha);
                RenderHelper.drawText(g, Fonts.MEDIUM.get(), row.name, 6.5f, draggable.getX() + 5.5f + 11f, rowY + 5f + 1.5f + .5f, itemTextColor);

                float textWidth = Fonts.SEMIBOLD.get().getWidth(row.duration, 6.2f) + 6f;
                float rightX = draggable.getX() + draggable.getWidth() - textWidth - 12f;
                RenderHelper.drawText(g, Fonts.REGULAR.get(), row.duration, 6.5f,rightX + 8.0f,rowY + 5f + 1.5f + .5f,  RenderHelper.injectAlpha(Theme.text, (int)(progress * 200f * visibility)));
                currentY += 16f * progress;
            }
        } finally {
            ScissorStack.pop();
            restoreHudState();
        }
        super.render(g, mouseX, mouseY);
    }

    /**
     * Integer division drops partial seconds and minutes never roll into hours; 1599 ticks is 79
     * seconds, shown as 1:19.
     */
    private String formatDuration(int ticks) {
        int sec = ticks / 20;
        int min = sec / 60;
        sec = sec % 60;
        return String.format("%d:%02d", min, sec);
    }

    /**
     * The key joins the registry id and the amplifier, so the same effect at two levels gets two
     * separate rows.
     */
    private String getPotionKey(class_1293 effect) {
        return class_7923.field_41174.method_10221(effect.method_5579().comp_349()) + ":" + effect.method_5578();
    }

    private String getPotionName(class_1293 effect) {
        String base = effect.method_5579().comp_349().method_5560().getString();
        // The amplifier is zero-based, so amplifier 0 shows no number and amplifier 1 shows " 2".
        int amplifier = effect.method_5578() + 1;
        return base + (amplifier > 1 ? " " + amplifier : "");
    }

    private void drawPotionIcon(class_332 g, class_1293 effect, float x, float y, int alpha) {
        if (effect == null) return;

        class_2960 id = class_7923.field_41174.method_10221(effect.method_5579().comp_349());
        // Texture path is built from the effect's registry namespace and path under
        // textures/mob_effect/.
        class_2960 texture = class_2960.method_60655(id.method_12836(), "textures/mob_effect/" + id.method_12832() + ".png");

        // Row alpha is clamped to 0..1 and applied through the shader color, which restoreHudState
        // resets afterwards so later draws are not tinted.
        RenderSystem.setShaderColor(1f, 1f, 1f, Math.max(0f, Math.min(1f, alpha / 255f)));
        g.method_25290(class_1921::method_62277, texture, Math.round(x), Math.round(y), 0f, 0f, 8, 8, 8, 8);
        g.method_51452();
        restoreHudState();
    }

    /**
     * Resets the shader color to opaque white and sets the blend, depth and cull state the HUD
     * draws use; runs after each icon and around the clipped row pass.
     */
    private void restoreHudState() {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.enableCull();
    }

    private float lerp(float a, float b, float movement) {
        return a + (b - a) * movement;
    }

    private Color fade(Color col, float baseAlpha) {
        return RenderHelper.injectAlpha(col, baseAlpha * visibility);
    }

    /**
     * Cached per-row data; progress moves between 0 and 1 and decides both whether a row is drawn
     * and when it is removed.
     */
    private static class PotionRow {
        private String key = "";
        private String name = "";
        private String duration = "";
        private class_1293 status;
        private float progress;
    }
}
