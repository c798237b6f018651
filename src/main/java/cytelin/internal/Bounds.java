/*
 * Immutable rectangle whose contains check hands the point and bounds to GuiMath.isHover.
 */
package cytelin.internal;

public record Bounds(float x, float y, float width, float height)
{
    public boolean contains(double mx, double my)
    {
        return GuiMath.isHover(mx, my, this.x, this.y, this.width, this.height);
    }
}
