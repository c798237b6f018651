/* Stand-in of the game, not Minecraft itself: ServerInfo (net.minecraft.client.network.ServerInfo), only what the mod calls. */
package net.minecraft;

public class class_642 {
    public String field_3752;
    public String field_3761;

    /**
     * The type is dropped here; the game keeps it.
     */
    public class_642(String name, String address, class_8678 type) {
        this.field_3752 = name;
        this.field_3761 = address;
    }

    public enum class_8678 {
        field_45611
    }
}
