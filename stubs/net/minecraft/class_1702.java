/* Stand-in of the game, not Minecraft itself: HungerManager (net.minecraft.entity.player.HungerManager), only what the mod calls. */
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;

    public int method_7586() {
        return foodLevel;
    }

    /** Hunger as the server sets it (food drops with exertion, eating raises it). */
    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
