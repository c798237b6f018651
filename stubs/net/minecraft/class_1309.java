/* Stand-in of the game, not Minecraft itself: LivingEntity (net.minecraft.entity.LivingEntity), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cytelin.mixin.LivingEntityMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * A living entity: health, absorption, status effects, equipment, hurt and death time, the item in use, the hand's
 * swing. The mod's LivingEntityMixin is its superclass, as if applied: its death hook runs on the entity itself.
 */
public class class_1309 extends LivingEntityMixin {
    private float health;
    private float absorption;
    private final Map<class_6880<class_1291>, class_1293> statusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public int field_6235;
    public int field_6213;
    public float field_6283;
    public float field_6220;
    public final class_8080 field_42108 = new class_8080();
    private class_1306 mainArm = class_1306.field_6183;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    private boolean handSwinging;
    private int handSwingTicks;
    private float handSwingProgress;
    private float lastHandSwingProgress;
    class_1268 preferredHand;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    @Override
    public void tick() {
        super.tick();
        field_6220 = field_6283;
        field_42108.tick();
        if (field_6235 > 0) {
            field_6235--;
        }
        if (method_29504()) {
            field_6213++;
        }
        statusEffects.values().removeIf(effect -> !effect.tick());
        // tickHandSwing: a swing takes 6 ticks
        lastHandSwingProgress = handSwingProgress;
        // Always 6 ticks; the game changes this under haste or mining fatigue.
        handSwingTicks = handSwinging ? handSwingTicks + 1 : 0;
        if (handSwingTicks >= 6) {
            handSwingTicks = 0;
            handSwinging = false;
        }
        handSwingProgress = handSwingTicks / 6.0F;
    }

    /** getHandSwingProgress: how far the hand's swing is, 0 to 1. */
    float getHandSwingProgress(float tickDelta) {
        float step = handSwingProgress - lastHandSwingProgress;
        return lastHandSwingProgress + (step < 0.0F ? step + 1.0F : step) * tickDelta;
    }

    public float method_6032() { return health; }

    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0.0F, method_6063());
    }

    /**
     * Fixed here; the game reads the max health attribute.
     */
    public float method_6063() { return 20.0F; }
    public float method_6067() { return absorption; }

    public void method_6073(float absorption) {
        this.absorption = Math.max(0.0F, absorption);
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    @Override
    public void method_48922(class_1282 source) {
        field_6235 = 10;
    }

    /**
     * onDeath: what dies with the entity (drops, the kill credit) is the server's; on the client only the mod's hook at
     * its tail runs.
     */
    public void onDeath(class_1282 source) {
        Launcher.hook(this, this, "triggerEntityDeathEvent", source, new CallbackInfo("onDeath", false));
    }

    /** handleStatus: 3, the death of a living entity that is not a player, calls onDeath with a generic damage source. */
    @Override
    public void method_5711(byte status) {
        if (status == 3 && !(this instanceof class_1657)) {
            method_6033(0.0F);
            onDeath(world.method_48963().method_48830());
        }
    }

    /** takeKnockback: nothing hits here, so nothing calls it (the mod's fake player overrides it). */
    public void method_6005(double strength, double x, double z) {
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return attribute.comp_349().getDefaultValue();
    }

    public Collection<class_1293> method_6026() {
        return statusEffects.values();
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces any effect of the same type; the game merges with it instead.
        statusEffects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return statusEffects.remove(type) != null;
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return statusEffects.get(type);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public Iterable<class_1799> method_56675() {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) {
            stacks.add(method_6118(slot));
        }
        return stacks;
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.MAINHAND);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.OFFHAND);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(class_1304.of(hand), stack);
    }

    public class_1306 method_6068() {
        return mainArm;
    }

    void setMainArm(class_1306 arm) {
        this.mainArm = arm;
    }

    public class_1799 method_6030() { return activeItem; }
    public boolean method_6115() { return !activeItem.method_7960(); }
    /**
     * Counts from a fixed 32; the game uses the item's own maximum use time.
     */
    public int method_6048() { return method_6115() ? 32 - itemUseTimeLeft : 0; }

    public void method_6100(boolean jumping) {
    }

    public boolean method_6101() { return false; }
    public boolean method_6128() { return false; }

    /** swingHand: starts a swing, unless one is in its first half. */
    public void method_6104(class_1268 hand) {
        if (!handSwinging || handSwingTicks >= 3 || handSwingTicks < 0) {
            handSwingTicks = -1;
            handSwinging = true;
            preferredHand = hand;
        }
    }
}
