/* Stand-in of the game, not Minecraft itself: PlayerListEntry (net.minecraft.client.network.PlayerListEntry), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import cytelin.mixin.PlayerListEntryMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/** A player in the player list. */
public class class_640 {
    private final GameProfile field_3741;

    public class_640(GameProfile profile) {
        this.field_3741 = profile;
    }

    public GameProfile getProfile() {
        return field_3741;
    }

    /** getSkinTextures: the skin provider's textures for the profile; the mod's return hook may put its cape in. */
    public class_8685 getSkinTextures() {
        CallbackInfoReturnable<class_8685> info = new CallbackInfoReturnable<>("getSkinTextures", true, class_310.method_1551().method_1582().method_52862(field_3741));
        Launcher.hook(PlayerListEntryMixin.class, this, "injectCape", info);
        return info.getReturnValue();
    }

    public int method_2959() {
        // Always 0 in this stub; the game gives the latency the server last reported.
        return 0;
    }
}
