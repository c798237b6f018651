/*
 * Creates a macro module that is enabled from the start and uses its item from the inventory when
 * its key goes down, but only while the macro screen's selected server is HOLYWORLD.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class SnowballModule extends BaseMacro {
    public SnowballModule() {
        super(class_1802.field_8543,
                "Ком снега",
                "Замораживает", ItemCategory.HOLYWORLD);
        this.setEnable(true);
    }
    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.HOLYWORLD) {
            InventoryUtil.use(getItem());

        }
    }

}
