/*
 * Draws one rounded 18-pixel square to the right of the draggable's origin, then sets the
 * draggable's size before the base element renders.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.function.BooleanSupplier;

import net.minecraft.class_332;

public class CompactElement extends DraggableElement{
    public CompactElement(Draggable draggable, BooleanSupplier visible){
        super(draggable,visible);
    }
    @Override
    public void render(class_332 g, int mouseX, int mouseY){
        Color bgColor = RenderHelper.injectAlpha(Theme.back_color,255f);
        float iconSize = 18f;
        float rounding = 6f;
        RenderHelper.drawRoundedRect(g,draggable.getX()+iconSize+4f,draggable.getY(),iconSize,iconSize,rounding,bgColor);
        // Width is 18 + 4 + 66 = 88 and height is 40, bigger than the square itself. Both are set
        // before super.render runs.
        draggable.setWidth(iconSize+4f+66f);
        draggable.setHeight(40f);
        super.render(g, mouseX, mouseY);
    }
}
