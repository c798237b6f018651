/*
 * Event object that carries a class_332 context and a class_9779 tick counter to subscribers. Only
 * context is final; renderTickCounter is package-visible and can be reassigned.
 */
package cytelin.internal;

import net.minecraft.class_332;
import net.minecraft.class_9779;

public class RenderHudEvent extends Event {
    private final class_332 context;
    class_9779 renderTickCounter;
    public class_332 getContext() { return context; }
    public class_9779 getRenderTickCounter() { return renderTickCounter; }

    public RenderHudEvent(class_332 context, class_9779 renderTickCounter) {
        this.context = context;
        this.renderTickCounter = renderTickCounter;
    }
}
