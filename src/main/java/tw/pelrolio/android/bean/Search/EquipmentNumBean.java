package tw.pelrolio.android.bean.Search;

/**
 * One equipment in the number/name pickers: Id is what a search sends, Value is what the list
 * shows. Both are null until set.
 */
public class EquipmentNumBean {
    private String Id;
    private String Value;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
