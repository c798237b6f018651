/* Stand-in of the game, not Minecraft itself: MinecraftClient (net.minecraft.client.MinecraftClient), only what the mod calls. */
package net.minecraft;

import java.io.File;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Optional;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.authlib.minecraft.UserApiService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import cytelin.internal.RunArgsAccessor;
import cytelin.mixin.MinecraftAccess;
import cytelin.mixin.MinecraftClientMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/**
 * The client. Built once with its run arguments (game directory, player name: an offline session); it then has
 * options, a window of fixed size, the HUD, keyboard and mouse, and the managers. joinWorld puts the player into a
 * world; tick runs queued tasks and ticks the HUD and the world.
 */
public class class_310 implements Executor, MinecraftAccess, RunArgsAccessor {
    private static class_310 instance;

    private final class_542 runArgs;
    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public final class_309 field_1774 = new class_309(this);
    public final class_312 field_1729 = new class_312();
    private final class_1041 window = new class_1041(1920, 1080, 2.0);
    public final class_329 field_1705;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public final class_702 field_1713 = new class_702();
    private final class_3300 resourceManager = new class_3300();
    private final class_1060 textureManager = new class_1060();
    private final class_1144 soundManager = new class_1144();
    private final class_1076 languageManager = new class_1076();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_1071 skinProvider = new class_1071();
    private final class_276 framebuffer = new class_276(window.method_4489(), window.method_4506());
    private final YggdrasilAuthenticationService authenticationService = new YggdrasilAuthenticationService(Proxy.NO_PROXY);
    private class_320 session;
    // The session's services: the mod's accessor mixin (MinecraftAccess) replaces them on an account switch.
    private UserApiService userApiService;
    private CompletableFuture<UserApiService.UserProperties> userPropertiesFuture;
    private class_5520 socialInteractionsManager;
    private class_6628 telemetryManager;
    private class_7853 profileKeys;
    private class_7574 abuseReportContext;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_636 field_1761;
    public class_437 field_1755;
    public class_1297 field_1692;
    public class_239 field_1765;
    public int field_1752;
    private class_4071 overlay;
    private class_642 currentServerEntry;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final ArrayDeque<Long> frameTimes = new ArrayDeque<>();
    private volatile boolean running = true;

    public class_310(class_542 args) {
        instance = this;
        this.runArgs = args;
        this.field_1697 = args.runDirectory;
        this.field_1705 = new class_329(this);
        String name = args.username;
        this.session = new class_320(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), "0",
                Optional.empty(), Optional.empty(), class_320.class_321.field_1990);
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Puts the player into a world: a play session with a player list, the player at 0, 0, 0, an interaction manager. */
    public void joinWorld(class_638 world) {
        class_634 networkHandler = new class_634(this, new com.mojang.authlib.GameProfile(session.method_44717(), session.method_1676()));
        this.field_1687 = world;
        this.field_1724 = new class_746(this, world, networkHandler);
        this.field_1761 = new class_636();
        world.method_53875(field_1724);
        method_1507(null);
    }

    public void setCurrentServerEntry(class_642 server) {
        this.currentServerEntry = server;
    }

