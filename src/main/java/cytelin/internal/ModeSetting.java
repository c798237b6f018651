/*
 * A named setting that holds an ordered list of modes and a reference to the current one. Modes
 * register themselves: each Mode constructor appends itself to its parent's list, and the first
 * one registered also selects itself. The current mode is read back by reference through is(Mode)
 * and isSelected, or by name through get, is(String) and set.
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
            // Empty names are skipped, so if every name is empty the list stays empty and value
            // stays null.
            if (!mode.isEmpty())
                new Mode(this, mode);
        }
        // Selects the first registered mode, the same one its constructor already selected; with
        // no modes, value stays null.
        if (!values.isEmpty())
            value = values.getFirst();
    }

    public ModeSetting(String name, Supplier<Boolean> visibleVoid, String... modes) {
        super(name);
        for (String mode : modes) {
            if (!mode.isEmpty())
                new Mode(this, mode);
        }
        if (!values.isEmpty())
            value = values.getFirst();
        setVisible(visibleVoid);
    }

    public ModeSetting visible(Supplier<Boolean> visibleVoid) {
        setVisible(visibleVoid);
        return this;
    }

    public void set(String value) {
        // Exact, case-sensitive name match; with duplicate names the earliest mode wins, and an
        // unknown name leaves the selection unchanged.
        values.stream().filter(m -> m.getName().equals(value)).findFirst().ifPresent(m -> this.value = m);
    }

    public String get() {
        // Gives an empty name rather than null when no mode is selected.
        return value != null ? value.getName() : "";
    }

    public boolean is(String value) {
        return this.value != null && this.value.getName().equals(value);
    }

    public boolean is(Mode mode) {
        // Reference comparison, so a different Mode that is equal by equals does not count.
        return value == mode;
    }

    public Mode getRandomEnabledElement() {
        // isSelected holds only for the mode that is value by reference, so at most one mode
        // passes the filter; that mode is returned, or null when none is selected.
        List<Mode> selected = this.values.stream().filter(Mode::isSelected).toList();
        if (!selected.isEmpty()) {
            Random random = new Random();
            return selected.get(random.nextInt(selected.size()));
        }
        return null;
    }

    public List<Mode> getValues() {
        // Returns the live backing list, so changes made through it change this setting.
        return values;
    }

    public Mode getValue() {
        return value;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setValue(Mode value) {
        // Accepts any Mode, including null or one registered with another setting.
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

            // Checked before the add below, so only the first mode to register selects itself.
            if (parent.values.isEmpty()) {
                select();
            }

            parent.values.add(this);
        }

        public Mode(ModeSetting parent, String name, String description) {
            this.parent = parent;
            this.name = name;
            this.description = description;

            if (parent.values.isEmpty()) {
                select();
            }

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
            if (obj == this) return true;
            // Exact class comparison, so an instance of a subclass never equals a plain Mode.
            if (obj == null || obj.getClass() != this.getClass()) return false;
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
