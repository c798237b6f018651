/* The stand-in game's launcher, not Minecraft's: it does the game's part around the mod and no more. */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import cytelin.internal.Notification;
import cytelin.internal.c360_p817;
import cytelin.mixin.ChatScreenMixin;
import cytelin.mixin.ClientPlayerMixin;
import cytelin.mixin.InGameHudMixin;
import cytelin.mixin.KeyboardMixin;
import cytelin.mixin.MinecraftClientMixin;
import cytelin.mixin.TitleScreenMixin;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_542;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.system.Configuration;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Builds the stand-in client with a game directory, runs the mod's hooks where the game runs them (the mixin's
 * own method on a plain instance of the mixin class, its @Shadow fields taken from the game object), then reads
 * the player's actions from standard input, one a line:
 * <pre>
 * press KEY | release KEY | key KEY   a key (GLFW name: R, F5, RIGHT_SHIFT, ESCAPE, ENTER, ... or a code)
 * type TEXT                           characters typed into the open screen
 * chat TEXT                           a chat line sent as written, trailing spaces kept (commands such as .cfg go here)
 * receive TEXT                        a game message from the server
 * give ITEM [COUNT]                   the player gets the item (id or class_1802 field) in its first empty slot
 * join [ADDRESS]                      enter a world (singleplayer, or the server at ADDRESS)
 * tick [N] | frame [N]                client ticks; frames (world, HUD and open screen drawn)
 * click X Y [BUTTON] | mouseup X Y [BUTTON] | scroll X Y AMOUNT   the mouse on the open screen
 * quit                                the game stops (the stop hook runs)
 * </pre>
 * What the game would show is printed: chat lines, screens that open, sounds, notifications.
 */
public final class Launcher {
    private final Map<String, Consumer<String>> commands = new LinkedHashMap<>();
    private final Set<Notification> shownNotifications = new HashSet<>();
    public final class_310 client;
    private final class_542 runArgs;
    private final MinecraftClientMixin clientHooks = new MinecraftClientMixin();
    private final ClientPlayerMixin playerHooks = new ClientPlayerMixin();
    private double mouseX, mouseY;
    public boolean running = true;

