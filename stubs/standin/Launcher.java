/* The stand-in game's launcher, not Minecraft's: it does the game's part around the mod and no more. */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import cytelin.internal.Notification;
import cytelin.internal.CyteLin;
import cytelin.mixin.ChatScreenMixin;
import cytelin.mixin.MinecraftClientMixin;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_2596;
import net.minecraft.class_2663;
import net.minecraft.class_2680;
import net.minecraft.class_2749;
import net.minecraft.class_2761;
import net.minecraft.class_310;
import net.minecraft.class_425;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_542;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_7439;
import net.minecraft.class_8646;
import net.minecraft.class_745;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.system.Configuration;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Builds the stand-in client with a game directory, runs the mod's hooks where the game runs them (the mixin's
 * own method on a plain instance of the mixin class, its @Shadow fields taken from the game object, or, where the hook
 * casts itself to its target, on the game object, whose stand-in class extends the mixin class), then reads
 * the player's actions from standard input, one a line:
 * <pre>
 * press KEY | release KEY | key KEY   a key (GLFW name: R, F5, RIGHT_SHIFT, ESCAPE, ENTER, ... or a code)
 * type TEXT                           characters typed into the open screen
 * chat TEXT                           a chat line sent as written, trailing spaces kept (commands such as .cfg go here)
 * receive TEXT                        a game message from the server
 * time TICKS | status NAME CODE       a world time packet; an entity status packet (35 totem used, 3 death)
 * sidebar [TITLE]                     the server shows an objective titled TITLE in the sidebar (without TITLE: none)
 * spawn NAME                          another player comes into the world, two blocks from the player
 * block X Y Z                         a solid block is placed at X Y Z (the player looks along +Z at first)
 * attack NAME                         the player attacks the entity NAME (and swings its hand)
 * die [NAME]                          NAME's health goes to 0, then the server says it died (status 3); without NAME
 *                                     the server sets the player's health to 0 (the next tick shows the death screen)
 * drop ITEM                           an item entity of ITEM (id or class_1802 field) lies two blocks ahead of the player
 * shoot NAME | burn [TICKS]           the player shoots an arrow that hits NAME next tick; the player is on fire
 * reload                              a resource reload under the loading overlay (drawn by the next frames)
 * give ITEM [COUNT]                   the player gets the item (id or class_1802 field) in its first empty slot
 * wear ITEM [DAMAGE]                  the player puts the armour item on, in its slot (worn by DAMAGE, 0 if not given)
 * join [ADDRESS]                      enter a world (singleplayer, or the server at ADDRESS)
 * tick [N] | frame [N]                client ticks; frames (world, HUD and open screen drawn)
 * click X Y [BUTTON] | mouseup X Y [BUTTON] | scroll X Y AMOUNT   the mouse on the open screen
 * move X Y                            the mouse moves (a held button stays held: click, move, frame, mouseup drags)
 * look YAW PITCH                      the player turns to YAW, PITCH (degrees; yaw 0 looks along +Z, -90 along +X)
 * quit                                the game stops (the stop hook runs)
 * </pre>
 * What the game would show is printed: chat lines, screens that open, sounds, notifications.
 */
