/*
 * Holds a screen element's position, size and drag state, and stores its position in a shared JSON
 * object under its own name. setDrag records the cursor's offset from the element's top-left
 * corner when a drag starts. A caller then places the element at cursor minus that offset on each
 * frame, so the element keeps the point where it was grabbed instead of snapping its corner to the
 * cursor. load and save handle only x and y; width and height always come from the constructor or
 * the setters.
 */
package cytelin.internal;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

public class Draggable
{

    private float x, y;
    private float width, height;
    private float mousePrevX, mousePrevY;
    private boolean isDrag = false;
    private final String name;
    float showtextanim = 0;
    private BooleanSupplier canDrag;
    private final boolean isGui;

    public void setCanDrag(BooleanSupplier canDrag)
    {
        this.canDrag = canDrag;
    }

    public boolean isGui()
    {
        return isGui;
    }

    public Draggable(String name, float x, float y, float width, float height, BooleanSupplier canDrag, boolean isGui)
    {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.canDrag = canDrag;
        this.isGui = isGui;

    }

    public void setDrag(float mouseX, float mouseY, boolean isDrag)
    {
        if (isDrag)
        {
            // The offset is kept when a drag ends, so the values from the last drag stay readable.
            // Example: a cursor at (110, 50) on an element at (100, 40) stores (10, 10).
            mousePrevX = mouseX - getX();
            mousePrevY = mouseY - getY();
        }

        this.isDrag = isDrag;


    }

    public float getMousePrevX()
    {
        return mousePrevX;
    }

    public float getMousePrevY()
    {
        return mousePrevY;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public boolean isDrag()
    {
        return isDrag;
    }

    public BooleanSupplier getCanDrag()
    {
        return canDrag;
    }

    public String getName()
    {
        return name;
    }

    public void load(JsonObject obj)
    {
        // With no entry for this name, the constructor position stays. An entry that lacks x or y
        // makes the get(...).getAsFloat chain throw.
        if(obj.has(name))
        {
            float x = obj.get(name).getAsJsonObject().get("x").getAsFloat();
            float y = obj.get(name).getAsJsonObject().get("y").getAsFloat();
            setX(x);
            setY(y);
        }
    }

    public void save(JsonObject obj)
    {
        float x = getX();
        float y = getY();
        JsonObject draggble = new JsonObject();
        draggble.addProperty("x", x);
        draggble.addProperty("y", y);
        // Replaces any earlier entry under the same key, so two draggables that share a name
        // overwrite each other in the saved object.
        obj.add(name, draggble);
    }

}
