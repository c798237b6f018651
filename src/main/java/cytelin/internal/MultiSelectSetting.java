package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-select: a list of named options, each on or off on its own. Options start off.
 */
public class MultiSelectSetting extends Setting {
    /**
     * Kept in the given order; isEnable(int) depends on it.
     */
    private final List<OptionState> options = new ArrayList<>();

    public MultiSelectSetting(String name, Option... options) {
        super(name);
        for (Option option : options) {
            // Duplicate names become separate entries.
            this.options.add(new OptionState(option.name));
        }
    }

    public static MultiSelectSetting create(String name, List<String> values) {
        // Uses the constructor with no options, then adds one per value in list order.
        MultiSelectSetting setting = new MultiSelectSetting(name);
        for (String value : values) {
            setting.options.add(new OptionState(value));
        }
        return setting;
    }

    /**
     * Turns every option on.
     */
    public MultiSelectSetting setSelected() {
        options.forEach(option -> option.setEnabled(true));
        return this;
    }

    /**
     * Turns on the named options; other options keep their state.
     */
    public MultiSelectSetting setSelected(String... names) {
        for (String name : names) {
            // Affects every option with that name. Unknown names are ignored and nothing is turned
            // off.
            options.stream().filter(option -> option.getName().equals(name)).forEach(option -> option.setEnabled(true));
        }
        return this;
    }

    /**
     * By position in the order the options were given.
     */
    public boolean isEnable(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return options.get(index).isEnabled();
    }

    /**
     * False for a name that is not one of the options.
     */
    public boolean isEnable(String name) {
        // With duplicate names, true if any of them is on.
        return options.stream().anyMatch(option -> option.getName().equals(name) && option.isEnabled());
    }

    /**
     * The live list, in order.
     */
    public List<OptionState> getBooleanSettings() {
        // Changes made through this list change the setting itself.
        return options;
    }

    public List<OptionState> getSelectedValues() {
        // A snapshot; later toggles do not show in it, and it cannot be modified.
        return options.stream().filter(OptionState::isEnabled).toList();
    }

    /**
     * An option name given to the constructor.
     */
    public static class Option {
        private final String name;

        private Option(String name) {
            this.name = name;
        }

        public static Option of(String name) {
            return new Option(name);
        }
    }

    /**
     * One option with its on/off state.
     */
    public static class OptionState {
        private final String name;
        private boolean enabled;

        public OptionState(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void toggle() {
            enabled = !enabled;
        }
    }
}
