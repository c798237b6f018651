/* Stand-in of the game, not Minecraft itself: Perspective (net.minecraft.client.option.Perspective), only what the mod calls. */
package net.minecraft;

public enum class_5498 {
    field_26664(true),
    THIRD_PERSON_BACK(false),
    THIRD_PERSON_FRONT(false);

    private final boolean firstPerson;

    class_5498(boolean firstPerson) {
        this.firstPerson = firstPerson;
    }

    public boolean method_31034() {
        return firstPerson;
    }

    /** next: first person, third person back, third person front, and round again (what F5 does). */
    public class_5498 method_31035() {
        return values()[(ordinal() + 1) % values().length];
    }
}
