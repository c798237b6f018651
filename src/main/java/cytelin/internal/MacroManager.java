package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

public final class MacroManager {
    final List<BaseMacro> macros = new ArrayList<>();

    /**
     * Order of registration is the order getMacros and getBaseModulesFromCategory return. Calling
     * init twice adds every macro a second time and calls register on the event bus again.
     */
    public void init() {
        macros.add(new BarrierModule());
        macros.add(new DivineAuraModule());
        macros.add(new DustModule());
        macros.add(new SnowballFreezeModule());
        macros.add(new FunTimeTrapModule());
        // The registrations commented out in this method are left out: no file holds those macros and nothing says which item they hold.
        // macros.add(new c497_p605());
        // macros.add(new c503_p605());
        macros.add(new InfinityBackpackModule());
        macros.add(new StunModule());
        macros.add(new Backpack1Module());
        macros.add(new Backpack2Module());
        macros.add(new Backpack3Module());
        macros.add(new Backpack4Module());
        macros.add(new HolyWorldTrapModule());
        macros.add(new SnowballModule());
        // macros.add(new c307_p548());
        macros.add(new ExplosiveTrapModule());

        // macros.add(new c215_p199());
        // macros.add(new c211_p199());
        // macros.add(new c214_p199());
        // macros.add(new c210_p199());
        // macros.add(new c212_p199());
        // macros.add(new c213_p199());

        macros.add(new AntiFlyModule());
        macros.add(new DarkPulseModule());
        macros.add(new EnderTrapModule());
        macros.add(new TrapModule());
        macros.add(new EnderPearlModule());
        // macros.add(new c1_p755());

        CyteLin.getInstance().getEventBus().register(this);
    }

    /**
     * Categories are compared by reference, so only the identical instance matches. Returns an
     * empty array when no macro has that category.
     */
    public BaseMacro[] getBaseModulesFromCategory(ItemCategory category) {
        return macros.stream()
                .filter(base -> base.getServer() == category)
                .toArray(BaseMacro[]::new);
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect later lookups.
     */
    public List<BaseMacro> getMacros() {
        return macros;
    }
}
