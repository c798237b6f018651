/*
 * Fourth of the identical backpack macros: on with setEnable(true), its key uses its item only
 * when MacroScreen.selectedServer equals HOLYWORLD.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class Backpack4Module extends BaseMacro {
    public Backpack4Module() {
        super(class_1802.field_8050,
                "Рюкзак 4",
                "Можно сложить вещи", ItemCategory.HOLYWORLD);
        this.setEnable(true);
    }
    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.HOLYWORLD) {
            InventoryUtil.use(getItem());

        }
    }

}
