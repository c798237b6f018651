/*
 * Registers a FUNTIME macro. When its key is pressed while MacroScreen.selectedServer is FUNTIME,
 * it uses the macro's item through InventoryUtil. It starts enabled.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class DustModule extends BaseMacro {
    public DustModule() {
        super(class_1802.field_8479, "Явная пыль", "Работает в радиусе 10 блоков", ItemCategory.FUNTIME);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        if (event.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.FUNTIME) {
            InventoryUtil.use(getItem());
        }
    }
}
