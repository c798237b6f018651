/*
 * Does the same as the anti-fly macro with its own display strings: on its key, on REALLYWORLD, it
 * uses the item between method_23481(true) and method_23481(false).
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;
import net.minecraft.class_310;

public class DarkPulseModule extends BaseMacro {
    public DarkPulseModule() {
        super(class_1802.field_8450, "Темный пульс", "Работает в радиусе 16 блоков", ItemCategory.REALLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        // Both checks must pass, so a matching key does nothing while another server category is
        // selected.
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.REALLYWORLD) {
            class_310.method_1551().field_1690.field_1832.method_23481(true);
            InventoryUtil.use(getItem());
            class_310.method_1551().field_1690.field_1832.method_23481(false);
        }
    }
}
