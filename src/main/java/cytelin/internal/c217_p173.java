package cytelin.internal;

import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_290;
import net.minecraft.class_2960;

/**
 * A sky shader program: the key its program is looked up by, from the program's id.
 */
public class c217_p173 {
    private final class_10156 key;

    public c217_p173(class_2960 id) {
        // The sky is drawn as a position-and-color quad, like the block overlays.
        this.key = new class_10156(id, class_290.field_1576, class_10149.field_53930);
    }
}
