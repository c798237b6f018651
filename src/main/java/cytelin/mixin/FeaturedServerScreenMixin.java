/*
 * After method_20121 returns, sets field_22763 to false on buttons field_3047 and field_3041. This
 * happens only when the row selected in field_3043 is a class_4267.class_4270 whose entry
 * FeaturedServer.matches. A null list field or a null button is skipped.
 */
package cytelin.mixin;

import cytelin.internal.FeaturedServer;

import net.minecraft.class_4185;
import net.minecraft.class_4267;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_500.class, remap = false)
public abstract class FeaturedServerScreenMixin {
    @Shadow
    protected class_4267 field_3043;

    @Shadow
    private class_4185 field_3041;

    @Shadow
    private class_4185 field_3047;

    @Inject(method = "method_20121()V", at = @At("RETURN"), remap = false)
    private void cytelin$lockFeaturedButtons(CallbackInfo info) {
        if (this.field_3043 == null) {
            return;
        }

        // The pattern match rejects a null selection and rows of any other type, so for those this
        // hook changes nothing.
        if (this.field_3043.method_25334() instanceof class_4267.class_4270 row && FeaturedServer.matches(row.method_20133())) {
            if (this.field_3047 != null) {
                this.field_3047.field_22763 = false;
            }
            if (this.field_3041 != null) {
                this.field_3041.field_22763 = false;
            }
        }
    }
}
