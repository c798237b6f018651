/*
 * Drives a radial emote wheel and the arm, body and head angles that emotes produce. Holding B
 * shows the wheel, each HUD render picks the sector under the cursor, and releasing B starts the
 * chosen emote by setting its flag and start time. Every HUD render then runs the wave, cry, 67
 * and laugh updates in that order. Each update writes the shared public static pose fields from
 * elapsed time, so a later update overwrites any field an earlier one also wrote. Each is* check
 * ends its emote after a fixed time and, except for the wave check, zeroes the fields that emote
 * used.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.awt.Color;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class EmotesModule extends ModuleBase {
    /**
     * True while a wave runs; isWaving clears it once 2000 ms have passed since startTime.
     */
    public static boolean waving = false;
    private static long startTime = 0;
    /**
     * Pose angles shared by every emote; they hold whatever the most recent update or expiry reset
     * wrote.
     */
    public static float rightArmPitch, rightArmYaw, rightArmRoll;
    public static float leftArmPitch, leftArmYaw, leftArmRoll;
    public static float bodyPitch, headPitch;
    public static boolean crying = false;
    private static long cryStartTime = 0;
    /**
     * True only while B is held; gates wheel drawing and sector picking in onRender.
     */
    public static boolean show = false;
    /**
     * Labels indexed by sector 0..7, running clockwise from the top as renderWheel lays them out.
     */
    private static final String[] EMOTIONS = {"Wave", "Dance", "Clap", "Point", "Cry", "Laugh", "Sit", "Salute"};

    public static boolean sixSeven = false;
    private static long sixSevenStartTime = 0;
    public static boolean sixtySeven = false;
    private static long sixtySevenStart = 0;
    
    /**
     * Sector under the cursor, or -1 for none; refreshed each render while the wheel is shown and
     * consumed on B release.
     */
    private static int selectedEmotion = -1;
    /**
     * Open factor of the wheel, which onRender eases toward 1 and renderWheel multiplies into the
     * radius.
     */
    private static float animation = 0;

    public static boolean laughing = false;
    private static long laughStartTime = 0;

    @Subscribe
    public void onKey(KeyEvent event) {
        // A press only shows the wheel; the emote fires on release, using the sector picked in the
        // last render, so the cursor can be aimed while B is held.
        if (event.getKey() == GLFW.GLFW_KEY_B) {
            if (event.getAction() == GLFW.GLFW_PRESS) show = true;
            if (event.getAction() == GLFW.GLFW_RELEASE) {
                show = false;
                if (selectedEmotion != -1) {
                    executeEmotion(selectedEmotion);
                }
                // Cleared so a second release with no render in between does not repeat the emote.
                selectedEmotion = -1;
            }
        }
    }

    private void executeEmotion(int sector) {
        // Sectors 1, 2, 6 and 7 start the plain wave, 0 starts it through playHiEmotion, and 3, 4
        // and 5 start the 67, cry and laugh emotes; a value outside 0..7 matches no case and does
        // nothing.
        switch (sector) {
            case 0: playHiEmotion(); break;
            case 1: waving = true; startTime = System.currentTimeMillis(); break; // Dance -> Wave
            case 2: waving = true; startTime = System.currentTimeMillis(); break; // Clap -> Wave
            case 3: play67Emotion(); break;
            case 4: playCryEmotion(); break;
            case 5: playLaughEmotion(); break;
            case 6: waving = true; startTime = System.currentTimeMillis(); break; // Sit -> Wave
            case 7: waving = true; startTime = System.currentTimeMillis(); break; // Salute -> Wave
        }
    }

    public void playLaughEmotion() {
        laughing = true;
        laughStartTime = System.currentTimeMillis();
    }

    public void play67Emotion() {
        sixtySeven = true;
        sixtySevenStart = System.currentTimeMillis();
    }

    public static void updateLaughAnimation() {
        // Calling isLaughing first lets an expired laugh reset the pose instead of being drawn
        // again.
        if (!isLaughing()) return;

        float t = (System.currentTimeMillis() - laughStartTime) / 1000f;
        // shake completes a cycle about every 0.57 s (2π/11) and quiver runs at twice that rate,
        // so arm pitch moves between -1.30 and -1.00 and roll moves by ±0.08 around ±0.55.
        float shake = (float) Math.sin(t * 11.0f);
        float quiver = (float) Math.sin(t * 22.0f) * 0.08f;

        bodyPitch = -0.25f;
        headPitch = -0.55f;

        rightArmPitch = -1.15f + shake * 0.15f;
        leftArmPitch = -1.15f + shake * 0.15f;

        rightArmYaw = -0.45f;
        leftArmYaw = 0.45f;

        rightArmRoll = 0.55f + quiver;
        leftArmRoll = -0.55f - quiver;
    }

    public static boolean isLaughing() {
        if (!laughing) return false;

        // Expiry is detected lazily here: once 5000 ms have passed, the flag drops and all eight
        // pose fields return to 0.
        if (System.currentTimeMillis() - laughStartTime > 5000) {
            laughing = false;
            rightArmPitch = 0;
            rightArmYaw = 0;
            rightArmRoll = 0;
            leftArmPitch = 0;
            leftArmYaw = 0;
            leftArmRoll = 0;
            bodyPitch = 0;
            headPitch = 0;
            return false;
        }
        return true;
    }

    public void playCryEmotion() {
        crying = true;
        cryStartTime = System.currentTimeMillis();
    }

    public static void update67Animation() {
        // Tests the flag directly rather than calling is67, so the five-second reset happens only
        // when is67 is called.
        if (!sixtySeven) return;
        float t = (System.currentTimeMillis() - sixtySevenStart) / 1000f;
        float wave = (float) ((Math.sin(t * 8.0f) + 1) / 2.0f); // 0..1
        
        // Arms alternate: at wave 1 the right arm is at -2 and the left at 0, and at wave 0 the
        // reverse. At t = 0, sin is 0, wave is 0.5 and both arms sit at -1.
        rightArmPitch = -2.0f * wave;
        leftArmPitch = -2.0f * (1.0f - wave);
        rightArmYaw = -0.25f;
        leftArmYaw = 0.25f;
        rightArmRoll = 0.0f;
        leftArmRoll = 0.0f;
    }

    public static boolean is67() {
        if (!sixtySeven) return false;
        if (System.currentTimeMillis() - sixtySevenStart > 5000) {
            sixtySeven = false;
            // Only the six arm fields are zeroed, since update67Animation never writes body or
            // head pitch.
            rightArmPitch = 0; rightArmYaw = 0; rightArmRoll = 0;
            leftArmPitch = 0; leftArmYaw = 0; leftArmRoll = 0;
            return false;
        }
        return true;
    }

    private int getHoveredSector(float cx, float cy) {
        // Scales the method_1603 and method_1604 readings by the method_4486/method_4480 and
        // method_4502/method_4507 ratios, putting the cursor in the units of cx and cy, which come
        // from method_4486 and method_4502.
        double mx = class_310.method_1551().field_1729.method_1603() * class_310.method_1551().method_22683().method_4486() / class_310.method_1551().method_22683().method_4480();
        double my = class_310.method_1551().field_1729.method_1604() * class_310.method_1551().method_22683().method_4502() / class_310.method_1551().method_22683().method_4507();
        
        double dist = Math.sqrt((mx - cx) * (mx - cx) + (my - cy) * (my - cy));
        // Within radius 40, the central 80-wide disc drawn by renderWheel, nothing is selected;
        // there is no outer limit, so any farther point picks a sector.
        if (dist < 40) return -1;
        
        // Adding 90 puts 0° straight up, and a further 22.5 centres each sector on its icon. With
        // the wrap below, the angle lies in [0, 360), so the sector index lies in 0..7.
        double angle = Math.toDegrees(Math.atan2(my - cy, mx - cx)) + 90 + 22.5;
        if (angle < 0) angle += 360;
        
        // Example: a cursor straight right of centre gives atan2 0°, plus 112.5 is 112.5, and
        // 112.5 / 45 truncates to 2, the sector renderWheel draws at 0°.
        return (int) (angle / 45);
    }

    @Subscribe
    public void onRender(RenderHudEvent event) {
        // The updates run on every HUD render even while the wheel is hidden, so emotes keep
        // animating and expire after it closes; laugh runs last and wins on any field it shares.
        updateWaveAnimation();
        updateCryAnimation();
        update67Animation();
        updateLaughAnimation();
        
        if (!show) return;

        float cx = class_310.method_1551().method_22683().method_4486() / 2f;
        float cy = class_310.method_1551().method_22683().method_4502() / 2f;

        // Closes 15% of the remaining gap each frame (from 0: 0.15, then 0.2775); this is the only
        // assignment, so the value stays near 1 for later openings.
        animation += (1 - animation) * 0.15f;
        selectedEmotion = getHoveredSector(cx, cy);

        renderWheel(cx, cy);
    }

    private void renderWheel(float cx, float cy) {
        float radius = 110 * animation;
        for (int i = 0; i < 8; i++) {
            // Sector i sits at i*45 − 90 degrees, so sector 0 is at the top; this matches the +90
            // offset in getHoveredSector.
            double angle = Math.toRadians(i * 45 - 90);
            float ex = cx + (float) Math.cos(angle) * radius;
            float ey = cy + (float) Math.sin(angle) * radius;

            boolean selected = selectedEmotion == i;
            // Each 64 by 64 tile is centred on (ex, ey); the selected one gets the bright fill and
            // the white border.
            RenderHelper.drawBlur(ex - 32, ey - 32, 64, 64, 15, 32,
                    selected ? new Color(120, 180, 255, 220) : new Color(25, 25, 25, 180));
            RenderHelper.drawBorder(ex - 32, ey - 32, 64, 64, 32,
                    selected ? Color.WHITE : new Color(255, 255, 255, 40));
            
            float textWidth = Fonts.MEDIUM.get().getWidth(EMOTIONS[i], 8);
            RenderHelper.drawText(Fonts.MEDIUM.get(), EMOTIONS[i], 8,
                    ex - textWidth / 2, ey - 4, Color.WHITE);
        }

        RenderHelper.drawBlur(cx - 40, cy - 40, 80, 80, 20, 40, new Color(20, 20, 20, 220));
        RenderHelper.drawBorder(cx - 40, cy - 40, 80, 80, 40, Color.WHITE);
        
        // The centre label shows the hovered emote, or "Emotes" while the cursor is in the dead
        // zone.
        String selName = selectedEmotion == -1 ? "Emotes" : EMOTIONS[selectedEmotion];
        float nameWidth = Fonts.MEDIUM.get().getWidth(selName, 10);
        RenderHelper.drawText(Fonts.MEDIUM.get(), selName, 10, cx - nameWidth / 2, cy - 5, Color.WHITE);
    }

    public static void updateCryAnimation() {
        if (!isCrying()) return;

        // isCrying has already run its expiry check, so a null field_1724 skips only the pose
        // writes.
        if (class_310.method_1551().field_1724 == null) return;

        float t = (System.currentTimeMillis() - cryStartTime) / 1000f;

        // The head term on sin(7t) keeps head pitch within 0.80..0.90 and body pitch within ±0.03;
        // sway on sin(18t) moves each arm roll by ±0.05 around ±1.0.
        float head = (float) Math.sin(t * 7f);
        float sway = (float) Math.sin(t * 18f) * 0.05f;

        bodyPitch = 0.0f + head * 0.03f;
        headPitch = 0.85f + head * 0.05f;

        leftArmPitch = -1.9f;
        rightArmPitch = -1.9f;

        leftArmYaw = 0.55f;
        rightArmYaw = -0.55f;

        leftArmRoll = -1.0f + sway;
        rightArmRoll = 1.0f - sway;
    }

    public static boolean isCrying() {
        if (!crying) return false;

        // Same lazy expiry as isLaughing, but after 4000 ms.
        if (System.currentTimeMillis() - cryStartTime > 4000) {
            crying = false;
            leftArmPitch = 0;
            leftArmYaw = 0;
            leftArmRoll = 0;
            rightArmPitch = 0;
            rightArmYaw = 0;
            rightArmRoll = 0;
            bodyPitch = 0;
            headPitch = 0;
            return false;
        }

        return true;
    }

    @Override
    public void onEnable() {
        super.onEnable();
        // Enabling the module plays one wave right away.
        waving = true;
        startTime = System.currentTimeMillis();
    }

    public void playHiEmotion() {
        waving = true;
        startTime = System.currentTimeMillis();
        // The flag and timer are set before this check, so the wave starts even when field_1724 is
        // null; the arm pose written below is replaced by updateWaveAnimation at the next render
        // in which field_1724 is set.
        if (class_310.method_1551().field_1724 == null) return;

        rightArmPitch = (float) -Math.PI;
        rightArmYaw = -0.35f;
        rightArmRoll = (float) Math.sin(class_310.method_1551().field_1724.field_6012 * 1.2f) * 0.6f;
    }

    public static void updateWaveAnimation() {
        if (!isWaving()) return;

        if (class_310.method_1551().field_1724 == null) return;

        float t = (float) (System.currentTimeMillis() - startTime) / 1000f;

        // Pitch is -2.4 plus 0.15·cos(10t) and roll is 0.9·sin(10t), one cycle about every 0.63 s,
        // so roughly three cycles fit in the 2000 ms wave.
        rightArmPitch = -2.4f;
        rightArmYaw = -0.2f;
        rightArmRoll = (float) Math.sin(t * 10f) * 0.9f;

        rightArmPitch += (float) Math.cos(t * 10f) * 0.15f;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        // Stops only the wave; other running emotes finish on their own timers.
        waving = false;
    }

    public static boolean isWaving() {
        if (!waving) return false;
        // Unlike the other expiry checks, this one clears only the flag and leaves the arm fields
        // at their last values.
        if (System.currentTimeMillis() - startTime > 2000) {
            waving = false;
            return false;
        }
        return true;
    }
}
