/*
 * Uses the configured item through InventoryUtil when its key is down and
 * MacroScreen.selectedServer is REALLYWORLD; enabled from construction.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class TrapModule extends BaseMacro {
    public TrapModule() {
        super(class_1802.field_8207, "Ловушка", "Работает в радиусе 3 блоков", ItemCategory.REALLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.REALLYWORLD) {
            InventoryUtil.use(getItem());
        }
    }
}
