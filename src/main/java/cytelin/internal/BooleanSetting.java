/*
 * Holds a named on/off setting, initially false, that also stores an int key starting at -1 and an
 * int type starting at 1. Every mutator returns this, so the value, key, type and visibility can
 * all be set in one chained expression after construction.
 */
package cytelin.internal;

import java.util.function.Supplier;

public class BooleanSetting extends Setting {
    private boolean value;
    private int key = -1;
    private int type = 1;

    public BooleanSetting(String name, String description) {
        super(name, description);
    }

    public BooleanSetting(String name) {
        super(name);
    }

    /**
     * Only stores the flag; nothing else in this class is notified of the change.
     */
    public BooleanSetting setValue(boolean value) {
        this.value = value;
        return this;
    }

    public BooleanSetting visible(Supplier<Boolean> setting) {
        setVisible(setting);
        return this;
    }

    public boolean isValue() {
        return value;
    }

    public int getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public BooleanSetting setKey(int key) {
        this.key = key;
        return this;
    }

    public BooleanSetting setType(int type) {
        this.type = type;
        return this;
    }
    
}
