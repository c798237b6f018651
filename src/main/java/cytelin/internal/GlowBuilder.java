/*
 * Collects size, corner radii, corner colors and smoothness through chained setters, each
 * returning this, and turns them into a RoundedRectangle in _build(). reset() puts every field
 * back to its default value.
 */
package cytelin.internal;

public final class GlowBuilder extends Builder<RoundedRectangle> {

   private Size size;

   private CornerRadii radius;

   private CornerColors color;

   private float smoothness;

   public GlowBuilder size(Size size) {
      this.size = size;
      return this;
   }

   public GlowBuilder radius(CornerRadii radius) {
      this.radius = radius;
      return this;
   }

   public GlowBuilder color(CornerColors color) {
      this.color = color;
      return this;
   }

   public GlowBuilder smoothness(float smoothness) {
      this.smoothness = smoothness;
      return this;
   }

   /**
    * Arguments follow the order of the RoundedRectangle constructor.
    */
   @Override
   protected RoundedRectangle _build() {
      return new RoundedRectangle(
              size,
              radius,
              color,
              smoothness
      );
   }

   @Override
   protected void reset() {
      size = Size.NONE;
      radius = CornerRadii.NO_ROUND;
      // The default color here is TRANSPARENT, whereas BlurShadowBuilder defaults to WHITE.
      color = CornerColors.TRANSPARENT;
      smoothness = 1f;
   }
}
