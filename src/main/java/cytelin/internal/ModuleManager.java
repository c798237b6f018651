/*
 * Registers the client's modules, each with a category and display name, and routes key events and
 * ticks to them through the event bus. init must run before any lookup: it builds the list in a
 * fixed order and then registers this manager on the bus. From then on, onKey passes keybind
 * presses and releases to modules while field_1755 of the client is null, and onTick switches off
 * any enabled module that has become unavailable. getModule finds a module by display name, with
 * or without spaces, and getBaseModulesFromCategory lists the non-hidden modules of one category
 * in registration order.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_310;

public final class ModuleManager
{

    /**
     * Filled only by init; getModules exposes this same list.
     */
    final List<ModuleBase> modules = new ArrayList<>();

    /**
     * Sets category and name after the module's constructor has run, so the constructor cannot see
     * them. The name given here is the one getModule matches.
     */
    private ModuleBase reg(Category category, String name, ModuleBase mod)
    {
        mod.setCategory(category);
        mod.setName(name);
        modules.add(mod);
        return mod;
    }

    public void init()
    {
 // Registration order is the order getBaseModulesFromCategory returns, and the order in which
 // getModule takes the first match when two names collide once spaces are removed.
 reg(Category.HUD, "Hud", new HudModule());
 reg(Category.UTILS, "Anarchy Warning", new AnarchyWarningModule());
 reg(Category.UTILS, "Armor Durability", new ArmorDurability());
 reg(Category.UTILS, "Armor Notifier", new ArmorWarning());
 reg(Category.UTILS, "Auc Helper", new AuctionHelperModule());
 reg(Category.UTILS, "Auction Relist", new AutoRelist());
 reg(Category.UTILS, "Auto Eat", new AutoEat());
 reg(Category.UTILS, "Auto GG", new AutoGGModule());
 reg(Category.UTILS, "Auto Invest", new AutoInvest());
 reg(Category.UTILS, "Auto Respawn", new AutoRespawnModule());
 reg(Category.UTILS, "Auto Sprint", new ForcedKeyPress());
 reg(Category.UTILS, "Auto Swap", new AutoSwap());
 reg(Category.UTILS, "Auto TP Accept", new AutoTPAcceptModule());
 reg(Category.UTILS, "Change Hand", new ArmSwitch());
 reg(Category.UTILS, "Clan Auto GPS", new ClanCoordsModule());
 reg(Category.UTILS, "Client Sounds", new ClientSoundsModule());
 reg(Category.UTILS, "Death Coordinates", new DeathCoordinatesModule());
 reg(Category.UTILS, "Dropbox", new Dropbox());
 reg(Category.UTILS, "Fake Player", new DummyPlayer());
 reg(Category.UTILS, "Fast Exp", new FastExpModule());
 reg(Category.UTILS, "FC Helper", new RangeIndicator());
 reg(Category.UTILS, "Free Look", new FreeLookModule());
 reg(Category.UTILS, "FT Helper", new ItemRadiusEsp());
 reg(Category.UTILS, "Gui Keybind", new GuiKeybind());
 reg(Category.UTILS, "Healing Helper", new InventoryHighlight());
 reg(Category.UTILS, "Item Highlighter", new ItemHighlight());
 reg(Category.UTILS, "Item Pickup Logger", new ItemPickupLoggerModule());
 reg(Category.UTILS, "Item Scroller", new SlotClicker());
 reg(Category.UTILS, "Item Swap", new ItemSwapModule());
 reg(Category.UTILS, "Lock Slot", new SlotBlocker());
 reg(Category.UTILS, "Name Protect", new NameProtect());
 reg(Category.UTILS, "Open Gui", new OpenGuiModule());
 reg(Category.UTILS, "Potion Warning", new PotionWarning());
 reg(Category.UTILS, "RW Helper", new RenderVisuals());
 reg(Category.UTILS, "Shift Tap", new ShiftTap());
 reg(Category.UTILS, "Tape Mouse", new TapeMouse());
 reg(Category.UTILS, "Time Changer", new TimeChanger());
 reg(Category.UTILS, "Totem Tracker", new TotemTrackerModule());
 reg(Category.UTILS, "Weather Changer", new WeatherChanger());
        
 reg(Category.VISUALS, "Ambience", new SkyFogModule());
 reg(Category.VISUALS, "Animations", new SmoothAnimations());
 reg(Category.VISUALS, "Aspect Ratio", new AspectRatioModule());
 reg(Category.VISUALS, "Block Overlay", new BlockOverlay());
 reg(Category.VISUALS, "Bulldozer Highlight", new BulldozerHighlight());
 reg(Category.VISUALS, "China Hat", new ChinaHatModule());
 reg(Category.VISUALS, "Cosmetic", new CapeSettings());
 reg(Category.VISUALS, "Crosshair", new CrosshairModule());
 reg(Category.VISUALS, "Custom Name Tag", new TextRenderSettings());
 reg(Category.VISUALS, "Custom ScoreBoard", new ScoreboardModule());
 reg(Category.VISUALS, "Emotes", new EmotesModule());
 reg(Category.VISUALS, "Full Bright", new NightVisionModule());
 reg(Category.VISUALS, "Hit Color", new HitColorModule());
 reg(Category.VISUALS, "Item Physic", new ItemPhysicModule());
 reg(Category.VISUALS, "Jump Circle", new JumpCircleModule());
 reg(Category.VISUALS, "Kill Effects", new KillEffects());
 reg(Category.VISUALS, "Motion Blur", new MotionBlurModule());
 reg(Category.VISUALS, "No Render", new NoRender());
 reg(Category.VISUALS, "Optimization", new OptimizationModule());
 reg(Category.VISUALS, "Particles", new ParticlesModule());
 reg(Category.VISUALS, "Player Shrink", new PlayerShrink());
 reg(Category.VISUALS, "Prediction", new ProjectilePrediction());
 reg(Category.VISUALS, "Self Name Tag", new SelfNameTagModule());
 reg(Category.VISUALS, "Swing Animation", new SwingSettings());
 reg(Category.VISUALS, "Target ESP", new TargetESPModule());
 reg(Category.VISUALS, "Trails", new TrailModule());
 reg(Category.VISUALS, "Totem Particles", new TotemParticles());
 reg(Category.VISUALS, "View Model", new ViewModelModule());
 reg(Category.VISUALS, "3D Hands", new ThreeDHandsModule());
 reg(Category.VISUALS, "Shader Hands", new ShaderHandsModule());
 reg(Category.VISUALS, "World Particles", new ParticleModule());
        
        // Registers on the bus only after the list is complete, so the handlers never see a partly
        // built list. A second init call appends every module again.
        CyteLin.getInstance().getEventBus().register(this);
    }

    @Subscribe
    public void onKey(KeyEvent event)
    {
        for (ModuleBase module : getModules())
        {
            // The null check on field_1755 sits inside the loop, so it is repeated for each module
            // with the same result.
            if (class_310.method_1551().field_1755 == null)
            {
                if (module.isAvailable())
                {
                    // Both press and release reach handleModuleState, which receives the event's
                    // action to tell them apart.
                    if (event.isKeyDown(module.getKey()) || event.isKeyReleased(module.getKey()))
                    {
                        // A failing module is logged and skipped, so the rest of the loop still
                        // handles the same key.
                        try
                        {
                            module.handleModuleState(module, event.getAction());
                        }
                        catch (Exception e)
                        {
                            // Prints to standard output, with the class_124 value placed before
                            // the exception message.
                            System.out.println("[" + module.getName() + "] " + class_124.field_1061 + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onTick(TickEvent event)
    {
        for (ModuleBase module : getModules())
        {
            // Runs on every tick, so a module that loses availability is switched off within one
            // tick, through setEnable and not through a key event.
            if (module.isEnable() && !module.isAvailable())
            {
                module.setEnable(false);
            }
        }
    }

    public <T extends ModuleBase> T getModule(String name)
    {
        // Compares the query, ignoring case, with the display name both without spaces and as
        // written. For example "autoeat", "AutoEat" and "auto eat" all find "Auto Eat". The cast
        // is unchecked, so requesting the wrong type fails with ClassCastException at the caller.
        // No match throws ModuleNotFoundException.
        return (T) modules.stream()
                .filter(module -> module.getName().replace(" ", "").equalsIgnoreCase(name) || module.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElseThrow(() -> new ModuleNotFoundException(name));
    }

    public ModuleBase[] getBaseModulesFromCategory(Category category)
    {
        // Leaves out hidden modules and returns a new array in registration order.
        return modules.stream()
                .filter(module -> module.getCategory() == category && !module.isHidden())
                .toArray(ModuleBase[]::new);
    }

    public List<ModuleBase> getModules()
    {
        return modules;
    }
}
