/* Stand-in of the game, not Minecraft itself: Potion (net.minecraft.potion.Potion), only what the mod calls. */
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final List<class_1293> effects;

    public class_1842(class_1293... effects) {
        this.effects = List.of(effects);
    }

    List<class_1293> effects() {
        return effects;
    }
}
