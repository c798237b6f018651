package cytelin.internal;

/**
 * A text setting: a string value, "" until set. The module and macro rows edit it through TextSettingComponent.
 */
public class TextSetting extends Setting {
    private String value = "";

    public TextSetting(String name) {
        super(name);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
