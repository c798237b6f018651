/*
 * Holds an ordered list of named modes and a reference to the selected one. Each Mode adds itself
 * to its parent's list when constructed, and the first one to arrive selects itself. Empty names
 * given to the constructors are skipped, so a setting built only from empty names has no
 * selection, and get() then returns an empty string. set(String) matches by name and ignores
 * unknown names, while is(Mode) and isSelected compare references.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.function.Supplier;

public class ModeSetting extends Setting {

    private final List<Mode> values = new ArrayList<>();
    private Mode value;
    private boolean expanded;

    public ModeSetting(String name, String... modes) {
        super(name);
        for (String mode : modes) {
            // Mode's constructor registers itself in values, so the result does not need to be
            // stored.
            if (!mode.isEmpty()) new Mode(this, mode);
        }
        if (!values.isEmpty()) value = values.getFirst();
    }

    public ModeSetting(String name, Supplier<Boolean> visible, String... modes) {
        super(name);
        for (String mode : modes) {
            if (!mode.isEmpty()) new Mode(this, mode);
        }
        if (!values.isEmpty()) value = values.getFirst();
        setVisible(visible);
    }

    public ModeSetting visible(Supplier<Boolean> visible){
        setVisible(visible);
        return this;
    }

    public void set(String mode) {
        // With duplicate names the earliest one wins. A name that matches nothing leaves the
        // current selection unchanged.
        values.stream().filter(value -> value.getName().equals(mode)).findFirst().ifPresent(value -> this.value = value);
    }

    public String get() {
        return value != null ? value.getName() : "";
    }

    public boolean is(String mode) {
        return value != null && value.getName().equals(mode);
    }

    public boolean is(Mode otherValue) {
        return value == otherValue;
    }

    /**
     * isSelected compares by reference against the single current value, so this list holds at
     * most one element. The result is the current mode, or null when nothing is selected.
     */
    public Mode getRandomEnabledElement() {
        List<Mode> selectedModes = values.stream().filter(Mode::isSelected).toList();
        if (!selectedModes.isEmpty()) {
            return selectedModes.get(new Random().nextInt(selectedModes.size()));
        }
        return null;
    }

    public List<Mode> getValues() {
        // Returns the live list, so changes made through it affect this setting directly.
        return values;
    }

    public Mode getValue() {
        return value;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Any Mode is accepted here, including null or one belonging to a different setting; nothing
     * checks that it is in values.
     */
    public void setValue(Mode value) {
        this.value = value;
    }

    public static class Mode {
        private final ModeSetting parent;
        private final String name;
        private final String description;

        public Mode(ModeSetting parent, String name) {
            this.parent = parent;
            this.name = name;
            this.description = "";
            // the first mode added becomes the selected one
            if (parent.values.isEmpty()) select();
            parent.values.add(this);
        }

        public Mode(ModeSetting parent, String name, String description) {
            this.parent = parent;
            this.name = name;
            this.description = description;
            if (parent.values.isEmpty()) select();
            parent.values.add(this);
        }

        public Mode select() {
            parent.setValue(this);
            return this;
        }

        public boolean isSelected() {
            return parent.getValue() == this;
        }

        @Override
        public String toString() {
            return name;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj == null || obj.getClass() != this.getClass())
                return false;
            var that = (Mode) obj;
            return Objects.equals(this.parent, that.parent) &&
                    Objects.equals(this.name, that.name) &&
                    Objects.equals(this.description, that.description);
        }

        @Override
        public int hashCode() {
            return Objects.hash(parent, name, description);
        }

        public ModeSetting getParent() {
            return parent;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

    }

}
