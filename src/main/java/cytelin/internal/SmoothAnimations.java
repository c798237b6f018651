/*
 * Holds eased progress values that rendering code reads to smooth the tab list, the third-person
 * distance, the hotbar selection and chat. Each update call moves its value toward a target by a
 * frame-time step in approach, then shapes it with the smoothstep in ease. A value changes only
 * when its update method is called, normally once per frame. Option checks tell callers which
 * smoothing is on, and chat message timing uses a separate EaseInOutQuad.
 */
package cytelin.internal;

import java.util.List;

import net.minecraft.class_3532;

public class SmoothAnimations extends ModuleBase {
    private static String SMOOTH_TAB;
    private static String SMOOTH_F5;
    private static String SMOOTH_INVENTORY;
    private static String SMOOTH_CHAT;

    public final MultiSelectSetting settings = MultiSelectSetting.create(
            "Настройки",
            List.of(
                    "Плавный таб",
                    "Плавный F5",
                    "Плавный Инвентарь",
                    "Плавный чат"
            )
    );

    /**
     * Reset and set to run forwards in the constructor; callers reset it per message and read its
     * output.
     */
    private final EaseInOutQuad chatMessageAnimation = new EaseInOutQuad(300, 1.0D);
    private boolean tabPressed;
    private float tabProgress;
    private float thirdPersonProgress;
    /**
     * NaN marks that no hotbar position has been seen yet.
     */
    private float hotbarX = Float.NaN;
    private float chatOpenProgress;

    public SmoothAnimations() {
        setup(settings);

        chatMessageAnimation.reset();
        chatMessageAnimation.setDirection(Direction.FORWARDS);
    }

    public static SmoothAnimations getInstance() {
        return instance(SmoothAnimations.class);
    }

    public boolean shouldSmoothTab() {
        return isEnable() && settings.isEnable("Плавный таб");
    }

    public boolean shouldSmoothF5() {
        return isEnable() && settings.isEnable("Плавный F5");
    }

    public boolean shouldSmoothInventory() {
        return isEnable() && settings.isEnable("Плавный Инвентарь");
    }

    public boolean shouldSmoothChat() {
        return isEnable() && settings.isEnable("Плавный чат");
    }

    public void setTabPressed(boolean pressed) {
        this.tabPressed = pressed;
    }

    public void resetThirdPerson() {
        this.thirdPersonProgress = 0.0F;
    }

    public float updateTabProgress() {
        // At speed 14 and the fallback 0.016 s frame, each call closes 22.4% of the gap.
        tabProgress = approach(tabProgress, tabPressed ? 1.0F : 0.0F, 14F);
        return ease(tabProgress);
    }

    public boolean isTabVisible() {
        // Stays visible while fading out, until progress drops to 0.01.
        return tabPressed || tabProgress > 0.01F;
    }

    public float smoothThirdPersonDistance(float targetDistance, boolean active) {
        thirdPersonProgress = approach(thirdPersonProgress, active ? 1.0F : 0.0F, 10F);
        // While active the distance never falls below 0.35: target 4 at eased progress 0.05 gives
        // 0.2, which is raised to 0.35.
        return Math.max(active ? 0.35F : 0.0F, targetDistance * ease(thirdPersonProgress));
    }

    public int smoothHotbarSelectionX(int targetX) {
        // The first call snaps to the target so the highlight does not slide in from 0.
        if (Float.isNaN(hotbarX)) {
            hotbarX = targetX;
        }

        hotbarX = approach(hotbarX, targetX, 16F);
        return Math.round(hotbarX);
    }

    public void resetChatMessageAnimation() {
        chatMessageAnimation.reset();
    }

    public boolean isChatMessageDone() {
        return chatMessageAnimation.isDone();
    }

    public float updateChatOpenProgress(boolean open) {
        chatOpenProgress = approach(chatOpenProgress, open ? 1.0F : 0.0F, 15F);
        return ease(chatOpenProgress);
    }

    public float getChatOpenProgress() {
        // Reads the eased value without advancing it, unlike updateChatOpenProgress.
        return ease(chatOpenProgress);
    }

    public float updateChatMessageProgress() {
        return chatMessageAnimation.getOutput();
    }

    private static float approach(float current, float target, float speed) {
        float delta = FrameRateController.frameDelta;
        // Frame deltas of 0 or less, or over 0.1 s as after a stall, fall back to 0.016 s so one
        // frame cannot jump most of the way.
        if (delta <= 0.0F || delta > 0.1F) {
            delta = 0.016F;
        }

        // The step factor speed*delta goes through class_3532.method_15363 with limits 0 and 1
        // before scaling the remaining gap.
        return current + (target - current) * class_3532.method_15363(speed * delta, 0.0F, 1.0F);
    }

    private static float ease(float value) {
        value = class_3532.method_15363(value, 0.0F, 1.0F);
        // Smoothstep 3v² − 2v³: 0.25 maps to 0.15625, 0.5 stays 0.5 and both ends stay fixed, so
        // motion starts and stops gently.
        return value * value * (3.0F - 2.0F * value);
    }
}
