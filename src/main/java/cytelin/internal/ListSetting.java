package cytelin.internal;

/**
 * The list setting the module row gives a ListComponent. No module creates one yet, so it holds
 * only the name and description of the base.
 */
public class ListSetting extends Setting {
    /**
     * Only the name goes to the base Setting.
     */
    public ListSetting(String name) {
        super(name);
    }
}
