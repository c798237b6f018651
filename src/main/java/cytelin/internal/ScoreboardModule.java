/*
 * Lets the vanilla scoreboard be measured, dragged to a new place and restyled through option
 * checks. Rendering hooks call beginVanillaRender, then recordBackground, translateTextX,
 * translateX and translateY while drawing, then endVanillaRender. Begin resets the bounds, each
 * record widens them, and translation shifts vanilla coordinates by the draggable position minus
 * the recorded top-left. End resizes the draggable to the measured box and keeps it on screen.
 * Outside that window nothing is recorded or translated, and the mouse hooks start and end drags,
 * saving the config after a drag.
 */
package cytelin.internal;

import java.util.List;

import net.minecraft.class_310;

public class ScoreboardModule extends ModuleBase {
    private static String REMOVE_BACKGROUND;
    private static String ADD_SHADOW;
    private static String CUSTOM_FONT;
    private static String MOVE_SCOREBOARD;

    private final MultiSelectSetting options = MultiSelectSetting.create(
            "Настройки",
            List.of(
                    "Убрать фон",
                    "Тень",
                    "Кастом шрифт",
                    "Двигать ScoreBoard"
            )
    ).setSelected();
    private final Draggable draggable;
    /**
     * False while moving is off, so the first recorded rectangle after it turns on snaps the
     * draggable to the vanilla position.
     */
    private boolean wasMoveEnabled;
    /**
     * True only between beginVanillaRender and endVanillaRender.
     */
    private boolean rendering;
    private boolean hasBounds;
    /**
     * Top-left of the bounds recorded so far this frame, in untranslated coordinates.
     */
    private float vanillaX;
    private float vanillaY;
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;
    /**
     * When any text was recorded, its right edge decides the width in place of maxX.
     */
    private boolean hasTextBounds;
    private float textMaxX;

    public ScoreboardModule() {
        setup(options);
        // The default box is 5, 90, 120 by 80 until the first measured frame resizes it; the HUD
        // element appears only while the move option is on.
        draggable = CyteLin.getInstance().getDraggableManager()
                .createDraggable("ScoreBoard", 5F, 90F, 120F, 80F, this::isEnable);
        CyteLin.getInstance().getHudManager().add(new DraggableElement(
                draggable,
                () -> isEnable() && canMoveScoreBoard()
        ));
    }

    public static boolean shouldRemoveBackground() {
        ScoreboardModule module = instance(ScoreboardModule.class);
        // Each style check needs a registered, enabled instance with its option on; otherwise it
        // returns false.
        return module != null && module.isEnable() && module.options.isEnable("Убрать фон");
    }

    public static boolean shouldAddShadow() {
        ScoreboardModule module = instance(ScoreboardModule.class);
        return module != null && module.isEnable() && module.options.isEnable("Тень");
    }

    public static boolean shouldUseCustomFont() {
        ScoreboardModule module = instance(ScoreboardModule.class);
        return module != null && module.isEnable() && module.options.isEnable("Кастом шрифт");
    }

    public static boolean mouseClicked(double mouseX, double mouseY, int button) {
        ScoreboardModule module = instance(ScoreboardModule.class);
        // Only button 0 pressed inside the current box begins a drag; returning true tells the
        // caller the click was taken.
        if (module == null || !module.isEnable() || !module.canMoveScoreBoard() || button != 0) {
            return false;
        }

        if (GuiMath.isInPosition(module.draggable.getX(), module.draggable.getY(), module.draggable.getWidth(), module.draggable.getHeight(), (float) mouseX, (float) mouseY)) {
            module.draggable.setDrag((float) mouseX, (float) mouseY, true);
            return true;
        }

        return false;
    }

    public static void mouseReleased() {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module == null) {
            return;
        }

