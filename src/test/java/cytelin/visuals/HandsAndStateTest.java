/*
 * Checks visual modules on the keypad keys by calling their hook methods directly through
 * Launcher.hook, or by drawing and reading what the renderers and the game recorded, instead of
 * looking at pixels. cancels wraps a hook call with a new cancellable CallbackInfo and reports
 * whether the hook cancelled it, while hurtView, placed and swung return the matrix that a hook or
 * the game left on a new matrix stack, the identity meaning nothing moved. After every test all
 * modules are turned off and the look reset, so one whose own cleanup did not run still leaves the
 * next with modules off. The player and Bob are found once in boot and shared by all tests.
 */
package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cytelin.internal.SelfNameTagModule;
import cytelin.internal.SwingSettings;
import cytelin.internal.CyteLin;
import cytelin.internal.EmotesModule;
import cytelin.mixin.BossBarHudMixin;
import cytelin.mixin.FireOverlayMixin;
import cytelin.mixin.HeldItemRendererMixin;
import cytelin.mixin.InGameHudMixin;
import cytelin.mixin.MinecraftClientMixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_897;
import net.minecraft.class_922;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;
import standin.Play;

/** Visuals whose state the game reads: the layers No Render drops, culling, the hand pass, emotes on the model. */
class HandsAndStateTest {
    /** The held-item renderer's hooks (the mixin is abstract; the game's own swing moves nothing here). */
    static final HeldItemRendererMixin HANDS = new HeldItemRendererMixin() {
        // Left empty so the anonymous subclass can be made and only the hooks under test move the
        // matrices.
        @Override
        protected void method_65816(float swingProgress, float equipProgress, class_4587 matrices, int armX, class_1306 arm) {
        }
    };
    static Launcher game;
    static class_746 player;
    /**
     * The spawned player Bob, used by the culling, outline and swing tests.
     */
    static class_1297 bob;

    @BeforeAll
    static void boot() {
        // Keypad keys: 1 No Render (all but the scoreboard), 2 Optimization, 3 View Model, 4 Swing Animation,
        // 6 Emotes, 7 Self Name Tag (only from F5).
        game = Visuals.boot("{\"NoRender\":{\"key\":321,\"settings\":{\"Elements\":{\"Fire\":true,\"Camera Shake\":true,"
                + "\"Boss Bar\":true,\"Scoreboard\":false,\"Свечение игроков\":true,\"Анимация тотема\":true,\"Зелья в углу\":true,"
                + "\"Затемнение\":true}}},\"Optimization\":{\"key\":322},\"ViewModel\":{\"key\":323,\"settings\":{\"Main X\":0.5,"
                + "\"Main Y\":-0.25,\"Main Z\":0.1,\"Off X\":0.3}},\"SwingAnimation\":{\"key\":324},"
                + "\"Emotes\":{\"key\":326},\"SelfNameTag\":{\"key\":327,\"settings\":{\"Только от F5\":true}}}");
        // The ender eye given here is what the View Model test finds in the main hand.
        Play.run(game, "spawn Bob", "give ender_eye");
        player = game.client.field_1724;
        // The first player in the world other than the local one; orElseThrow fails the boot if
        // Bob did not spawn.
        bob = game.client.field_1687.method_18456().stream().filter(p -> p != player).findFirst().orElseThrow();
    }

    @AfterEach
    void offAgainEvenAfterAFailure() {
        // Turns every module off after each test, pass or fail; "look 0 0" resets the view
        // direction used by the culling test.
        CyteLin.getInstance().getModuleManager().getModules().forEach(m -> m.setEnable(false));
        Play.run(game, "look 0 0");
    }

    /**
     * Hook methods take their CallbackInfo last, so it is appended to the given arguments; it is
     * made cancellable so the hook may cancel it, and the result is whether it did.
     */
    static boolean cancels(Class<?> mixin, Object target, String hook, Object... args) {
        CallbackInfo info = new CallbackInfo(hook, true);
        Object[] withInfo = java.util.Arrays.copyOf(args, args.length + 1);
        withInfo[args.length] = info;
        Launcher.hook(mixin, target, hook, withInfo);
        return info.isCancelled();
    }

    /**
     * Returns a copy of the matrix the game's hurt tilt leaves at partial tick 1.0; the identity
     * means no tilt.
     */
    static Matrix4f hurtView() {
        class_4587 matrices = new class_4587();
        game.client.field_1773.tiltViewWhenHurt(matrices, 1.0F);
        return new Matrix4f(matrices.method_23760().method_23761());
    }

