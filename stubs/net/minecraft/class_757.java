/* Stand-in of the game, not Minecraft itself: GameRenderer (net.minecraft.client.render.GameRenderer), only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.mixin.GameRendererMixin;
import cytelin.mixin.InGameHudMixin;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/**
 * GameRenderer: its camera, zoom and far plane, and a frame (the world pass: camera, projection, the world, the hand;
 * then the HUD, screen and overlay) with the mod's GameRendererMixin hooks at their points; drawing is not rebuilt.
 */
public class class_757 {
    /** The mod's GameRendererMixin: it is abstract, so this subclass answers its shadowed getFarPlaneDistance. */
    private final GameRendererMixin hooks = new GameRendererMixin() {
        @Override
        public float method_32796() {
            return class_757.this.method_32796();
        }
    };
    private final class_4184 field_18765 = new class_4184();
    private final class_761 worldRenderer = new class_761();
    private final class_759 heldItemRenderer = new class_759();
    private boolean renderHand = true;
    private float field_4005 = 1.0F;
    private float field_3988;
    private float field_4004;
    private float field_4025 = 12 * 16;
    private long modDrewInWorld;

    /** tick: the held items follow the player's hands. */
    void tick() {
        heldItemRenderer.updateHeldItems(class_310.method_1551().field_1724);
    }

    /** getCamera. */
    public class_4184 method_19418() {
        return field_18765;
    }

    /** getFarPlaneDistance: four times the view distance in blocks. */
    public float method_32796() {
        return field_4025 * 4.0F;
    }

