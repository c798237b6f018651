package cytelin.internal;

/**
 * A text setting: a string value, "" until set. The module and macro rows edit it through c43_p352.
 */
public class c9_p480 extends c231_p720 {
    private String value = "";

    public c9_p480(String name) {
        super(name);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
