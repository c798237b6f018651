package cytelin.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import cytelin.internal.ArmorDurability;
import cytelin.internal.HitColorModule;
import cytelin.internal.HurtArmorState;

import net.minecraft.class_1799;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Only the colour argument of the model render call is changed; the armour is drawn the same way
 * otherwise.
 */
@Mixin(class_970.class)
public class ArmorColorMixin {
    /**
     * The colour an armour piece is drawn in: first by its durability, then, on a hurt entity,
     * tinted when the hit colour is for the armour.
     */
    @ModifyArg(method = "renderArmor",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/model/BipedEntityModel;render(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumer;III)V"),
            index = 4)
    private int CyteLin$armorColor(int color, @Local(argsOnly = true) class_1799 stack) {
        // Durability is applied first, so the hurt tint works on the durability colour, not on the
        // one vanilla passed.
        ArmorDurability durability = ArmorDurability.getInstance();
        if (durability != null) {
            color = durability.getArmorColor(stack, color);
        }
        HitColorModule hitColor = HitColorModule.getInstance();
        // The hurt flag is set by HitColorMixin for the duration of the living renderer's render,
        // so outside it armour is never tinted.
        if (HurtArmorState.isRenderingHurtArmor() && hitColor != null && hitColor.shouldColorArmor()) {
            color = hitColor.getArmorTintColor(color);
        }
        return color;
    }
}
