/*
 * Client-side player entity built from a world and a game profile; a caller adds it to the world
 * with spawn and later takes it out with remove.
 */
package cytelin.internal;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1297;
import net.minecraft.class_638;
import net.minecraft.class_745;

public class FakePlayer extends class_745 {

    public FakePlayer(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Call this before remove, since remove asks the world to drop the entity that spawn added.
     */
    public void spawn() {
        method_31482();
        field_17892.method_53875(this);
    }

    public void remove() {
        field_17892.method_2945(method_5628(), class_1297.class_5529.field_26999);
        method_36209();
    }

    @Override
    public void method_6005(double strength, double x, double z) {
        // Knockback is ignored.
    }
}
