/* Stand-in of the game, not Minecraft itself: ParticleManager (net.minecraft.client.particle.ParticleManager), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import cytelin.mixin.ParticleManagerMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * ParticleManager: the particles in the world, each kept until its life ends; they are not drawn. The mod's
 * ParticleManagerMixin hook runs at the head of addParticle and may drop the particle.
 */
public class class_702 {
    /** The particles alive now. */
    public final List<class_703> particles = new ArrayList<>();

    /** addEmitter: a particle that sends out particles of the effect around an entity for maxAge ticks. */
    public void addEmitter(String effect, int maxAge) {
        addParticle(new class_703(effect, maxAge));
    }

    /** addParticle. */
    public void addParticle(class_703 particle) {
        CallbackInfo info = new CallbackInfo("addParticle", true);
        Launcher.hook(ParticleManagerMixin.class, this, "CyteLin$cancelVanillaParticles", particle, info);
        if (!info.isCancelled()) {
            // No cap here; the game keeps at most 16384 particles per render sheet and drops the
            // oldest.
            particles.add(particle);
        }
    }

    /** tick: each particle ages a tick; those past their life are gone. */
    public void tick() {
        particles.removeIf(particle -> ++particle.age >= particle.maxAge);
    }
}
