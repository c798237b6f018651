package cytelin.internal;

/**
 * Builds c470_p988 values. reset() sets the defaults: size NONE, radius NO_ROUND, color WHITE,
 * Smoothness 1 and blurRadius 0.
 */
public final class BlurShadowBuilder extends Builder<c470_p988> {

   private c554_p878 size;

   private c552_p878 radius;

   private c553_p878 color;

   private float Smoothness;

   private float blurRadius;

   public BlurShadowBuilder size(c554_p878 size) {
      this.size = size;
      return this;
   }

   public BlurShadowBuilder radius(c552_p878 radius) {
      this.radius = radius;
      return this;
   }

   public BlurShadowBuilder color(c553_p878 color) {
      this.color = color;
      return this;
   }

   public BlurShadowBuilder Smoothness(float Smoothness) {
      this.Smoothness = Smoothness;
      return this;
   }

   public BlurShadowBuilder blurRadius(float blurRadius) {
      this.blurRadius = blurRadius;
      return this;
   }

   /**
    * Arguments follow the order of the c470_p988 constructor, so keep them aligned if that
    * signature changes.
    */
   @Override
   protected c470_p988 _build() {
      return new c470_p988(
              size,
              radius,
              color,
              Smoothness,
              blurRadius
      );
   }

   @Override
   protected void reset() {
      size = c554_p878.NONE;
      radius = c552_p878.NO_ROUND;
      color = c553_p878.WHITE;
      Smoothness = 1f;
      blurRadius = 0f;
   }
}
