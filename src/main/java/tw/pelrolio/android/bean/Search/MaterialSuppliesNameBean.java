/*
 * Wraps a single item-name string, Value, with a getter and setter.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 描述：
 * 物品名称数据
 */

public class MaterialSuppliesNameBean {
    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
