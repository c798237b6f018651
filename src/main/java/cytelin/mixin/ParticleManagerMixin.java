package cytelin.mixin;

import cytelin.internal.NoRender;

import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_702.class)
public class ParticleManagerMixin {

    /**
     * Every particle the game adds, emitters included, comes through here, so cancelling drops
     * them all. The mod's own particles are drawn by its modules and never pass this point.
     */
    @Inject(method = "addParticle(Lnet/minecraft/client/particle/Particle;)V", at = @At("HEAD"), cancellable = true)
    private void CyteLin$cancelVanillaParticles(class_703 particle, CallbackInfo ci) {
        // Checked on every add, so switching it on or off takes effect with the next particle.
        // Particles already added keep living.
        if (NoRender.shouldRemove("Vanilla Particles")) {
            ci.cancel();
        }
    }
}
