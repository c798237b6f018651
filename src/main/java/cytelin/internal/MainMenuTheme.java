/*
 * Draws a full-screen menu over an animated GIF background and sends clicks on its controls to
 * other screens, to a theme picker overlay, or to a call to method_1592. Each frame, method_25394
 * advances the fade-in and the per-control hover values through updateAnimations and lerp. It then
 * draws the background, a top bar, a title, three wide buttons, a row of four square buttons, and
 * the theme overlay while openTheme is set. method_25402 repeats the same rectangle arithmetic for
 * its hit tests, so drawing and click areas must be edited together. Choosing a theme sets one of
 * four static flags and calls method_25426, which swaps the GIF.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_426;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.lwjgl.glfw.GLFW;

/**
 * Hover, fade and overlay state belong to each instance. The theme flags and cytelinScreen are
 * static, so they outlive any one instance and every instance of this class shares them.
 */
public class MainMenuTheme extends class_437 {
    /**
     * Background animation for the active theme. method_25426 creates it and disposes the previous
     * one; method_25419 also disposes it. method_25394 renders it without a null check, so
     * method_25426 must have run before the first frame is drawn.
     */
    private AnimatedGif loadingGif;
    /**
     * Hover blend for the theme button. updateAnimations eases it toward 0 or 1 each frame, and it
     * is passed to lerpColor as the fraction between the idle colour and the hover colour.
     */
    private float hoverChangeTheme = 0.0F;
    private float hoverChangeScreen = 0.0F;
    /**
     * hoverButton1 to hoverButton7 follow the same rule. Values 1 to 3 belong to the wide buttons
     * from top to bottom, and 4 to 7 to the square buttons from left to right.
     */
    private float hoverButton1 = 0.0F;
    private float hoverButton2 = 0.0F;
    private float hoverButton3 = 0.0F;
    private float hoverButton4 = 0.0F;
    private float hoverButton5 = 0.0F;
    private float hoverButton6 = 0.0F;
    private float hoverButton7 = 0.0F;
    /**
     * Fade-in progress, moved toward 1 by GuiMath.fastAnim at the start of each frame. The black
     * cover drawn last uses 1 minus this value, so a new instance starts fully covered and clears
     * as the value approaches 1.
     */
    private float openAnimation = 0.0F;
    /**
     * True while the theme picker overlay is shown. While it is set, clicks reach only the
     * overlay's close icon and theme rows, the main controls stop setting the hand cursor, and
     * Escape clears it.
     */
    private boolean openTheme = false;

    /**
     * Set to true by method_25426 and set to false by a left click on the second top-right button.
     */
    public static boolean cytelinScreen = true;

    /**
     * Theme flags. The click handlers leave exactly one of them true, and calma starts as the
     * selected one. method_25426 tests them with else-if in fire, sakura, calma, crimson order.
     * The overlay label uses separate ifs in the same order, so it takes the last true flag.
     */
    public static boolean fire = false;
    public static boolean sakura = false;
    public static boolean calma = true;
    public static boolean crimson = false;

    /**
     * Hover latches, one per control. Each is set while the pointer is over its control with the
     * overlay closed, and cleared otherwise. method_25394 recomputes them every frame.
     */
    boolean songChangeTheme = false;
    boolean songChangeScreen = false;

    boolean songButton1 = false;
    boolean songButton2 = false;
    boolean songButton3 = false;
    boolean songButton4 = false;
    boolean songButton5 = false;
    boolean songButton6 = false;
    boolean songButton7 = false;

    public MainMenuTheme() {
        super(class_2561.method_30163("t.me/example_channel"));
    }

    /**
     * Picks the GIF path for the current theme flag and rebuilds loadingGif. The theme rows in
     * method_25402 call it directly after changing the flags, so the background changes within the
     * same click.
     */
    @Override
    protected void method_25426() {
        String temka = "";
        // The first true flag wins. The fire flag maps to the fox-minecraft asset, and each of the
        // other flags maps to its own name.
        if(fire) {
            temka = "fox-minecraft";
        } else if(sakura) {
            temka = "sakura";
        } else if(calma) {
            temka = "calma";
        } else if(crimson) {
            temka = "crimson";
        }

        // The old animation is disposed before it is replaced, because this method runs again on
        // every theme pick. Without this step, each earlier GIF would be left undisposed.
        if (loadingGif != null) {
            loadingGif.dispose();
        }
        // The GIF is placed at -2,-2 and is 4 larger than the scaled screen, so it overshoots each
        // edge by 2 units. For a 480x270 scaled screen it covers x -2..482 and y -2..272.
        loadingGif = new AnimatedGif(CyteLin.id("gifs/" + temka + ".gif"), -2.0F, -2.0F,
                Display.sr.getScaledWidth() + 4.0F,
                Display.sr.getScaledHeight() + 4.0F);

        // Sets cytelinScreen back to true on every call, undoing an earlier click on the second
        // top-right button.
        cytelinScreen = true;
    }