    private Launcher(Path gameDir, String playerName) {
        long window = openWindow();
        runArgs = new class_542(gameDir.toFile(), playerName);
        client = new class_310(runArgs);
        client.method_22683().setHandle(window);
        // The client's constructor: the mod's start hook runs in it.
        clientHooks.initializeClient(runArgs, info("<init>", false));
        // The first resource reload runs every registered reload listener.
        client.method_1478().reload().method_18849();
        client.method_1507(new class_442());
        afterAction();

        commands.put("press", key -> key(key, GLFW.GLFW_PRESS));
        commands.put("release", key -> key(key, GLFW.GLFW_RELEASE));
        commands.put("key", key -> {
            key(key, GLFW.GLFW_PRESS);
            key(key, GLFW.GLFW_RELEASE);
        });
        commands.put("type", text -> text.chars().forEach(c -> {
            if (client.field_1755 != null) client.field_1755.method_25400((char) c, 0);
        }));
        commands.put("chat", this::chat);
        commands.put("receive", text -> {
            class_2561 message = class_2561.method_30163(text);
            client.field_1705.method_1743().method_1812(message);
            ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, false);
        });
        commands.put("join", address -> {
            if (!address.isEmpty()) client.setCurrentServerEntry(new class_642(address, address, class_642.class_8678.field_45611));
            client.joinWorld(new class_638());
        });
        commands.put("tick", n -> repeat(n, this::tick));
        commands.put("frame", n -> repeat(n, this::frame));
        commands.put("click", args -> mouse(args, true));
        commands.put("mouseup", args -> mouse(args, false));
        commands.put("scroll", args -> {
            String[] a = args.split("\\s+");
            if (client.field_1755 != null) client.field_1755.method_25401(Double.parseDouble(a[0]), Double.parseDouble(a[1]), 0, Double.parseDouble(a[2]));
        });
        commands.put("give", this::give);
        commands.put("quit", ignored -> quit());
    }

    public static Launcher boot(Path gameDir, String playerName) {
        return new Launcher(gameDir, playerName);
    }

    public static void main(String[] args) throws Exception {
        Launcher game = boot(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (game.running && (line = in.readLine()) != null) {
            game.handle(line);
        }
        if (game.running) {
            game.handle("quit");
        }
    }

    /** Runs one action line; a line the launcher doesn't know is reported. */
    public void handle(String line) {
        String written = line.stripLeading();
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        int space = line.indexOf(' ');
        String name = space < 0 ? line : line.substring(0, space);
        String rest = space < 0 ? "" : line.substring(space + 1).strip();
        Consumer<String> command = commands.get(name);
        if (command == null) {
            System.out.println("[launcher] unknown action: " + name);
            return;
        }
        // A chat line goes to the game as typed: the game hands the line to the send hook untrimmed.
        command.accept(name.equals("chat") && space > 0 ? written.substring(space + 1) : rest);
        afterAction();
    }

    private void key(String name, int action) {
        int key = keyCode(name);
        long window = client.method_22683().method_4490();
        hook(KeyboardMixin.class, client.field_1774, "onKey", window, key, 0, action, 0, info("onKey", false));
        client.field_1774.onKey(window, key, 0, action, 0);
    }

    private void chat(String text) {
        CallbackInfo ci = info("sendMessage", true);
        hook(ChatScreenMixin.class, null, "onSendMessage", text, true, ci);
        if (!ci.isCancelled()) {
            client.field_1705.method_1743().method_1803(text);
            if (text.startsWith("/")) client.method_1562().method_45730(text.substring(1));
            else client.method_1562().method_45729(text);
        }
    }

    /** Puts the item in the player's first empty inventory slot (the hotbar first), as picking it up would. */
    private void give(String args) {
        String[] a = args.split("\\s+");
        class_1792 item = null;
        for (Field field : class_1802.class.getFields()) {
            try {
                if (field.getName().equals(a[0]) || field.get(null).toString().equals(a[0])) item = (class_1792) field.get(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (item == null) throw new IllegalArgumentException("unknown item: " + a[0]);
        class_1661 inventory = client.field_1724.method_31548();
        for (int slot = 0; slot < 36; slot++) {
            if (inventory.method_5438(slot).method_7960()) {
                inventory.setStack(slot, new class_1799(item, a.length > 1 ? Integer.parseInt(a[1]) : 1));
                System.out.println("[inventory] slot " + slot + ": " + inventory.method_5438(slot));
                return;
            }
        }
    }

    private void tick() {
        clientHooks.tick(info("tick", false));
        if (client.field_1724 != null) playerHooks.triggerTickEvent(info("tick", false));
        client.tick();
        if (client.field_1724 != null) playerHooks.triggerTickEndEvent(info("tick", false));
    }

    private void frame() {
        class_9779 tickCounter = new class_9779(1.0F);
        class_332 context = new class_332(client.method_22683().method_4486(), client.method_22683().method_4502());
        hook(MinecraftClientMixin.class, client, "cytelin$beforeRender", true, info("render", false));
        if (client.field_1687 != null) {
            hook(InGameHudMixin.class, client.field_1705, "CyteLin$syncTabState", context, tickCounter, info("render", false));
            hook(InGameHudMixin.class, client.field_1705, "render", context, tickCounter, info("render", false));
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 1.0F);
        }
    }

    private void mouse(String args, boolean down) {
        String[] a = args.split("\\s+");
        mouseX = Double.parseDouble(a[0]);
        mouseY = Double.parseDouble(a[1]);
        int button = a.length > 2 ? Integer.parseInt(a[2]) : 0;
        class_437 screen = client.field_1755;
        if (screen == null) return;
        if (down) screen.method_25402(mouseX, mouseY, button);
        else screen.method_25406(mouseX, mouseY, button);
    }

    private void quit() {
        client.method_1592();
        clientHooks.shutdownClient(info("stop", false));
        running = false;
    }

    /** What the game shows between actions: the title screen's init hook, new notifications. */
    private void afterAction() {
        if (client.field_1755 instanceof class_442) {
            hook(TitleScreenMixin.class, client.field_1755, "in", info("init", false));
        }
        List<Notification> notifications = c360_p817.getInstance().getNotificationManager() == null ? List.of()
                : c360_p817.getInstance().getNotificationManager().getNotifications();
        for (Notification n : notifications) {
            if (shownNotifications.add(n)) {
                System.out.println("[notification] " + n.text.getString());
            }
        }
        shownNotifications.retainAll(notifications);
    }

    private static void repeat(String count, Runnable action) {
        int n = count.isEmpty() ? 1 : Integer.parseInt(count);
        for (int i = 0; i < n; i++) action.run();
    }

    private static int keyCode(String name) {
        if (name.matches("-?\\d+")) return Integer.parseInt(name);
        try {
            return GLFW.class.getField("GLFW_KEY_" + name.toUpperCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown key: " + name);
        }
    }

    private static CallbackInfo info(String name, boolean cancellable) {
        return new CallbackInfo(name, cancellable);
    }

    /**
     * Runs a mixin's hook method on a plain instance of the mixin class (outside the game the mixin is not applied),
     * with its @Shadow fields copied from the game object it would be applied to.
     */
    public static void hook(Class<?> mixin, Object target, String method, Object... args) {
        try {
            Constructor<?> constructor = mixin.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            Object[] constructorArgs = new Object[constructor.getParameterCount()];
            Object instance = constructor.newInstance(constructorArgs);
            for (Field field : mixin.getDeclaredFields()) {
                if (target != null && field.isAnnotationPresent(Shadow.class)) {
                    Field source = findField(target.getClass(), field.getName());
                    source.setAccessible(true);
                    field.setAccessible(true);
                    field.set(instance, source.get(target));
                }
            }
            for (Method m : mixin.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    m.invoke(instance, args);
                    return;
                }
            }
            throw new NoSuchMethodException(mixin.getSimpleName() + "." + method);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * The game's window: a window of GLFW's null platform (no display needed) with a software OpenGL context from
     * OSMesa where the machine has it, so the mod's own GL calls have a context as in the game. Returns 0 without.
     */
    private static long openWindow() {
        try {
            Configuration.OPENGL_LIBRARY_NAME.set("libOSMesa.so.8");
            GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
            if (!GLFW.glfwInit()) return 0L;
            GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_CREATION_API, GLFW.GLFW_OSMESA_CONTEXT_API);
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            long window = GLFW.glfwCreateWindow(1920, 1080, "CyteLin", 0L, 0L);
            if (window == 0L) {
                System.out.println("[launcher] no OpenGL context (OSMesa missing): GL calls of the mod will fail");
                GLFW.glfwDefaultWindowHints();
                GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
                GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
                return GLFW.glfwCreateWindow(1920, 1080, "CyteLin", 0L, 0L);
            }
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
            return window;
        } catch (Throwable t) {
            System.out.println("[launcher] no window: " + t);
            return 0L;
        }
    }
}
