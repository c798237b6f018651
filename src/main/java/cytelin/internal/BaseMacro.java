/*
 * Holds what every item macro shares: its item, name, description key, ItemCategory, enabled flag,
 * key code, type and a mutable list of settings. Enabling and disabling go through setEnable,
 * which ignores a request that matches the current state and otherwise calls onEnable or
 * onDisable. Those two register or unregister the instance with the CyteLin event bus, so a
 * subclass that overrides either must call super to keep receiving or stop receiving events.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

public abstract class BaseMacro {
    class_1792 item = class_1802.field_8574;
    String name = "null";
    String description = "module.description.null";
    ItemCategory server;
    boolean enable;
    int key = -1;
    int type = 1;
    public List<Setting> settings = new ArrayList<>();

    public BaseMacro(class_1792 item, String name, String description, ItemCategory server) {
        this.item = item;
        this.name = name;
        this.description = description;
        this.server = server;
    }

    public void setEnable(boolean mode) {
        // Returning early keeps the event bus from getting a second register, or an unregister for
        // an instance that was never registered.
        if (this.enable == mode) return;

        this.enable = mode;

        if (mode) onEnable();
        else onDisable();
    }

    /**
     * Scans the module manager's list in order and returns the first module assignable to
     * moduleClass, cast to that type, or null when none matches.
     */
    protected static <T extends ModuleBase> T instance(Class<T> moduleClass) {
        return CyteLin.getInstance().getModuleManager().getModules().stream().filter(moduleClass::isInstance)
                .map(moduleClass::cast).findFirst().orElse(null);
    }

    public void onEnable() {
        CyteLin.getInstance().getEventBus().register(this);
    }

    public void onDisable() {
        CyteLin.getInstance().getEventBus().unregister(this);
    }

    public class_1792 getItem() { return item; }
    public void setItem(class_1792 item) { this.item = item; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public ItemCategory getServer() { return server; }
    public boolean isEnable() { return enable; }
    public int getKey() { return key; }
    public int getType() { return type; }
    public void setKey(int key) { this.key = key; }
    public void setType(int type) { this.type = type; }
    public List<Setting> getSettings() { return settings; }
}
