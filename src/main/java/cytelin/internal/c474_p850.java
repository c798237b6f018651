package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

public final class c474_p850 {
    final List<c475_p850> macros = new ArrayList<>();

    /**
     * Order of registration is the order getMacros and getBaseModulesFromCategory return. Calling
     * init twice adds every macro a second time and calls register on the event bus again.
     */
    public void init() {
        macros.add(new c502_p605());
        macros.add(new c499_p605());
        macros.add(new c498_p605());
        macros.add(new c500_p605());
        macros.add(new c501_p605());
        // The registrations commented out in this method are left out: no file holds those macros and nothing says which item they hold.
        // macros.add(new c497_p605());
        // macros.add(new c503_p605());
        macros.add(new c305_p548());
        macros.add(new c298_p548());
        macros.add(new c299_p548());
        macros.add(new c301_p548());
        macros.add(new c300_p548());
        macros.add(new c302_p548());
        macros.add(new c306_p548());
        macros.add(new c304_p548());
        // macros.add(new c307_p548());
        macros.add(new c303_p548());

        // macros.add(new c215_p199());
        // macros.add(new c211_p199());
        // macros.add(new c214_p199());
        // macros.add(new c210_p199());
        // macros.add(new c212_p199());
        // macros.add(new c213_p199());

        macros.add(new c226_p509());
        macros.add(new c229_p509());
        macros.add(new c228_p509());
        macros.add(new c227_p509());
        macros.add(new c0_p755());
        // macros.add(new c1_p755());

        c360_p817.getInstance().getEventBus().register(this);
    }

    /**
     * Categories are compared by reference, so only the identical instance matches. Returns an
     * empty array when no macro has that category.
     */
    public c475_p850[] getBaseModulesFromCategory(c246_p97 category) {
        return macros.stream()
                .filter(base -> base.getServer() == category)
                .toArray(c475_p850[]::new);
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect later lookups.
     */
    public List<c475_p850> getMacros() {
        return macros;
    }
}
