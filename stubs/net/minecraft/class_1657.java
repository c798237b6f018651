/* Stand-in of the game, not Minecraft itself: PlayerEntity (net.minecraft.entity.player.PlayerEntity), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** A player: profile, inventory (which its hands and armor are), hunger, cooldowns (items', the attack's) and screen handlers. */
public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    public final class_1703 field_7498;
    public class_1703 field_7512;
    private int lastAttackedTicks;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        this.uuid = profile.getId();
        this.field_7498 = playerScreenHandler(inventory);
        this.field_7512 = field_7498;
    }

    /** The player's own slots: 5-8 armor (head first), 9-35 the main inventory, 36-44 the hotbar, 45 the off hand. */
    private static class_1703 playerScreenHandler(class_1661 inventory) {
        // Slots 0-4 are plain slots at 0,0 on their own five-stack array, so nothing is crafted,
        // unlike the game's handler, whose slot 0 is the result of the 2x2 crafting grid in slots
        // 1-4.
        class_1703 handler = new class_1703(0);
        class_1263 crafting = new class_1263() {
            private final class_1799[] stacks = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
            public class_1799 method_5438(int slot) { return stacks[slot]; }
            public void setStack(int slot, class_1799 stack) { stacks[slot] = stack; }
        };
        for (int i = 0; i < 5; i++) {
            handler.addSlot(new class_1735(crafting, i, 0, 0));
        }
        for (int i = 0; i < 4; i++) {
            handler.addSlot(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        }
        for (int i = 9; i < 36; i++) {
            handler.addSlot(new class_1735(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        }
        for (int i = 0; i < 9; i++) {
            handler.addSlot(new class_1735(inventory, i, 8 + i * 18, 142));
        }
        handler.addSlot(new class_1735(inventory, 40, 77, 62));
        return handler;
    }

    @Override
    public void tick() {
        super.tick();
        itemCooldownManager.tick();
        lastAttackedTicks++;
    }

    /** resetLastAttackedTicks: an attack starts the attack cooldown again. */
    void resetLastAttackedTicks() {
        lastAttackedTicks = 0;
    }

    /** getAttackCooldownProgress: 0 right after an attack, 1 after 5 ticks (the bare hand's attack speed, 4 a second). */
    float getAttackCooldownProgress(float baseTime) {
        return class_3532.method_15363((lastAttackedTicks + baseTime) / 5.0F, 0.0F, 1.0F);
    }

    public GameProfile method_7334() {
        return profile;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getMainHandStack();
            case OFFHAND -> inventory.method_5438(40);
            default -> inventory.method_5438(36 + armorIndex(slot));
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case MAINHAND -> inventory.setStack(inventory.field_7545, stack);
            case OFFHAND -> inventory.setStack(40, stack);
            default -> inventory.setStack(36 + armorIndex(slot), stack);
        }
    }

    private static int armorIndex(class_1304 slot) {
        return switch (slot) {
            case field_6166 -> 0;
            case field_6172 -> 1;
            case field_6174 -> 2;
            default -> 3;
        };
    }

    public void method_7283(class_1306 arm) {
        setMainArm(arm);
    }

    /** Asks to respawn: back to full health. */
    public void method_7331() {
        // Health comes back at once here, whereas the game's client only asks the server to
        // respawn the player.
        method_6033(method_6063());
        field_6213 = 0;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }
}
