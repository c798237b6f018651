/*
 * Uses the item passed to BaseMacro on its bound key, only while REALLYWORLD is selected, and
 * calls InventoryUtil.use without toggling any client flag.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class EnderTrapModule extends BaseMacro {
    public EnderTrapModule() {
        super(class_1802.field_8207, "Эндер-Ловушка", "Работает в радиусе 3 блоков", ItemCategory.REALLYWORLD);
        // Enabled as soon as it is built.
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.REALLYWORLD) {
            InventoryUtil.use(getItem());
        }
    }
}
