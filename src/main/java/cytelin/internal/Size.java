/*
 * Immutable float width and height pair; NONE is zero by zero.
 */
package cytelin.internal;

public record Size(float width, float height) {
   public static final Size NONE = new Size(0, 0);

   public Size(double width, double height) {
        this((float)width, (float)height);
   }
}
