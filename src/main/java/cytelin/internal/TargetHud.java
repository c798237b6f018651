/*
 * Draws a fixed 95x30 draggable panel for the player currently targeted, showing a head, a
 * scrolling name, health text, an eased health bar and non-empty equipment icons. updateTarget
 * picks the target from the crosshair and drops it once the crosshair has rested on no entity for
 * 1250 on targetLostTimer; render also clears a target that fails its own checks. Both share the
 * static currentTarget and targetLostTimer. render keeps the last shown entity in renderTarget so
 * the panel can fade out after the target clears, and it shows the local player as a preview while
 * chat is open.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.StreamSupport;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_408;
import net.minecraft.class_742;

public class TargetHud extends DraggableElement {

    /**
     * Eased health fraction from 0 to 1, used as the width factor of the 61-wide health bar.
     */
    float animationValue;
    /**
     * Last entity shown; it is kept after currentTarget clears so the fade-out still has something
     * to draw.
     */
    private class_1309 renderTarget;
    private float visibility;
    public static class_1657 currentTarget;
    public static final StopWatch targetLostTimer = new StopWatch();

    BooleanSetting blur = new BooleanSetting("Blur");

    public TargetHud(Draggable draggable, BooleanSupplier visibility) {
        super(draggable, visibility);
        addSettings(blur);
    }

    @Override
    public void render(class_332 g, int mouseX, int mouseY) {
        if(currentTarget != null && (!currentTarget.method_5805() || currentTarget.method_31481() || currentTarget.method_5767())) {
            currentTarget = null;
        }

        // While chat is open without a target, preview the HUD with the local player
        boolean target = currentTarget != null || class_310.method_1551().field_1755 instanceof class_408;
        if (target) {
            if (currentTarget != null)
                renderTarget = currentTarget;
            else
                renderTarget = class_310.method_1551().field_1724;
        }
        // Visibility eases to 0 once there is no target, and render stops when it has nearly faded
        // or when nothing has been shown yet.
        visibility = GuiMath.fastAnim(visibility, target && renderTarget != null ? 1 : 0, 12f);
        if (visibility <= 0.02f || renderTarget == null) return;

        float radius = 6f;

        class_1309 entity = renderTarget;
        float health = PlayerUtil.getHealth(entity);
        // The fraction is clamped to 0..1 and the divisor is at least 1; at 10 of 20 health the
        // value moves 10% of the way toward 0.5 each frame.
        animationValue = class_3532.method_16439(.1f, animationValue, Math.clamp(health / Math.max(entity.method_6063(), 1), 0, 1));
        float x = draggable.getX(), y = draggable.getY(), w = draggable.getWidth(), h = draggable.getHeight();
        Color back = faded(Theme.back_color, 255f);

        if (blur.isValue()) {
            RenderHelper.drawBlur(g, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), 20, radius, radius, radius, radius, new Color(-1));
            RenderHelper.drawRoundedRect(g, x, y, w, h, radius, radius, radius, radius, new Color(0, 0, 0, 170));
        } else {
            RenderHelper.drawRoundedRect(g, x, y, w, h, radius, radius, radius, radius, new Color(0, 0, 0, 255));
        }

        // The head is drawn only for the skinned player type; for other entities that space stays
        // empty.
        if (entity instanceof class_742 player) {
            drawPlayerHead3D(g, player, x + 5f, y + 5f, 20f, visibility);
        }

        String health_text = PlayerUtil.getHealthString(health) + "hp";
        float textX = x + 4.75f + 24f;
        float healthWidth = Fonts.MEDIUM.get().getWidth(health_text, 6.5f);
        // Health text is right-aligned 5.75 from the edge, and the name gets the space left over,
        // at least 12 wide, passed as the width for the scrolling text.
        float healthX = x + w - healthWidth - 5.75f;
        float nameWidth = Math.max(12f, healthX - textX - 5f);
        RenderHelper.renderScrollingText(g, Fonts.MEDIUM.get(), 6.5f, entity.method_5477().getString(), textX,
                y + 6.25f,
                faded(Color.WHITE, 255),
                nameWidth,
                back.getRGB());
        RenderHelper.drawText(g, Fonts.MEDIUM.get(), health_text, 6.5f, healthX, y + 6.25f, faded(HudModule.getColor(), 255));

        RenderHelper.drawRoundedRect(g, x + 4.75f + 24f, y + 16 + .25f, 61, 3, .7f, faded(new Color(129, 129, 129), 70));
        // The fill is 61 times the eased fraction, drawn over the grey track of the same size.
        RenderHelper.drawRoundedRect(g, x + 4.75f + 24f, y + 16 + .25f, 61 * animationValue, 3, .7f, faded(HudModule.getColor(), 255));

        drawArmor(g, entity);

        // Size is set to the same fixed values every frame, unlike PotionHud's eased size.
        draggable.setWidth(95f);
        draggable.setHeight(30f);
        super.render(g, mouseX, mouseY);
    }

    private void drawPlayerHead3D(class_332 context, class_742 player, float x, float y, float size, float fade) {
        float depth = 2.2f;
        float radius = 3f;

        Color shadow = RenderHelper.injectAlpha(Theme.getAccentColor(), 38f * fade);
        Color face = RenderHelper.injectAlpha(Color.WHITE, 255f * fade);

        // Accent-colored backing that reaches 1.3 past the head on each side.
        RenderHelper.drawRoundedRect(context, x - 1.3f, y - 1.3f, size + 2.6f, size + 2.6f, radius + 0.8f, shadow);
        // Face layer, then the slightly larger hat layer of the skin
        RenderHelper.drawTexture(context, player.method_52814().comp_1626(), x, y, size, size, 0.125f, 0.125f, 0.125f, 0.125f, radius, face);
        // UV 0.625 selects the hat region; it is drawn depth larger and shifted back by half of
        // depth so it overhangs the face evenly.
        RenderHelper.drawTexture(context, player.method_52814().comp_1626(), x - depth / 2f, y - depth / 2f, size + depth, size + depth, 0.625f, 0.125f, 0.125f, 0.125f, radius + 0.6f, face);
        RenderHelper.drawRoundedRect(context, x - 0.3f, y - 0.5f, size + 0.6f, 1f, 0.5f, RenderHelper.injectAlpha(Theme.white, 42f * fade));
        RenderHelper.drawRoundedRect(context, x - 0.5f, y + size - 0.6f, size + 1f, 1f, 0.5f, RenderHelper.injectAlpha(Color.BLACK, 55f * fade));
    }

    private void drawDepth(class_332 context, float x, float y, float width, float height, float radius, float fade) {
        Color glow = RenderHelper.injectAlpha(Theme.getAccentColor(), 78f * fade);
        Color edge = RenderHelper.injectAlpha(Theme.white, 28f * fade);
        RenderHelper.drawRoundedRect(context, x - 0.8f, y - 0.8f, width + 1.6f, height + 1.6f, radius + 0.8f, RenderHelper.injectAlpha(Theme.getAccentColor(), 18f * fade));
        RenderHelper.drawRoundedRect(context, x - 2.2f, y + 4.5f, 1.7f, 12f, 0.85f, glow);
        RenderHelper.drawRoundedRect(context, x + 9f, y - 2.0f, 20f, 1.6f, 0.8f, glow);
        RenderHelper.drawRoundedRect(context, x + 1.5f, y + 1f, width - 3f, 1f, 0.5f, edge);
    }

    private Color faded(Color color, float alpha) {
        return RenderHelper.injectAlpha(color, alpha * visibility);
    }

    /**
     * Only players show equipment; empty stacks are filtered out so the icons pack left at 10
     * apart, just below the health bar.
     */
    private void drawArmor(class_332 context, class_1309 entity) {
        if (!(entity instanceof class_1657 player)) return;

        List<class_1799> items = StreamSupport.stream(player.method_56675().spliterator(), false)
                .filter(s -> !s.method_7960())
                .toList();
        if (items.isEmpty()) return;

        float x = draggable.getX() + 4.75f + 24f;
        float y = draggable.getY() + 16f + .25f + 3f;
        float offset = 0f;
        for (class_1799 item : items) {
            RenderHelper.defaultDrawStack(context, item, x + offset, y, false, true, 0.45f);
            offset += 10f;
        }
    }

    /**
     * Looking at any entity returns early, so the lost-target check runs only while the crosshair
     * is on no entity; each frame on a valid player restarts the timer.
     */
    public static void updateTarget() {
        if (class_310.method_1551().field_1765 instanceof class_3966 hit){
            if (hit.method_17782() instanceof class_1657 player) {
                // Skips the local player and any player failing the same check that later drops a
                // target.
                if(player != class_310.method_1551().field_1724 && !player.method_5767()) {
                    currentTarget = player;
                    targetLostTimer.reset();
                }
            }
            return;
        }
        // Forget the target once it is no longer looked at for a while
        if(currentTarget != null && (currentTarget.method_5767() || targetLostTimer.hasReached(1250))) {
            currentTarget = null;
        }
    }
}
