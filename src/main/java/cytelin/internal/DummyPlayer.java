package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1313;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2663;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_745;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side dummy added only to the local world. Hits on it play sounds and change its health
 * locally.
 */
public class DummyPlayer extends ModuleBase {
    /**
     * A fixed UUID, so every respawn uses the same profile.
     */
    private static final UUID FAKE_UUID = UUID.fromString("66123666-6666-6666-6666-666666666600");

    private final BooleanSetting armor = new BooleanSetting("В броне").setValue(true);

    private class_745 fakePlayer;
    private float moveForward;
    private float moveStrafe;
    private boolean lastArmorState;

    public DummyPlayer() {
        setup(armor);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        spawn();
    }

    @Override
    public void onDisable() {
        remove();
        super.onDisable();
    }

    @Subscribe
    public void onAttack(EntityEventA event) {
        // Hits are ignored while field_6235 is non-zero.
        if (fakePlayer == null
                || event.getEntity() != fakePlayer
                || fakePlayer.field_6235 != 0
                || class_310.method_1551().field_1687 == null
                || class_310.method_1551().field_1724 == null) {
            return;
        }

        class_310.method_1551().field_1687.method_43128(
                class_310.method_1551().field_1724,
                fakePlayer.method_23317(),
                fakePlayer.method_23318(),
                fakePlayer.method_23321(),
                class_3417.field_15115,
                class_3419.field_15248,
                1.0f,
                1.0f
        );

        // A hit counts as critical only if all five conditions on the local player hold. Damage is
        // then ×1.5, so 7 becomes 10.5.
        boolean critical = class_310.method_1551().field_1724.field_6017 > 0.0f
                && !class_310.method_1551().field_1724.method_24828()
                && !class_310.method_1551().field_1724.method_5799()
                && !class_310.method_1551().field_1724.method_6101()
                && !class_310.method_1551().field_1724.method_5624();

        class_310.method_1551().field_1687.method_43128(
                class_310.method_1551().field_1724,
                fakePlayer.method_23317(),
                fakePlayer.method_23318(),
                fakePlayer.method_23321(),
                critical ? class_3417.field_15016 : class_3417.field_14706,
                class_3419.field_15248,
                1.0f,
                1.0f
        );

        // Damage is the local player's attribute value alone. Nothing on the dummy reduces it.
        float damage = (float) class_310.method_1551().field_1724.method_45325(class_5134.field_23721);
        if (critical) {
            damage *= 1.5f;
        }

        fakePlayer.method_48922(class_310.method_1551().field_1687.method_48963().method_48830());
        // The method_6067 value takes damage first and the rest comes off health, so 20 with 4 absorbing 7 leaves 17.
        float absorption = fakePlayer.method_6067();
        fakePlayer.method_6073(Math.max(0.0f, absorption - damage));
        fakePlayer.method_6033(fakePlayer.method_6032() - Math.max(0.0f, damage - absorption));

        // On death, health is reset to 10 and the totem hook fires, so the dummy never stays dead.
        if (fakePlayer.method_29504()) {
            fakePlayer.method_6033(10.0f);
            TotemParticles.onTotemPop(fakePlayer);
            new class_2663(fakePlayer, (byte) 35).method_11471(class_310.method_1551().field_1724.field_3944);
        }
    }

    @Subscribe
    public void onKey(KeyEvent event) {
        // Input is ignored while field_1755 is non-null.
        if (fakePlayer == null || class_310.method_1551().field_1755 != null) return;

        int keyCode = event.getKey();
        int action = event.getAction();

        if (keyCode == GLFW.GLFW_KEY_UP) {
            // Codes 262–265 drive the dummy. Action 1 or 2 sets the axis, and any other action
            // clears it.
            moveForward = action == 1 || action == 2 ? 1.0f : 0.0f;
        } else if (keyCode == GLFW.GLFW_KEY_DOWN) {
            moveForward = action == 1 || action == 2 ? -1.0f : 0.0f;
        } else if (keyCode == GLFW.GLFW_KEY_LEFT) {
            moveStrafe = action == 1 || action == 2 ? 1.0f : 0.0f;
        } else if (keyCode == GLFW.GLFW_KEY_RIGHT) {
            moveStrafe = action == 1 || action == 2 ? -1.0f : 0.0f;
        }
    }

