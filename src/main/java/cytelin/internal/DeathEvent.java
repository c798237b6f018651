package cytelin.internal;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * A living entity died, with the damage source that killed it.
 */
public class DeathEvent extends Event {
    private final class_1309 entity;
    private final class_1282 source;

    /**
     * Both fields are fixed here. Nothing checks them for null.
     */
    public DeathEvent(class_1309 entity, class_1282 source) {
        this.entity = entity;
        this.source = source;
    }

    public class_1309 getEntity() {
        return entity;
    }

    public class_1282 getSource() {
        return source;
    }
}
