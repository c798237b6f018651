/* Stand-in of the game, not Minecraft itself: InventoryScreen (net.minecraft.client.gui.screen.ingame.InventoryScreen), only what the mod calls. */
package net.minecraft;

/** The player's own inventory screen (opened with the inventory key): the slots of the player's screen handler. */
public class class_490 extends class_465<class_1703> {
    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43469("container.crafting"));
    }
}
