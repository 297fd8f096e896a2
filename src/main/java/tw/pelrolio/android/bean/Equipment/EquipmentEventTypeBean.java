/*
 * Pairs an Id with a Name for one equipment fault type, using plain getters and setters. Both are
 * null until set.
 */
package tw.pelrolio.android.bean.Equipment;

/**
 * 设备故障类型
 */
public class EquipmentEventTypeBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
