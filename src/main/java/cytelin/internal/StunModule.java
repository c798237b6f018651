/*
 * Creates a macro module that is switched on at construction and, on a press of its key with
 * HOLYWORLD selected in the macro screen, uses its item through InventoryUtil.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class StunModule extends BaseMacro {
    public StunModule() {
        super(class_1802.field_8137,
                "Стан",
                "Работает в радиусе 30 блоков", ItemCategory.HOLYWORLD);
        this.setEnable(true);
    }
    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.HOLYWORLD) {
            InventoryUtil.use(getItem());

        }
    }

}
