package cytelin.internal;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class Dropbox extends ModuleBase {
    public Dropbox() {
        setName("Dropbox");
        setKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    @Override
    public void toggle() {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) return;

       if (class_310.method_1551().field_1755 instanceof CosmeticsScreen) {
          class_310.method_1551().method_1507(null);
           this.setEnable(false);
           return;
       }

       if (!this.isEnable()) {
           this.setEnable(true);
       }
       class_310.method_1551().method_1507(new CosmeticsScreen());
    }

   @Override
   public void onDisable() {
      super.onDisable();

      if (class_310.method_1551().field_1755 instanceof CosmeticsScreen) {
         class_310.method_1551().method_1507(null);
      }
   }
}
