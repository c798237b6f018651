/*
 * Holds a named setting that stores an int key, starting at -1, and an int type, starting at 1,
 * with a chainable visibility hook.
 */
package cytelin.internal;

import java.util.function.Supplier;

public class BindSetting extends Setting {
    private int key = -1;
    private int type = 1;

    public BindSetting(String name, String description) {
        super(name, description);
    }

    public BindSetting(String name) {
        super(name);
    }

    /**
     * Returns this so visibility can be set in the construction chain; the key and type setters
     * below return nothing.
     */
    public BindSetting visible(Supplier<Boolean> setting) {
        setVisible(setting);
        return this;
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
    
}