    @Test
    void noRenderDropsTheChosenLayersAndOnlyThose() {
        class_332 context = new class_332(960, 540);
        class_9779 tick = new class_9779(1.0F);
        // Marks the player as hurt, which the next assertion shows by the tilt.
        player.method_48922(null);
        assertFalse(new Matrix4f().equals(hurtView()), "a hurt player's view tilts");
        assertFalse(cancels(FireOverlayMixin.class, null, "CyteLin$cancelFireOverlay", new class_4587(), null));
        Play.run(game, "key KP_1");
        assertEquals(new Matrix4f(), hurtView());
        assertTrue(cancels(FireOverlayMixin.class, null, "CyteLin$cancelFireOverlay", new class_4587(), null));
        assertTrue(cancels(BossBarHudMixin.class, null, "CyteLin$cancelBossBar", context));
        assertTrue(cancels(InGameHudMixin.class, game.client.field_1705, "CyteLin$cancelVignette", context, player));
        assertTrue(cancels(InGameHudMixin.class, game.client.field_1705, "CyteLin$cancelStatusEffectOverlay", context, tick));
        assertTrue(cancels(InGameHudMixin.class, game.client.field_1705, "CyteLin$cancelMiscOverlays", context, tick));
        // The scoreboard hook takes no arguments besides its CallbackInfo.
        assertFalse(cancels(InGameHudMixin.class, game.client.field_1705, "CyteLin$cancelScoreboard"), "the scoreboard is not chosen");
        // The outline result starts as true and cancellable, so a false afterwards can only come
        // from the hook.
        CallbackInfoReturnable<Boolean> outline = new CallbackInfoReturnable<>("hasOutline", true, true);
        Launcher.hook(MinecraftClientMixin.class, game.client, "CyteLin$cancelPlayerOutline", bob, outline);
        assertFalse(outline.getReturnValue(), "players lose their glow");
        Play.run(game, "frame", "key KP_1");
        // With No Render off the fire hook lets the overlay through again.
        assertFalse(cancels(FireOverlayMixin.class, null, "CyteLin$cancelFireOverlay", new class_4587(), null));
    }

    static boolean drawn(class_1297 entity) throws InterruptedException {
        // The culling reads the camera at most once per 16 ms.
        Thread.sleep(20);
        // Asks the entity render dispatcher whether the entity would be drawn, with no frustum
        // passed in.
        return game.client.method_1561().shouldRender(entity, null, 0, 0, 0);
    }

    @Test
    void optimizationCullsWhatIsOutOfView() throws InterruptedException {
        assertTrue(drawn(bob));
        Play.run(game, "key KP_2", "frame");
        // With Optimization on, Bob standing beside the player falls outside the view.
        assertFalse(drawn(bob), "Bob stands beside the player, out of the view");
        // Turning to -90 yaw brings Bob back into the view.
        Play.run(game, "look -90 0", "frame");
        assertTrue(drawn(bob));
        Play.run(game, "look 0 0", "frame");
        assertTrue(drawn(player), "never the player");
        Play.run(game, "key KP_2", "frame");
        assertTrue(drawn(bob));
    }

    /**
     * Runs the view-model hook for one hand and item on a new stack and returns the translation it
     * left, zero when the hand was not moved.
     */
    static Vector3f placed(class_1268 hand, class_1799 item) {
        class_4587 matrices = new class_4587();
        Launcher.hook(HANDS, null, "CyteLin$applyViewModel", player, 1.0F, 0.0F, hand, 0.0F, item, 0.0F, matrices, null, 15728880,
                new CallbackInfo("renderFirstPersonItem", false));
        return matrices.method_23760().method_23761().getTranslation(new Vector3f());
    }

    @Test
    void viewModelMovesTheItemsInHandMirroredOnTheLeftArm() {
        class_1799 eye = player.method_6047();
        Play.run(game, "key KP_3", "frame");
        // The main hand takes Main X, Y and Z from the boot config as they are: 0.5, -0.25, 0.1.
        assertEquals(new Vector3f(0.5F, -0.25F, 0.1F), placed(class_1268.field_5808, eye));
        // Off X is 0.3 but lands at -0.3, mirrored for the left arm; Off Y and Z were not set.
        assertEquals(new Vector3f(-0.3F, 0.0F, 0.0F), placed(class_1268.field_5810, eye), "the off hand is the left arm");
        assertEquals(new Vector3f(), placed(class_1268.field_5808, class_1799.field_8037), "an empty hand stays");
        Play.run(game, "key KP_3");
        assertEquals(new Vector3f(), placed(class_1268.field_5808, eye));
    }

