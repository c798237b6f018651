package cytelin.internal;

/**
 * The list setting the module row gives a ListComponent. No module creates one yet, so it holds
 * only the name and description of the base.
 */
public class ListSetting extends c231_p720 {
    public ListSetting(String name) {
        super(name);
    }
}
