/*
 * Draws a full-screen loading view each frame: a black backdrop, the animated logo stretched over
 * the screen, a blur and dark tint, a title glyph, a status message that cross-fades to the next
 * one every 1200 clock units, and a spinning dashed arc. Text goes through the MSDF font path and
 * falls back to the vanilla text renderer if that throws. The whole view fades in from black while
 * progress rises from 0 to 1/6.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Quaternionf;

public class LoadingGifRenderer implements MessagePrinter {
    private static final String[] MESSAGES = {
            "Загружаем ассеты", "Загружаем библиотеки",
            "Загружаем текстуры", "Загружаем шейдеры",
            "Загружаем шрифты", "Подготовка к запуску",
    };

    /**
     * prevMsgIndex stays -1 until the first switch, so the first message appears at full alpha
     * with no outgoing text.
     */
    private int msgIndex = 0, prevMsgIndex = -1;
    private long lastSwitch = class_156.method_658();
    private float rotation;

    public void render(class_332 ctx, AnimatedGif logo, float dt, float progress) {
        long now = class_156.method_658();
        // Only one step is taken per frame, so a long stall advances the message by one, not
        // several.
        if (now - lastSwitch > 1200) { prevMsgIndex = msgIndex; msgIndex = (msgIndex + 1) % MESSAGES.length; lastSwitch = now; }
        // anim eases from 0 to 1 over 300 units after a switch along a sine quarter-wave: 150 in
        // gives sin(pi/4) ≈ 0.71.
        float anim = (float) Math.sin(Math.min(1f, (now - lastSwitch) / 300f) * Math.PI / 2);
        // alpha reaches 1 once progress hits 1/6. At progress 0.1 it is sin(0.3·pi) ≈ 0.81, so the
        // closing overlay gets alpha 255·0.19 ≈ 48.
        float alpha = (float) Math.sin(Math.min(1f, progress * 6f) * Math.PI / 2);

        int sw = ctx.method_51421(), sh = ctx.method_51443();

        // The rectangles start at -1 and are 2 larger, so they cover past every screen edge.
        RenderHelper.drawRect(ctx, -1, -1, sw + 2, sh + 2, new Color(0, 0, 0, 255));

        logo.set(0, 0, sw, sh);
        logo.render(ctx);

        RenderHelper.drawBlur(ctx, 0, 0, sw, sh, 30, 0, new Color(0xFFFFFFFF));

        RenderHelper.drawRoundedRect(ctx, -1, -1, sw + 2, sh + 2, 0, new Color(0xCC0D0F18, true));

        MsdfFont font = Fonts.REGULAR.get();
        float textSize = 7f;
        float textY = sh / 2f - textSize / 2f + 10;

        float spinnerY = textY + textSize + 14f;

        try {
            renderMsdf(ctx, sw, font, textSize, textY, anim);
        } catch (Exception e) {
            renderVanilla(ctx, sw, sh, textSize, textY, anim);
        }

        // The spinner turns 240 degrees per 1000 units, kept within 0..360.
        rotation = (now / 1000f) * 240f % 360f;
        try { renderSpinner(ctx, sw, rotation, spinnerY); } catch (Exception ignored) {}

        int fadeAlpha = (int) (255 * (1 - alpha));
        if (fadeAlpha > 0)
            RenderHelper.drawRoundedRect(ctx, -1, -1, sw + 2, sh + 2, 0, new Color(0, 0, 0, fadeAlpha));
    }

    private void renderMsdf(class_332 ctx, int sw, MsdfFont font, float sz, float textY, float anim) {
        MsdfFont logoFont = Fonts.MAINMENU.get();
        Color logoColor = HudModule.getColor();
        float logoSize = 28f;
        RenderHelper.drawText(ctx, logoFont, "A", logoSize, (sw - logoFont.getWidth("A", logoSize)) / 2f, textY - logoSize - 12, logoColor);

        if (prevMsgIndex >= 0 && anim < 1f) {
            String oldMsg = MESSAGES[prevMsgIndex];
            RenderHelper.drawText(ctx, font, oldMsg, sz,
                    (sw - font.getWidth(oldMsg, sz)) / 2f, textY, new Color(0xAA, 0xAA, 0xAA, (int)(255 * (1 - anim))));
        }
        String msg = MESSAGES[msgIndex];
        float tw = font.getWidth(msg, sz);
        // The new message fades in with anim while the old one fades out with 1 - anim, both
        // centred on the same line.
        int na = prevMsgIndex < 0 ? 255 : (int)(255 * anim);
        RenderHelper.drawText(ctx, font, msg, sz, (sw - tw) / 2f, textY, new Color(0xAA, 0xAA, 0xAA, na));
    }

    private void renderVanilla(class_332 ctx, int sw, int sh, float sz, float textY, float anim) {
        if (prevMsgIndex >= 0 && anim < 1f) {
            String oldMsg = MESSAGES[prevMsgIndex];
            int ow = class_310.method_1551().field_1772.method_1727(oldMsg);
            ctx.method_51433(class_310.method_1551().field_1772, oldMsg, (sw - ow) / 2, (int) textY, (int)(255 * (1 - anim)) << 24 | 0xAAAAAA, false);
        }
        String msg = MESSAGES[msgIndex];
        int tw = class_310.method_1551().field_1772.method_1727(msg);
        int na = prevMsgIndex < 0 ? 255 : (int)(255 * anim);
        ctx.method_51433(class_310.method_1551().field_1772, msg, (sw - tw) / 2, (int) textY, na << 24 | 0xAAAAAA, false);
    }

    private void renderSpinner(class_332 ctx, int sw, float rot, float y) {
        int cx = sw / 2, cy = (int) y;
        int dashLen = 5, dashInset = 3;
        int numDashes = 48;

        // 270-degree arc of dashes, fading towards the tail
        float startAngle = rot - 135f;

        for (int i = 0; i < numDashes; i++) {
            float t = (float) i / numDashes;
            // Each dash sits in the middle of a 5.625-degree slot (270/48), so the dashes span rot
            // - 132.2 to rot + 132.2 degrees.
            float angle = (float)Math.toRadians(startAngle + (t + 0.5f / numDashes) * 270f);

            // Alpha falls from 255 at the first dash to 105 at the last, where t = 47/48.
            int alpha = (int)(255 * (1f - t * 0.6f));

            // The matrix is translated to the centre, rotated and translated back, so the dash
            // drawn upward from cy - 5 to cy - 3 turns about (cx, cy). Push and pop keep one
            // dash's rotation from adding to the next.
            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416(cx, cy, 0.0f);
            ctx.method_51448().method_22907(new Quaternionf().rotationZ(angle));
            ctx.method_51448().method_46416(-cx, -cy, 0.0f);
            RenderHelper.drawRoundedRect(ctx, cx - 0.5f, cy - dashLen, 1f, dashLen - dashInset, 0, new Color(0xFFFFFF | (alpha << 24), true));
            ctx.method_51448().method_22909();
        }
    }
}
