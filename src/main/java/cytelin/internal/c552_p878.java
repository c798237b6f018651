package cytelin.internal;

/**
 * Four corner radii. The single-value constructors apply one radius to all four corners.
 */
public record c552_p878(float radius1, float radius2, float radius3, float radius4) {
   public static final c552_p878 NO_ROUND = new c552_p878(0, 0, 0, 0);

   /**
    * Doubles are narrowed to float.
    */
   public c552_p878(double radius1, double radius2, double radius3, double radius4) {
        this((float)radius1, (float)radius2, (float)radius3, (float)radius4);
   }

    public c552_p878(double radius) {
        this(radius, radius, radius, radius);
    }

   public c552_p878(float radius) {
        this(radius, radius, radius, radius);
   }
}
