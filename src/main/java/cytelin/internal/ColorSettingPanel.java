/*
 * Draws and handles one colour setting row: a title with an optional scrolling description, six
 * swatches (five named presets plus a custom colour) with a marker on the active mode, a hex
 * readout of the current colour, and an HSB picker that slides open under the row. draw runs every
 * frame, eases the picker open or shut, polls the left button through GLFW to start and continue
 * hue or saturation/brightness drags, and writes results back through updateCustomColor.
 * mouseClicked selects modes, toggles the picker on right click and applies first clicks inside
 * it, while mouseReleased ends drags. The same layout offsets are repeated in draw, mouseClicked
 * and isInteractableHovered, so they must change together.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a colour setting: five preset swatches, a custom swatch, a hex readout, and a
 * picker that unfolds under the row when the custom swatch is right-clicked. The flag
 * saturationDrag tracks a drag in the saturation/brightness box and hueDrag one in the hue bar.
 */
public class ColorSettingPanel extends BaseSettingComponent {
   /**
    * The typed setting; the constructor also stores it in the inherited setting field, so both
    * names refer to one object.
    */
   private final ColorSetting set;
   private final ModuleComponent object;
   private final List<ReversibleAnimation> animations = new ArrayList<>();
   /**
    * Snapshot of the preset map's entries taken at construction; its size decides how many
    * animations the constructor creates.
    */
   private final List<Map.Entry<String, Color>> entries;
   private boolean first = true;
   private boolean two = false;
   private boolean saturationDrag = false;
   private boolean hueDrag = false;
   private boolean five = false;
   /**
    * Left-button state seen on the previous draw call, used to turn the polled state into a
    * one-frame press edge.
    */
   private boolean leftWasDown = false;
   /**
    * Whether the picker is open; flipped by a right click on the custom swatch.
    */
   private boolean custom = false;
   /**
    * Open fraction of the picker, eased toward 0 or 1 each frame; it drives the clip height and
    * the reported row height.
    */
   private float customAnimation = 0.0F;

   public ColorSettingPanel(ModuleComponent object, ColorSetting set) {
      this.object = object;
      this.set = set;
      this.setting = set;
      this.entries = new ArrayList<>(set.getPresets().entrySet());

      for (int i = 0; i < this.entries.size(); i++) {
         this.animations.add(new EaseInOutQuad(300, 1.0));
      }
   }

