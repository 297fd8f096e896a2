/*
 * Wraps a single item-number string, Value, with a getter and setter.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 描述：
 * 物品编号列表实体类
 */

public class MaterialSuppliesNumBean {
    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