    /**
     * Calls the swing hook at half the swing with 1 for the field_6183 arm and -1 for the other,
     * and returns a copy of the matrix it left.
     */
    static Matrix4f swung(class_1306 arm) {
        class_4587 matrices = new class_4587();
        Launcher.hook(HANDS, null, "CyteLin$redirectSwingArm", new class_759(), 0.5F, 0.0F, matrices, arm == class_1306.field_6183 ? 1 : -1, arm);
        return new Matrix4f(matrices.method_23760().method_23761());
    }

    @Test
    void swingAnimationSwingsThePlayersMainArmItsOwnWay() {
        // With the module off the swing hook leaves the matrix unchanged.
        assertEquals(new Matrix4f(), swung(class_1306.field_6183));
        Play.run(game, "key KP_4", "frame");
        Matrix4f swing = swung(class_1306.field_6183);
        assertEquals(new Vector3f(0.56F, -0.52F, -0.72F), swing.getTranslation(new Vector3f()), "held out right");
        assertFalse(swing.equals(new Matrix4f().translation(0.56F, -0.52F, -0.72F)), "and turned");
        assertEquals(new Matrix4f(), swung(class_1306.field_6182), "the other arm keeps the game's swing");
        // Two ticks into a hit the swing is a sixth of the way: three times the animation speed draws it further on.
        Play.run(game, "attack Bob", "tick 2", "frame");
        // Copied, because the next frame writes a new matrix for the main hand.
        Matrix4f hit = new Matrix4f(class_759.placed.get(class_1268.field_5808));
        // Tripling the speed and drawing again must give another matrix; the speed is set back to
        // 1 right after.
        SwingSettings.getInstance().animSpeed.setValue(3.0F);
        Play.run(game, "frame");
        assertFalse(hit.equals(class_759.placed.get(class_1268.field_5808)));
        SwingSettings.getInstance().animSpeed.setValue(1.0F);
        Play.run(game, "key KP_4");
    }

    @Test
    void emotesPlayTheEmoteChosenOnTheWheelOnThePlayersModel() {
        Play.run(game, "key KP_6");
        assertTrue(EmotesModule.isWaving(), "turning it on waves");
        // B holds the wheel open; letting go over its centre plays nothing, below it plays "Cry".
        Play.run(game, "press B", "move 480 270", "frame", "release B");
        assertFalse(EmotesModule.isCrying());
        // F5 switches to a third-person view, and two frames are drawn before the crying is
        // checked.
        Play.run(game, "press B", "move 480 370", "frame", "release B", "key F5", "frame 2");
        assertTrue(EmotesModule.isCrying());
        // Just right of the icon below is still "Cry", not its neighbour "Point".
        Play.run(game, "press B", "move 490 370", "frame", "release B");
        assertFalse(EmotesModule.is67());
        // Reads the model of the renderer that draws the local player, to check the pose the emote
        // set on its arms.
        class_572<?> model = (class_572<?>) ((class_922<?, ?, ?>) game.client.method_1561().method_3953(player)).method_4038();
        // field_3654 of both arm parts is -1.9, the raised pose.
        assertEquals(-1.9F, model.field_3401.field_3654, "both arms raised to the face");
        assertEquals(-1.9F, model.field_27433.field_3654);
        // F5 cycles through three views, so two more presses after the one above return to the
        // first.
        Play.run(game, "key F5", "key F5", "key KP_6");
    }

    /** The label drawn when the world pass draws the player, or null. */
    static class_2561 ownLabel() {
        // Cleared first so a label from an earlier draw cannot be taken for this one.
        class_897.lastLabel = null;
        game.client.method_1561().method_62424(player, 0, 0, 0, 1.0F, new class_4587(), game.client.method_22940().method_23000(), 15728880);
        return class_897.lastLabel;
    }

    @Test
    void selfNameTagDrawsTheOwnLabelFromThirdPersonHidingTheNameWhenSoSet() {
        Play.run(game, "key KP_7");
        // With "Только от F5" on, nothing is drawn in the first-person view.
        assertFalse(SelfNameTagModule.getInstance().shouldRender(), "only from F5");
        Play.run(game, "key F5");
        assertEquals("Player", ownLabel().getString());
        // Writes a config named "hidden" that turns on "Скрывать ник"; after it is loaded the
        // label reads "cytelin" instead of the player's name.
        Visuals.config(game, "hidden", "{\"SelfNameTag\":{\"settings\":{\"Скрывать ник\":true}}}");
        Play.run(game, "chat .cfg load hidden");
        assertEquals("cytelin", ownLabel().getString());
        Play.run(game, "key KP_7");
        // Null, because the label is reset before the draw and nothing sets it with the module
        // off.
        assertNull(ownLabel(), "off: the own label is not drawn");
        Play.run(game, "key F5", "key F5");
    }
}
