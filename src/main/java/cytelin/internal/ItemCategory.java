/*
 * Enumerates five item groups, each carrying a fixed display label that getName returns.
 */
package cytelin.internal;

public enum ItemCategory {
    FUNTIME("FT Предметы"),
    HOLYWORLD("HW Предметы"),
    FILLCUBE("FC Предметы"),
    REALLYWORLD("RW Предметы"),
    VANILLA("Ванилла предметы");


    public String name;

    public String getName() {
        return this.name;
    }

    ItemCategory(String name) {
        this.name = name;
    }
}
