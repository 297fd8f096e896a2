/*
 * Holds one check item belonging to an equipment record: identifiers for the item, task, TeId,
 * equipment, standard and standard detail, the check content, the input, check and number types,
 * three int fields, and the entered Value. It is the element type of EquipmentBean's Lines list
 * and, like that class, has a TeId field alongside TaskId, EquipmentId and TaskType. Values are
 * stored and returned unchanged, with no validation. Because it is Serializable, it can be written
 * out with a serialized EquipmentBean.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;

public class EquipmentLineBean implements Serializable {
    private Long dbId;//本地数据库Id
    private String TelId;//ID
    private String TaskId;
    private String TeId;
    private String EquipmentId;
    private String StandardId;
    private String StandardDetailId;
    private String CheckContent;
    private String InputType;
    private String CheckType;
    private String NumType;
    /**
     * MustInputCheckDescription and MustIncidentOnMalfunction are plain ints, not booleans, so any
     * value is accepted; the no-argument constructor leaves both at 0.
     */
    private int MustInputCheckDescription;
    private int MustIncidentOnMalfunction;
    /**
     * Stored as given; this class sorts nothing and does not check that Sort values are unique
     * within a Lines list.
     */
    private int Sort;
    /**
     * Held as a String whatever InputType, CheckType or NumType say, so a numeric entry such as
     * 12.5 stays the text "12.5" and is not parsed here.
     */
    private String Value;
    private String TaskType;

    /**
     * Sixteen parameters, with twelve Strings and three ints among them. Values within either
     * group can be swapped without a compile error, for example StandardId with StandardDetailId,
     * or Sort with one of the two Must values.
     */
    public EquipmentLineBean(Long dbId, String TelId,String TaskId,String TeId,String EquipmentId,String StandardId,String StandardDetailId,String CheckContent,String InputType,String CheckType, String NumType, int MustInputCheckDescription, int MustIncidentOnMalfunction, int Sort, String Value, String TaskType) {
        this.dbId = dbId;
        this.TelId = TelId;
        this.TaskId = TaskId;
        this.TeId = TeId;
        this.EquipmentId = EquipmentId;
        this.StandardId = StandardId;
        this.StandardDetailId = StandardDetailId;
        this.CheckContent = CheckContent;
        this.InputType = InputType;
        this.CheckType = CheckType;
        this.NumType = NumType;
        this.MustInputCheckDescription = MustInputCheckDescription;
        this.MustIncidentOnMalfunction = MustIncidentOnMalfunction;
        this.Sort = Sort;
        this.Value = Value;
        this.TaskType = TaskType;
    }
    /**
     * Leaves every reference field null and the three ints at 0.
     */
    public EquipmentLineBean(){}
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTelId() {
        return TelId;
    }

    public void setTelId(String TelId) {
        this.TelId = TelId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTeId() {
        return TeId;
    }

    public void setTeId(String TeId) {
        this.TeId = TeId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String StandardId) {
        this.StandardId = StandardId;
    }

    public String getStandardDetailId() {
        return StandardDetailId;
    }

    public void setStandardDetailId(String StandardDetailId) {
        this.StandardDetailId = StandardDetailId;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String CheckContent) {
        this.CheckContent = CheckContent;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String InputType) {
        this.InputType = InputType;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String CheckType) {
        this.CheckType = CheckType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String NumType) {
        this.NumType = NumType;
    }

    public int getMustInputCheckDescription() {
        return MustInputCheckDescription;
    }

    public void setMustInputCheckDescription(int MustInputCheckDescription) {
        this.MustInputCheckDescription = MustInputCheckDescription;
    }

    public int getMustIncidentOnMalfunction() {
        return MustIncidentOnMalfunction;
    }

    public void setMustIncidentOnMalfunction(int MustIncidentOnMalfunction) {
        this.MustIncidentOnMalfunction = MustIncidentOnMalfunction;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String TaskType) {
        this.TaskType = TaskType;
    }
}
