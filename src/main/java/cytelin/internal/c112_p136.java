package cytelin.internal;

public enum c112_p136 {
    CAPES("Плащи"),
    WINGS("Крылья"),
    HAT("Шапки"),
    MODELS("Модели");
    /**
     * Returns the display label, while name() still returns the constant's identifier.
     */
    public String getName() {
        return name;
    }

    public String name;
    c112_p136(final String name) {
        this.name = name;
    }
}
