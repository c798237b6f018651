package cytelin.internal;

import java.util.function.Supplier;

/**
 * Holds a value plus the same key/type pair as BindSetting, with the same -1 and 1 starting
 * values.
 */
public class c11_p480 extends c231_p720 {
    private boolean value;
    private int key = -1;
    private int type = 1;

    public c11_p480(String name, String description) {
        super(name, description);
    }

    public c11_p480(String name) {
        super(name);
    }

    /**
     * Each setter returns this so settings can be configured inline in field initialisers.
     */
    public c11_p480 setValue(boolean value) {
        this.value = value;
        return this;
    }

    public c11_p480 visible(Supplier<Boolean> setting) {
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

    public c11_p480 setKey(int key) {
        this.key = key;
        return this;
    }

    public c11_p480 setType(int type) {
        this.type = type;
        return this;
    }
    
}
