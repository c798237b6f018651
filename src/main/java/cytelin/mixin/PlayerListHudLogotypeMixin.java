/*
 * Wraps each drawTextWithShadow call inside the player list render. When NameProtect asks for the
 * logotype and a line matches, a glyph from the logotype font is drawn just left of that text
 * first. The original call then runs with unchanged arguments, so the return value is always
 * vanilla's.
 */
package cytelin.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.awt.Color;

import cytelin.internal.MsdfFont;
import cytelin.internal.Fonts;
import cytelin.internal.RenderHelper;
import cytelin.internal.NameProtect;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_355.class)
public class PlayerListHudLogotypeMixin {

    @WrapOperation(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;III)I"
            )
    )
    private int CyteLin$drawLogotypeBeforeName(
            class_332 context,
            class_327 textRenderer,
            class_2561 text,
            int x,
            int y,
            int color,
            Operation<Integer> original
    ) {
        NameProtect instance = NameProtect.getInstance();
        if (instance == null || !instance.shouldShowLogotype()) {
            return original.call(context, textRenderer, text, x, y, color);
        }

        // The match is a substring test on the line's plain string, so any line that contains the
        // username qualifies, not only the player's own entry.
        String username = class_310.method_1551().method_1548().method_1676();
        String textString = text.getString();
        // Blank usernames never match. While NameProtect is active, any line containing "cytelin"
        // also matches.
        boolean isPlayer = (username != null && !username.isBlank() && textString.contains(username))
                || (NameProtect.isActive() && textString.contains("cytelin"));
        if (isPlayer) {
            MsdfFont logotypeFont = Fonts.logotype.get();
            float fontSize = 7f;
            // The glyph is drawn at size 7 with a 2-pixel gap before the text. For example, a
            // glyph width of 6 at x 50 starts the glyph at 50 - 6 - 2 = 42.
            RenderHelper.drawText(context, logotypeFont, "A", fontSize,
                    x - logotypeFont.getWidth("A", fontSize) - 2, y, Color.WHITE);
        }

        return original.call(context, textRenderer, text, x, y, color);
    }
}
