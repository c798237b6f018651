/*
 * An event carrying one class_1297; Lombok makes the field private and final, and adds a
 * one-argument constructor and getEntity.
 */
package cytelin.internal;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import net.minecraft.class_1297;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class EntityEventA extends Event {
    @Getter
    class_1297 entity;
}
