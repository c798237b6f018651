/*
 * Generates getters for the head and hat fields of class_572 so other code can read them directly.
 */
package cytelin.mixin;

import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_572.class)
public interface PlayerModelAccessor {
    @Accessor("head")
    class_630 cytelin$getHead();

    @Accessor("hat")
    class_630 cytelin$getHat();
}
