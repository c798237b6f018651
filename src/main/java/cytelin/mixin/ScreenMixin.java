/*
 * Targets class_437 but adds no members and changes no behaviour.
 */
package cytelin.mixin;

import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_437.class)
public class ScreenMixin {
}
