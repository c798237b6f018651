/*
 * Uses the macro's item through InventoryUtil.use when its bound key goes down, but only while the
 * macro screen has FunTime selected as the server.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class FunTimeTrapModule extends BaseMacro {
    public FunTimeTrapModule() {
        super(class_1802.field_22021, "Трапка", "Спавнит коробку 3х3 блока", ItemCategory.FUNTIME);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        if (event.isKeyDown(getKey()) && MacroScreen.selectedServer == ItemCategory.FUNTIME) {
            InventoryUtil.use(getItem());
        }
    }
}
