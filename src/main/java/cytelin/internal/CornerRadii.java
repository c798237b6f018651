/*
 * Immutable set of four float corner radii, one per corner, that can be built from floats or
 * doubles, or from a single radius for all corners.
 */
package cytelin.internal;

public record CornerRadii(float radius1, float radius2, float radius3, float radius4) {
   public static final CornerRadii NO_ROUND = new CornerRadii(0, 0, 0, 0);

   /**
    * Doubles are narrowed to float, so precision beyond float is lost.
    */
   public CornerRadii(double radius1, double radius2, double radius3, double radius4) {
        this((float)radius1, (float)radius2, (float)radius3, (float)radius4);
   }

    public CornerRadii(double radius) {
        this(radius, radius, radius, radius);
    }

   public CornerRadii(float radius) {
        this(radius, radius, radius, radius);
   }
}