    @Subscribe
    public void onClientTick(PlayerTickEvent event) {
        // Leaving the world drops the dummy. The next tick with a world respawns it.
        if (class_310.method_1551().field_1687 == null || class_310.method_1551().field_1724 == null) {
            remove();
            return;
        }

        if (fakePlayer == null) {
            spawn();
            return;
        }

        // A change to the armor setting is picked up by comparing it with lastArmorState.
        if (lastArmorState != armor.isValue()) {
            applyArmor();
        }


        // With no input, horizontal velocity is zeroed and vertical velocity is kept.
        if (moveForward == 0.0f && moveStrafe == 0.0f) {
            fakePlayer.method_5728(false);
            fakePlayer.method_18800(0.0, fakePlayer.method_18798().field_1351, 0.0);
            fakePlayer.field_42108.method_48567(0.0f);
            return;
        }

        float yaw = class_310.method_1551().field_1724.method_36454();
        double speed = 0.2;
        // Input is rotated by the player's yaw. At yaw 0, forward gives z +0.2. At yaw 90, forward
        // gives x -0.2.
        double moveX = moveStrafe * Math.cos(Math.toRadians(yaw)) - moveForward * Math.sin(Math.toRadians(yaw));
        double moveZ = moveForward * Math.cos(Math.toRadians(yaw)) + moveStrafe * Math.sin(Math.toRadians(yaw));

        class_243 velocity = new class_243(moveX * speed, fakePlayer.method_18798().field_1351, moveZ * speed);
        fakePlayer.method_18799(velocity);
        fakePlayer.method_5784(class_1313.field_6308, velocity);
        fakePlayer.method_5728(true);
    }

    private void spawn() {
        if (class_310.method_1551().field_1687 == null || class_310.method_1551().field_1724 == null) {
            setEnable(false);
            return;
        }

        // Any previous dummy is removed first, so at most one exists.
        remove();

        fakePlayer = new class_745(class_310.method_1551().field_1687, new GameProfile(FAKE_UUID, "FakePlayer"));
        fakePlayer.method_5719(class_310.method_1551().field_1724);
        fakePlayer.method_6033(20.0f);

        fakePlayer.method_6122(class_1268.field_5808, class_310.method_1551().field_1724.method_6047().method_7972());
        fakePlayer.method_6122(class_1268.field_5810, class_1802.field_8288.method_7854());

        // These effects last 9999 ticks, about 8.3 minutes, and then expire.
        fakePlayer.method_6092(new class_1293(class_1294.field_5924, 9999, 2));
        fakePlayer.method_6092(new class_1293(class_1294.field_5898, 9999, 4));
        fakePlayer.method_6092(new class_1293(class_1294.field_5907, 9999, 1));

        class_310.method_1551().field_1687.method_53875(fakePlayer);
        // Also records lastArmorState, so the tick check does not reapply the armor at once.
        applyArmor();
    }

    private void applyArmor() {
        if (fakePlayer == null || class_310.method_1551().field_1724 == null) return;

        lastArmorState = armor.isValue();

        if (!armor.isValue()) {
            // Inventory indices 3 to 0 pair with the slot constants in the same order as the
            // armored branch.
            setArmorSlot(class_1304.field_6169, 3, class_1799.field_8037);
            setArmorSlot(class_1304.field_6174, 2, class_1799.field_8037);
            setArmorSlot(class_1304.field_6172, 1, class_1799.field_8037);
            setArmorSlot(class_1304.field_6166, 0, class_1799.field_8037);
            return;
        }

        setArmorSlot(class_1304.field_6169, 3, class_310.method_1551().field_1724.method_31548().field_7548.get(3));
        setArmorSlot(class_1304.field_6174, 2, class_310.method_1551().field_1724.method_31548().field_7548.get(2));
        setArmorSlot(class_1304.field_6172, 1, class_310.method_1551().field_1724.method_31548().field_7548.get(1));
        setArmorSlot(class_1304.field_6166, 0, class_310.method_1551().field_1724.method_31548().field_7548.get(0));
    }

    private void setArmorSlot(class_1304 slot, int inventoryIndex, class_1799 stack) {
        // Null and empty stacks are both normalised to field_8037.
        class_1799 clone = stack == null || stack.method_7960() ? class_1799.field_8037 : stack.method_7972();
        fakePlayer.method_31548().field_7548.set(inventoryIndex, clone.method_7972());
        fakePlayer.method_5673(slot, clone);
        fakePlayer.method_31548().method_5431();
    }

    private void remove() {
        moveForward = 0.0f;
        moveStrafe = 0.0f;

        // Input is cleared even when no dummy exists.
        if (fakePlayer == null) return;

        fakePlayer.method_31472();
        fakePlayer = null;
    }
}
