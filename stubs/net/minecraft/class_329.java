/* Stand-in of the game, not Minecraft itself: InGameHud (net.minecraft.client.gui.hud.InGameHud), only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.mixin.InGameHudMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * InGameHud: the HUD layers of a frame in the game's order; drawing is dropped, and the mod's hooks inside render
 * (InGameHudMixin's, and those of the chat HUD, boss bars and player list) run where the game has them.
 */
public class class_329 {
    private static final class_2960 field_45311 = class_2960.method_60655("minecraft", "hud/hotbar_selection");
    private static final class_2960 HOTBAR = class_2960.method_60655("minecraft", "hud/hotbar");
    private final class_310 client;
    private final class_338 chatHud;
    private final class_337 bossBarHud = new class_337();
    private final class_355 field_2015;
    private int ticks;
    private String sidebarShown = "none";

    public class_329(class_310 client) {
        this.client = client;
        this.chatHud = new class_338(client);
        this.field_2015 = new class_355(client);
    }

    public class_338 method_1743() {
        return chatHud;
    }

    public class_337 method_1740() {
        return bossBarHud;
    }

    public void tick() {
        ticks++;
    }

    /** render: misc overlays, crosshair, hotbar, status effects, boss bars, sidebar, chat, and the player list while its key is held. */
    public void render(class_332 context, class_9779 tickCounter) {
        renderMiscOverlays(context, tickCounter);
        renderCrosshair(context, tickCounter);
        renderHotbar(context, tickCounter);
        renderStatusEffectOverlay(context, tickCounter);
        bossBarHud.render(context);
        renderScoreboardSidebar(context, tickCounter);
        int mouseX = (int) (client.field_1729.method_1603() / client.method_22683().method_4495());
        int mouseY = (int) (client.field_1729.method_1604() / client.method_22683().method_4495());
        chatHud.render(context, ticks, mouseX, mouseY, client.field_1755 instanceof class_408);
        // Shown in singleplayer alone too, unlike the game, which hides it with one listed player
        // and no list objective.
        if (client.field_1690.field_1907.method_1434() && client.field_1687 != null) {
            field_2015.method_1919(context, context.method_51421(), client.field_1687.method_8428(), null);
        }
    }

    /** renderMiscOverlays: the vignette among them. */
    private void renderMiscOverlays(class_332 context, class_9779 tickCounter) {
        if (!cancelled("renderMiscOverlays", "CyteLin$cancelMiscOverlays", context, tickCounter)) {
            // Always reached when not cancelled, unlike the game, which draws the vignette only
            // with fancy graphics or better.
            renderVignetteOverlay(context, client.method_1560());
        }
    }

    private void renderVignetteOverlay(class_332 context, class_1297 entity) {
        cancelled("renderVignetteOverlay", "CyteLin$cancelVignette", context, entity);
    }

    private void renderCrosshair(class_332 context, class_9779 tickCounter) {
        cancelled("renderCrosshair", "CyteLin$cancelVanillaCrosshair", context, tickCounter);
    }

    private void renderStatusEffectOverlay(class_332 context, class_9779 tickCounter) {
        cancelled("renderStatusEffectOverlay", "CyteLin$cancelStatusEffectOverlay", context, tickCounter);
    }

    /** renderHotbar: the bar and the selected slot's frame (the mod's redirect draws each), then each hotbar item. */
    private void renderHotbar(class_332 context, class_9779 tickCounter) {
        class_1657 player = client.field_1724;
        if (player == null) {
            return;
        }
        int x = context.method_51421() / 2;
        int y = context.method_51443() - 22;
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$hideVanillaHotbarSelection", context, (java.util.function.Function<class_2960, class_1921>) class_1921::method_62277, HOTBAR, x - 91, y, 182, 22);
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$hideVanillaHotbarSelection", context, (java.util.function.Function<class_2960, class_1921>) class_1921::method_62277, field_45311,
                x - 92 + player.method_31548().field_7545 * 20, y - 1, 24, 23);
        for (int i = 0; i < 9; i++) {
            renderHotbarItem(context, x - 90 + i * 20 + 2, y + 3, tickCounter, player, player.method_31548().method_5438(i), i + 1);
        }
    }

    private void renderHotbarItem(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) {
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$renderHotbarItemBackground", context, x, y, tickCounter, player, stack, seed, new CallbackInfo("renderHotbarItem", false));
        context.method_51427(stack, x, y);
    }

    /** renderScoreboardSidebar: the world's sidebar objective, if one is set; how its title was drawn is printed when it changes. */
    private void renderScoreboardSidebar(class_332 context, class_9779 tickCounter) {
        String shown = "none";
        class_266 objective = client.field_1687 == null ? null : client.field_1687.method_8428().method_1189(class_8646.field_45157);
        if (!cancelled("renderScoreboardSidebar", "CyteLin$cancelScoreboard") && objective != null) {
            shown = renderScoreboardSidebar(context, objective);
        }
        if (!shown.equals(sidebarShown)) {
            sidebarShown = shown;
            System.out.println("[sidebar] " + shown);
        }
    }

    /**
     * The sidebar's title and body backgrounds (the mod redirects both fills) and its title (the mod redirects that
     * text); it has no lines here. Returns how the title was drawn: by the game's text renderer, or else by the mod.
     */
    private String renderScoreboardSidebar(class_332 context, class_266 objective) {
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$beginCustomScoreboard", context, objective, new CallbackInfo("renderScoreboardSidebar", false));
        int width = client.field_1772.method_27525(objective.method_1114()) + 4;
        int right = context.method_51421() - 1;
        int top = context.method_51443() / 2 - 9;
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$customScoreboardBackground", context, right - width, top - 9, right, top, 0x66000000);
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$customScoreboardBackground", context, right - width, top, right, top + 9, 0x4C000000);
        int texts = context.texts.size();
        long vertices = class_286.drawnVertices;
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$customScoreboardText", context, client.field_1772, objective.method_1114(), right - width + 2, top - 8, -1, false);
        Launcher.hook(InGameHudMixin.class, this, "CyteLin$endCustomScoreboard", context, objective, new CallbackInfo("renderScoreboardSidebar", false));
        return context.texts.size() > texts ? context.texts.get(texts).toString()
                : "\"" + objective.method_1114().getString() + "\" with " + RenderSystem.getShaderKey().configId() + ", " + (class_286.drawnVertices - vertices) + " vertices";
    }

    /** Runs one of the mod's cancelling head hooks; true when it cancelled the layer. */
    private boolean cancelled(String method, String hook, Object... args) {
        CallbackInfo info = new CallbackInfo(method, true);
        Object[] hookArgs = java.util.Arrays.copyOf(args, args.length + 1);
        hookArgs[args.length] = info;
        Launcher.hook(InGameHudMixin.class, this, hook, hookArgs);
        return info.isCancelled();
    }
}
