/* Stand-in of the game, not Minecraft itself: Potion (net.minecraft.potion.Potion), only what the mod calls. */
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final String name;
    private final List<class_1293> effects;

    public class_1842(String name, class_1293... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }

    List<class_1293> effects() {
        return effects;
    }
}
