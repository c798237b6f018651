/*
 * Macro that starts enabled and uses its configured item whenever a key event reports its bound
 * key pressed.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class EnderPearlModule extends BaseMacro {
    public EnderPearlModule() {
        super(class_1802.field_8634, "Эндер-жемчуг", "Телепортирует вас", ItemCategory.VANILLA);
        this.setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        if (event.isKeyDown(this.getKey())) {
            InventoryUtil.use(this.getItem());
        }
    }
}
