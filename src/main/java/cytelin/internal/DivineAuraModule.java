/*
 * Key macro that uses its configured item through InventoryUtil when its key goes down and the
 * macro screen has FUNTIME selected; it starts enabled.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class DivineAuraModule extends BaseMacro {
    public DivineAuraModule() {
        super(class_1802.field_8614,
                "Божья аура",
                "Работает в радиусе 3 блоков",
                ItemCategory.FUNTIME);
           setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        // Only key-down fires the macro, and a key release does not; any other selected server
        // leaves the key unhandled.
        if (event.isKeyDown(getKey())  &&  MacroScreen.selectedServer == ItemCategory.FUNTIME) {
            InventoryUtil.use(getItem());
        }
    }
}
