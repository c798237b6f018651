/*
 * Draws one macro row: the item icon, name, description and a key-bind chip on the right, with
 * setting components below it when extended. The hover highlight and the public animation value
 * ease toward their targets at a rate tied to frame time, not frame count. Clicking the chip
 * enters binding mode, and the next key or middle/side mouse button becomes the bind. Clicks and
 * keys reach the parameters only while the row is extended, and clicks go only to visible
 * parameters.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.lwjgl.glfw.GLFW;

public class MacroComponent extends BaseSettingComponent {
    public final BaseMacro module;
    public final List<BaseSettingComponent> parameters = new ArrayList<>();
    public boolean binding;
    public boolean extended = false;

    /**
     * Starts at 37 and eases toward 48 plus the visible parameter heights when the row has
     * parameters, or toward 42 when it has none.
     */
    public float animation = 37;
    /**
     * Holds one y offset per entry in parameters, in the same order; hidden parameters get 0 so
     * that get(i) stays aligned.
     */
    private final List<Float> parameterOffsets = new ArrayList<>();
    /**
     * A hover amount from 0 to 1 that blends the row background from alpha 5 to alpha 10.
     */
    private float enableAnim = 0;

    public MacroComponent(BaseMacro module, List<Setting> settings) {
        this.module = module;

        height = 37;
        // Each setting type maps to its own component. The checks are independent, so order
        // follows the settings list, and a setting of any other type gets no component.
        settings.forEach(setting -> {
            if (setting instanceof SliderSetting sc)
                parameters.add(new SliderComponent(sc));

            if (setting instanceof BooleanSetting smc)
                parameters.add(new BooleanSettingComponent(smc));

            if (setting instanceof MultiSelectSetting stc)
                parameters.add(new SettingWidget(stc));

            if (setting instanceof ModeSetting ssc)
                parameters.add(new ModeSettingComponent(ssc));

            if (setting instanceof TextSetting slc)
                parameters.add(new TextSettingComponent(slc));
        });
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float delta) {
        // getExpandedHeight is 0 while the row is collapsed, so a collapsed row with parameters
        // targets 48.
        float targetHeight = !parameters.isEmpty() ? 48 + getExpandedHeight() : 42;
        // Each frame closes speed × frame time of the gap: at 60 fps that is 10/60, about 17%.
        this.animation = (float) lerp(animation, targetHeight, 10);

        updateAnimations(mouseX, mouseY);

        renderModule(context, mouseX, mouseY, delta);

        if (!parameters.isEmpty()) {
            parameterOffsets.clear();
            // Offsets start at 27 and add up visible heights: visible parameters 12 and 20 tall
            // get offsets 27 and 39.
            float offset = 27;
            for (BaseSettingComponent parameter : parameters) {
                if (parameter.isVisible()) {
                    parameterOffsets.add(offset);
                    offset += parameter.height;
                } else parameterOffsets.add(0.0f);
            }

            if (extended) {
                renderParameters(context, mouseX, mouseY, delta);
            }
        }

        if (isSettingInteractableHovered(mouseX, mouseY)) CursorManager.set(CursorType.HAND);

        // Set after drawing, so from the second frame on the background and hover box are 24 tall;
        // the first frame uses the 37 set in the constructor.
        this.height = 24;
    }

    private void updateAnimations(int mouseX, int mouseY) {
        // The row counts as hovered only outside the key chip, so pointing at the chip does not
        // light up the row.
        float hover = GuiMath.isHover(mouseX, mouseY, x, y, width, height) &&
                !MouseUtil.isInRegion(mouseX, mouseY, x + width - 6 - 12 - Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6), y + 6, 12 + Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6), 12)
                ? 1.0f : 0.0f;
        enableAnim = (float) lerp(enableAnim, hover, 8);
    }

    private void renderModule(class_332 context, int mouseX, int mouseY, float delta) {
        RenderHelper.drawRoundedRect(context, x, y, width, height, 6,
            lerpColor(new Color(255, 255, 255, 5), new Color(255, 255, 255, 10), enableAnim)
        );
        RenderHelper.drawRoundedRect(context, x + 6, y + 6, 12, 12, 3, new Color(255, 255, 255, 5));
        if(module.getName().contains("Эндер-Ловушка")) {
            RenderHelper.drawTexture(context, CyteLin.id("images/customitems/rw_ender_trap.png"), x + 6 - 2, y + 6 - 2, 16, 16, 0, new Color(-1));
        } else {
            RenderHelper.defaultDrawStack(context, module.getItem().method_7854(), x + 6 + 1, y + 6 + 1, false, false, 0.6f);
        }
        RenderHelper.drawText(Fonts.MEDIUM.get(), module.getName(), 7, x + 6 + 12 + 3.5f, y + 6 + 1, new Color(-1));
        RenderHelper.drawText(Fonts.MEDIUM.get(), module.getDescription(), 7, x + 6 + 12 + 3.5f + Fonts.MEDIUM.get().getWidth(module.getName(), 7) + 5.5f, y + 6 + 1, new Color(255, 255, 255, 38));

        // The chip is 12 plus the width of the key name at size 6, and sits 6 px from the right
        // edge. updateAnimations and mouseClicked recompute this same rectangle, so all three must
        // change together.
        RenderHelper.drawRoundedRect(context, x + width - 6 - 12 - Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6), y + 6, 12 + Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6), 12, 3, new Color(255, 255, 255, 5));
        RenderHelper.drawText(Fonts.MEDIUM.get(), getKeyName(module.getKey()), 6, x + width - 6 - 12 - Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6) + 5.5f, y + 6 + 2, new Color(255, 255, 255, 175));
    }

    private void renderParameters(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < parameters.size(); i++) {
            BaseSettingComponent parameter = parameters.get(i);
            if (parameter.isVisible()) {
                parameter.x = x - 10;
                // Parameters sit 10 px left of the row and 10 px narrower, at y - 9.5 plus their
                // offset.
                parameter.y = y - 6 + parameterOffsets.get(i) - 3.5f;
                parameter.width = width - 10;
                parameter.draw(context, mouseX, mouseY, delta);
            }
        }
    }

    public String getKeyName(int key) {
        String s = "";
        if (binding) {
            s = "...";
        } else {
            s = KeyNames.getKeyName(key);
        }
        return s;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // A left click on the chip starts binding.
        if (MouseUtil.isInRegion(mouseX, mouseY, x + width - 6 - 12 - Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6), y + 6, 12 + Fonts.MEDIUM.get().getWidth(getKeyName(module.getKey()), 6), 12) && button == 0) {
            binding = true;
        }
        // Only button 2 and above become the bind. The left click that started binding is not
        // taken as the bind, and right clicks are ignored.
        if (binding && (button > 1 || button == 3 || button == 4)) {
            module.setKey(button);
            binding = false;
        }

        if (extended) {
            parameters.forEach(p -> {
                if (p.isVisible()) p.mouseClicked(mouseX, mouseY, button);
            });
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int button) {
    }

    @Override
    public void keyTyped(int key, int keyCode, int modifiers) {
        // Parameters receive the key before bind handling and whether or not binding is on.
        if (extended) {
            parameters.forEach(p -> p.keyTyped(key, keyCode, modifiers));
        }

        if (binding) {
            // Backspace, Escape and Delete clear the bind, Enter leaves it unchanged
            switch (key) {
                // -1 makes the chip show N/A.
                case GLFW.GLFW_KEY_BACKSPACE, GLFW.GLFW_KEY_ESCAPE, GLFW.GLFW_KEY_DELETE -> module.setKey(-1);
                case GLFW.GLFW_KEY_ENTER -> {
                }
                default -> module.setKey(key);
            }
            // Any key ends binding, Enter included.
            binding = false;
        }
    }

    @Override
    public void charTyped(char chr, int modifiers) {
    }

    /**
     * Adds up the heights of visible parameters, only while extended; a collapsed row gives 0.
     */
    public float getExpandedHeight() {
        float f = 0;
        for (BaseSettingComponent parameter : parameters) {
            if (extended && parameter.isVisible()) {
                f += parameter.height;
            }
        }
        return f;
    }

    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        return isSettingInteractableHovered(mouseX, mouseY);
    }

    /**
     * Only visible parameters of an extended row count; the chip and the row itself never set the
     * hand cursor.
     */
    private boolean isSettingInteractableHovered(double mouseX, double mouseY) {
        if (extended) {
            for (BaseSettingComponent parameter : parameters) {
                if (parameter.isVisible() && parameter.isInteractableHovered(mouseX, mouseY)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives the lower-case GLFW name, so 65 gives "a"; 0 or below gives "n/a".
     */
    public static String getBindName(int bind) {
        if (bind <= 0) return "n/a";

        String s;
        s = KeyNames.getKeyName(bind).toLowerCase();

        return s;
    }

    /**
     * Seconds per frame, capped at 1. When fps reads 0 it gives 1, so a speed of 1 or more jumps
     * straight to the target.
     */
    public static double deltaTime() {
        int fps = class_310.method_1551().method_47599();
        return fps > 0 ? Math.min(1.0 / fps, 1.0) : 1.0;
    }

    public static double lerp(double current, double target, double speed) {
        return current + (target - current) * class_3532.method_15350(speed * deltaTime(), 0, 1);
    }

    /**
     * Blends each channel, alpha included, with amount first held to 0..1.
     */
    public static Color lerpColor(Color color1, Color color2, float amount) {
        amount = class_3532.method_15363(amount, 0f, 1f);
        int red = class_3532.method_48781(amount, color1.getRed(), color2.getRed());
        int green = class_3532.method_48781(amount, color1.getGreen(), color2.getGreen());
        int blue = class_3532.method_48781(amount, color1.getBlue(), color2.getBlue());
        int alpha = class_3532.method_48781(amount, color1.getAlpha(), color2.getAlpha());
        return new Color(red, green, blue, alpha);
    }
}