   @Override
   public void draw(class_332 context, int mouseX, int mouseY, float alpha) {
      // Swatch i sits at innerX + 18 + 9i (6 wide plus 3 spacing), so the first preset is at
      // innerX + 18 and the custom swatch at innerX + 63.
      float innerX = this.x + 5.0F + 5.0F;
      float y = this.y + 17.0F;
      float buttonSize = 6.0F;
      float spacing = 3.0F;
      float maxWidth = this.width - 5.0F;
      // With no description the title is placed lower, at y + 4.5; otherwise it moves up to y + 2
      // and the description scrolls beneath it within 90 units.
      if ("".equals(this.setting.getDescription())) {
         RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(this.setting.getName()), 7.0F, this.x + 7.0F, this.y + 4.5F, new Color(-1));
      } else {
         RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(this.setting.getName()), 7.0F, this.x + 7.0F, this.y + 2.0F, new Color(-1));
         RenderHelper.renderScrollingText(
            Fonts.MEDIUM.get(), 7.0F, Translations.get(this.setting.getDescription()), this.x + 7.0F, this.y + 7.75F, new Color(12369084), 90.0F, new Color(0, true).getRGB()
         );
      }

      // The strip uses the HUD accent colour, then a translucent black rectangle drawn over it
      // darkens it slightly.
      RenderHelper.drawRoundedRect(context, innerX, y, 105.0F, 12.0F, 2.0F, HudModule.getColor());
      RenderHelper.drawRoundedRect(context, innerX, y, 105.0F, 12.0F, 2.0F, new Color(0, 0, 0, 20));
      RenderHelper.drawText(context, Fonts.ICONS.get(), "F", 6.0F, innerX + 4.5F, y + 2.0F, new Color(-1, true));
      RenderHelper.drawRoundedRect(context, innerX + 15.0F + spacing, y + 3.0F, 6.0F, 6.0F, 2.0F, new Color(-8288257, true));
      // These mode strings must match the ones mouseClicked passes to setMode, or the marker never
      // appears over the chosen swatch.
      if (this.set.getCurrentMode().equals("Blue")) {
         RenderHelper.drawText(context, Fonts.ICONS1.get(), "W", 3.5F, innerX + 15.0F + spacing + 1.0F, y + 3.0F + 1.0F, new Color(-12632257, true));
      }

      RenderHelper.drawRoundedRect(context, innerX + 15.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F, 2.0F, new Color(-1533126, true));
      if (this.set.getCurrentMode().equals("Orange")) {
         RenderHelper.drawText(context, Fonts.ICONS1.get(), "W", 3.5F, innerX + 15.0F + spacing + 1.0F + 6.0F + spacing, y + 3.0F + 1.0F, new Color(-12632257, true));
      }

      RenderHelper.drawRoundedRect(context, innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F, 2.0F, new Color(-3421237, true));
      if (this.set.getCurrentMode().equals("Gray")) {
         RenderHelper.drawText(context, Fonts.ICONS1.get(), "W", 3.5F, innerX + 15.0F + spacing + 1.0F + 6.0F + spacing + 6.0F + spacing, y + 3.0F + 1.0F, new Color(-12632257, true));
      }

      RenderHelper.drawRoundedRect(context, innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F, 2.0F, new Color(-10919434, true));
      if (this.set.getCurrentMode().equals("Indigo")) {
         RenderHelper.drawText(
            context, Fonts.ICONS1.get(), "W", 3.5F, innerX + 15.0F + spacing + 1.0F + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F + 1.0F, new Color(-12632257, true)
         );
      }

      RenderHelper.drawRoundedRect(
         context, innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F, 2.0F, new Color(-632487, true)
      );
      if (this.set.getCurrentMode().equals("Red")) {
         RenderHelper.drawText(
            context, Fonts.ICONS1.get(), "W", 3.5F, innerX + 15.0F + spacing + 1.0F + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F + 1.0F, new Color(-12632257, true)
         );
      }

      // The sixth swatch shows the stored custom colour rather than a fixed preset.
      RenderHelper.drawRoundedRect(
         context,
         innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing,
         y + 3.0F,
         6.0F,
         6.0F,
         2.0F,
         this.set.getCustomColor()
      );
      if (this.set.getCurrentMode().equals("Custom")) {
         RenderHelper.drawText(
            context,
            Fonts.ICONS1.get(),
            "W",
            3.5F,
            innerX + 15.0F + spacing + 1.0F + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing,
            y + 3.0F + 1.0F,
            new Color(-12632257, true)
         );
      }

      // The colour's ARGB is printed in hex with the first "ff" removed to drop the opaque alpha
      // byte, e.g. 0xFFFF0000 gives "ffff0000", then "ff0000", shown as "#FF0000". Its x works out
      // to innerX + 75.5, past the last swatch.
      RenderHelper.drawText(
         context,
         Fonts.MEDIUM.get(),
         "#" + Integer.toHexString(this.set.getColor().getRGB()).replaceFirst("ff", "").toUpperCase(),
         6.0F,
         innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 5.0F + spacing + 4.5F,
         y + 2.0F,
         new Color(-1, true)
      );
      float customHeight = 0.0F;
      float animationSpeed = 12.0F;
      // Moves the open fraction toward 1 while the picker is open and toward 0 while it is closed,
      // using ModuleComponent.lerp at speed 12.
      this.customAnimation = (float)ModuleComponent.lerp(this.customAnimation, this.custom ? 1.0 : 0.0, animationSpeed);
      // Below 0.01 the whole picker is skipped, drag handling included, so values only change
      // while some of it is shown.
      if (this.customAnimation > 0.01F) {
         // The clip height follows the animation, 72 × fraction + 2, so at half open only 38 units
         // show and the picker appears to slide out.
         ScissorStack.push((int)Math.floor(innerX - 1.0F), (int)Math.floor(y + 14.0F), (int)Math.ceil(107.0), (int)Math.ceil(72.0F * this.customAnimation + 2.0F));
         float widthStr = 96.0F;
         // Hue comes from the pointer's x across the 96-wide bar, clamped to 0..1; a pointer 48
         // units past the bar's left edge gives 0.5.
         float hue = class_3532.method_15363((mouseX - (innerX + 4.5F)) / widthStr, 0.0F, 1.0F);
         RenderHelper.drawRoundedRect(context, innerX, y + 15.0F, 105.0F, 70.0F, 3.0F, HudModule.getColor());
         RenderHelper.drawRoundedRect(context, innerX, y + 15.0F, 105.0F, 70.0F, 3.0F, new Color(0, 0, 0, 20));
         RenderHelper.drawText(context, Fonts.ICONS.get(), "F", 6.0F, innerX + 4.5F, y + 15.0F + 4.0F, new Color(-1));
         float textWidth = Fonts.MEDIUM.get().getWidth("Color", 6.0F);
         RenderHelper.drawText(context, Fonts.MEDIUM.get(), "Color", 6.0F, innerX + (103.0F - textWidth) / 2.0F, y + 15.0F + 4.0F, new Color(16316664));
         // The saturation/brightness box uses four corner colours: white, black, black and the
         // current hue at full saturation and brightness.
         RenderHelper.drawRoundedRect(
            context,
            innerX + 4.5F,
            y + 28.0F,
            96.0F,
            45.0F,
            3.0F,
            new CornerColors(-1, -16777216, -16777216, Color.HSBtoRGB(this.set.getHue(), 1.0F, 1.0F))
         );
         RenderHelper.drawTexture(context, CyteLin.id("images/hue.png"), innerX + 4.5F, y + 28.0F + 45.0F + 3.0F, 96.0F, 6.0F, 2.0F, new Color(-1));
         // Subtracting 3 centres the 6-wide marker on the hue position; hue 0.5 puts its left edge
         // at innerX + 4.5 + 48 − 3.
         float hueMarkerX = innerX + 4.5F + 96.0F * this.set.getHue() - 3.0F;
         float hueMarkerY = y + 28.0F + 45.0F + 3.0F;
         float markerX = innerX + 4.5F + 96.0F * this.set.getSaturation();
         // Brightness runs upward, so brightness 1 sits at the top of the box and 0 at the bottom.
         float markerY = y + 28.0F + 45.0F * (1.0F - this.set.getBrightness());
         // Clamping keeps the 5-unit marker inside the box; at saturation 1 it is pulled 5 units
         // left so it does not overhang the right edge.
         float adjustedX = class_3532.method_15363(markerX, innerX + 4.5F, innerX + 4.5F + 96.0F - 5.0F);
         float adjustedY = class_3532.method_15363(markerY, y + 28.0F, y + 28.0F + 45.0F - 5.0F);
         RenderHelper.drawRoundedRect(context, adjustedX, adjustedY, 5.0F, 5.0F, 1.5F, new Color(-1));
         RenderHelper.drawBorder(context, adjustedX, adjustedY, 5.0F, 5.0F, 1.5F, new Color(5723991));
         RenderHelper.drawRoundedRect(context, hueMarkerX, hueMarkerY, 6.0F, 6.0F, 2.0F, new Color(-1));
         // Candidate saturation and brightness are computed from the pointer every frame but only
         // stored while a drag on the box is active.
         float newSaturation = class_3532.method_15363((mouseX - (innerX + 4.5F)) / 96.0F, 0.0F, 1.0F);
         float newBrightness = class_3532.method_15363(1.0F - (mouseY - (y + 28.0F)) / 45.0F, 0.0F, 1.0F);
         boolean leftMouseDown = this.isLeftMouseDown();
         // pressed is true only on the first frame the button is seen down; leftWasDown is updated
         // before the checks so the next frame no longer counts as a press.
         boolean pressed = leftMouseDown && !this.leftWasDown;
         this.leftWasDown = leftMouseDown;
         // Updates need the picker open, the button held and the owning module extended; if any of
         // these fails, both drags end, which also ends them when the button is let go without a
         // release event.
         if (this.custom && leftMouseDown && this.object.extended) {
            // A hue drag starts only on a fresh press inside the bar padded by 2 units on each
            // side (100 × 10), then keeps updating while the button is held, even after the
            // pointer leaves the bar.
            if (this.hueDrag
               || pressed && MouseUtil.isInRegion(
                  mouseX,
                  mouseY,
                  innerX + 4.5F - 2.0F,
                  y + 28.0F + 45.0F + 3.0F - 2.0F,
                  100.0F,
                  10.0F
               )) {
               this.hueDrag = true;
               this.set.setHue(hue);
               this.updateCustomColor();
            }

            // The box's hit area is padded 4 units left, right and above; its 49-unit height ends
            // exactly at the box bottom (y + 73), leaving it clear of the hue bar, which starts at
            // y + 76.
            if (this.saturationDrag
               || pressed && MouseUtil.isInRegion(
                  mouseX, mouseY, innerX + 4.5F - 4.0F, y + 28.0F - 4.0F, 96.0F + 2.0F * 4.0F, 49.0F
               )) {
               this.saturationDrag = true;
               this.set.setBrightness(newBrightness);
               this.set.setSaturation(newSaturation);
               this.updateCustomColor();
            }
         } else {
            this.hueDrag = false;
            this.saturationDrag = false;
         }

         ScissorStack.pop();
      }

      // Row height is 32 with the picker closed (17 + 15) and 104 when fully open; the cast drops
      // the fraction.
      this.height = (int)(y - this.y + 10.0F + 5.0F + 72.0F * this.customAnimation);
   }

   /**
    * Converts the stored hue, saturation and brightness into an opaque colour and stores it as the
    * picker colour; the drag paths and mouseClicked all call this after changing a component.
    */
   private void updateCustomColor() {
      int argb = Color.HSBtoRGB(this.set.getHue(), this.set.getSaturation(), this.set.getBrightness());
      this.set.setPickerColor(new Color(argb, true));
   }

   /**
    * Reads button 0 of the client window straight from GLFW, with 1 meaning pressed, so drags are
    * tracked from frame polling rather than from input events.
    */
   private boolean isLeftMouseDown() {
      return GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), 0) == 1;
   }

   private void renderScrollingText(class_332 ctx, String text, float x, float y, Color color, float maxWidth) {
      float textWidth = Fonts.MEDIUM.get().getWidth(text, 6.0F);
      float scrollOffset = 0.0F;
      if (textWidth > maxWidth) {
         float diff = textWidth - maxWidth;
         if (diff < 0.0F) {
            diff = 0.0F;
         }

         float pause = 1000.0F;
         float scrollDur = 4000.0F;
         float cycle = pause + scrollDur + pause + scrollDur;
         float now = (float)(System.currentTimeMillis() % (long)cycle);
         if (now < pause) {
            scrollOffset = 0.0F;
         } else if (now < pause + scrollDur) {
            float t = (now - pause) / scrollDur;
            scrollOffset = t * diff;
         } else if (now < pause + scrollDur + pause) {
            scrollOffset = diff;
         } else {
            float t = (now - pause - scrollDur - pause) / scrollDur;
            scrollOffset = diff * (1.0F - t);
         }
      }

      ScissorStack.push((int)Math.ceil(x), (int)Math.ceil(y - 1.0F), (int)Math.ceil(maxWidth), (int)Math.ceil(10.5F));
      RenderHelper.drawText(ctx, Fonts.MEDIUM.get(), text, 6.0F, x - scrollOffset, y, color);
      ScissorStack.pop();
   }

   private void renderScrollingText1(class_332 ctx, String text, float x, float y, Color color, float maxWidth) {
      float textWidth = Fonts.MEDIUM.get().getWidth(text, 6.5F);
      float scrollOffset = 0.0F;
      if (textWidth > maxWidth) {
         float diff = textWidth - maxWidth;
         if (diff < 0.0F) {
            diff = 0.0F;
         }

         float pause = 1000.0F;
         float scrollDur = 4000.0F;
         float cycle = pause + scrollDur + pause + scrollDur;
         float now = (float)(System.currentTimeMillis() % (long)cycle);
         if (now < pause) {
            scrollOffset = 0.0F;
         } else if (now < pause + scrollDur) {
            float t = (now - pause) / scrollDur;
            scrollOffset = t * diff;
         } else if (now < pause + scrollDur + pause) {
            scrollOffset = diff;
         } else {
            float t = (now - pause - scrollDur - pause) / scrollDur;
            scrollOffset = diff * (1.0F - t);
         }
      }

      ScissorStack.push((int)Math.ceil(x), (int)Math.ceil(y - 1.0F), (int)Math.ceil(maxWidth), (int)Math.ceil(10.5F));
      RenderHelper.drawText(ctx, Fonts.MEDIUM.get(), text, 6.5F, x - scrollOffset, y, color);
      ScissorStack.pop();
   }

   @Override
   public void mouseClicked(double mouseX, double mouseY, int button) {
      float innerX = this.x + 5.0F + 5.0F;
      float y = this.y + 17.0F;
      float buttonSize = 6.0F;
      float spacing = 3.0F;
      float maxWidth = this.width - 5.0F;
      // Only left clicks select a mode; the swatch regions do not overlap, so at most one of these
      // checks can match a given click.
      if (MouseUtil.isInRegion(mouseX, mouseY, innerX + 15.0F + spacing, y + 3.0F, 6.0F, 6.0F) && button == 0) {
         this.set.setMode("Blue");
      }

      if (MouseUtil.isInRegion(mouseX, mouseY, innerX + 15.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F) && button == 0) {
         this.set.setMode("Orange");
      }

      if (MouseUtil.isInRegion(mouseX, mouseY, innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F) && button == 0) {
         this.set.setMode("Gray");
      }

      if (MouseUtil.isInRegion(mouseX, mouseY, innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing, y + 3.0F, 6.0F, 6.0F) && button == 0) {
         this.set.setMode("Indigo");
      }

      if (MouseUtil.isInRegion(
            mouseX,
            mouseY,
            innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing,
            y + 3.0F,
            6.0F,
            6.0F
         )
         && button == 0) {
         this.set.setMode("Red");
      }

      if (MouseUtil.isInRegion(
            mouseX,
            mouseY,
            innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing,
            y + 3.0F,
            6.0F,
            6.0F
         )
         && button == 0) {
         // Choosing Custom also writes the current custom colour back through setCustomColor.
         this.set.setMode("Custom");
         this.set.setCustomColor(this.set.getCustomColor());
      }

      // right-clicking the custom swatch opens or closes the picker
      if (MouseUtil.isInRegion(
            mouseX,
            mouseY,
            innerX + 15.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing + 6.0F + spacing,
            y + 3.0F,
            6.0F,
            6.0F
         )
         && button == 1) {
         this.custom = !this.custom;
         // Closing the picker clears both drags so that reopening it does not resume an earlier
         // drag.
         if (!this.custom) {
            this.hueDrag = false;
            this.saturationDrag = false;
         }
      }

      // These checks depend only on the open flag, not on the animation, so the regions respond
      // even while the picker is still sliding open. They use the exact bar and box bounds,
      // without the padding that draw uses.
      if (this.custom) {
         if (MouseUtil.isInRegion(mouseX, mouseY, innerX + 4.5F, y + 28.0F + 45.0F + 3.0F, 96.0F, 6.0F) && button == 0) {
            this.hueDrag = true;
            this.set.setHue(class_3532.method_15363((float)(mouseX - (innerX + 4.5F)) / 96.0F, 0.0F, 1.0F));
            this.updateCustomColor();
         }

         if (MouseUtil.isInRegion(mouseX, mouseY, innerX + 4.5F, y + 28.0F, 96.0F, 45.0F) && button == 0) {
            this.saturationDrag = true;
            this.set.setSaturation(class_3532.method_15363((float)(mouseX - (innerX + 4.5F)) / 96.0F, 0.0F, 1.0F));
            this.set.setBrightness(class_3532.method_15363(1.0F - (float)(mouseY - (y + 28.0F)) / 45.0F, 0.0F, 1.0F));
            this.updateCustomColor();
         }
      }
   }

   @Override
   public boolean isInteractableHovered(double mouseX, double mouseY) {
      float innerX = this.x + 5.0F + 5.0F;
      float y = this.y + 17.0F;
      float buttonSize = 6.0F;
      float spacing = 3.0F;

      // Uses the same 9-unit stride as draw to test all six swatches; picker areas count only
      // while the picker is open.
      for (int i = 0; i < 6; i++) {
         float dx = innerX + 15.0F + spacing + i * (buttonSize + spacing);
         float dy = y + 3.0F;
         if (MouseUtil.isInRegion(mouseX, mouseY, dx, dy, buttonSize, buttonSize)) {
            return true;
         }
      }

      if (!this.custom) {
         return false;
      } else {
         float markerX = innerX + 4.5F;
         float markerY = y + 28.0F + 45.0F + 3.0F;
         float markerX1 = innerX + 4.5F;
         float markerY1 = y + 28.0F;
         return MouseUtil.isInRegion(mouseX, mouseY, markerX, markerY, 96.0F, 6.0F) || MouseUtil.isInRegion(mouseX, mouseY, markerX1, markerY1, 96.0F, 45.0F);
      }
   }

   @Override
   public void mouseReleased(int mouseX, int mouseY, int state) {
      // State 0 is the left button; releasing it ends both drags.
      if (state == 0) {
         this.saturationDrag = false;
         this.hueDrag = false;
      }
   }

   @Override
   public void mouseDragged(int mouseX, int mouseY, int button) {
   }

   @Override
   public void keyTyped(int key, int scanCode, int modifiers) {
   }

   @Override
   public void charTyped(char chr, int modifiers) {
   }

   @Override
   public boolean isVisible() {
      // A row with no setting is always shown; otherwise the setting decides.
      return this.setting == null || this.setting.isVisible();
   }
}
