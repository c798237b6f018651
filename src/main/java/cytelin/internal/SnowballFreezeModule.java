/*
 * Key macro that uses its configured item through InventoryUtil when its key goes down and the
 * macro screen has FUNTIME selected; it is enabled from construction, and key releases are
 * ignored.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class SnowballFreezeModule extends BaseMacro {
    public SnowballFreezeModule() {
        super(class_1802.field_8543,
                "Снежок заморозка",
                "Замораживает всех врагов в радиусе 3х блоков",
                ItemCategory.FUNTIME);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        if (event.isKeyDown(getKey())  &&  MacroScreen.selectedServer == ItemCategory.FUNTIME) {
            InventoryUtil.use(getItem());
        }
    }
}