        // Read before clearing, so the config is saved only when a drag actually ended and not on
        // every release.
        boolean wasDragged = module.draggable.isDrag();
        module.draggable.setDrag(0F, 0F, false);
        if (wasDragged && CyteLin.getInstance().getConfigManager() != null) {
            CyteLin.getInstance().getConfigManager().saveAutoConfig();
        }
    }

    public static void beginVanillaRender() {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module == null) {
            return;
        }

        boolean moveEnabled = module.isEnable() && module.canMoveScoreBoard();
        // Turning moving off resets the snap latch even in a frame where nothing gets recorded.
        if (!moveEnabled) {
            module.wasMoveEnabled = false;
        }

        module.rendering = true;
        module.hasBounds = false;
        // Bounds start inverted so that the first recorded rectangle sets all four.
        module.minX = Float.MAX_VALUE;
        module.minY = Float.MAX_VALUE;
        module.maxX = -Float.MAX_VALUE;
        module.maxY = -Float.MAX_VALUE;
        module.hasTextBounds = false;
        module.textMaxX = -Float.MAX_VALUE;
    }

    public static void endVanillaRender() {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module == null) {
            return;
        }

        if (module.hasBounds) {
            // Example: min 100, background max 200 and text max 180 give width 80; the text edge
            // is kept at least 1 past minX, and width and height are at least 1.
            float maxX = module.hasTextBounds ? Math.max(module.textMaxX, module.minX + 1F) : module.maxX;
            float width = Math.max(1F, maxX - module.minX);
            float height = Math.max(1F, module.maxY - module.minY);
            module.draggable.setWidth(width);
            module.draggable.setHeight(height);
            if (module.isEnable() && module.canMoveScoreBoard()) {
                // Clamped to 0..method_4486 − width and 0..method_4502 − height so the whole box
                // stays on screen.
                module.draggable.setX(GuiMath.clamp(module.draggable.getX(), 0F, class_310.method_1551().method_22683().method_4486() - width));
                module.draggable.setY(GuiMath.clamp(module.draggable.getY(), 0F, class_310.method_1551().method_22683().method_4502() - height));
            }
        }

        module.rendering = false;
    }

    public static void recordBackground(int left, int top, int right, int bottom) {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module == null) {
            return;
        }

        module.recordBounds(left, top, right, bottom);
    }

    public static int translateX(int x) {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module != null && module.shouldMoveVanilla()) {
            // Adds the drag offset: vanilla x 300 with vanillaX 300 and draggable x 10 becomes 10;
            // this applies only while shouldMoveVanilla holds.
            return Math.round(x + module.draggable.getX() - module.vanillaX);
        }

        return x;
    }

    public static int translateY(int y) {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module != null && module.shouldMoveVanilla()) {
            return Math.round(y + module.draggable.getY() - module.vanillaY);
        }

        return y;
    }

    public static int translateTextX(int x, int y, int width) {
        ScoreboardModule module = instance(ScoreboardModule.class);
        if (module == null) {
            return x;
        }

        // Records the untranslated text box, treating each line as 9 high, before translating, so
        // the measured origin stays the vanilla one.
        module.recordTextBounds(x, y, x + width, y + 9F);
        return translateX(x);
    }

    private void recordTextBounds(float left, float top, float right, float bottom) {
        recordBounds(left, top, right, bottom);
        // recordBounds ignored the box when not rendering, and this repeats the check so text
        // extent is also left untouched.
        if (!rendering) {
            return;
        }

        hasTextBounds = true;
        textMaxX = Math.max(textMaxX, Math.max(left, right));
    }

    private void recordBounds(float left, float top, float right, float bottom) {
        if (!rendering) {
            return;
        }

        minX = Math.min(minX, Math.min(left, right));
        minY = Math.min(minY, Math.min(top, bottom));
        maxX = Math.max(maxX, Math.max(left, right));
        maxY = Math.max(maxY, Math.max(top, bottom));
        hasBounds = true;

        // The origin follows the running minimum, so later records in the same frame can shift it.
        vanillaX = minX;
        vanillaY = minY;

        boolean moveEnabled = isEnable() && canMoveScoreBoard();
        // The snap happens once, on the off-to-on change, so the board does not jump when moving
        // is switched on.
        if (moveEnabled && !wasMoveEnabled) {
            draggable.setX(vanillaX);
            draggable.setY(vanillaY);
            wasMoveEnabled = true;
        } else if (!moveEnabled) {
            wasMoveEnabled = false;
        }
    }

    private boolean shouldMoveVanilla() {
        // hasBounds makes translation wait until at least one rectangle has set vanillaX and
        // vanillaY this frame.
        return rendering && isEnable() && canMoveScoreBoard() && hasBounds;
    }

    private boolean canMoveScoreBoard() {
        return options.isEnable("Двигать ScoreBoard");
    }
}
