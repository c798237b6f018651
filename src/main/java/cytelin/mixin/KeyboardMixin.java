/*
 * Posts a KeyEvent for each key action in the client's own window and feeds two SmoothAnimations
 * features. Events from another window, or with a negative key code, are dropped before anything
 * is posted. While SmoothAnimations exists and is enabled, Tab press and release set its tab
 * state, and an F5 press resets its third-person smoothing.
 */
package cytelin.mixin;

import cytelin.internal.KeyEvent;
import cytelin.internal.CyteLin;
import cytelin.internal.SmoothAnimations;

import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardMixin {
    @Shadow @Final private class_310 field_1678;

    @Inject(method = "onKey", at = @At("HEAD"))
    private void onKey(long window, int key, int scanCode, int action, int modifiers, CallbackInfo ci) {
        if (window != this.field_1678.method_22683().method_4490()) {
            return;
        }

        if (key < 0) {
            return;
        }

        CyteLin.getInstance().getEventBus().post(new KeyEvent(key, scanCode, action));

        SmoothAnimations freeLook = SmoothAnimations.getInstance();
        if (freeLook == null || !freeLook.isEnable()) {
            return;
        }

        if (key == GLFW.GLFW_KEY_TAB && freeLook.shouldSmoothTab()) {
            // Repeat actions count as pressed, since only GLFW_RELEASE clears the flag.
            freeLook.setTabPressed(action != GLFW.GLFW_RELEASE);
        }

        if (key == GLFW.GLFW_KEY_F5 && action == GLFW.GLFW_PRESS && freeLook.shouldSmoothF5()) {
            freeLook.resetThirdPerson();
        }

    }
}
