package cytelin.internal;

/**
 * NONE is a zero size. The double constructor narrows to float.
 */
public record c554_p878(float width, float height) {
   public static final c554_p878 NONE = new c554_p878(0, 0);

   public c554_p878(double width, double height) {
        this((float)width, (float)height);
   }
}
