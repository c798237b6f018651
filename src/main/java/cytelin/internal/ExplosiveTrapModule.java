/*
 * A key macro that uses its item through InventoryUtil when its key goes down, but only while the
 * macro screen has HolyWorld selected.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class ExplosiveTrapModule extends BaseMacro {
    public ExplosiveTrapModule() {
        super(class_1802.field_8662,
                "Взрывная трапка",
                "Спавнит коробку 3х3 блока", ItemCategory.HOLYWORLD);
        // Enabled from construction.
        this.setEnable(true);
    }
    @Subscribe
    public void key(KeyEvent e) {
        // Both checks must pass, so the key does nothing for other selected servers.
        if (e.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.HOLYWORLD) {
            InventoryUtil.use(getItem());

        }
    }

}
