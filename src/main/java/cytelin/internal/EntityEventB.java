/*
 * Written out by hand: an event holding one final class_1297 fixed at construction.
 */
package cytelin.internal;

import lombok.Getter;

import net.minecraft.class_1297;

public class EntityEventB extends Event {
    @Getter
    private final class_1297 entity;

    public EntityEventB(class_1297 entity) {
        this.entity = entity;
    }
}
