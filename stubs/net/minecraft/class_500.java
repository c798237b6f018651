/* Stand-in of the game, not Minecraft itself: MultiplayerScreen (net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen), only what the mod calls. */
package net.minecraft;

public class class_500 extends class_437 {
    private final class_437 parent;
    private class_641 serverList;
    protected class_4267 field_3043;
    private class_4185 field_3041;
    private class_4185 field_3047;

    public class_500(class_437 parent) {
        super(class_2561.method_43469("multiplayer.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        serverList = new class_641(client);
        serverList.method_2981();
        field_3043 = new class_4267(this, serverList);
        field_3041 = new class_4185(class_2561.method_43469("selectServer.edit"));
        field_3047 = new class_4185(class_2561.method_43469("selectServer.delete"));
        method_20121();
    }

    /** Edit and delete work only on a selected server row. */
    public void method_20121() {
        boolean server = field_3043.method_25334() instanceof class_4267.class_4270;
        field_3041.field_22763 = server;
        field_3047.field_22763 = server;
    }

    @Override
    public void method_25419() {
        client.method_1507(parent);
    }
}
