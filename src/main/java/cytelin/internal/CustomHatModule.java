/*
 * Renders a voxel model, loaded from a JSON resource, as an extra layer on the renderer that
 * method_3953 returns for field_1724. onEnable loads the model and inserts a HatRenderer into that
 * renderer through reflection, and onDisable removes it from the layer list the same way. Each
 * HatRenderer render call loads the model if loading is still pending, skips entities whose
 * field_53529 doesn't match, anchors to the chosen body part and advances the shared spin angle.
 * It then draws the static pixels and then the current animation frame, both through drawVoxel,
 * which emits one six-faced cube per pixel. A missing or unparsable resource is replaced by an
 * eight-voxel ring.
 */
package cytelin.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class CustomHatModule extends BaseCape {

    /**
     * Degrees advanced per second are rotationSpeed × 50, so the default 0 keeps the model still.
     */
    public float rotationSpeed = 0.0F;
    /**
     * Uniform scale applied to model units after the Y flip; at 0.05 a pixel at x = 10 sits 0.5
     * units sideways from the anchor.
     */
    public float modelScale = 0.05f;
    /**
     * Shift along Y applied before the spin; for a head attachment it adds to the fixed −1.5
     * shift, giving a net −0.62 with this default.
     */
    public float yOffset = 0.88f;
    /**
     * Read only for static pixels; animation frames always use their own colors.
     */
    public boolean rainbow = false;

    public String currentModelFile = "custom_model.json";

    /**
     * Stays null until onEnable or the first render loads it; the render layer returns early while
     * it is null.
     */
    private ModelData modelData;

    /**
     * Spin state that persists across frames. lastFrameTime starts at construction, so the first
     * render adds the whole time elapsed since then to the angle.
     */
    private float lastRotation = 0.0f;
    private long lastFrameTime = System.currentTimeMillis();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final class_2960 WHITE_TEXTURE = class_2960.method_60655("minecraft", "textures/misc/white.png");
    private HatRenderer customRenderer;
    /**
     * Stays true while no resource manager existed at enable time; the render layer then retries
     * loading on each frame until a parse succeeds.
     */
    private boolean needsLoading = true;

    public CustomHatModule() {
        super("akvich_stiv", "CustomHat", CosmeticType.HAT);
    }

    /**
     * Reads cosmetics/hats/<fileName> in the namespace built by CyteLin.id and parses it into
     * modelData. A missing resource or any exception (I/O or malformed JSON) falls back to
     * createDefaultModel, and only a successful parse clears needsLoading. Returns with nothing
     * changed while no resource manager exists.
     */
    private void loadModel(String fileName) {
        try {
            if (class_310.method_1551().method_1478() == null) return;

            class_2960 loc = CyteLin.id("cosmetics/hats/" + fileName);
            Optional<class_3298> resource = class_310.method_1551().method_1478().method_14486(loc);

            if (resource.isEmpty()) {
                createDefaultModel();
                return;
            }

            // try-with-resources closes both the reader and the underlying stream even when
            // parsing throws.
            try (InputStream stream = resource.get().method_14482();
                 InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {

                Type type = new TypeToken<ModelData>(){}.getType();
                // Fields absent from the JSON keep the defaults from ModelData's initializers,
                // because Gson builds the object through its no-arg constructor.
                this.modelData = GSON.fromJson(reader, type);
                this.needsLoading = false;
            }
        } catch (Exception e) {
            createDefaultModel();
        }
    }

    // Fallback model: a ring of eight voxels around the origin
    private void createDefaultModel() {
        this.modelData = new ModelData();
        for (int i = 0; i < 8; i++) {
            Pixel p = new Pixel();
            // The ring has radius 1 in model units; for example i = 2 gives 90°, so x ≈ 0 and z =
            // 1.
            double angle = Math.toRadians(i * 45);
            p.x = (float) Math.cos(angle);
            p.z = (float) Math.sin(angle);
            p.y = 0;
            p.color = "#00FFCC";
            modelData.pixels.add(p);
        }
    }

    /**
     * Detaches the layer by reaching into class_922's private list field_4738. Failures are
     * swallowed and customRenderer is cleared anyway, so a later onEnable builds and registers a
     * fresh layer. Nothing is removed or cleared if field_1724 is null at disable time.
     */
    @Override
    public void onDisable() {
        super.onDisable();
        if (this.customRenderer != null && class_310.method_1551().field_1724 != null) {
            try {
                class_1007 playerRenderer = (class_1007)(Object)
                        class_310.method_1551().method_1561().method_3953(class_310.method_1551().field_1724);
                // Remove the layer from the renderer's private layer list
                Field layersField = class_922.class.getDeclaredField("field_4738");
                layersField.setAccessible(true);
                List<Object> layers = (List<Object>) layersField.get(playerRenderer);
                layers.remove(this.customRenderer);
            } catch (Exception ignored) {}
            this.customRenderer = null;
        }
    }

    /**
     * Loads the model now if a resource manager exists and otherwise defers loading to the first
     * render. needsLoading is cleared here even when loadModel fell back to the default ring, so
     * the render layer won't retry in that case.
     */
    @Override
    public void onEnable() {
        super.onEnable();
        if (class_310.method_1551().method_1478() != null) {
            loadModel("turtle_hat.json");
            needsLoading = false;
        } else {
            needsLoading = true;
        }

        // The customRenderer null check stops a repeated enable from adding a duplicate layer.
        if (class_310.method_1551().field_1724 != null && this.customRenderer == null) {
            class_1007 playerRenderer = (class_1007)(Object)
                    class_310.method_1551().method_1561().method_3953(class_310.method_1551().field_1724);
            this.customRenderer = new HatRenderer((class_3883<class_10055, class_591>)(Object) playerRenderer, this);

            try {
                // Register the layer through the renderer's protected add-layer method
                Method addLayerMethod = class_922.class.getDeclaredMethod("method_4046", class_3887.class);
                addLayerMethod.setAccessible(true);
                addLayerMethod.invoke(playerRenderer, this.customRenderer);
            } catch (Exception ignored) {}
        }
    }

    /**
     * JSON shape of a hat. attachTo picks the body part: head, body, left_arm, right_arm, left_leg
     * or right_leg, with any other value mapping to field_3398. baseSize scales every cube.
     */
    public static class ModelData {
        public String name = "Unknown";
        public float baseSize = 0.1f;
        public String attachTo = "head";
        public List<Pixel> pixels = new ArrayList<>();
        public List<Animation> animations = new ArrayList<>();
    }

    /**
     * One cube: x, y and z give its center in model units, color is hex RGB with an optional '#',
     * and size multiplies baseSize to set the half-width.
     */
    public static class Pixel {
        public float x, y, z;
        public String color = "#FFFFFF";
        public float size = 1.0f;
    }

    /**
     * fps and frames.size() set the cycle length in renderFrameAnimations; with loop false the
     * animation plays once and then holds its last frame.
     */
    public static class Animation {
        public String name = "animation";
        public float fps = 10;
        public boolean loop = true;
        public List<Frame> frames = new ArrayList<>();
    }

    /**
     * Voxels drawn while this frame is current; their colors are never rainbow-tinted.
     */
    public static class Frame {
        public List<Pixel> voxels = new ArrayList<>();
    }

    /**
     * Render layer added to the entity renderer in onEnable; it reads and mutates the owning
     * module's model and spin state.
     */
    public static class HatRenderer extends class_3887<class_10055, class_591> {
        private final CustomHatModule module;

        public HatRenderer(class_3883<class_10055, class_591> context, CustomHatModule module) {
            super(context);
            this.module = module;
        }

        /**
         * Per-frame entry point. The pending load runs before any filter, even for other entities.
         * Drawing happens only for the entity whose field_53529 equals field_1724's name string,
         * and only while the module is enabled.
         */
        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_10055 entity, float limbAngle, float limbDistance) {
            if (module.needsLoading && class_310.method_1551().method_1478() != null) {
                module.loadModel("turtle_hat.json");
            }

            if (module.modelData == null) return;
            if (!entity.field_53529.equals(class_310.method_1551().field_1724.method_5477().getString())) return;
            if (!module.isEnable()) return;

            // The matching method_22909 at the end undoes every transform below, so the layer
            // leaves the matrices as it found them.
            matrices.method_22903();

            class_591 model = method_17165();
            // attachTo is compared case-insensitively, and unknown names fall to field_3398, the
            // same part that "head" uses.
            class_630 bone = switch (module.modelData.attachTo.toLowerCase()) {
                case "body" -> model.field_3391;
                case "left_arm" -> model.field_27433;
                case "right_arm" -> model.field_3401;
                case "left_leg" -> model.field_3397;
                case "right_leg" -> model.field_3392;
                default -> model.field_3398;
            };

            // Follows the chosen part: its three position fields divided by 16 (8 → 0.5), then its
            // three rotations, each skipped when zero.
            matrices.method_46416(bone.field_3657 / 16.0F, bone.field_3656 / 16.0F, bone.field_3655 / 16.0F);
            if (bone.field_3674 != 0) matrices.method_22907(class_7833.field_40718.rotation(bone.field_3674));
            if (bone.field_3675 != 0) matrices.method_22907(class_7833.field_40716.rotation(bone.field_3675));
            if (bone.field_3654 != 0) matrices.method_22907(class_7833.field_40714.rotation(bone.field_3654));

            if ("head".equalsIgnoreCase(module.modelData.attachTo)) {
                // This extra shift applies only to the head anchor; combined with the default
                // yOffset of 0.88 the net move is −0.62.
                matrices.method_46416(0, -1.5f, 0);
            }

            matrices.method_46416(0, module.yOffset, 0);

            long currentTime = System.currentTimeMillis();
            // The spin advances by elapsed wall time, so its speed doesn't depend on frame rate:
            // 16 ms at rotationSpeed 1 adds 0.016 × 50 = 0.8°.
            float deltaTime = (currentTime - module.lastFrameTime) / 1000.0f;
            module.lastRotation += deltaTime * module.rotationSpeed * 50f;
            module.lastFrameTime = currentTime;
            matrices.method_22907(class_7833.field_40716.rotationDegrees(module.lastRotation));

            // The (1, −1, 1) call flips Y before the uniform modelScale, so pixel coordinates are
            // mirrored vertically relative to the part's space.
            matrices.method_22905(1.0f, -1.0f, 1.0f);
            matrices.method_22905(module.modelScale, module.modelScale, module.modelScale);

            // Static pixels are drawn first and the current animation frame after them; both use
            // the overlay value class_4608.field_21444.
            module.renderStaticPixels(matrices, vertexConsumers, light, class_4608.field_21444);
            module.renderFrameAnimations(matrices, vertexConsumers, light, class_4608.field_21444);

            matrices.method_22909();
        }
    }

    /**
     * Emits one axis-aligned cube centered on the current origin as six quads of four vertices.
     * Every vertex carries the same color and the fixed alpha of 0.8, plus corner UVs, overlay,
     * light and the face normal.
     */
    private void drawVoxel(class_4587 matrices, class_4588 buffer, Pixel p, int index, int light, int overlay, boolean isRainbow) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        // Half-width: baseSize 0.1 × size 1 × 10 gives s = 1, so the cube spans −1..1 before
        // modelScale.
        float s = modelData.baseSize * p.size * 10.0f;

        float r, g, b;
        if (isRainbow) {
            // Hue cycles every 5 seconds, offset per voxel index
            int rgb = Color.HSBtoRGB((System.currentTimeMillis() % 5000) / 5000.0f + (index * 0.05f), 0.8f, 1.0f);
            r = ((rgb >> 16) & 0xFF) / 255f;
            g = ((rgb >> 8) & 0xFF) / 255f;
            b = (rgb & 0xFF) / 255f;
        } else {
            // color must parse as hex RGB, with or without '#'; "#00FFCC" gives r 0, g 1, b 0.8. A
            // value that parseInt rejects throws out of the render call.
            int rgb = Integer.parseInt(p.color.replace("#", ""), 16);
            r = ((rgb >> 16) & 0xFF) / 255f;
            g = ((rgb >> 8) & 0xFF) / 255f;
            b = (rgb & 0xFF) / 255f;
        }

        float alpha = 0.8f;

        // Face normals are transformed by this matrix so that lighting follows the part and spin
        // rotations.
        Matrix3f normalMat = matrices.method_23760().method_23762();
        Vector3f norm = new Vector3f();

        norm.set(0, 0, -1); normalMat.transform(norm);
        buffer.method_22918(matrix, -s, -s, -s).method_22915(r, g, b, alpha).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, -s, -s).method_22915(r, g, b, alpha).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, s, -s).method_22915(r, g, b, alpha).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, s, -s).method_22915(r, g, b, alpha).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());

        norm.set(0, 0, 1); normalMat.transform(norm);
        buffer.method_22918(matrix, -s, -s, s).method_22915(r, g, b, alpha).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, s, s).method_22915(r, g, b, alpha).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, s, s).method_22915(r, g, b, alpha).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, -s, s).method_22915(r, g, b, alpha).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());

        norm.set(-1, 0, 0); normalMat.transform(norm);
        buffer.method_22918(matrix, -s, -s, -s).method_22915(r, g, b, alpha).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, s, -s).method_22915(r, g, b, alpha).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, s, s).method_22915(r, g, b, alpha).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, -s, s).method_22915(r, g, b, alpha).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());

        norm.set(1, 0, 0); normalMat.transform(norm);
        buffer.method_22918(matrix, s, -s, -s).method_22915(r, g, b, alpha).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, -s, s).method_22915(r, g, b, alpha).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, s, s).method_22915(r, g, b, alpha).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, s, -s).method_22915(r, g, b, alpha).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());

        norm.set(0, -1, 0); normalMat.transform(norm);
        buffer.method_22918(matrix, -s, -s, -s).method_22915(r, g, b, alpha).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, -s, s).method_22915(r, g, b, alpha).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, -s, s).method_22915(r, g, b, alpha).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, -s, -s).method_22915(r, g, b, alpha).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());

        norm.set(0, 1, 0); normalMat.transform(norm);
        buffer.method_22918(matrix, -s, s, -s).method_22915(r, g, b, alpha).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, s, -s).method_22915(r, g, b, alpha).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, s, s, s).method_22915(r, g, b, alpha).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
        buffer.method_22918(matrix, -s, s, s).method_22915(r, g, b, alpha).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(norm.x(), norm.y(), norm.z());
    }

    /**
     * Draws every entry of modelData.pixels into one buffer fetched for the white texture; the
     * list index i feeds the rainbow hue offset.
     */
    private void renderStaticPixels(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        if (modelData.pixels == null || modelData.pixels.isEmpty()) return;
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23580(WHITE_TEXTURE));
        for (int i = 0; i < modelData.pixels.size(); i++) {
            Pixel p = modelData.pixels.get(i);
            // Each voxel's translation is bracketed so it doesn't accumulate onto the next voxel.
            matrices.method_22903();
            matrices.method_46416(p.x, p.y, p.z);
            drawVoxel(matrices, buffer, p, i, light, overlay, rainbow);
            matrices.method_22909();
        }
    }

    /**
     * For each animation, draws only the frame that wall-clock time selects; animations without
     * frames are skipped, and all animations draw on top of one another.
     */
    private void renderFrameAnimations(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        if (modelData.animations == null || modelData.animations.isEmpty()) return;
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23580(WHITE_TEXTURE));

        long now = System.currentTimeMillis();
        for (Animation anim : modelData.animations) {
            if (anim.frames == null || anim.frames.isEmpty()) continue;

            // Cycle length in ms is (3000 / fps) × frame count: fps 10 with 4 frames gives 1200
            // ms. An fps of 0 or less is treated as 1, which is 3000 ms per frame.
            float duration = (3000f / (anim.fps > 0 ? anim.fps : 1)) * anim.frames.size();
            float progress;

            if (anim.loop) {
                // For example, now % 1200 = 900 gives progress 0.75 and so frame 3 of 4.
                progress = (now % (long) duration) / duration;
            } else {
                // Play once, then hold the last frame for the same duration
                long localTime = now % (long) (duration * 2);
                // Over a 2400 ms window, a localTime of 1800 exceeds 1200, so progress is 1 for
                // the hold half.
                progress = localTime > duration ? 1.0f : (localTime / duration);
            }

            int frameIdx = (int) (progress * anim.frames.size());
            // A progress of 1.0 would index frames.size(), so the index is clamped to the last
            // frame.
            frameIdx = Math.min(frameIdx, anim.frames.size() - 1);

            Frame frame = anim.frames.get(frameIdx);
            if (frame.voxels != null) {
                for (int i = 0; i < frame.voxels.size(); i++) {
                    Pixel p = frame.voxels.get(i);
                    matrices.method_22903();
                    matrices.method_46416(p.x, p.y, p.z);
                    // Frame voxels ignore the rainbow setting and always draw in their own colors.
                    drawVoxel(matrices, buffer, p, i, light, overlay, false);
                    matrices.method_22909();
                }
            }
        }
    }
}
