/* Stand-in of the game, not Minecraft itself: PotionContentsComponent (net.minecraft.component.type.PotionContentsComponent), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The potion a stack holds (if any) and its extra effects. */
public class class_1844 {
    private final class_6880<class_1842> potion;
    private final List<class_1293> customEffects;

    public class_1844(class_6880<class_1842> potion, List<class_1293> customEffects) {
        this.potion = potion;
        this.customEffects = customEffects;
    }

    public boolean method_57401(class_6880<class_1842> potion) {
        return this.potion != null && this.potion.equals(potion);
    }

    public Iterable<class_1293> method_57397() {
        List<class_1293> effects = new ArrayList<>();
        if (potion != null) {
            effects.addAll(potion.comp_349().effects());
        }
        effects.addAll(customEffects);
        return effects;
    }
}
