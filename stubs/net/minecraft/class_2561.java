/* Stand-in of the game, not Minecraft itself: Text (net.minecraft.text.Text), only what the mod calls. */
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string, null, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    /** The plain text of this text and its siblings, without styles. */
    String getString();

    class_2583 method_10866();

    List<class_2561> method_10855();

    class_5250 method_27661();

    class_5250 method_27662();
}
