/*
 * Draws a setting row: the name, an optional scrolling description, a value box on the right, and
 * a track with an eased white fill and a knob. A left click on the track starts sliding and sets
 * the value at once. While sliding, draw polls the physical left button each frame and moves the
 * value with the mouse. Release, exit or a button-up seen in draw ends the drag.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.lwjgl.glfw.GLFW;

public class SliderComponent extends BaseSettingComponent {
	private static final Color WHITE = new Color(0xFFFFFFFF);
	private static final Color DESCRIPTION = new Color(0xBCBCBC);
	private static final Color VALUE_BG = new Color(0x1AFFFFFF, true);
	private static final Color SLIDER_OVERLAY = new Color(0, 0, 0, 20);
	private static final int TRANSPARENT = new Color(0, true).getRGB();

	public SliderSetting setting;
	private boolean sliding = false;
	/**
	 * Fill width in pixels that is drawn now. It eases toward the value's real position over
	 * several frames.
	 */
	private float animation;

	public SliderComponent(SliderSetting setting) {
		this.setting = setting;
	}

	@Override
	public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
		String valueText = setting.getValue() + " ";
		float width = Fonts.SEMIBOLD.get().getWidth(valueText, 6);

		float sliderX = getSliderX();
		float sliderY = getSliderY();
		float sliderWidth = getSliderWidth(width);

		// Maps the value to 0..1. The 0.0001 floor on the range avoids dividing by zero when min
		// equals max. For example, min 0, max 10 and value 2.5 give 0.25, which is 20 px on an 80
		// px track.
		float normalized = class_3532.method_15363((setting.getValue() - setting.getMin()) / Math.max(0.0001f, setting.getMax() - setting.getMin()), 0f, 1f);
		float targetAnimation = normalized * sliderWidth;
		// Fast mode jumps straight to the target. Otherwise the fill lerps toward it with factor 8
		// each frame.
		animation = OptimizationModule.shouldUseFastClickGui()
				? targetAnimation
				: (float) GuiMath.lerp(animation, targetAnimation, 8.0);

		// Without a description the name sits lower, at y+4.5. With one, the name moves up and the
		// description scrolls below it within 90 px.
		if (setting.getDescription() == "") {
			RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, x + 7, y + 4.5f, WHITE);
		} else {
			RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, x + 7, y + 2.0f, WHITE);
			RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, Translations.get(setting.getDescription()), x + 7, y + 7.75f, DESCRIPTION, 90, TRANSPARENT);
		}

		// The value box is right-aligned and sized from the measured text width, with 1 px of
		// padding on each side.
		RenderHelper.drawRoundedRect(x + this.width - width - 3, y + 13.5f, width + 4, 10, 1, VALUE_BG);
		RenderHelper.drawText(context, Fonts.SEMIBOLD.get(), valueText, 6, x + this.width - width - 2, y + 14.5f, Theme.text);

		// The track draws in the HUD color, then a faint black overlay, then the white fill. The
		// 5x5 knob is centered on the fill's end by the -2.5 offset.
		RenderHelper.drawRoundedRect(context, sliderX, sliderY, sliderWidth, 2.5f, 1, HudModule.getColor());
		RenderHelper.drawRoundedRect(context, sliderX, sliderY, sliderWidth, 2.5f, 1, SLIDER_OVERLAY);
		RenderHelper.drawRoundedRect(context, sliderX, sliderY, animation, 2.5f, 1, WHITE);
		RenderHelper.drawRoundedRect(context, sliderX + animation - 2.5f, sliderY - 1, 5, 5, 1.6f, WHITE);

		if (isSliderHovered(mouseX, mouseY)) {
			CursorManager.set(CursorType.HAND);
		}

		// Polling the real button state ends a drag even when no release event reaches
		// mouseReleased.
		if (sliding) {
			if (isLeftMouseDown()) {
				updateSliderValue(mouseX);
			} else {
				sliding = false;
			}
		}

		// Height is fixed at 25, which the parent layout reads after drawing.
		height = 25f;
	}

	private boolean isLeftMouseDown() {
		return GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
	}

	/**
	 * Runs a 10-second loop: a 1 s pause, 4 s scrolling to the overflow, a 1 s pause, then 4 s
	 * back. For example, with a 30 px overflow, at 3000 ms the offset is (2000/4000)*30 = 15. Text
	 * that fits, or fast-text mode, keeps the offset at 0.
	 */
	private void renderScrollingText(class_332 ctx, String text, float x, float y, Color color, float maxWidth) {
		float width = Fonts.MEDIUM.get().getWidth(text, 6);
		float offset = 0;
		if (width > maxWidth && !OptimizationModule.shouldUseFastText()) {
			float overflow = width - maxWidth;
			if (overflow < 0) overflow = 0;
			float pauseStart = 1000f;
			float scrollTime = 4000f;
			float pauseEnd = 1000f;
			float scrollBack = 4000f;
			float total = pauseStart + scrollTime + pauseEnd + scrollBack;
			float loopTime = System.currentTimeMillis() % (long) total;
			if (loopTime < pauseStart) {
				offset = 0;
			} else if (loopTime < pauseStart + scrollTime) {
				offset = ((loopTime - pauseStart) / scrollTime) * overflow;
			} else if (loopTime < pauseStart + scrollTime + pauseEnd) {
				offset = overflow;
			} else {
				offset = overflow * (1 - ((loopTime - pauseStart - scrollTime - pauseEnd) / scrollBack));
			}
		}
		// The scissor clips the shifted text to maxWidth by 10.5 px, starting 1 px above y.
		ScissorStack.push((int) Math.ceil(x), (int) Math.ceil(y - 1), (int) Math.ceil(maxWidth), (int) Math.ceil(10.5));
		RenderHelper.drawText(ctx, Fonts.MEDIUM.get(), text, 6, x - offset, y, color);
		ScissorStack.pop();
	}

	/**
	 * The mouse x is clamped to the track, turned into a fraction, mapped onto min..max and
	 * clamped again. The result is then rounded to an integer or to the nearest 0.1 step. For
	 * example, a track at x=7 with width 80, a mouse at 47 and a range of 0..10 give 5.0.
	 */
	private void updateSliderValue(double mouseX) {
		if (!sliding) return;
		// The width is measured from the current value text, so the track matches the one draw
		// used.
		float width = Fonts.SEMIBOLD.get().getWidth(setting.getValue() + " ", 6);
		float sliderX = getSliderX();
		float sliderWidth = getSliderWidth(width);
		float percent = class_3532.method_15363((float) (mouseX - sliderX), 0f, sliderWidth) / sliderWidth;
		float newValue = percent * (setting.getMax() - setting.getMin()) + setting.getMin();
		newValue = class_3532.method_15363(newValue, setting.getMin(), setting.getMax());
		if (setting.isInteger()) {
			newValue = Math.round(newValue);
		} else {
			newValue = (float) GuiMath.round(newValue, 0.1f);
		}
		setting.setValue(newValue);
	}

	private float getSliderX() {
		return x + 7;
	}

	private float getSliderY() {
		return y + 18;
	}

	/**
	 * Takes the row width minus 14 px of margins, the value text and a 5 px gap, with a minimum of
	 * 24. For example, width 140 with 20 px of text gives 101.
	 */
	private float getSliderWidth(float valueTextWidth) {
		return Math.max(24f, width - 14 - valueTextWidth - 5);
	}

	/**
	 * The hit area reaches 3 px past each end of the track and 5 px above it, and is 12.5 px tall,
	 * so the 2.5 px track is easy to grab.
	 */
	private boolean isSliderHovered(double mouseX, double mouseY) {
		float width = Fonts.SEMIBOLD.get().getWidth(setting.getValue() + " ", 6);
		return MouseUtil.isInRegion(mouseX, mouseY, getSliderX() - 3, getSliderY() - 5, getSliderWidth(width) + 6, 12.5f);
	}

	@Override
	public void mouseClicked(double mouseX, double mouseY, int mouseButton) {
		// Only button 0 starts a drag. The immediate update makes a click jump the value to the
		// cursor.
		if (mouseButton == 0 && isSliderHovered(mouseX, mouseY)) {
			sliding = true;
			updateSliderValue(mouseX);
		}
	}

	@Override
	public void exit() {
		super.exit();
		// Clearing the flag here stops a drag from carrying over when the menu closes mid-slide.
		sliding = false;
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0) {
			sliding = false;
		}
	}

	@Override
	public void mouseDragged(int mouseX, int mouseY, int mouseButton) {
		// no-op, dragging is polled in draw
	}

	@Override
	public void keyTyped(int keyCode, int scanCode, int modifiers) {
	}

	@Override
	public void charTyped(char typedChar, int keyCode) {
	}

	public boolean isHovered(int mouseX, int mouseY) {
		return isSliderHovered(mouseX, mouseY);
	}

	@Override
	public boolean isInteractableHovered(double mouseX, double mouseY) {
		return isSliderHovered(mouseX, mouseY);
	}

	@Override
	public boolean isVisible() {
		// A component with no setting counts as visible.
		return setting == null || setting.isVisible();
	}
}
