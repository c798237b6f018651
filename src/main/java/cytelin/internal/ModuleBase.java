/*
 * Base state and switching logic for a module. setEnable is the guarded state change: it calls
 * onEnable or onDisable, which register or unregister the module on the shared EventBus and set
 * its animation's direction. toggle() wraps setEnable, records real changes in static fields
 * shared by all modules and may play a sound. instance() looks up a loaded module by class through
 * the ModuleManager.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleBase {
    /**
     * The default is the four-letter text "null", not a null reference.
     */
    String name = "null";
    String description = "module.description.null";
    Category category;
    boolean enable;
    /**
     * handleModuleState only toggles modules whose type is 1, the default.
     */
    int key = -1, type = 1;
    /**
     * When false, setEnable ignores every request and toggle() plays no sound.
     */
    boolean enableConfiguration = true;
    boolean hidden;

    /**
     * setup() appends to this list, so calling it twice adds the settings twice.
     */
    public List<Setting> settings = new ArrayList<>();
    /**
     * Each module gets its own animation, which onEnable and onDisable turn forwards and
     * backwards.
     */
    public ReversibleAnimation animation = new EaseInOutQuad(350, 1.0);

    public void setup(Setting... values) {
        // List.of throws NullPointerException if any setting passed in is null.
        getSettings().addAll(List.of(values));
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void toggle() {
        // Only enabling is blocked for an unavailable module; turning one off always goes through.
        if (!enable && !isAvailable()) return;

        // setEnable may refuse the change, so a toggle is recorded only when the state really
        // flipped.
        boolean prev = enable;
        this.setEnable(!enable);
        if (prev != enable) {
            publishToggle(name, enable);
        }
        // The sound depends only on ClientSoundsModule's flag and enableConfiguration, not on
        // whether the state changed.
        if (ClientSoundsModule.getInstance().isEnable() && enableConfiguration)
            SoundUtils.playSound(this.enable ? "enable2.wav" : "disable2.wav", 0.3f);
    }

    // глобальный последний toggle
    private static String lastToggleName = "";
    /**
     * These static fields are shared by every module and hold only the most recent real toggle.
     */
    private static boolean lastToggleState = false;
    private static long lastToggleTime = 0L;

    private static void publishToggle(String moduleName, boolean state) {
        lastToggleName = moduleName;
        lastToggleState = state;
        // Recorded as wall-clock milliseconds.
        lastToggleTime = System.currentTimeMillis();
    }

    public static String getLastToggleName() { return lastToggleName; }
    public static boolean getLastToggleState() { return lastToggleState; }
    public static long getLastToggleTime() { return lastToggleTime; }

    public void setEnable(boolean mode) {
        if (!enableConfiguration) return;
        if (mode && !isAvailable()) return;
        // Skipping a repeated request keeps onDisable from unregistering a module that is not
        // registered, which Guava's EventBus rejects with IllegalArgumentException.
        if (enable == mode) return;
        enable = mode;
        if (mode) {
            onEnable();
        } else {
            onDisable();
        }
    }

    /**
     * Acts on the module passed in, not on this one. For example, a type-1 module with key 1 is
     * toggled; with key 0 or type 2, nothing happens.
     */
    public void handleModuleState(ModuleBase module, int key) {
        if (!module.isAvailable()) return;

        if (module.getType() == 1 && key == 1) {
            module.toggle();
        }
    }

    /**
     * The default is always available; subclasses can return false to block enabling.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Scans modules in list order and returns the first that is an instance of clazz, including
     * subclasses, or null if none matches. It throws NullPointerException before
     * CyteLin.initialize() has created the ModuleManager.
     */
    protected static <T extends ModuleBase> T instance(Class<T> clazz) {
        return CyteLin.getInstance().getModuleManager().getModules().stream()
                .filter(clazz::isInstance)
                .map(clazz::cast)
                .findFirst()
                .orElse(null);
    }

    public void onEnable() {
        CyteLin.getInstance().getEventBus().register(this);
        animation.setDirection(Direction.FORWARDS);
    }

    public void onDisable() {
        CyteLin.getInstance().getEventBus().unregister(this);
        animation.setDirection(Direction.BACKWARDS);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnableConfiguration() {
        return enableConfiguration;
    }

    public void setEnableConfiguration(boolean enableConfiguration) {
        this.enableConfiguration = enableConfiguration;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public List<Setting> getSettings() {
        return settings;
    }

    public ReversibleAnimation getAnimation() {
        return animation;
    }
}
