/* Stand-in of the game, not Minecraft itself: Scoreboard (net.minecraft.scoreboard.Scoreboard), only what the mod calls. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Which objective is shown in each display slot. */
public class class_269 {
    private final Map<class_8646, class_266> objectiveSlots = new EnumMap<>(class_8646.class);

    public class_266 method_1189(class_8646 slot) {
        return objectiveSlots.get(slot);
    }

    public void setObjectiveSlot(class_8646 slot, class_266 objective) {
        objectiveSlots.put(slot, objective);
    }
}