    /**
     * render: the mod's head hook may skip the frame; then the world, the HUD (InGameHudMixin's head and return hooks
     * around it), the open screen and the overlay, at the mouse's place.
     */
    public void render(class_9779 tickCounter, boolean tick) {
        CallbackInfo info = new CallbackInfo("render", true);
        Launcher.hook(hooks, this, "cytelin$onRender", tickCounter, tick, info);
        if (info.isCancelled()) {
            return;
        }
        class_310 client = class_310.method_1551();
        class_332 context = new class_332(client.method_22683().method_4486(), client.method_22683().method_4502());
        int mouseX = (int) (client.field_1729.method_1603() / client.method_22683().method_4495());
        int mouseY = (int) (client.field_1729.method_1604() / client.method_22683().method_4495());
        if (client.field_1687 != null) {
            renderWorld(tickCounter);
            Launcher.hook(InGameHudMixin.class, client.field_1705, "CyteLin$syncTabState", context, tickCounter, new CallbackInfo("render", false));
            client.field_1705.render(context, tickCounter);
            Launcher.hook(InGameHudMixin.class, client.field_1705, "render", context, tickCounter, new CallbackInfo("render", false));
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, mouseX, mouseY, tickCounter.method_60637(false));
        }
        if (client.getOverlay() != null) {
            client.getOverlay().method_25394(context, mouseX, mouseY, tickCounter.method_60637(false));
        }
    }

    /** renderWorld: the camera follows the player, the projection and view are built, the world is drawn, then the hand. */
    public void renderWorld(class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        float tickDelta = tickCounter.method_60637(true);
        // updateCrosshairTarget: the block the camera's entity looks at, within reach, or an entity in reach before it
        // (then also the targeted entity).
        if (client.method_1560() != null) client.field_1765 = crosshairTarget(client.method_1560(), tickDelta);
        client.field_1692 = client.field_1765 instanceof class_3966 hit ? hit.method_17782() : null;
        class_5498 perspective = client.field_1690.method_31044();
        field_18765.update(client.field_1687, client.method_1560(), !perspective.method_31034(), perspective == class_5498.THIRD_PERSON_FRONT, tickDelta);
        client.method_1561().field_4686 = field_18765;
        // A fixed 70 degrees here; the game takes the field of view from the options, changed by
        // zoom, speed and water.
        Matrix4f projection = getBasicProjectionMatrix(70.0F);
        class_4587 matrices = new class_4587();
        tiltViewWhenHurt(matrices, tickDelta);
        bobView(matrices, tickDelta);
        RenderSystem.setProjectionMatrix(projection, class_10366.field_54953);
        Matrix4f view = new Matrix4f().rotationXYZ(field_18765.method_19329() * (float) (Math.PI / 180.0), (field_18765.method_19330() + 180.0F) * (float) (Math.PI / 180.0), 0.0F);
        Object[] args = {null, tickCounter, true, field_18765, this, view, projection};
        Launcher.hook(hooks, this, "cytelin$modifyProjectionArg", Launcher.args(args));
        worldRenderer.render((class_9922) args[0], tickCounter, (boolean) args[2], field_18765, this, view, (Matrix4f) args[6]);
        Launcher.hook(hooks, this, "onRenderWorld", tickCounter, new CallbackInfo("renderWorld", false), projection, view, tickDelta, matrices);
        long before = class_286.drawnVertices;
        Launcher.hook(hooks, this, "hookWorldRender", tickCounter, new CallbackInfo("renderWorld", false), view);
        // What the mod draws in the world (its render event) is printed when it changes.
        if (class_286.drawnVertices - before != modDrewInWorld) {
            modDrewInWorld = class_286.drawnVertices - before;
            System.out.println("[world] the mod drew " + modDrewInWorld + " vertices");
        }
        if (renderHand && perspective.method_31034() && client.field_1724 != null) {
            heldItemRenderer.renderItem(tickDelta, new class_4587(), client.method_22940().method_23000(), client.field_1724, 15728880);
            class_4603.renderOverlays(client, new class_4587(), client.method_22940().method_23000());
        }
        Launcher.hook(hooks, this, "CyteLin$motionBlurAfterWorld", tickCounter, new CallbackInfo("renderWorld", false));
    }

    /** findCrosshairTarget: the block within 4.5 blocks, unless an entity (3 blocks' reach) is on the line before it. */
    private static class_239 crosshairTarget(class_1297 camera, float tickDelta) {
        class_239 block = camera.method_5745(4.5, tickDelta, false);
        class_243 eye = camera.method_5836(tickDelta);
        class_243 end = eye.method_1019(camera.method_5828(tickDelta).method_1021(3.0));
        class_3966 entity = class_1675.method_18075(camera, eye, end, new class_238(eye, end).method_1014(1.0), e -> e != camera,
                Math.min(9.0, eye.method_1025(block.method_17784())));
        return entity != null ? entity : block;
    }

    /** getBasicProjectionMatrix: a perspective of the window's aspect out to the far plane. */
    public Matrix4f getBasicProjectionMatrix(float fovDegrees) {
        class_1041 window = class_310.method_1551().method_22683();
        Matrix4f matrix = new Matrix4f().perspective(fovDegrees * (float) (Math.PI / 180.0), (float) window.method_4489() / window.method_4506(), 0.05F, method_32796());
        Launcher.hook(hooks, this, "cytelin$storeAspectRatio", fovDegrees, new CallbackInfoReturnable<>("getBasicProjectionMatrix", false, matrix));
        return matrix;
    }

    /** tiltViewWhenHurt: the view tilts while the player is hurt (the mod's hook may cancel it). */
    public void tiltViewWhenHurt(class_4587 matrices, float tickDelta) {
        CallbackInfo info = new CallbackInfo("tiltViewWhenHurt", true);
        Launcher.hook(hooks, this, "CyteLin$cancelHurtCameraShake", matrices, tickDelta, info);
        class_310 client = class_310.method_1551();
        if (!info.isCancelled() && client.field_1724 != null && client.field_1724.field_6235 > 0) {
            // The game tilts by a sine of the hurt time, scaled by the damage tilt option and
            // turned toward the hit; this stub rotates by hurt time times 0.1 radians.
            matrices.method_22907(new org.joml.Quaternionf().rotationZ(client.field_1724.field_6235 * 0.1F));
        }
    }

    /** bobView: the view bobs as the player walks (the mod's hook may cancel it; no walking bob is kept here). */
    public void bobView(class_4587 matrices, float tickDelta) {
        Launcher.hook(hooks, this, "CyteLin$cancelViewBob", matrices, tickDelta, new CallbackInfo("bobView", true));
    }
}
