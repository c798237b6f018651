/*
 * Defines a macro, enabled on creation, that uses its configured item from the inventory when its
 * bound key is pressed.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class InfinityBackpackModule extends BaseMacro {

    public InfinityBackpackModule() {
        super(class_1802.field_8548, "Рюкзак Infinity", "Можно сложить вещи", ItemCategory.HOLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey())) {
            // Key presses do nothing unless HolyWorld is the selected server.
            if (MacroScreen.selectedServer == ItemCategory.HOLYWORLD) {
                InventoryUtil.use(getItem());
            }
        }
    }
}
