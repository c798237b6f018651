package cytelin.internal;

import java.util.function.Supplier;

/**
 * The base of every setting: a name, a description ("" when none is given) and a visibility
 * supplier that is visible by default.
 */
public abstract class Setting {
    private final String name;
    private final String description;
    private Supplier<Boolean> visible = () -> true;

    public Setting(String name) {
        this(name, "");
    }

    public Setting(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isVisible() {
        return visible.get();
    }

    public void setVisible(Supplier<Boolean> visible) {
        this.visible = visible;
    }
}
