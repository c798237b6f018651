/* Stand-in of the game, not Minecraft itself: WorldRenderer (net.minecraft.client.render.WorldRenderer), only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cytelin.mixin.WorldRendererMixin;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * WorldRenderer: the world is not drawn here. render builds the fog, has the sky and stars drawn (see class_9975) and
 * passes each entity in view to the dispatcher (only labels and the mod's own draws happen), with the mod's
 * WorldRendererMixin hooks at its head and tail. What the fog, sky, stars, gamma, particles and each entity's model,
 * armour and label were given is printed when it changes, as the player would see the world change.
 */
public class class_761 {
    /** The fog of the last frame. */
    public static class_9958 fog;
    private final class_9975 skyRendering = new class_9975();
    /** What was last printed of each part; no stars or particles are seen before the first frame. */
    private final Map<String, String> shown = new HashMap<>(Map.of("stars", "none", "particles", "0"));

    /** render: the world pass of a frame. */
    public void render(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
                       class_757 gameRenderer, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        renderBlockOutline = (boolean) Launcher.hook(WorldRendererMixin.class, this, "CyteLin$cancelVanillaBlockOutline", renderBlockOutline);
        class_310 client = class_310.method_1551();
        float tickDelta = tickCounter.method_60637(false);
        int sky = client.field_1687.getSkyColor(camera.method_19326(), tickDelta);
        // The view distance in blocks (the far plane is four times it).
        fog = class_758.applyFog(class_758.getFogColor(), gameRenderer.method_32796() / 4.0F);
        show("fog", String.format("#%06X from %.0f to %.0f blocks", rgb(fog.red(), fog.green(), fog.blue()), fog.start(), fog.end()));
        skyRendering.renderSky((sky >> 16 & 0xFF) / 255.0F, (sky >> 8 & 0xFF) / 255.0F, (sky & 0xFF) / 255.0F);
        show("sky", "drawn with " + class_9975.skyProgram.configId());
        // The stars shine at night (ticks 13000 to 23000 of the day), at half brightness.
        long dayTime = client.field_1687.method_8532() % 24000L;
        // A fixed 0.5 at night here; the game fades stars through dusk and dawn and dims them in
        // rain.
        skyRendering.renderCelestialBodies(new class_4587(), dayTime >= 13000L && dayTime < 23000L ? 0.5F : 0.0F, fog);
        float[] stars = class_9975.starsColor;
        show("stars", stars == null ? "none" : String.format("#%06X", rgb(stars[0], stars[1], stars[2])));
        // The lightmap reads the gamma option each frame.
        show("gamma", String.valueOf(client.field_1690.method_42473().method_41753()));
        class_898 dispatcher = client.method_1561();
        class_243 cameraPos = camera.method_19326();
        class_4604 frustum = new class_4604();
        for (class_1297 entity : client.field_1687.getEntities()) {
            boolean thirdPerson = !client.field_1690.method_31044().method_31034();
            // The game also draws the camera's own entity while it sleeps; this stub hides it in
            // first person.
            if ((entity == client.method_1560() && !thirdPerson) || !dispatcher.shouldRender(entity, frustum, cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350)) {
                continue;
            }
            client.hasOutline(entity);
            class_243 pos = entity.method_30950(tickDelta).method_1020(cameraPos);
            // How the entity was drawn: its model's colour and scale, its armour's colour, the game's label (what an entity
            // doesn't draw keeps the last one drawn).
            Matrix4f pose = class_572.lastPose;
            int armour = class_970.lastColor;
            class_2561 label = class_897.lastLabel;
            class_572.lastPose = null;
            class_970.lastColor = 0;
            class_897.lastLabel = null;
            // Every entity gets full light here; the game passes the light at its position.
            dispatcher.method_62424(entity, pos.field_1352, pos.field_1351, pos.field_1350, tickDelta, new class_4587(), client.method_22940().method_23000(), 15728880);
            show("entity " + entity.method_5477().getString(), (class_572.lastPose == null ? "no model"
                    : String.format("model #%08X scale %.3f", class_572.lastColor, class_572.lastPose.getScale(new org.joml.Vector3f()).x))
                    + (class_970.lastColor == 0 ? "" : String.format(", armour #%08X", class_970.lastColor))
                    + (class_897.lastLabel == null ? "" : ", label \"" + class_897.lastLabel.getString() + "\""));
            if (class_572.lastPose == null) class_572.lastPose = pose;
            if (class_970.lastColor == 0) class_970.lastColor = armour;
            if (class_897.lastLabel == null) class_897.lastLabel = label;
        }
        List<class_703> particles = client.field_1713.particles;
        show("particles", particles.size() + (particles.isEmpty() ? "" : " (" + particles.getFirst().effect + ")"));
        Launcher.hook(WorldRendererMixin.class, this, "CyteLin$renderBlockOverlay", allocator, tickCounter, renderBlockOutline, camera,
                gameRenderer, positionMatrix, projectionMatrix, new CallbackInfo("render", false));
    }

    /** Prints what this part of the world looks like now, when it differs from what was last printed. */
    private void show(String part, String now) {
        if (!now.equals(shown.put(part, now))) {
            System.out.println("[" + part + "] " + now);
        }
    }

    private static int rgb(float red, float green, float blue) {
        return Math.round(red * 255.0F) << 16 | Math.round(green * 255.0F) << 8 | Math.round(blue * 255.0F);
    }
}
