package cytelin.internal;

import java.util.function.Supplier;

/**
 * Holds a key code and a type. -1 and 1 are only the starting values until the setters change
 * them.
 */
public class c10_p480 extends c231_p720 {
    private int key = -1;
    private int type = 1;

    public c10_p480(String name, String description) {
        super(name, description);
    }

    public c10_p480(String name) {
        super(name);
    }

    /**
     * Returns this so visibility can be chained onto the constructor.
     */
    public c10_p480 visible(Supplier<Boolean> setting) {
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
