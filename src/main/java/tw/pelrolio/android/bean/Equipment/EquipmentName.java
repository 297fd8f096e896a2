/*
 * Plain holder pairing a public id with a public Value string.
 */
package tw.pelrolio.android.bean.Equipment;

public class EquipmentName {
    public String id;
    public String Value;
}
