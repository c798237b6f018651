/*
 * Enumerates four menu categories, each carrying a display name, a one-letter icon key and a
 * description, exposed both as public mutable fields and through getters.
 */
package cytelin.internal;

public enum Category {
    VISUALS("Visuals","L","Могни всех с лучшим визуалом CyteLin"),
    HUD("Hud","M","Могни всех с лучшим визуалом CyteLin"),
    UTILS("Utils","A","Могни всех с лучшим визуалом CyteLin"),
    Information("", "J", "");

    public String name;
    public String icon;
    public String description;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    Category(final String name, final String icon, final String description) {
        this.name = name;
        this.icon = icon;
        // The third argument is ignored, so every constant, Information included, gets this same
        // text.
        this.description = "Могни всех с лучшим визуалом CyteLin";
    }
}