    /**
     * One client tick: queued tasks, the HUD, the death screen once the player is dead, then (not while paused) the
     * game renderer, the world with its entities, and the particles.
     */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
        if (field_1752 > 0) {
            field_1752--;
        }
        field_1705.tick();
        if (field_1755 == null && field_1724 != null && field_1724.method_29504()) {
            method_1507(null);
        }
        if (field_1687 != null && !isPaused()) {
            field_1773.tick();
            field_1687.tick();
            field_1713.tick();
        }
    }

    /** render: one frame (the mod's head hook first), drawn by the game renderer. */
    public void render(boolean tick) {
        frameTimes.add(System.nanoTime());
        Launcher.hook(MinecraftClientMixin.class, this, "cytelin$beforeRender", tick, new CallbackInfo("render", false));
        field_1773.render(new class_9779(1.0F), tick);
    }

    /** isPaused: in singleplayer while a screen that pauses is open (the mod's head hook may say no first). */
    public boolean isPaused() {
        CallbackInfoReturnable<Boolean> info = new CallbackInfoReturnable<>("isPaused", true, method_1542() && field_1755 != null && field_1755.shouldPause());
        Launcher.hook(MinecraftClientMixin.class, this, "CyteLin$noPauseInMenu", info);
        return info.getReturnValue();
    }

    @Override
    public void execute(Runnable task) {
        // Always queued until the next tick, unlike the game, which runs the task at once when
        // called on its own thread with nothing queued.
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.removed();
        }
        if (screen == null && field_1687 == null) {
            screen = new class_442();
        } else if (screen == null && field_1724 != null && field_1724.method_29504()) {
            screen = new class_418();
        }
        field_1755 = screen;
        System.out.println("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public void method_18502(class_4071 overlay) {
        this.overlay = overlay;
    }

    public class_4071 getOverlay() {
        return overlay;
    }

    public class_1041 method_22683() { return window; }
    public class_3300 method_1478() { return resourceManager; }
    public class_1060 method_1531() { return textureManager; }
    public class_1144 method_1483() { return soundManager; }
    public class_1076 method_1526() { return languageManager; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_4599 method_22940() { return bufferBuilders; }
    public class_1071 method_1582() { return skinProvider; }
    public class_276 method_1522() { return framebuffer; }
    public class_320 method_1548() { return session; }

    public class_634 method_1562() {
        return field_1724 != null ? field_1724.field_3944 : null;
    }

    /** hasOutline: no entity glows here (the mod's head hook may decide first). */
    public boolean hasOutline(class_1297 entity) {
        // Starts false, unlike the game, which gives true for glowing entities among others.
        CallbackInfoReturnable<Boolean> info = new CallbackInfoReturnable<>("hasOutline", true, false);
        Launcher.hook(MinecraftClientMixin.class, this, "CyteLin$cancelPlayerOutline", entity, info);
        return info.getReturnValue();
    }

    public class_1297 method_1560() {
        return field_1724;
    }

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public boolean method_1542() {
        // Unlike the game, which asks whether its integrated server runs, this counts any world
        // without a server entry as singleplayer.
        return field_1687 != null && currentServerEntry == null;
    }

    /** getCurrentFps: the frames drawn in the last second. */
    public int method_47599() {
        // Frames older than one second are dropped on each call; the game instead keeps a count it
        // updates once a second.
        while (!frameTimes.isEmpty() && System.nanoTime() - frameTimes.peek() > 1_000_000_000L) {
            frameTimes.poll();
        }
        return frameTimes.size();
    }

    public void method_1592() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    // What the mod's accessor mixin exposes: the session and the services built for it.

    @Override
    public void setSession(class_320 session) {
        this.session = session;
    }

    @Override
    public UserApiService hachclient$createUserApiService(YggdrasilAuthenticationService authenticationService, class_542 runArgs) {
        return createUserApiService(authenticationService, runArgs);
    }

    private UserApiService createUserApiService(YggdrasilAuthenticationService authenticationService, class_542 runArgs) {
        return session.method_35718() == class_320.class_321.field_34962 ? authenticationService.createUserApiService(session.method_1674()) : UserApiService.OFFLINE;
    }

    @Override
    public YggdrasilAuthenticationService getAuthenticationService() {
        return authenticationService;
    }

    @Override
    public void setUserApiService(UserApiService userApiService) {
        this.userApiService = userApiService;
    }

    @Override
    public void setSocialInteractionsManager(class_5520 socialInteractionsManager) {
        this.socialInteractionsManager = socialInteractionsManager;
    }

    @Override
    public void setTelemetryManager(class_6628 telemetryManager) {
        this.telemetryManager = telemetryManager;
    }

    @Override
    public void setProfileKeys(class_7853 profileKeys) {
        this.profileKeys = profileKeys;
    }

    @Override
    public void setAbuseReport(class_7574 abuseReportContext) {
        this.abuseReportContext = abuseReportContext;
    }

    @Override
    public void setUserProperties(CompletableFuture<UserApiService.UserProperties> userProperties) {
        this.userPropertiesFuture = userProperties;
    }

    /** The arguments the client was started with (what the mod's client mixin hands out). */
    @Override
    public class_542 hachclient4_0$args() {
        return runArgs;
    }
}
