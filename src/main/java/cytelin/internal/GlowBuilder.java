package cytelin.internal;

/**
 * Same setup as BlurShadowBuilder but with no blur radius. reset() sets the color to TRANSPARENT
 * instead of WHITE.
 */
public final class GlowBuilder extends Builder<c469_p988> {

   private c554_p878 size;

   private c552_p878 radius;

   private c553_p878 color;

   private float smoothness;

   public GlowBuilder size(c554_p878 size) {
      this.size = size;
      return this;
   }

   public GlowBuilder radius(c552_p878 radius) {
      this.radius = radius;
      return this;
   }

   public GlowBuilder color(c553_p878 color) {
      this.color = color;
      return this;
   }

   public GlowBuilder smoothness(float smoothness) {
      this.smoothness = smoothness;
      return this;
   }

   /**
    * Arguments follow the order of the c469_p988 constructor.
    */
   @Override
   protected c469_p988 _build() {
      return new c469_p988(
              size,
              radius,
              color,
              smoothness
      );
   }

   @Override
   protected void reset() {
      size = c554_p878.NONE;
      radius = c552_p878.NO_ROUND;
      color = c553_p878.TRANSPARENT;
      smoothness = 1f;
   }
}
