/*
 * Pairs a warehouse ID string, Key, with its name, Value; both are stored and returned without
 * checks.
 */
package tw.pelrolio.android.bean.Search;

public class MaterialWareHouseBean {
    //仓库ID
    private String Key;
    //仓库名称
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