public final class Launcher {
    private static final Map<Object, Map<Class<?>, Object>> MIXINS = new WeakHashMap<>();
    private final Map<String, Consumer<String>> commands = new LinkedHashMap<>();
    private final Set<Notification> shownNotifications = new HashSet<>();
    public final class_310 client;
    private final class_542 runArgs;
    private final MinecraftClientMixin clientHooks = new MinecraftClientMixin();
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
        commands.put("receive", text -> receive(new class_7439(class_2561.method_30163(text), false)));
        commands.put("time", ticks -> receive(new class_2761(Long.parseLong(ticks), Long.parseLong(ticks), true)));
        commands.put("status", args -> {
            String[] a = args.split("\\s+");
            receive(new class_2663(entity(a[0]), Byte.parseByte(a[1])));
        });
        commands.put("sidebar", title -> client.field_1687.method_8428().setObjectiveSlot(class_8646.field_45157,
                title.isEmpty() ? null : new class_266(title, class_2561.method_30163(title))));
        commands.put("spawn", this::spawn);
        commands.put("block", xyz -> {
            String[] a = xyz.split("\\s+");
            client.field_1687.method_8501(new class_2338(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])), class_2680.SOLID);
        });
        commands.put("attack", name -> {
            client.field_1761.method_2918(client.field_1724, entity(name));
            client.field_1724.method_6104(class_1268.field_5808);
        });
        commands.put("die", this::die);
        commands.put("drop", this::drop);
        commands.put("shoot", this::shoot);
        commands.put("burn", ticks -> client.field_1724.setFireTicks(ticks.isEmpty() ? 100 : Integer.parseInt(ticks)));
        commands.put("reload", ignored -> {
            Consumer<Optional<Throwable>> done = error -> error.ifPresent(e -> System.out.println("[launcher] reload failed: " + e));
            client.method_18502(new class_425(client, client.method_1478().reload(), done, true));
        });
        commands.put("join", address -> {
            if (!address.isEmpty()) client.setCurrentServerEntry(new class_642(address, address, class_642.class_8678.field_45611));
            client.joinWorld(new class_638());
        });
        commands.put("tick", n -> repeat(n, this::tick));
        commands.put("frame", n -> repeat(n, () -> client.render(true)));
        commands.put("click", args -> mouse(args, true));
        commands.put("mouseup", args -> mouse(args, false));
        commands.put("move", this::move);
        commands.put("look", args -> {
            String[] a = args.split("\\s+");
            client.field_1724.setYaw(Float.parseFloat(a[0]));
            client.field_1724.setPitch(Float.parseFloat(a[1]));
        });
        commands.put("scroll", args -> {
            String[] a = args.split("\\s+");
            if (client.field_1755 != null) client.field_1755.method_25401(Double.parseDouble(a[0]), Double.parseDouble(a[1]), 0, Double.parseDouble(a[2]));
        });
        commands.put("give", this::give);
        commands.put("wear", this::wear);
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
        // Scancode and modifiers are always 0, unlike GLFW in the game, so a held Shift or Control
        // never reaches the key handler as a modifier.
        client.field_1774.onKey(client.method_22683().method_4490(), keyCode(name), 0, action, 0);
    }

    private void chat(String text) {
        CallbackInfo ci = info("sendMessage", true);
        hook(ChatScreenMixin.class, null, "onSendMessage", text, true, ci);
        // Unlike the game's chat screen, the text is neither trimmed nor space-normalized here,
        // and an empty line is still added to history and sent.
        if (!ci.isCancelled()) {
            client.field_1705.method_1743().method_1803(text);
            if (text.startsWith("/")) client.method_1562().method_45730(text.substring(1));
            else client.method_1562().method_45729(text);
        }
    }

    /** A packet from the server arrives: the connection hands it to the play session (the mod's packet hook first). */
    private void receive(class_2596<?> packet) {
        if (client.method_1562() == null) {
            System.out.println("[launcher] not in a world");
            return;
        }
        class_2535.handlePacket(packet, client.method_1562());
    }

    private void spawn(String name) {
        class_745 other = new class_745(client.field_1687, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        other.method_23327(client.field_1724.method_23317() + 2, client.field_1724.method_23318(), client.field_1724.method_23321());
        client.field_1687.method_53875(other);
    }

    private void shoot(String name) {
        class_1297 target = entity(name);
        class_1665 arrow = new class_1665(new class_1299<>("arrow", 0.5F, 0.5F), client.field_1687) { };
        class_243 from = client.field_1724.method_5836(1.0F);
        arrow.setOwner(client.field_1724);
        arrow.method_23327(from.field_1352, from.field_1351, from.field_1350);
        arrow.method_18799(target.method_19538().method_1031(0.0, target.method_17682() / 2.0, 0.0).method_1020(from));
        client.field_1687.method_53875(arrow);
    }

    private class_1297 entity(String name) {
        for (class_1297 entity : client.field_1687.getEntities()) {
            if (entity.method_5477().getString().equals(name)) return entity;
        }
        throw new IllegalArgumentException("no entity named " + name);
    }

    /** What the server sends when an entity dies: its health (the player's own by a health update), then for another its status 3. */
    private void die(String name) {
        if (name.isEmpty()) {
            receive(new class_2749(0.0F));
            return;
        }
        class_1309 entity = (class_1309) entity(name);
        entity.method_6033(0.0F);
        receive(new class_2663(entity, (byte) 3));
    }

    /** An item entity comes into the world on the ground two blocks ahead of the player, as the server spawns one. */
    private void drop(String id) {
        double yaw = Math.toRadians(client.field_1724.method_36454());
        client.field_1687.method_53875(new class_1542(client.field_1687, client.field_1724.method_23317() - Math.sin(yaw) * 2,
                client.field_1724.method_23318(), client.field_1724.method_23321() + Math.cos(yaw) * 2, new class_1799(item(id))));
    }

    /** Puts the item in the player's first empty inventory slot (the hotbar first), as picking it up would. */
    private void give(String args) {
        String[] a = args.split("\\s+");
        class_1792 item = item(a[0]);
        class_1661 inventory = client.field_1724.method_31548();
        for (int slot = 0; slot < 36; slot++) {
            // Only empty slots are taken, whereas picking up in the game first tops up a stack of
            // the same item that has room; with no empty slot nothing happens.
            if (inventory.method_5438(slot).method_7960()) {
                inventory.setStack(slot, new class_1799(item, a.length > 1 ? Integer.parseInt(a[1]) : 1));
                System.out.println("[inventory] slot " + slot + ": " + inventory.method_5438(slot));
                return;
            }
        }
    }

    /** Puts the armour item on, in the equipment slot it is made for, as equipping it from the hand would. */
    private void wear(String args) {
        String[] a = args.split("\\s+");
        class_1799 stack = new class_1799(item(a[0]));
        if (stack.method_7909().equipmentSlot() == null) throw new IllegalArgumentException("not armour: " + a[0]);
        if (a.length > 1) stack.setDamage(Integer.parseInt(a[1]));
        client.field_1724.method_5673(stack.method_7909().equipmentSlot(), stack);
        System.out.println("[inventory] worn: " + stack + " (damage " + stack.method_7919() + " of " + stack.method_7936() + ")");
    }

    /** The item by its id or its class_1802 field. */
    private static class_1792 item(String name) {
        for (Field field : class_1802.class.getFields()) {
            try {
                if (field.getName().equals(name) || field.get(null).toString().equals(name)) return (class_1792) field.get(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("unknown item: " + name);
    }

    private void tick() {
        clientHooks.tick(info("tick", false));
        client.tick();
    }

    private void mouse(String args, boolean down) {
        String[] a = args.split("\\s+");
        move(args);
        int button = a.length > 2 ? Integer.parseInt(a[2]) : 0;
        class_437 screen = client.field_1755;
        if (screen == null) return;
        if (down) screen.method_25402(mouseX, mouseY, button);
        else screen.method_25406(mouseX, mouseY, button);
    }

    private void move(String args) {
        String[] a = args.split("\\s+");
        mouseX = Double.parseDouble(a[0]);
        mouseY = Double.parseDouble(a[1]);
        double scale = client.method_22683().method_4495();
        client.field_1729.onCursorPos(client.method_22683().method_4490(), mouseX * scale, mouseY * scale);
    }

    private void quit() {
        client.method_1592();
        clientHooks.shutdownClient(info("stop", false));
        running = false;
    }

    /** What the game shows between actions: new notifications. */
    private void afterAction() {
        // The game asked to stop (the menu's quit button): its loop ends and the stop hook runs.
        if (running && !client.isRunning()) {
            quit();
            return;
        }
        List<Notification> notifications = CyteLin.getInstance().getNotificationManager() == null ? List.of()
                : CyteLin.getInstance().getNotificationManager().getNotifications();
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
     * Runs a mixin's hook method (outside the game the mixin is not applied) and returns what the hook returns. The
     * mixin is given as its class (a plain instance, kept per game object as the mixin's own fields live on that object
     * in the game) or as an instance (an anonymous subclass where the mixin class is abstract, or the game object itself
     * where its stand-in class extends the mixin class). Its @Shadow fields are copied from the game object it would be
     * applied to, and those the hook may change are written back after it.
     */
    public static Object hook(Object mixin, Object target, String method, Object... args) {
        try {
            Object instance = mixin instanceof Class<?> type ? instance(type, target) : mixin;
            List<Field> shadows = new ArrayList<>();
            for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (target != null && field.isAnnotationPresent(Shadow.class)) shadows.add(field);
                }
            }
            List<Field> sources = new ArrayList<>();
            for (Field field : shadows) {
                Field source = findField(target.getClass(), field.getName());
                source.setAccessible(true);
                field.setAccessible(true);
                field.set(instance, source.get(target));
                sources.add(source);
            }
            for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                        m.setAccessible(true);
                        Object result = m.invoke(instance, args);
                        // Unlike Mixin, which merges the hook into the game class so shadows are
                        // the real fields, these are copies: only non-final instance shadows are
                        // written back, and only after the hook returns.
                        for (int i = 0; i < shadows.size(); i++) {
                            Field field = shadows.get(i);
                            if (!field.isAnnotationPresent(Final.class) && !Modifier.isStatic(field.getModifiers())) {
                                sources.get(i).set(target, field.get(instance));
                            }
                        }
                        return result;
                    }
                }
            }
            throw new NoSuchMethodException(instance.getClass().getSimpleName() + "." + method);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The arguments of a call a @ModifyArgs hook may change, in the given array (in the game the Mixin runtime makes this class). */
    public static Args args(Object... values) {
        return new Args(values) {
            @Override
            public <T> void set(int index, T value) {
                this.values[index] = value;
            }

            @Override
            public void setAll(Object... all) {
                System.arraycopy(all, 0, this.values, 0, all.length);
            }
        };
    }

    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Map<Class<?>, Object> kept = target == null ? new HashMap<>() : MIXINS.computeIfAbsent(target, t -> new HashMap<>());
        Object instance = kept.get(mixin);
        if (instance == null) {
            Constructor<?> constructor = mixin.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            instance = constructor.newInstance(new Object[constructor.getParameterCount()]);
            kept.put(mixin, instance);
        }
        return instance;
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
