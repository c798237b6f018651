/*
 * Lists the cosmetic categories, each carrying a Russian display label returned by getName.
 */
package cytelin.internal;

public enum CosmeticType {
    CAPES("Плащи"),
    WINGS("Крылья"),
    HAT("Шапки"),
    MODELS("Модели");
    public String getName() {
        return name;
    }

    public String name;
    CosmeticType(final String name) {
        this.name = name;
    }
}
