/*
 * Wraps one string, Value, with a plain getter and setter.
 */
package tw.pelrolio.android.bean.Search;

public class ParkNumBean {
    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
