package cytelin.mixin;

import cytelin.internal.SkyFogModule;

import net.minecraft.class_758;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_758.class)
public class BackgroundRendererMixin {

    /**
     * The fog is built from this colour, so replacing it at the head recolours the fog while
     * Ambience changes it. Its alpha stays the vanilla one.
     */
    @ModifyVariable(method = "applyFog", at = @At("HEAD"), argsOnly = true)
    private static Vector4f CyteLin$changeFogColor(Vector4f color) {
        SkyFogModule ambience = SkyFogModule.getInstance();
        if (ambience == null || !ambience.shouldChangeFog()) {
            return color;
        }

        int rgb = ambience.getFogColorRgb();
        // This unpacks 0xRRGGBB into 0..1 floats: 0xFF8000 gives (1.0, 0.502, 0.0). The top byte
        // of rgb is ignored.
        return new Vector4f((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F, color.w);
    }

    /**
     * The fog ends at the view distance, so giving it the chosen distance in blocks pulls the fog
     * in to it. Ordinal 0 is the view distance, the first float argument.
     */
    @ModifyVariable(method = "applyFog", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private static float CyteLin$changeFogDistance(float viewDistance) {
        SkyFogModule ambience = SkyFogModule.getInstance();
        if (ambience != null && ambience.shouldChangeFog()) {
            // This replaces the view distance outright, whatever it was; the value is not clamped
            // here.
            return ambience.fog_distance.getValue();
        }

        return viewDistance;
    }
}
