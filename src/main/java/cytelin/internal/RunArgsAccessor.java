/*
 * Declares one accessor that hands callers a class_542 value.
 */
package cytelin.internal;

import net.minecraft.class_542;

public interface RunArgsAccessor {
    class_542 hachclient4_0$args();
}
