package cytelin.internal;

/**
 * Builds BlurRectangle values. reset() sets the defaults: size NONE, radius NO_ROUND, color WHITE,
 * Smoothness 1 and blurRadius 0.
 */
public final class BlurShadowBuilder extends Builder<BlurRectangle> {

   private Size size;

   private CornerRadii radius;

   private CornerColors color;

   private float Smoothness;

   private float blurRadius;

   public BlurShadowBuilder size(Size size) {
      this.size = size;
      return this;
   }

   public BlurShadowBuilder radius(CornerRadii radius) {
      this.radius = radius;
      return this;
   }

   public BlurShadowBuilder color(CornerColors color) {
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
    * Arguments follow the order of the BlurRectangle constructor, so keep them aligned if that
    * signature changes.
    */
   @Override
   protected BlurRectangle _build() {
      return new BlurRectangle(
              size,
              radius,
              color,
              Smoothness,
              blurRadius
      );
   }

   @Override
   protected void reset() {
      size = Size.NONE;
      radius = CornerRadii.NO_ROUND;
      color = CornerColors.WHITE;
      Smoothness = 1f;
      blurRadius = 0f;
   }
}
