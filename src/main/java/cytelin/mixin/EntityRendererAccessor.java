/*
 * Exposes the target class's protected renderLabelIfPresent through a Mixin invoker, so other code
 * can cast a renderer to this interface and call its label drawing directly.
 */
package cytelin.mixin;

import net.minecraft.class_10017;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_897.class)
public interface EntityRendererAccessor {
    @Invoker("renderLabelIfPresent")
    void CyteLin$renderLabelIfPresent(class_10017 state, class_2561 text, class_4587 matrices,
                                         class_4597 vertexConsumers, int light);
}
