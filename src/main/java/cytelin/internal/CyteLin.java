/*
 * Holds the client's shared state in one enum constant: an EventBus and a set of managers that
 * initialize() builds in a fixed order. Before building them, initialize() installs a root Log4j
 * filter, queues a render-thread call that turns off OpenGL debug output and preloads fonts. After
 * building them, it starts AsyncLoops, sets up the IAS library and registers a resource reload
 * listener that reloads shader programs. Other code reaches the managers through getInstance() and
 * the Lombok getters, which return null until initialize() has run. shutdown() saves the auto
 * config, stops AsyncLoops and closes IAS.
 */
package cytelin.internal;

import com.google.common.eventbus.EventBus;
import com.mojang.blaze3d.systems.RenderSystem;

import lombok.Getter;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.filter.AbstractFilter;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL43;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.evsalia.compiler.sdk.annotations.Compile;
import ru.evsalia.compiler.sdk.annotations.Initialization;

public enum CyteLin {
    INSTANCE;
    public static String NAME, BUILD_TYPE, VERSION;
    /**
     * This is lowercased to "cytelin" and used as the logger name, the identifier namespace and
     * the folder name under the user home.
     */
    public static final String MOD_ID = "CyteLin".toLowerCase();
    /**
     * The logger is named by MOD_ID, so it logs as "cytelin".
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * ModuleBase.onEnable and onDisable register and unregister modules on this bus, so it has to
     * exist before any module is enabled.
     */
    @Getter private EventBus eventBus;
    @Getter private ModuleManager moduleManager;
    @Getter private Language language;
    @Getter private CommandManager commandManager;
    @Getter private ConfigManager configManager;
    @Getter private DraggableManager draggableManager;
    @Getter private HudManager hudManager;
    @Getter private FriendManager friendManager;
    @Getter private WaypointManager wayPointsManager;
    @Getter private MacroManager macrosManager;
    @Getter private CapeManager capesManager;
    @Getter private NotificationManager notificationManager;

    @Compile
    @Initialization
    public void initialize() {
        // The filter goes in first so that it also covers everything logged during the rest of
        // startup.
        setupLogFilter();
        // This only queues work; the GL call itself runs later on the render thread.
        disableOpenGlDebug();

        LOGGER.info("Initializing {}...", "CyteLin");

        // Runs before any manager is built; a failure here is logged and startup goes on.
        forceEarlyInit();

        eventBus = new EventBus();
        eventBus.register(this);
        // Managers
        draggableManager = new DraggableManager();
        hudManager = new HudManager();
        notificationManager = new NotificationManager();
        // ModuleBase.instance() reads getModuleManager(), so lookups by class only work once this
        // field is set.
        moduleManager = new ModuleManager();
        moduleManager.init();
        configManager = new ConfigManager();
        configManager.init();
        capesManager = new CapeManager();
        capesManager.init();

        // Runs after modules and capes exist. If loading reports false, saveAutoConfig writes a
        // new file straight away.
        if (!configManager.loadAutoConfig()) {
            configManager.saveAutoConfig();
        }
        // Set after the auto config has loaded, so every start ends up with RU here.
        language = Language.RU;
        commandManager = new CommandManager();
        commandManager.initCommands();

        // Systems
        friendManager = new FriendManager();
        wayPointsManager = new WaypointManager();
        macrosManager = new MacroManager();
        macrosManager.init();

        // Start asynchronous loops
        AsyncLoops.start();

        // IAS API initialization
        System.out.println("IAS loaded from: " + ru.telranex.ias.IAS.class.getProtectionDomain().getCodeSource().getLocation());
        // IAS gets a data folder at ~/cytelin, a "configs" folder inside the directory taken from
        // class_310.method_1551().field_1697, and fixed version and loader strings.
        ru.telranex.ias.IAS.init(
                java.nio.file.Path.of(System.getProperty("user.home"), MOD_ID),
                new java.io.File(net.minecraft.class_310.method_1551().field_1697, "configs").toPath(),
                "1.21.4", "Fabric",
                "3.2.1", "1.21.1");

        // Registers a Fabric API synchronous reload listener for resource type
        // class_3264.field_14188.
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(
                new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        // The listener's id is the "cytelin" namespace with the path
                        // "after_shader_load".
                        return id("after_shader_load");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        // Called on each resource reload, so shader programs are set up again
                        // every time resources reload.
                        ResourceReloadHook.loadAndSetupPrograms();
                    }
                }
        );


        LOGGER.info("{} initialized", "CyteLin");
    }

    private void setupLogFilter() {
        try {
            // If the context is not Log4j core's LoggerContext, the cast throws and the catch
            // below only logs a warning.
            LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
            org.apache.logging.log4j.core.config.Configuration cfg = ctx.getConfiguration();
            AbstractFilter filter = new AbstractFilter() {
                @Override
                public Result filter(LogEvent event) {
                    // On a null event, message or text the filter answers NEUTRAL, which leaves
                    // the decision to the other filters.
                    if (event == null || event.getMessage() == null) return Result.NEUTRAL;
                    String msg = event.getMessage().getFormattedMessage();
                    if (msg == null) return Result.NEUTRAL;
                    // These are plain substring tests, so any message containing, for example,
                    // "1281" anywhere is dropped.
                    if (msg.contains("Ignoring player info update")
                            || msg.contains("unknown player")
                            || msg.contains("UPDATE_DISPLAY_NAME")
                            || msg.contains("UPDATE_GAME_MODE")
                            // blaze3d / OpenGL debug messages caught in logs
                            || msg.contains("1281")
                            || msg.contains("GL_INVALID_VALUE")
                            || msg.contains("OpenGL error")) return Result.DENY;
                    return Result.NEUTRAL;
                }
            };

            // Apply to root logger
            cfg.getRootLogger().addFilter(filter);
            // Refresh loggers so the filter takes effect
            ctx.updateLoggers();
        } catch (Throwable t) {
            LOGGER.warn("Failed to install log filter", t);
        }
    }

    private void disableOpenGlDebug() {
        try {
            // Disable debug output on the render thread
            RenderSystem.recordRenderCall(() -> {
                try {
                    GL11.glDisable(GL43.GL_DEBUG_OUTPUT);
                } catch (Exception ignored) {}
            });
        } catch (Throwable t) {
            LOGGER.warn("Failed to disable OpenGL debug output", t);
        }
    }


    /** Pre-initializes fonts and render components. */
    private void forceEarlyInit() {
        try {
            // Fonts: preload MSDF fonts
            RenderHelper.init();

            // Calling get() forces these two fonts to load now rather than on first use.
            Fonts.MAINMENU.get();
            Fonts.REGULAR.get();

            LOGGER.info("Early init: MSDF fonts and Render loaded");
        } catch (Exception e) {
            LOGGER.warn("Early init failed (non-critical): {}", e.getMessage());
        }
    }

    // === Toggles ===

    public void toggleLanguage() {
        // Any value other than ENG, including null before initialize(), becomes ENG.
        if (language == Language.ENG)
            this.language = Language.RU;
        else
            this.language = Language.ENG;
    }

    public void shutdown() {
        // The null check lets shutdown() run even if initialize() never got as far as building the
        // config manager.
        if (configManager != null) {
            configManager.saveAutoConfig();
        }

        // Stop asynchronous loops
        AsyncLoops.stop();
        ru.telranex.ias.IAS.close();
        LOGGER.info("Shutting down...");
    }

    // === Singleton ===

    public static CyteLin getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a class_2960 with MOD_ID as the namespace; for example, id("x") gives cytelin:x.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(CyteLin.MOD_ID, path);
    }
}
