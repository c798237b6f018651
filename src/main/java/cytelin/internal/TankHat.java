/*
 * Draws a spinning model made of colored cubes as a hat. The constructor fills a voxel list with a
 * fixed tank shape, onEnable attaches a TankRenderer layer to the player renderer through
 * reflection, and onDisable detaches it again. On each call the layer follows the head part's
 * position and angles, advances a time-based spin held in lastRotation and lastFrameTime, scales
 * the model down and emits six quads per voxel. The public tuning fields are read on every draw,
 * so changes show on the next frame.
 */
package cytelin.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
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

public class TankHat extends BaseCape {

    /**
     * Spin rate multiplier: each second of elapsed time adds rotationSpeed × 50 degrees, so the
     * default 2.0 turns the model 100 degrees per second.
     */
    public float rotationSpeed = 2.0f;
    /**
     * Uniform scale applied after the vertical flip; a voxel of size 1 becomes 0.045 units, so the
     * nine-voxel span from the barrel end at z = -5 to the track end at z = 3 is about 0.405 units
     * long.
     */
    public float modelScale = 0.045f;
    /**
     * Added to the fixed -1.5 shift in TankRenderer, giving a net vertical move of -0.75 with the
     * default, before the spin and scale.
     */
    public float yOffset = 0.75f;
    public boolean rainbow = false;

    /**
     * Filled once by buildTank in the constructor and read by renderVoxels; TankRenderer also
     * reads it directly to skip drawing when it is null or empty.
     */
    private List<Voxel> voxels;
    /**
     * Accumulated spin angle in degrees, advanced by TankRenderer on each draw and passed to
     * rotationDegrees.
     */
    private float lastRotation = 0f;
    /**
     * Wall-clock timestamp of the previous draw, starting at construction time; the next draw
     * measures its elapsed seconds from here.
     */
    private long lastFrameTime = System.currentTimeMillis();

    /**
     * Every voxel is drawn with a layer built from this one texture id, while the voxel colors
     * travel as per-vertex color values.
     */
    private static final class_2960 WHITE_TEXTURE = class_2960.method_60655(
            "minecraft", "textures/misc/white.png");

    /**
     * The layer created by onEnable; while it is non-null a repeated onEnable adds no second
     * layer, and onDisable resets it after trying to remove it.
     */
    private TankRenderer customRenderer;

    public TankHat() {
        super("tank_hat", "TankHat", CosmeticType.HAT);
        buildTank();
    }

