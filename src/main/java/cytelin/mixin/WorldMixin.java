package cytelin.mixin;

import cytelin.internal.MessagePrinter;

import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Declares no members; the only effect is that the world class implements MessagePrinter.
 */
@Mixin(class_1937.class)
public abstract class WorldMixin implements MessagePrinter {
}
