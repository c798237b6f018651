/*
 * Event object that carries a class_4587 stack and a partialTicks float to subscribers; both are
 * set only in the constructor and read through getters.
 */
package cytelin.internal;

import net.minecraft.class_4587;

public class RenderWorldEvent extends Event {

    private class_4587 stack;
    private float partialTicks;


    public RenderWorldEvent(class_4587 stack,float partialTicks) {
        this.stack = stack;
        this.partialTicks = partialTicks;

    }

    public class_4587 getStack() {
        return stack;
    }
    public float getPartialTicks() {
        return partialTicks;
    }
}