    /**
     * Lays out the model in voxel units around x = 0, with y = 0 as the lowest layer and negative
     * z toward the barrel. Positions ending in .5 sit halfway between grid cells and overlap their
     * neighbours, and addVoxel appends without looking for an existing voxel at the same spot.
     */
    private void buildTank() {
        voxels = new ArrayList<>();

        // Colors are 0xAARRGGBB; drawVoxel reads only the RGB bytes, so cBody yields red 0x4A =
        // 74, green 0x7D = 125 and blue 0x2C = 44, each divided by 255.
        int cBody = 0xFF4A7D2C;
        int cTurret = 0xFF5A9D3C;
        int cAccent = 0xFF444444;
        int cTrack = 0xFF222222;
        int cGun = 0xFF666666;
        int cDetail = 0xFF555555;

        // Hull: 5 × 6 × 2 = 60 voxels covering x -2..2, z -3..2 and the two lowest layers.
        for (int x = -2; x <= 2; x++) {
            for (int z = -3; z <= 2; z++) {
                for (int y = 0; y <= 1; y++) {
                    addVoxel(x, y, z, cBody);
                }
            }
        }

        // Turret: a 3 × 3 block two layers high resting on the hull, 18 voxels in total.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                addVoxel(x, 2, z, cTurret);
                addVoxel(x, 3, z, cTurret);
            }
        }

        // The barrel sits at height 2.5, between the two turret layers, and runs forward from
        // beyond the turret edge at z = -1 to z = -4.
        addVoxel(0, 2.5f, -2, cGun);
        addVoxel(0, 2.5f, -3, cGun);
        addVoxel(0, 2.5f, -4, cGun);

        // Three stacked voxels close off the barrel end at z = -5.
        addVoxel(0, 2, -5, cAccent);
        addVoxel(0, 2.5f, -5, cAccent);
        addVoxel(0, 3, -5, cAccent);

        addVoxel(0, 1.5f, -2, cDetail);
        addVoxel(0, 1.5f, -3, cDetail);

        // The tracks run one cell outside the hull on each side (x = ±3) and one cell past it at
        // both ends, over z -4..3.
        for (int z = -4; z <= 3; z++) {
            addVoxel(-3, 0, z, cTrack);
            addVoxel(-3, 1, z, cTrack);
            addVoxel(3, 0, z, cTrack);
            addVoxel(3, 1, z, cTrack);
        }

        // The x = ±2.5 positions straddle the hull's outer column at x = ±2 and the track column
        // at x = ±3.
        for (int z = -3; z <= 2; z++) {
            addVoxel(-2.5f, 0.5f, z, cDetail);
            addVoxel(2.5f, 0.5f, z, cDetail);
        }

        for (int z = -3; z <= 2; z++) {
            addVoxel(-2.5f, 1.5f, z, cDetail);
            addVoxel(2.5f, 1.5f, z, cDetail);
        }

        for (int z = -3; z <= 2; z++) {
            addVoxel(-3, 0.5f, z, cAccent);
            addVoxel(3, 0.5f, z, cAccent);
        }

        addVoxel(-2, 0, -3, cTrack);
        addVoxel(-2, 1, -3, cTrack);
        addVoxel(2, 0, -3, cTrack);
        addVoxel(2, 1, -3, cTrack);

        addVoxel(-2, 0, 2, cTrack);
        addVoxel(-2, 1, 2, cTrack);
        addVoxel(2, 0, 2, cTrack);
        addVoxel(2, 1, 2, cTrack);
    }

    /**
     * Appends to voxels, so the list must already exist, which is why buildTank creates it first;
     * size keeps its default of 1.0.
     */
    private void addVoxel(float x, float y, float z, int color) {
        Voxel v = new Voxel();
        v.x = x;
        v.y = y;
        v.z = z;
        v.color = color;
        voxels.add(v);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        // Removal needs both a created layer and a non-null field_1724 to look up the renderer; if
        // either is missing, nothing is removed and customRenderer keeps its value.
        if (customRenderer != null && class_310.method_1551().field_1724 != null) {
            try {
                class_1007 playerRenderer = (class_1007) (Object) class_310
                        .method_1551()
                        .method_1561()
                        .method_3953(class_310.method_1551().field_1724);
                // Remove the feature layer from the player renderer's private feature list
                Field featureRenderersField = class_922.class.getDeclaredField("field_4738");
                // The field is reached through reflection, so setAccessible lifts the access check
                // before it is read from this renderer instance.
                featureRenderersField.setAccessible(true);
                @SuppressWarnings("unchecked")
                List<class_3887<?, ?>> featureRenderers = (List<class_3887<?, ?>>) featureRenderersField.get(playerRenderer);
                // Removes the same TankRenderer instance that onEnable passed to the add method.
                featureRenderers.remove(customRenderer);
            } catch (Exception e) {
            }
            // Reset even when the reflective removal threw, so the next onEnable builds and
            // registers a new layer.
            customRenderer = null;
        }
    }

    @Override
    public void onEnable() {
        super.onEnable();
        // Without field_1724 there is no renderer to look up, so enabling in that state attaches
        // nothing until onEnable runs again.
        if (class_310.method_1551().field_1724 == null) {
            return;
        }

        // A layer is created only while customRenderer is null, so repeated enables do not stack
        // layers on the renderer.
        if (customRenderer == null) {
            class_1007 playerRenderer = (class_1007) (Object) class_310
                    .method_1551()
                    .method_1561()
                    .method_3953(class_310.method_1551().field_1724);

            // Casting through Object lets the renderer pass as the layer's context type without a
            // compile-time generic check.
            customRenderer = new TankRenderer((class_3883<class_10055, class_591>) (Object) playerRenderer, this);
            try {
                // Register the feature layer through the renderer's protected add method
                Method addFeatureMethod = class_922.class.getDeclaredMethod("method_4046", class_3887.class);
                // If this or the invoke throws, the exception is dropped and customRenderer stays
                // set, so later enables do not try again until onDisable resets it.
                addFeatureMethod.setAccessible(true);
                addFeatureMethod.invoke(playerRenderer, customRenderer);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Emits one axis-aligned cube centred on the current matrix origin as six four-vertex faces,
     * 24 vertices in all, each carrying the same color, light and overlay.
     */
    private void drawVoxel(class_4587 matrices, class_4588 buffer, Voxel voxel, int index, int light, int overlay) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        // Half the edge length: the default size 1.0 puts the corners at ±0.5, so voxels at
        // neighbouring whole-number positions meet exactly.
        float size = voxel.size * 0.5f;

        int color = voxel.color;

        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        // The top byte of color is ignored and alpha is fixed at 1.0.
        float a = 1.0f;

        // Each face normal is transformed by this matrix so lighting follows the head rotation,
        // spin, flip and scale applied before the call.
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        // Each face follows one pattern: a single transformed normal shared by its four corners,
        // with texture coordinates running around the unit square from (0,0).
        Vector3f nFront = new Vector3f(0, 0, -1);
        normalMatrix.transform(nFront);
        buffer.method_22918(matrix, -size, -size, -size).method_22915(r, g, b, a).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nFront.x, nFront.y, nFront.z);
        buffer.method_22918(matrix, size, -size, -size).method_22915(r, g, b, a).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nFront.x, nFront.y, nFront.z);
        buffer.method_22918(matrix, size, size, -size).method_22915(r, g, b, a).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nFront.x, nFront.y, nFront.z);
        buffer.method_22918(matrix, -size, size, -size).method_22915(r, g, b, a).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nFront.x, nFront.y, nFront.z);

        Vector3f nBack = new Vector3f(0, 0, 1);
        normalMatrix.transform(nBack);
        buffer.method_22918(matrix, -size, -size, size).method_22915(r, g, b, a).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nBack.x, nBack.y, nBack.z);
        buffer.method_22918(matrix, -size, size, size).method_22915(r, g, b, a).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nBack.x, nBack.y, nBack.z);
        buffer.method_22918(matrix, size, size, size).method_22915(r, g, b, a).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nBack.x, nBack.y, nBack.z);
        buffer.method_22918(matrix, size, -size, size).method_22915(r, g, b, a).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nBack.x, nBack.y, nBack.z);

        Vector3f nLeft = new Vector3f(-1, 0, 0);
        normalMatrix.transform(nLeft);
        buffer.method_22918(matrix, -size, -size, -size).method_22915(r, g, b, a).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nLeft.x, nLeft.y, nLeft.z);
        buffer.method_22918(matrix, -size, size, -size).method_22915(r, g, b, a).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nLeft.x, nLeft.y, nLeft.z);
        buffer.method_22918(matrix, -size, size, size).method_22915(r, g, b, a).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nLeft.x, nLeft.y, nLeft.z);
        buffer.method_22918(matrix, -size, -size, size).method_22915(r, g, b, a).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nLeft.x, nLeft.y, nLeft.z);

        Vector3f nRight = new Vector3f(1, 0, 0);
        normalMatrix.transform(nRight);
        buffer.method_22918(matrix, size, -size, -size).method_22915(r, g, b, a).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nRight.x, nRight.y, nRight.z);
        buffer.method_22918(matrix, size, -size, size).method_22915(r, g, b, a).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nRight.x, nRight.y, nRight.z);
        buffer.method_22918(matrix, size, size, size).method_22915(r, g, b, a).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nRight.x, nRight.y, nRight.z);
        buffer.method_22918(matrix, size, size, -size).method_22915(r, g, b, a).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nRight.x, nRight.y, nRight.z);

        Vector3f nBottom = new Vector3f(0, -1, 0);
        normalMatrix.transform(nBottom);
        buffer.method_22918(matrix, -size, -size, -size).method_22915(r, g, b, a).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nBottom.x, nBottom.y, nBottom.z);
        buffer.method_22918(matrix, -size, -size, size).method_22915(r, g, b, a).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nBottom.x, nBottom.y, nBottom.z);
        buffer.method_22918(matrix, size, -size, size).method_22915(r, g, b, a).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nBottom.x, nBottom.y, nBottom.z);
        buffer.method_22918(matrix, size, -size, -size).method_22915(r, g, b, a).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nBottom.x, nBottom.y, nBottom.z);

        Vector3f nTop = new Vector3f(0, 1, 0);
        normalMatrix.transform(nTop);
        buffer.method_22918(matrix, -size, size, -size).method_22915(r, g, b, a).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nTop.x, nTop.y, nTop.z);
        buffer.method_22918(matrix, size, size, -size).method_22915(r, g, b, a).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_22914(nTop.x, nTop.y, nTop.z);
        buffer.method_22918(matrix, size, size, size).method_22915(r, g, b, a).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nTop.x, nTop.y, nTop.z);
        buffer.method_22918(matrix, -size, size, size).method_22915(r, g, b, a).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_22914(nTop.x, nTop.y, nTop.z);
    }

    /**
     * Requests one buffer for the whole model and draws the voxels in list order; each translation
     * sits between method_22903 and method_22909 so offsets do not add up from one voxel to the
     * next.
     */
    private void renderVoxels(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // A missing or empty list draws nothing and requests no buffer.
        if (voxels == null || voxels.isEmpty()) return;

        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23580(WHITE_TEXTURE));

        for (int i = 0; i < voxels.size(); i++) {
            Voxel voxel = voxels.get(i);
            matrices.method_22903();
            matrices.method_46416(voxel.x, voxel.y, voxel.z);
            drawVoxel(matrices, buffer, voxel, i, light, overlay);
            matrices.method_22909();
        }
    }

    /**
     * One cube of the model: its centre in voxel units, an ARGB color and an edge length.
     */
    public static class Voxel {
        public float x, y, z;
        public int color;
        public float size = 1.0f;
    }

    /**
     * Feature layer that TankHat adds to the player renderer; it keeps a back reference for
     * reading the voxel list, the tuning fields and the spin state.
     */
    public static class TankRenderer extends class_3887<class_10055, class_591> {
        private final TankHat module;

        public TankRenderer(class_3883<class_10055, class_591> context, TankHat module) {
            super(context);
            this.module = module;
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_10055 state, float limbAngle, float limbDistance) {
            if (module.voxels == null || module.voxels.isEmpty()) return;
            // Draws only when the render state's field_53529 equals the string from field_1724's
            // method_5477, so other states passed to the same layer get nothing.
            if (!state.field_53529.equals(class_310.method_1551().field_1724.method_5477().getString())) return;
            // The layer stays registered whatever the enable state, so this check is what stops it
            // from drawing while the module is disabled.
            if (!module.isEnable()) return;

            // Everything applied below is undone by the matching method_22909 at the end, so later
            // layers see the matrices unchanged.
            matrices.method_22903();

            class_630 head = this.method_17165().field_3398;

            // Pivot values are divided by 16, so a pivot of 8 becomes a translation of 0.5.
            matrices.method_46416(head.field_3657 / 16.0F, head.field_3656 / 16.0F, head.field_3655 / 16.0F);

            // Applies the head part's three angles in a fixed order and skips any that are zero,
            // so the model tilts and turns with the head.
            if (head.field_3674 != 0) matrices.method_22907(class_7833.field_40718.rotation(head.field_3674));
            if (head.field_3675 != 0) matrices.method_22907(class_7833.field_40716.rotation(head.field_3675));
            if (head.field_3654 != 0) matrices.method_22907(class_7833.field_40714.rotation(head.field_3654));

            // With the default yOffset, these two translations net -0.75 along the head's vertical
            // axis.
            matrices.method_46416(0, -1.5f, 0);

            matrices.method_46416(0, module.yOffset, 0);

            // Elapsed time comes from wall-clock milliseconds: a 50 ms gap at speed 2.0 adds 0.05
            // × 2.0 × 50 = 5 degrees.
            long currentTime = System.currentTimeMillis();
            float deltaTime = (currentTime - module.lastFrameTime) / 1000.0f;
            module.lastRotation += deltaTime * module.rotationSpeed * 50f;
            module.lastFrameTime = currentTime;

            // The spin is applied after the offsets, so the model turns about the shifted point
            // rather than the head pivot.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(module.lastRotation));

            // The negative Y scale inverts the vertical axis before the uniform model scale, so
            // voxel y values are flipped in the head's frame.
            matrices.method_22905(1.0f, -1.0f, 1.0f);

            matrices.method_22905(module.modelScale, module.modelScale, module.modelScale);

            // The light value from the layer call is forwarded unchanged, and the overlay is the
            // fixed class_4608.field_21444 value.
            module.renderVoxels(matrices, vertexConsumers, light, class_4608.field_21444);

            matrices.method_22909();
        }
    }
}
