/*
 * Lets EntityCulling veto rendering in shouldRender of class_898. class_1542 instances are checked
 * through shouldCullItem, and all other entities through shouldCullEntity.
 */
package cytelin.mixin;

import cytelin.internal.EntityCulling;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_4604;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_898.class)
public class EntityRenderMixin {
    
    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void cytelin$skipHiddenEntities(class_1297 entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        boolean shouldCull = (Object)entity instanceof class_1542 
            ? EntityCulling.shouldCullItem(entity)
            : EntityCulling.shouldCullEntity(entity);
            
        // Only a cull result returns false early; otherwise the original shouldRender logic still
        // makes the decision.
        if (shouldCull) {
            cir.setReturnValue(false);
        }
    }
}
