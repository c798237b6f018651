package cytelin.internal;

import net.minecraft.class_2960;

/**
 * A sky shader program, made from the program's id.
 */
public class c217_p173 {
    public c217_p173(class_2960 id) {
    }
}
