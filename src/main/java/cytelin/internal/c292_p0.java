package cytelin.internal;

import net.minecraft.class_4587;

public class c292_p0 extends c308_p291 {

    private class_4587 stack;
    private float partialTicks;


    public c292_p0(class_4587 stack,float partialTicks) {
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