    /**
     * Computes a hover target for each control (1 over it, 0 off it) with GuiMath.isHover, then
     * eases the stored value toward that target through lerp at speed 8. These rectangles must
     * match the ones drawn and hit-tested in method_25394 and method_25402.
     */
    private void updateAnimations(int mouseX, int mouseY) {
        // Theme button: a 14x14 square at x = width - 24, y = 12. With width 480 it spans x
        // 456..470.
        float targetChangeTheme = GuiMath.isHover(mouseX, mouseY, Display.sr.getScaledWidth() - 24.0F, 12.0F, 14.0F, 14.0F) ? 1.0F : 0.0F;
        this.hoverChangeTheme = (float) lerp(this.hoverChangeTheme, targetChangeTheme, 8.0);

        // The second top-right button sits 17 units further left (14 wide plus a 3 gap), so with
        // width 480 it starts at x 439.
        float targetChangeScreen = GuiMath.isHover(mouseX, mouseY, Display.sr.getScaledWidth() - 24.0F - 14.0F - 3.0F, 12.0F, 14.0F, 14.0F) ? 1.0F : 0.0F;
        this.hoverChangeScreen = (float) lerp(this.hoverChangeScreen, targetChangeScreen, 8.0);

        // Wide buttons share x = (width - w)/2 - 98, where w is the width of glyph A at size 20 in
        // the MAINMENU font. The same w is subtracted from the height to get y. Example: width
        // 480, height 270 and w 20 give x 132 and y 250/2 - 32 = 93, and the box is 244x24.
        float targetButton1 = GuiMath.isHover(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F, 244.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton1 = (float) lerp(this.hoverButton1, targetButton1, 8.0);

        // Each further wide button moves down 27 (24 tall plus a 3 gap). In the example above that
        // gives y 120 for the second button and y 147 for the third.
        float targetButton2 = GuiMath.isHover(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F, 244.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton2 = (float) lerp(this.hoverButton2, targetButton2, 8.0);

        float targetButton3 = GuiMath.isHover(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F + 24.0F + 3.0F, 244.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton3 = (float) lerp(this.hoverButton3, targetButton3, 8.0);

        // Square buttons sit 72 below the centre line (h - w)/2 (that is +50 - 32 + 54). They
        // start 65 right of the wide-button x and step 27 each, at offsets 65, 92, 119 and 146. In
        // the example they are at y 197 and x 197, 224, 251 and 278.
        float targetButton4 = GuiMath.isHover(mouseX, mouseY, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton4 = (float) lerp(this.hoverButton4, targetButton4, 8.0);

        float targetButton5 = GuiMath.isHover(mouseX, mouseY, 92.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton5 = (float) lerp(this.hoverButton5, targetButton5, 8.0);

        float targetButton6 = GuiMath.isHover(mouseX, mouseY, 119.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton6 = (float) lerp(this.hoverButton6, targetButton6, 8.0);

        float targetButton7 = GuiMath.isHover(mouseX, mouseY, 146.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) ? 1.0F : 0.0F;
        this.hoverButton7 = (float) lerp(this.hoverButton7, targetButton7, 8.0);
    }

    /* The default background is skipped; the gif background is drawn in method_25394. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {

    }

    /**
     * Draws one frame in a fixed order. super runs first, then the animation updates, the GIF, a
     * blur and a tinted sheet over the whole screen, the top bar, the title and the buttons. The
     * theme overlay follows if it is open, and the fade cover comes last so it sits above
     * everything.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Because super runs first, anything it draws is covered by the GIF and the sheets drawn
        // after it.
        super.method_25394(context, mouseX, mouseY, delta);

        // The fade value is advanced before any drawing, so the cover at the end of this method
        // uses this frame's value.
        this.openAnimation = GuiMath.fastAnim(this.openAnimation, 1.0F, 12.0F);

        // Hover easing does not check openTheme. The main buttons therefore still change colour
        // under the overlay, while the hand cursor and the latches do not respond.
        updateAnimations(mouseX, mouseY);

        // The account name returned by the client call chain is passed through NameUtils.replace.
        // Its measured width sizes the left pill, so a longer name widens the pill.
        String name = NameUtils.replace(class_310.method_1551().method_1548().method_1676());
        // The badge text is fixed. Its width in Fonts.MEDIUM at size 6 positions both the badge
        // box and its icon to the left of the second top-right button.
        String vip = "User";

        this.loadingGif.render(context);

        // The blur and the sheet after it span the same oversized rectangle as the GIF, so no
        // unblurred edge shows at the screen border.
        RenderHelper.drawBlur(context, -2.0F, -2.0F,
                Display.sr.getScaledWidth() + 4.0F,
                Display.sr.getScaledHeight() + 4.0F,
                30.0F, 0.0F, new Color(-1, true));

        RenderHelper.drawRoundedRect(context, -2.0F, -2.0F,
                Display.sr.getScaledWidth() + 4.0F,
                Display.sr.getScaledHeight() + 4.0F,
                0.0F, new Color(-871559400, true));

        // Name pill: it starts at 12,12, is 14 tall, and its width is the name width + 19. That
        // leaves room for the 8x8 head image at 15,15 and for the name text, which starts at x 25.
        // Example: a name 40 wide gives a pill 59 wide that ends at x 71.
        RenderHelper.drawRoundedRect(context, 12.0F, 12.0F,
                Fonts.MEDIUM.get().getWidth(name, 6.0F) + 6.0F + 8.0F + 3.0F + 2.0F, 14.0F, 3.0F,
                new Color(-1087360707, true));
        RenderHelper.drawTexture(context, CyteLin.id("images/steve.png"), 15.0F, 15.0F, 8.0F, 8.0F, 2.0F, new Color(-1));

        RenderHelper.drawText(Fonts.MEDIUM.get(), name, 6.0F, 25.0F, 15.5F, new Color(-1));

        // Both top-right squares blend their background and glyph colours by their hover value.
        // The colour change follows the eased value rather than the raw hover state.
        RenderHelper.drawRoundedRect(context, Display.sr.getScaledWidth() - 24.0F, 12.0F, 14.0F, 14.0F, 3.0F, lerpColor(new Color(-2145904096, true), new Color(-2144917455, true), this.hoverChangeTheme));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "D", 6.0F, Display.sr.getScaledWidth() - 24.0F + 3.0F, 15.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverChangeTheme));
        // Hover test for the hand cursor and the latch, using MouseUtil.isInRegion on the same
        // rectangle that updateAnimations passes to GuiMath.isHover. While the overlay is open the
        // cursor is left alone and the latch is cleared.
        if (MouseUtil.isInRegion(mouseX, mouseY, Display.sr.getScaledWidth() - 24.0F, 12.0F, 14.0F, 14.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songChangeTheme) {
                    songChangeTheme = true;
                }
            } else {
                songChangeTheme = false;
            }
        } else {
            songChangeTheme = false;
        }

        RenderHelper.drawRoundedRect(context, Display.sr.getScaledWidth() - 24.0F - 14.0F - 3.0F, 12.0F, 14.0F, 14.0F, 3.0F, lerpColor(new Color(-2145904096, true), new Color(-2144917455, true), this.hoverChangeScreen));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "C", 6.0F, Display.sr.getScaledWidth() - 24.0F - 14.0F - 3.0F + 3.0F, 15.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverChangeScreen));
        if (MouseUtil.isInRegion(mouseX, mouseY, Display.sr.getScaledWidth() - 24.0F - 14.0F - 3.0F, 12.0F, 14.0F, 14.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songChangeScreen) {
                    songChangeScreen = true;
                }
            } else {
                songChangeScreen = false;
            }
        } else {
            songChangeScreen = false;
        }

        // Badge box: it is the text width + 17 wide, and its right edge is at width - 45, four
        // units left of the second button. With text 20 wide and screen width 480, the box spans x
        // 398..435, the icon sits at x 402 and the text at x 410. All three use
        // HudModule.getColor, with alpha 100 for the box.
        RenderHelper.drawRoundedRect(context, Display.sr.getScaledWidth() - 24.0F - 14.0F - 3.0F - Fonts.MEDIUM.get().getWidth(vip, 6.0F) - 3.0F - 6.0F - 8.0F - 3.0F - 1.0F,
                12.0F, Fonts.MEDIUM.get().getWidth(vip, 6.0F) + 8.0F + 3.0F + 6.0F, 14.0F, 3.0F,
                new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 100));
        RenderHelper.drawText(Fonts.MEDIUM.get(), vip, 6.0F, Display.sr.getScaledWidth() - 24.0F - 14.0F - 14.0F - Fonts.MEDIUM.get().getWidth(vip, 6.0F) + 3.0F - 1.0F, 15.5F, HudModule.getColor());
        RenderHelper.drawText(Fonts.MAINMENU.get(), "B", 6.0F, Display.sr.getScaledWidth() - 24.0F - 14.0F - 14.0F - Fonts.MEDIUM.get().getWidth(vip, 6.0F) - 3.0F - 6.0F + 3.0F, 15.5F, HudModule.getColor());

        // The title glyph and name sit above the wide buttons. The glyph is at x (width - w)/2 -
        // 48 and y centre - 82, and the name is at x (width - w)/2 - 20 and y centre - 80. With
        // the example sizes that is 182,43 for the glyph and 210,45 for the name.
        RenderHelper.drawText(Fonts.MAINMENU.get(), "A", 20.0F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 82.0F, HudModule.getColor());
        RenderHelper.drawText(Fonts.REGULAR.get(), "CyteLin", 16.0F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 5.0F - 25.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 80.0F, new Color(-1));

        // First wide button. Its hover value blends one pair of background colours and one pair of
        // text colours. The label is centred in the 244 width by adding (244 - label width)/2 +
        // 0.25. The icon glyph is drawn 11 units left of where the label starts, and 0.1 lower.
        RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F, 244.0F, 24.0F, 5.0F, lerpColor(new Color(-2145904096, true), new Color(-2145509592, true), this.hoverButton1));
        RenderHelper.drawText(Fonts.MEDIUM.get(), "Одиночная игра", 7.5F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((244.0F - Fonts.MEDIUM.get().getWidth("Одиночная игра", 7.5F)) / 2.0F) + 0.25F,  ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 6.0F + 0.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton1));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "F", 7.0F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((244.0F - Fonts.MEDIUM.get().getWidth("Одиночная игра", 7.5F)) / 2.0F) + 0.25F - 3.0F - 8.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 6.0F + 0.6F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton1));
        if (MouseUtil.isInRegion(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F, 244.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton1) {
                    songButton1 = true;
                }
            } else {
                songButton1 = false;
            }
        } else {
            songButton1 = false;
        }

        // Second wide button: the same layout shifted down 27. The label and icon positions are
        // recomputed from this button's own label width.
        RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F, 244.0F, 24.0F, 5.0F, lerpColor(new Color(-2145904096, true), new Color(-2145509592, true), this.hoverButton2));
        RenderHelper.drawText(Fonts.MEDIUM.get(), "Сетевая игра", 7.5F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((244.0F - Fonts.MEDIUM.get().getWidth("Сетевая игра", 7.5F)) / 2.0F) + 0.25F,  ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 6.0F + 0.5F + 24.0F + 3.0F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton2));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "E", 7.0F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((244.0F - Fonts.MEDIUM.get().getWidth("Сетевая игра", 7.5F)) / 2.0F) + 0.25F - 3.0F - 8.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 6.0F + 0.6F + 24.0F + 3.0F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton2));
        if (MouseUtil.isInRegion(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F, 244.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton2) {
                    songButton2 = true;
                }
            } else {
                songButton2 = false;
            }
        } else {
            songButton2 = false;
        }

        // The third wide button is tinted from HudModule.getColor. Its box alpha goes from 60 to
        // 120, and its label and icon alpha from 120 to 240, both blended through lerpColor with
        // hoverButton3.
        RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F + 24.0F + 3.0F, 244.0F, 24.0F, 5.0F,
                lerpColor(new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 60), new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 120), this.hoverButton3));
        RenderHelper.drawText(Fonts.MEDIUM.get(), "Телеграм", 7.5F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((244.0F - Fonts.MEDIUM.get().getWidth("Телеграм", 7.5F)) / 2.0F) + 0.25F,  ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 6.0F + 0.5F + 24.0F + 3.0F + 24.0F + 3.0F, lerpColor(new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 120), new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 240), this.hoverButton3));
        // This icon is drawn with Fonts.socials rather than the MAINMENU font used by the other
        // button icons.
        RenderHelper.drawText(Fonts.socials.get(), "A", 7.0F, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((244.0F - Fonts.MEDIUM.get().getWidth("Телеграм", 7.5F)) / 2.0F) + 0.25F - 3.0F - 8.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 6.0F + 0.6F + 24.0F + 3.0F + 24.0F + 3.0F, lerpColor(new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 120), new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 240), this.hoverButton3));
        if (MouseUtil.isInRegion(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F + 24.0F + 3.0F, 244.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton3) {
                    songButton3 = true;
                }
            } else {
                songButton3 = false;
            }
        } else {
            songButton3 = false;
        }

        // First square button, at base x + 65. Its glyph is centred in the 24 width by adding (24
        // - glyph width)/2 - 0.25, and it is placed 7 below the top of the row.
        RenderHelper.drawRoundedRect(65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F, 5.0F, lerpColor(new Color(-2145904096, true), new Color(-2145509592, true), this.hoverButton4));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "H", 7.5F, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + ((24.0F - Fonts.MAINMENU.get().getWidth("H", 7.5F)) / 2.0F) + 0.25F - 0.5F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 50.0F + 24.0F + 24.0F +  6.0F + 6.0F + 0.5F + 0.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton4));

        if (MouseUtil.isInRegion(mouseX, mouseY, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton4) {
                    songButton4 = true;
                }
            } else {
                songButton4 = false;
            }
        } else {
            songButton4 = false;
        }

        // Here the drawing x is written as base + 65 + 27, while the hit test below writes it as
        // base + 92. Both give the same value, and the next two squares follow the same pattern
        // (119 and 146).
        RenderHelper.drawRoundedRect(65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + 24.0F + 3.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F, 5.0F, lerpColor(new Color(-2145904096, true), new Color(-2145509592, true), this.hoverButton5));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "I", 7.5F, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + 24.0F + 3.0F + ((24.0F - Fonts.MAINMENU.get().getWidth("I", 7.5F)) / 2.0F) + 0.25F - 0.5F,  ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 50.0F + 24.0F + 24.0F +  6.0F + 6.0F + 0.5F + 0.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton5));
        if (MouseUtil.isInRegion(mouseX, mouseY, 92.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton5) {
                    songButton5 = true;
                }
            } else {
                songButton5 = false;
            }
        } else {
            songButton5 = false;
        }

        RenderHelper.drawRoundedRect(65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + 24.0F + 3.0F + 24.0F + 3.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F, 5.0F, lerpColor(new Color(-2145904096, true), new Color(-2145509592, true), this.hoverButton6));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "J", 7.5F, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + 24.0F + 3.0F + 24.0F + 3.0F + ((24.0F - Fonts.MAINMENU.get().getWidth("J", 7.5F)) / 2.0F) + 0.25F - 0.5F,  ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 50.0F + 24.0F + 24.0F + 6.0F + 6.0F + 0.5F + 0.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton6));
        if (MouseUtil.isInRegion(mouseX, mouseY, 119.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton6) {
                    songButton6 = true;
                }
            } else {
                songButton6 = false;
            }
        } else {
            songButton6 = false;
        }

        RenderHelper.drawRoundedRect(65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F, 5.0F, lerpColor(new Color(-2145904096, true), new Color(-2145509592, true), this.hoverButton7));
        RenderHelper.drawText(Fonts.MAINMENU.get(), "K", 7.5F, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F + ((24.0F - Fonts.MAINMENU.get().getWidth("K", 7.5F)) / 2.0F) + 0.25F - 0.5F,  ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 50.0F + 24.0F + 24.0F + 6.0F + 6.0F + 0.5F + 0.5F, lerpColor(new Color(4737360), new Color(11119540), this.hoverButton7));
        if (MouseUtil.isInRegion(mouseX, mouseY, 146.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F)) {
            if(!openTheme) {
                CursorManager.set(CursorType.HAND);
                if (!songButton7) {
                    songButton7 = true;
                }
            } else {
                songButton7 = false;
            }
        } else {
            songButton7 = false;
        }

        // The overlay block is drawn after the main controls so it covers them. The name it shows
        // comes from the last true flag in fire, sakura, calma, crimson order.
        if(openTheme) {
            String temka = "";
            if (fire) {
                temka = "Fire";
            }
            if (sakura) {
                temka = "Sakura";
            }
            if(calma) {
                temka = "Calma";
            }
            if(crimson) {
                temka = "Crimson";
            }

            // A full-screen translucent sheet dims the menu behind the panel.
            RenderHelper.drawRoundedRect(-2.0F, -2.0F,
                    Display.sr.getScaledWidth() + 4.0F,
                    Display.sr.getScaledHeight() + 4.0F,
                    0.0F, new Color(1493172224, true));

            // The panel is 262x165, centred and then shifted 10 right and 6 down. With width 480
            // and height 270, its top-left corner is at 119, 58.5.
            RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F, ((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F, 262.0F, 165.0F, 6.0F, new Color(1579552));
            RenderHelper.drawText(Fonts.MAINMENU.get(), "D", 13.0F, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F, new Color(4803155));
            RenderHelper.drawText(Fonts.MEDIUM.get(), "Выберите тему", 9.0F, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F + 13.0F + 3.0F + 5.0F, (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 2.0F, new Color(-1));
            RenderHelper.drawText(Fonts.REGULAR.get(), "Выберите понравившуюся вам тему и нажмите на нее", 7.0F, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F, new Color(4803155));
            // The close icon's x comes from the centred panel position before the 10 shift, (width
            // - 262)/2 + 248. It matches the 8x8 hit box in method_25402.
            RenderHelper.drawText(Fonts.ICONS1.get(), "X", 5.0F, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 262.0F) - 6.0F - 8.0F, (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 2.0F, new Color(-1));

            // The footer line sits 11 units above the bottom of the panel, measured from the
            // unshifted centre. The theme name is drawn right after the measured width of the
            // prefix text.
            RenderHelper.drawText(Fonts.REGULAR.get(), "Активная: ", 6.0F, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 165.0F) - 6.0F - 5.0F, new Color(4803155));
            RenderHelper.drawText(Fonts.REGULAR.get(), " " + temka, 6.0F, ((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F) + Fonts.REGULAR.get().getWidth("Активная: ", 6.0F), (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 165.0F) - 6.0F - 5.0F, new Color(-1));

            // Each theme row has a preview image, a translucent rounded box over it, the name 6
            // units in and 6 down, and a 6x6 marker 9 down at x (width - 262)/2 + 244 when its
            // flag is set. Rows are 239x24, start at x (width - 262)/2 + 21 and y (height - 165)/2
            // + 47, and step 27. In the example the first row is at 130, 99.5.
            RenderHelper.drawTexture(context, CyteLin.id("images/fire.png"), (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F, 239.0F, 24.0F, 5.0F, new Color(-1));
            RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F, 239.0F, 24.0F, 5.0F, new Color(-652731872, true));
            RenderHelper.drawText(Fonts.MEDIUM.get(), "Fire", 8.0F, ((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F) + 6.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 6.0F, new Color(-1));
            if (fire) {
                RenderHelper.drawRoundedRect(((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 262.0F) - 6.0F) - 12.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 9.0F, 6.0F, 6.0F, 2.0F, new Color(4783872));
            }

            RenderHelper.drawTexture(context, CyteLin.id("images/sakura.png"), (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F, 239.0F, 24.0F, 5.0F, new Color(-1));
            RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F, 239.0F, 24.0F, 5.0F, new Color(-652731872, true));
            RenderHelper.drawText(Fonts.MEDIUM.get(), "Sakura", 8.0F, ((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F) + 6.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 6.0F + 24.0F + 3.0F, new Color(-1));
            if (sakura) {
                RenderHelper.drawRoundedRect(((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 262.0F) - 6.0F) - 12.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 9.0F + 24.0F + 3.0F, 6.0F, 6.0F, 2.0F, new Color(4783872));
            }

            RenderHelper.drawTexture(context, CyteLin.id("images/calma.png"), (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F + 24.0F + 3.0F, 239.0F, 24.0F, 5.0F, new Color(-1));
            RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F + 24.0F + 3.0F, 239.0F, 24.0F, 5.0F, new Color(-652731872, true));
            RenderHelper.drawText(Fonts.MEDIUM.get(), "Calma", 8.0F, ((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F) + 6.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 6.0F + 24.0F + 3.0F + 24.0F + 3.0F, new Color(-1));
            if (calma) {
                RenderHelper.drawRoundedRect(((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 262.0F) - 6.0F) - 12.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 9.0F + 24.0F + 3.0F + 24.0F + 3.0F, 6.0F, 6.0F, 2.0F, new Color(4783872));
            }

            RenderHelper.drawTexture(context, CyteLin.id("images/crimson.png"), (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F, 239.0F, 24.0F, 5.0F, new Color(-1));
            RenderHelper.drawRoundedRect(((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F, 239.0F, 24.0F, 5.0F, new Color(-652731872, true));
            RenderHelper.drawText(Fonts.MEDIUM.get(), "Crimson", 8.0F, ((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F) + 6.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 6.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F, new Color(-1));
            if (crimson) {
                RenderHelper.drawRoundedRect(((((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 262.0F) - 6.0F) - 12.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 9.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F, 6.0F, 6.0F, 2.0F, new Color(4783872));
            }
        }

        // The cover alpha is open * 220. With open 1 on the first frame the alpha is 220, and with
        // open 0.5 it is 110. The cover is skipped once open is 0.01 or less, where the alpha
        // would be at most 2.
        float open = class_3532.method_15363(1.0F - this.openAnimation, 0.0F, 1.0F);
        if (open > 0.01F) {
            RenderHelper.drawRoundedRect(context, 0.0F, 0.0F, Display.sr.getScaledWidth(), Display.sr.getScaledHeight(), 0.0F, new Color(0, 0, 0, (int)(open * 220.0F)));
        }
    }

    /**
     * Click handling. TelegramButton.click runs first and can consume the click. Otherwise only
     * left clicks (button 0) do anything: on the main controls when the overlay is closed, or on
     * the overlay when it is open. The event then goes to super, and super's result is returned.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if(TelegramButton.click(openTheme, mouseX, mouseY, button)) {
            return true;
        }

        // Each region test repeats a rectangle from method_25394. If a size or offset changes in
        // one place and not the other, the visible button and its click area drift apart.
        if(!openTheme) {
            // The first wide button opens class_526 with this screen as its argument, and the
            // second opens class_500 the same way.
            if (MouseUtil.isInRegion(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F, 244.0F, 24.0F) && button == 0) {
                class_310.method_1551().method_1507(new class_526(this));
            }
            if (MouseUtil.isInRegion(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F, 244.0F, 24.0F) && button == 0) {
                class_310.method_1551().method_1507(new class_500(this));
            }
            if (MouseUtil.isInRegion(mouseX, mouseY, ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 32.0F + 24.0F + 3.0F + 24.0F + 3.0F, 244.0F, 24.0F) && button == 0) {

            }
            // Square buttons in order: the first opens class_429 and the second opens class_426,
            // both given this screen and field_1690 from the client. The third opens
            // AddAccountScreen, and the fourth calls method_1592.
            if (MouseUtil.isInRegion(mouseX, mouseY, 65.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) && button == 0) {
                class_310.method_1551().method_1507(new class_429(this, class_310.method_1551().field_1690));
            }
            if (MouseUtil.isInRegion(mouseX, mouseY, 92.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) && button == 0) {
                class_310.method_1551().method_1507(new class_426(this, class_310.method_1551().field_1690, class_310.method_1551().method_1526()));
            }
            if (MouseUtil.isInRegion(mouseX, mouseY, 119.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) && button == 0) {
                class_310.method_1551().method_1507(new AddAccountScreen());
            }
            if (MouseUtil.isInRegion(mouseX, mouseY, 146.0F + ((Display.sr.getScaledWidth() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) - 20.0F - 3.0F - 25.0F - 50.0F, ((Display.sr.getScaledHeight() - Fonts.MAINMENU.get().getWidth("A", 20.0F)) / 2.0F) + 50.0F - 32.0F + 24.0F + 24.0F + 6.0F, 24.0F, 24.0F) && button == 0) {
                class_310.method_1551().method_1592();
            }

            // The theme button sets openTheme, which takes effect from the next frame on. The
            // other checks in this block do not depend on it.
            if (MouseUtil.isInRegion(mouseX, mouseY, Display.sr.getScaledWidth() - 24.0F, 12.0F, 14.0F, 14.0F) && button == 0) {
                if(!openTheme) {
                    openTheme = true;
                }
            }
            // The second top-right button clears cytelinScreen; method_25426 sets it back to true.
            if (MouseUtil.isInRegion(mouseX, mouseY, Display.sr.getScaledWidth() - 24.0F - 14.0F - 3.0F, 12.0F, 14.0F, 14.0F) && button == 0) {
                if (cytelinScreen) {
                    cytelinScreen = false;
                }
            }
        } else {
            // The 8x8 close icon clears openTheme. The theme rows below do not close the overlay,
            // so several themes can be tried in turn.
            if (MouseUtil.isInRegion(mouseX, mouseY, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 262.0F) - 6.0F - 8.0F, (((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 2.0F, 8.0F, 8.0F) && button == 0) {
                openTheme = false;
            }

            // Each theme row sets its own flag and clears the other three, keeping exactly one
            // true. It then calls method_25426 at once, so the new GIF replaces the old one during
            // this click.
            if (MouseUtil.isInRegion(mouseX, mouseY, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F, 239.0F, 24.0F) && button == 0) {
                fire = true;
                sakura = false;
                calma = false;
                crimson = false;

                method_25426();
            }

            if (MouseUtil.isInRegion(mouseX, mouseY, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F, 239.0F, 24.0F) && button == 0) {
                fire = false;
                sakura = true;
                calma = false;
                crimson = false;

                method_25426();
            }

            if (MouseUtil.isInRegion(mouseX, mouseY, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F + 24.0F + 3.0F, 239.0F, 24.0F) && button == 0) {
                fire = false;
                sakura = false;
                calma = true;
                crimson = false;

                method_25426();
            }

            if (MouseUtil.isInRegion(mouseX, mouseY, (((Display.sr.getScaledWidth() - 262.0F) / 2.0F) + 10.0F) + 11.0F, ((((Display.sr.getScaledHeight() - 165.0F) / 2.0F) + 6.0F) + 11.0F + 13.0F + 5.0F) + 7.0F + 5.0F + 24.0F + 3.0F + 24.0F + 3.0F + 24.0F + 3.0F, 239.0F, 24.0F) && button == 0) {
                fire = false;
                sakura = false;
                calma = false;
                crimson = true;

                method_25426();
            }
        }

        // Reached by every click that TelegramButton did not consume, including clicks already
        // acted on above.
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * While the overlay is closed, every key goes straight to super unchanged.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (openTheme) {
            // Escape closes the overlay, and the key is still passed to super afterwards.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                openTheme = false;
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Frame-rate-independent easing. It moves current toward target by the fraction amt = speed *
     * deltaTime, after passing amt through method_15350 with bounds 0.0 and 1.0. At 60 fps and
     * speed 8, amt is 8/60 ≈ 0.133; at 144 fps it is about 0.056.
     */
    public static double lerp(final double current, final double target, final double speed) {
        final double deltaTime = deltaTime();
        final double amt = speed * deltaTime;
        return current + (target - current) * class_3532.method_15350(amt, 0.0, 1.0);
    }

    /**
     * Seconds per frame from the reported frame rate, capped at 1. A rate of 0 or less also yields
     * 1. Example: 144 fps gives about 0.00694.
     */
    public static double deltaTime() {
        final int fps = class_310.method_1551().method_47599();
        return fps > 0 ? Math.min(1.0 / fps, 1.0) : 1;
    }

    /**
     * Blends every channel, alpha included, by the same fraction after passing it through
     * method_15363 with bounds 0 and 1. The hover values produced by lerp are passed straight in
     * as that fraction.
     */
    public static Color lerpColor(Color color1, Color color2, float fraction) {
        fraction = class_3532.method_15363(fraction, 0.0f, 1.0f);
        int red = class_3532.method_48781(fraction, color1.getRed(), color2.getRed());
        int green = class_3532.method_48781(fraction, color1.getGreen(), color2.getGreen());
        int blue = class_3532.method_48781(fraction, color1.getBlue(), color2.getBlue());
        int alpha = class_3532.method_48781(fraction, color1.getAlpha(), color2.getAlpha());
        return new Color(red, green, blue, alpha);
    }

    /**
     * Disposes the GIF before super runs. The null check covers closing before method_25426 has
     * created one.
     */
    @Override
    public void method_25419() {
        if (this.loadingGif != null) {
            this.loadingGif.dispose();
        }
        super.method_25419();
    }
}
