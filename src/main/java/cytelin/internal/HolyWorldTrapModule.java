/*
 * Key macro for the HolyWorld group with its own item: the bound key uses that item through
 * InventoryUtil.use only while HolyWorld is the selected server.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class HolyWorldTrapModule extends BaseMacro {

    public HolyWorldTrapModule() {
        super(class_1802.field_8882, "Трапка", "Спавнит коробку 3х3 блока", ItemCategory.HOLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey())) {
            if (MacroScreen.selectedServer == ItemCategory.HOLYWORLD) {
                InventoryUtil.use(getItem());
            }
        }
    }
}
