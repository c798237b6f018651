/*
 * Draws a player-attached model built from small colored cubes, read from JSON into the nested
 * VoxelModel, Voxel, Animation and Frame classes. onEnable loads the model and, through reflection
 * on class_922, adds a HatRenderer to the renderer returned for field_1724; onDisable removes it
 * the same way. Each HatRenderer render call loads the model if onEnable could not, moves the
 * matrix stack to the chosen body part, and applies the offset, spin, a Y flip and the scale. It
 * then draws the static pixels and the current frame of each animation. The module and its
 * renderer share modelData, needsLoading and the rotation timing fields.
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

public class VoxelHat extends BaseCape {

    /**
     * Spin rate: each render adds elapsed seconds times this times 50 to lastRotation in degrees,
     * so 1.0 gives 50 degrees per second and the default 0 keeps the model still.
     */
    public float rotationSpeed = 0.0F;

    /**
     * Uniform scale applied after the Y flip; with baseSize 0.1 and voxel size 1 a cube is 2 units
     * wide before scaling, so 0.08 makes it 0.16.
     */
    public float modelScale = 0.08F;
    /**
     * Added on the Y axis after the body-part transform; for the head it follows a -1.5 shift,
     * giving a net -0.35 with this default.
     */
    public float yOffset = 1.15F;
    /**
     * When set, static pixels take a cycling hue instead of their hex color; animation frames
     * ignore it.
     */
    public boolean rainbow = false;

    public String currentModelFile = "custom_model.json";

    /**
     * Null until loadModel or createDefaultModel runs; the render call returns early while it is
     * null.
     */
    private VoxelModel modelData;
    /**
     * Accumulated spin angle in degrees, kept across frames so the rotation continues smoothly.
     */
    private float lastRotation = 0.0F;
    private long lastFrameTime = System.currentTimeMillis();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Both drawing passes request their vertex buffer for this texture.
     */
    private static final class_2960 WHITE_TEXTURE = class_2960.method_60655("minecraft", "textures/misc/white.png");
    private HatRenderer customRenderer;
    /**
     * True while the model still has to be read; the render call checks it and loads once
     * method_1478 returns non-null.
     */
    private boolean needsLoading = true;

    public VoxelHat() {
        super("head/santa", "VoxelHat", CosmeticType.HAT);
        this.imgWidth = 50f;
        this.imgHeight = 60f;
    }

    /**
     * Reads cosmetics/hats/<fileName> through the lookup from method_1478 and parses it with Gson
     * into a VoxelModel; keys absent from the JSON keep the initializer defaults because Gson
     * builds the object with its no-argument constructor. A missing resource or any exception,
     * such as malformed JSON, falls back to createDefaultModel, and needsLoading is cleared here
     * only on a successful parse.
     */
    private void loadModel(String fileName) {
        try {
            // Without a resource lookup nothing changes, so modelData and needsLoading stay as
            // they were.
            if (class_310.method_1551().method_1478() == null) return;
            class_2960 texId = CyteLin.id("cosmetics/hats/" + fileName);
            Optional<class_3298> resource = class_310.method_1551().method_1478().method_14486(texId);

            if (resource.isEmpty()) {
                createDefaultModel();
                return;
            }
            try (InputStream stream = resource.get().method_14482();
                 InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {

                Type type = new TypeToken<VoxelModel>(){}.getType();
                modelData = GSON.fromJson(reader, type);
                needsLoading = false;
            }
        } catch (Exception e) {
            createDefaultModel();
        }
    }

    /**
     * Fallback ring of eight voxels on the unit circle at y 0, spaced 45 degrees apart: i=1 gives
     * x≈0.707, z≈0.707 and i=2 gives (0, 1). All are #00FFCC with the default size and baseSize.
     */
    private void createDefaultModel() {
        modelData = new VoxelModel();
        for (int i = 0; i < 8; i++) {
            VoxelHat.Voxel v = new VoxelHat.Voxel();
            double angle = Math.toRadians(i * 45);
            v.x = (float) Math.cos(angle);
            v.z = (float) Math.sin(angle);
            v.y = 0;
            v.color = "#00FFCC";
            modelData.pixels.add(v);
        }
    }

    /**
     * Removes the HatRenderer from the list held in class_922's field_4738 of the renderer
     * returned for field_1724, then clears customRenderer so a later onEnable builds a new one.
     * Reflection errors are ignored. When field_1724 is null nothing is done and customRenderer
     * stays set.
     */
    @Override
    public void onDisable() {
        super.onDisable();
        if (this.customRenderer != null && class_310.method_1551().field_1724 != null) {
            try {
                class_1007 playerRenderer = (class_1007) (Object) class_310.method_1551().method_1561().method_3953(class_310.method_1551().field_1724);
                Field featureRenderersField = class_922.class.getDeclaredField("field_4738");
                featureRenderersField.setAccessible(true);
                List<?> features = (List<?>) featureRenderersField.get(playerRenderer);
                features.remove(this.customRenderer);
            } catch (Exception e) {}
            this.customRenderer = null;
        }
    }

    /**
     * Loads winter_hat.json when the resource lookup exists and otherwise leaves loading to the
     * render call. Then, if field_1724 exists and no renderer is registered yet, creates a
     * HatRenderer and adds it by calling class_922's method_4046 through reflection.
     * customRenderer is set before the reflective call, so a failed call is not retried by a later
     * onEnable.
     */
    @Override
    public void onEnable() {
        super.onEnable();

        if (class_310.method_1551().method_1478() != null) {
            // When the file is missing or parsing throws, loadModel fills the default ring, so
            // modelData is set in those cases too.
            loadModel("winter_hat.json");
            needsLoading = false; // Отключаем флаг, чтобы рендер больше не пытался перезагрузить
        } else {
            // Менеджер ресурсов ещё null — оставляем флаг true, модель загрузит рендер
            needsLoading = true;
        }

        if (class_310.method_1551().field_1724 != null && this.customRenderer == null) {
            class_1007 playerRenderer = (class_1007) (Object) class_310.method_1551().method_1561().method_3953(class_310.method_1551().field_1724);
            this.customRenderer = new HatRenderer((class_3883) playerRenderer, this);
            try {
                Method addFeatureMethod = class_922.class.getDeclaredMethod("method_4046", class_3887.class);
                addFeatureMethod.setAccessible(true);
                addFeatureMethod.invoke(playerRenderer, this.customRenderer);
            } catch (Exception e) {}
        }
    }

    /**
     * Feature renderer added to the player renderer; it keeps the module to read its settings and
     * shared state.
     */
    public static class HatRenderer extends class_3887<class_10055, class_591> {
        private final VoxelHat module;

        public HatRenderer(class_3883<class_10055, class_591> context, VoxelHat module) {
            super(context);
            this.module = module;
        }

        /**
         * Runs per rendered player state. Draws only when modelData exists, state.field_53529
         * equals the string from field_1724.method_5477(), and the module is enabled. All
         * transforms sit between one push and its pop so nothing leaks to later features.
         */
        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light,
                                class_10055 state, float limbSwing, float limbSwingAmount) {
            if (module.needsLoading && class_310.method_1551().method_1478() != null) {
                module.loadModel("winter_hat.json");
            }
            // The push comes only after these checks, so each early return leaves the stack
            // untouched.
            if (module.modelData == null || !state.field_53529.equals(class_310.method_1551().field_1724.method_5477().getString()) || !module.isEnable()) return;

            matrices.method_22903(); // push matrices

            class_591 model = this.method_17165();

            // 1. Выбираем куда прикрепить
            class_630 attachPart;
            // Matching ignores case, so Body selects field_3391; head and any unknown name fall
            // back to field_3398.
            switch (module.modelData.attachTo.toLowerCase()) {
                case "body": attachPart = model.field_3391; break;
                case "left_arm": attachPart = model.field_27433; break;
                case "right_arm": attachPart = model.field_3401; break;
                case "left_leg": attachPart = model.field_3397; break;
                case "right_leg": attachPart = model.field_3392; break;
                default: attachPart = model.field_3398; break;
            }

            // 2. Переносим матрицу в точку опоры части тела и поворачиваем так же, как кость (Z, Y, X)
            matrices.method_46416(attachPart.field_3657 / 16.0F, attachPart.field_3656 / 16.0F, attachPart.field_3655 / 16.0F);
            // Zero angles are skipped, since rotating by zero would not change the matrix.
            if (attachPart.field_3674 != 0.0F) {
                matrices.method_22907(class_7833.field_40718.rotation(attachPart.field_3674));
            }
            if (attachPart.field_3675 != 0.0F) {
                matrices.method_22907(class_7833.field_40716.rotation(attachPart.field_3675));
            }
            if (attachPart.field_3654 != 0.0F) {
                matrices.method_22907(class_7833.field_40714.rotation(attachPart.field_3654));
            }

            if ("head".equalsIgnoreCase(module.modelData.attachTo)) {
                matrices.method_46416(0.0F, -1.5F, 0.0F);
            }

            // 4. Поднимаем модель на ваше значение YOFFSET
            matrices.method_46416(0.0F, module.yOffset, 0.0F);

            // 5. Вращение
            long time = System.currentTimeMillis();
            // Example: 16 ms since the last render with rotationSpeed 1 adds 0.016 × 1 × 50 = 0.8
            // degrees. lastFrameTime starts at construction and is updated only here.
            float deltaTime = (time - module.lastFrameTime) / 1000.0F;
            module.lastRotation += deltaTime * module.rotationSpeed * 50.0F;
            module.lastFrameTime = time;
            // Spins about the same axis used for the part's field_3675 rotation, after the
            // offsets, so the model turns around its own vertical line.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(module.lastRotation));


            // Разворачиваем Y
            matrices.method_22905(1.0F, -1.0F, 1.0F);

            // Применяем ваш размер
            matrices.method_22905(module.modelScale, module.modelScale, module.modelScale);

            // 7. РИСОВАНИЕ
            module.renderStaticPixels(matrices, vertexConsumers, light, class_4608.field_21444);
            // Static pixels are drawn first, then one frame from each animation, both in the same
            // flipped and scaled space.
            module.renderFrameAnimations(matrices, vertexConsumers, light, class_4608.field_21444);

            matrices.method_22909(); // pop matrices
        }
    }

    /**
     * Emits six quads of four vertices forming a cube of half-width s centered at the current
     * matrix origin. Each vertex is chained with the rgba values, a 0/1 corner pair, overlay,
     * light and the face normal transformed by the matrix from method_23762, so the normals follow
     * the stack rotation.
     */
    private void drawVoxel(class_4587 ms, class_4588 buf, Voxel v, int index, int light, int overlay, boolean useRainbow) {
        Matrix4f mat = ms.method_23760().method_23761();
        // Half-width: baseSize 0.1 × size 1 × 10 = 1, so the default cube spans -1 to 1 on each
        // axis; size 2 doubles it.
        float s = (modelData.baseSize * v.size) * 10.0F;

        int colorInt;
        if (useRainbow) {
            // Hue cycles every 5000 ms and each index adds 0.05, so at 2500 ms index 4 gets hue
            // 0.7; HSBtoRGB uses only the fractional part of the hue. Its alpha byte is dropped by
            // the masks below.
            colorInt = Color.HSBtoRGB((System.currentTimeMillis() % 5000) / 5000f + (index * 0.05f), 0.8f, 1.0f);
        } else {
            // Color is a hex string with an optional #: #00FFCC parses to 0x00FFCC, giving r 0, g
            // 1, b 0.8. Text that is not hex makes parseInt throw.
            colorInt = Integer.parseInt(v.color.replace("#", ""), 16);
        }
        float r = ((colorInt >> 16) & 0xFF) / 255f;
        float g = ((colorInt >> 8) & 0xFF) / 255f;
        float b = (colorInt & 0xFF) / 255f;
        float a = 0.8f; // Прозрачность остается 0.8

        Matrix3f mat3 = ms.method_23760().method_23762();
        Vector3f temp;

        // Back
        temp = new Vector3f(0, 0, -1); mat3.transform(temp);
        buf.method_22918(mat, -s, -s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s, -s, -s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s,  s, -s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s,  s, -s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());

        // Front
        temp = new Vector3f(0, 0, 1); mat3.transform(temp);
        buf.method_22918(mat, -s, -s,  s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s,  s,  s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s,  s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s, -s,  s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());

        // Left
        temp = new Vector3f(-1, 0, 0); mat3.transform(temp);
        buf.method_22918(mat, -s, -s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s,  s, -s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s,  s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s, -s,  s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());

        // Right
        temp = new Vector3f(1, 0, 0); mat3.transform(temp);
        buf.method_22918(mat,  s, -s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s, -s,  s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s,  s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s,  s, -s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());

        // Bottom
        temp = new Vector3f(0, -1, 0); mat3.transform(temp);
        buf.method_22918(mat, -s, -s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s, -s,  s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s, -s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s, -s, -s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());

        // Top
        temp = new Vector3f(0, 1, 0); mat3.transform(temp);
        buf.method_22918(mat, -s,  s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s,  s, -s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat,  s,  s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
        buf.method_22918(mat, -s,  s,  s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(overlay).method_60803(light).method_22914(temp.x(), temp.y(), temp.z());
    }

    /**
     * Draws each entry of pixels as a cube moved by its x, y, z inside its own push/pop, so
     * offsets do not add up between voxels; the list position is the rainbow index. Returns before
     * requesting a buffer when the list is empty or null, which an explicit null in the JSON
     * produces.
     */
    private void renderStaticPixels(class_4587 matrices, class_4597 vpc, int light, int overlay) {
        if (modelData.pixels == null || modelData.pixels.isEmpty()) return;

        class_4588 buf = vpc.getBuffer(class_1921.method_23580(WHITE_TEXTURE));

        for (int i = 0; i < modelData.pixels.size(); i++) {
            Voxel v = modelData.pixels.get(i);
            matrices.method_22903();
            matrices.method_46416(v.x * 1f, v.y * 1f, v.z * 1f);
            drawVoxel(matrices, buf, v, i, light, overlay, rainbow);
            matrices.method_22909();
        }
    }

    /**
     * Picks one frame per animation from wall-clock time and draws its voxels like static pixels,
     * but always with their hex colors.
     */
    private void renderFrameAnimations(class_4587 matrices, class_4597 vpc, int light, int overlay) {
        if (modelData.animations == null || modelData.animations.isEmpty()) return;

        class_4588 buf = vpc.getBuffer(class_1921.method_23580(WHITE_TEXTURE));
        long currentTime = System.currentTimeMillis();

        for (Animation anim : modelData.animations) {
            if (anim.frames == null || anim.frames.isEmpty()) continue;

            // Each frame lasts 3000/fps ms, with fps at or below 0 counting as 1: fps 10 with 4
            // frames gives 300 ms per frame and 1200 ms in total.
            float totalAnimTime = (3000f / (anim.fps > 0 ? anim.fps : 1)) * anim.frames.size();
            float progress;

            if (anim.loop) {
                // Looping: time modulo the total, so 1500 ms into a 1200 ms cycle gives progress
                // 0.25, which is frame 1.
                progress = (currentTime % (long)totalAnimTime) / totalAnimTime;
            } else {
                // Non-looping: over a cycle twice as long, the first half plays the frames and the
                // second half holds progress at 1.
                long timeIn = currentTime % (long)(totalAnimTime * 2);
                progress = timeIn > totalAnimTime ? 1.0f : (float) timeIn / totalAnimTime;
            }

            // Progress 1 maps to index size, so the clamp keeps the last frame; with 4 frames,
            // progress 0.6 gives index 2.
            int frameIndex = Math.min((int)(progress * anim.frames.size()), anim.frames.size() - 1);
            Frame frame = anim.frames.get(frameIndex);

            // A frame whose voxels list is null is skipped; an empty list draws nothing either.
            if (frame.voxels == null) continue;

            for (int i = 0; i < frame.voxels.size(); i++) {
                Voxel v = frame.voxels.get(i);
                matrices.method_22903();
                matrices.method_46416(v.x * 1f, v.y * 1f, v.z * 1f);
                drawVoxel(matrices, buf, v, i, light, overlay, false);
                matrices.method_22909();
            }
        }
    }

    /**
     * JSON shape of a model; the initializers are the values used when a key is missing.
     */
    public static class VoxelModel {
        public String name = "Unknown";
        /**
         * Multiplied by each voxel's size and by 10 to get the cube half-width in drawVoxel.
         */
        public float baseSize = 0.1f;
        /**
         * Matched case-insensitively against body, left_arm, right_arm, left_leg and right_leg;
         * any other value uses the head part.
         */
        public String attachTo = "head";
        public List<Voxel> pixels = new ArrayList<>();
        public List<Animation> animations = new ArrayList<>();
    }

    /**
     * One cube: x, y, z is its center before modelScale, color is a hex string parsed in
     * drawVoxel, and size scales baseSize.
     */
    public static class Voxel {
        public float x, y, z;
        public String color = "#FFFFFF";
        public float size = 1f;
    }

    public static class Animation {
        public String name = "animation";
        /**
         * Each frame lasts 3000/fps ms, so frames advance at fps/3 per second: 10 gives about 3.3.
         */
        public float fps = 10f;
        /**
         * False plays the frames once per cycle, then holds the last frame for as long again.
         */
        public boolean loop = true;
        public List<Frame> frames = new ArrayList<>();
    }

    public static class Frame {
        public List<Voxel> voxels = new ArrayList<>();
    }
}
