package cytelin.mixin;

import cytelin.internal.NameProtect;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_897.class)
public class EntityRendererMixin<T extends class_1297> {
    /**
     * Replaces the label argument at the head, so everything later in renderLabelIfPresent draws
     * the result of NameProtect.protect.
     */
    @ModifyVariable(method = "renderLabelIfPresent", at = @At("HEAD"), argsOnly = true)
    private class_2561 CyteLin$protectEntityLabel(class_2561 text) {
        return NameProtect.protect(text);
    }
}
