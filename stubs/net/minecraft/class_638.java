/* Stand-in of the game, not Minecraft itself: ClientWorld (net.minecraft.client.world.ClientWorld), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import cytelin.mixin.SkyColorMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/** The client's world. Each tick moves its time on and ticks its entities. */
public class class_638 extends class_1937 {
    private boolean tickDayTime = true;

    @Override
    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_742 player) {
                players.add(player);
            }
        }
        return players;
    }

    /** getSkyColor: the clear day sky (the mod's head hook may give its own colour). */
    public int getSkyColor(class_243 cameraPos, float tickDelta) {
        // A fixed colour here; the game works it out from the biome, the time of day, rain,
        // thunder and lightning.
        CallbackInfoReturnable<Integer> info = new CallbackInfoReturnable<>("getSkyColor", true, 0x78A7FF);
        Launcher.hook(SkyColorMixin.class, this, "changeSkyColor", cameraPos, tickDelta, info);
        return info.getReturnValue();
    }

    /** getEntities. */
    public Iterable<class_1297> getEntities() {
        return entities;
    }

    public void method_53875(class_1297 entity) {
        entities.remove(entity);
        entities.add(entity);
    }

    public void method_2945(int entityId, class_1297.class_5529 reason) {
        class_1297 entity = getEntityById(entityId);
        if (entity != null) {
            entity.setRemoved();
            entities.remove(entity);
            entity.method_36209();
        }
    }

    public void method_29089(long time, long timeOfDay, boolean shouldTickTimeOfDay) {
        this.time = time;
        this.timeOfDay = timeOfDay;
        this.tickDayTime = shouldTickTimeOfDay;
    }

    public void tick() {
        time++;
        if (tickDayTime) {
            timeOfDay++;
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.tick();
            }
        }
    }
}
