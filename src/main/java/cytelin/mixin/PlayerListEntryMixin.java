/*
 * Swaps the cape in the skin-texture record that getSkinTextures returns, for the client's own
 * player only. It acts when CapeSettings is enabled, when inventory slot 2 doesn't hold
 * class_1802.field_8833, and when the capes manager has an enabled CAPES cosmetic. The returned
 * class_8685 is then rebuilt with that cosmetic's texture.
 */
package cytelin.mixin;

import com.mojang.authlib.GameProfile;

import java.util.List;

import cytelin.internal.CapeSettings;
import cytelin.internal.BaseCape;
import cytelin.internal.CosmeticType;
import cytelin.internal.CyteLin;

import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_640.class)
public class PlayerListEntryMixin {
    @Shadow
    @Final
    private GameProfile field_3741;

    /**
     * Returns the first enabled CAPES entry in list order. It returns null when CyteLin has no
     * instance, when the list is null, or when nothing qualifies.
     */
    private BaseCape getActiveCape() {
        if (CyteLin.getInstance() == null) {
            return null;
        }

        List<BaseCape> capes = CyteLin.getInstance().getCapesManager().getCapes();
        if (capes == null) {
            return null;
        }

        return capes.stream()
                .filter(BaseCape::isEnable)
                .filter(cape -> cape.getCosmeticType() == CosmeticType.CAPES)
                .findFirst().orElse(null);
    }

    /**
     * A cape named "Red" resolves through CyteLin.id to "cosmetics/capes/impl/Red.png".
     */
    private class_2960 getCapeTexture(BaseCape cape) {
        return CyteLin.id( "cosmetics/capes/impl/" + cape.getName() + ".png");
    }

    @Inject(method = "getSkinTextures", at = @At("RETURN"), cancellable = true)
    private void injectCape(CallbackInfoReturnable<class_8685> cir) {

        // Both checks are needed before field_1724 is dereferenced below.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            return;
        }

        if (!this.field_3741.getId().equals(class_310.method_1551().field_1724.method_7334().getId())) {
            return;
        }

        CapeSettings settings = CapeSettings.getInstance();
        if (settings == null || !settings.isEnable()) {
            return;
        }

        if (class_310.method_1551().field_1724.method_31548().method_7372(2).method_7909() == class_1802.field_8833) {
            return;
        }

        BaseCape activeCape = getActiveCape();
        if (activeCape == null) {
            return;
        }

        class_8685 returnValue = cir.getReturnValue();
        if (returnValue == null) {
            return;
        }
         class_2960 capeTexture = getCapeTexture(activeCape);

        // The cape texture fills both the third and fourth components; the other four are copied
        // from the original record.
        cir.setReturnValue(new class_8685(
                returnValue.comp_1626(),
                returnValue.comp_1911(),
                capeTexture,
                capeTexture,
                returnValue.comp_1629(),
                returnValue.comp_1630()
        ));
    }
}
