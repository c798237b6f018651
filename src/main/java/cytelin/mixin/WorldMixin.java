package cytelin.mixin;

import cytelin.internal.c317_p458;

import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Declares no members; the only effect is that the world class implements c317_p458.
 */
@Mixin(class_1937.class)
public abstract class WorldMixin implements c317_p458 {
}
