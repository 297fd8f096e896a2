/*
 * Maps one inspection item of one piece of equipment in a task to a row of the xUtils table
 * "ElevatorLineBean". EquipmentBean.getEquipmentLines finds these rows by the shared TaskId and
 * EquiId columns. The entered reading sits in Value, next to ReferenceValue and the int settings
 * for input type, check type and input control. The inner UploadEquipmentLineObj carries only
 * TaskLineId and Value, and is listed in EquipmentBean.UploadEquipmentObj when results are sent.
 * toString dumps every column for logging.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name is not the class name. Renaming it would make saved rows unreachable by this
 * mapper.
 */
@Table(name = "ElevatorLineBean")
public class EquipmentLineBean implements Serializable {

    /***
     *          id : 0	Long	Id
     Value : 33	String	巡检值
     TaskLineId : c3df3f73-9ca3-4138-992a-40763a5786ed	Guid	巡检任务巡检项Id
     PollingNote : 试验 11	String	巡检说明
     ReferenceValue : 1	String	参考值
     TaskId : 583c4591-8577-4257-ba7c-7ed4c4940d88	Guid	任务Id
     EquiId : 616fe1e8-9baa-4987-b46a-ec7eeefc735d	Guid	设备Id
     InputType : 0	Int	点检项类型（1计数性，2计量性，3计时性）
     CheckType : 1	Int	点检方式
     NumType : 描述	Int	巡检项编码
     InputTypeIsControl : 0	Int	设备始终能耗表数量验证(1校验0不检验)
     IsControl : 1	Int	判断点检值是否可录入（0 可录入 /1 校验不能录入）

     */

    @Column(autoGen = true, isId = true, name = "id")//主键id 内部保存不用赋值
    private int id;

    /**
     * The reading is held as text, whatever the input type, so numeric checks need parsing by the
     * caller.
     */
    @Column(name = "Value")
    private String Value;

    @Column(name = "TaskLineId")
    private String TaskLineId;

    @Column(name = "PollingNote")
    private String PollingNote;

    @Column(name = "ReferenceValue")
    private String ReferenceValue;

    /**
     * TaskId and EquiId together link a line to its EquipmentBean. A row missing either is not
     * returned by getEquipmentLines.
     */
    @Column(name = "TaskId")
    private String TaskId;

    @Column(name = "EquiId")
    private String EquiId;

    /**
     * Int columns read 0 until set, and nothing here checks their values against the type codes in
     * the table note.
     */
    @Column(name = "InputType")
    private int InputType;

    @Column(name = "CheckType")
    private int CheckType;

    /**
     * NumType is a String column, unlike the int columns around it, so it can hold descriptive
     * text.
     */
    @Column(name = "NumType")
    private String NumType;

    @Column(name = "InputTypeIsControl")
    private int InputTypeIsControl;

    @Column(name = "IsControl")
    private int IsControl;

    /**
     * The label printed is the table name, not the class name. String fields are quoted, and a
     * null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ElevatorLineBean{" +
                "id=" + id +
                ", Value='" + Value + '\'' +
                ", TaskLineId='" + TaskLineId + '\'' +
                ", PollingNote='" + PollingNote + '\'' +
                ", ReferenceValue='" + ReferenceValue + '\'' +
                ", TaskId='" + TaskId + '\'' +
                ", EquiId='" + EquiId + '\'' +
                ", InputType=" + InputType +
                ", CheckType=" + CheckType +
                ", NumType='" + NumType + '\'' +
                ", InputTypeIsControl=" + InputTypeIsControl +
                ", IsControl=" + IsControl +
                '}';
    }

    /**
     * As a non-static inner class, it can only be created with new through an enclosing
     * EquipmentLineBean. It keeps just the id and value needed to report a reading.
     */
    public class UploadEquipmentLineObj {
        public String TaskLineId;
        public String Value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getTaskLineId() {
        return TaskLineId;
    }

    public void setTaskLineId(String taskLineId) {
        TaskLineId = taskLineId;
    }

    public String getPollingNote() {
        return PollingNote;
    }

    public void setPollingNote(String pollingNote) {
        PollingNote = pollingNote;
    }

    public String getReferenceValue() {
        return ReferenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        ReferenceValue = referenceValue;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getEquiId() {
        return EquiId;
    }

    public void setEquiId(String equiId) {
        EquiId = equiId;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public int getCheckType() {
        return CheckType;
    }

    public void setCheckType(int checkType) {
        CheckType = checkType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        NumType = numType;
    }

    public int getInputTypeIsControl() {
        return InputTypeIsControl;
    }

    public void setInputTypeIsControl(int inputTypeIsControl) {
        InputTypeIsControl = inputTypeIsControl;
    }

    public int getIsControl() {
        return IsControl;
    }

    public void setIsControl(int isControl) {
        IsControl = isControl;
    }

}
