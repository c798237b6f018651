package cytelin.internal;

import net.minecraft.class_332;
import net.minecraft.class_9779;

public class c293_p0 extends c308_p291 {
    private final class_332 context;
    class_9779 renderTickCounter;
    public class_332 getContext() { return context; }
    public class_9779 getRenderTickCounter() { return renderTickCounter; }

    public c293_p0(class_332 context, class_9779 renderTickCounter) {
        this.context = context;
        this.renderTickCounter = renderTickCounter;
    }
}
