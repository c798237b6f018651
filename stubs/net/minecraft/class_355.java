/* Stand-in of the game, not Minecraft itself: PlayerListHud (net.minecraft.client.gui.hud.PlayerListHud), only what the mod calls. */
package net.minecraft;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import cytelin.mixin.PlayerListHudLogotypeMixin;
import cytelin.mixin.PlayerListHudMixin;
import cytelin.mixin.PlayerListHudTabMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/**
 * The player list (tab); drawing is accepted and dropped. render runs the mod's hooks where the game has them: around
 * the draw (PlayerListHudTabMixin), on each name (getPlayerName's return, PlayerListHudMixin) and on its text draw
 * (PlayerListHudLogotypeMixin).
 */
public class class_355 {
    private final class_310 client;

    public class_355(class_310 client) {
        this.client = client;
    }

    public void method_1919(class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective) {
        CallbackInfo info = new CallbackInfo("render", true);
        Launcher.hook(new PlayerListHudTabMixin() { }, this, "CyteLin$setupTabAnimation", context, scaledWindowWidth, scoreboard, objective, info);
        if (info.isCancelled() || client.method_1562() == null) {
            return;
        }
        int y = 10;
        // Unsorted and uncapped; the game sorts and shows at most 80.
        for (class_640 entry : client.method_1562().getPlayerList()) {
            class_2561 name = getPlayerName(entry);
            Operation<Integer> draw = args -> ((class_332) args[0]).method_51439((class_327) args[1], (class_2561) args[2], (int) args[3], (int) args[4], (int) args[5], true);
            Launcher.hook(PlayerListHudLogotypeMixin.class, this, "CyteLin$drawLogotypeBeforeName", context, client.field_1772, name, scaledWindowWidth / 2 - 40, y, -1, draw);
            y += 9;
        }
        Launcher.hook(new PlayerListHudTabMixin() { }, this, "CyteLin$cleanupTabAnimation", context, scaledWindowWidth, scoreboard, objective, new CallbackInfo("render", false));
    }

    /** getPlayerName: the entry's profile name. */
    public class_2561 getPlayerName(class_640 entry) {
        // The game prefers the display name, else the team-decorated profile name.
        CallbackInfoReturnable<class_2561> info = new CallbackInfoReturnable<>("getPlayerName", true, class_2561.method_43470(entry.getProfile().getName()));
        Launcher.hook(PlayerListHudMixin.class, this, "CyteLin$protectPlayerListName", entry, info);
        return info.getReturnValue();
    }
}
