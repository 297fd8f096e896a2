/*
 * Carries one inspection line for a space: its ids, the standard and standard detail it comes
 * from, the check content, input, number and check types, and two int requirement flags. It also
 * holds a sort value, a task type and the entered Value. Values are set through the full
 * constructor or setters and returned unchanged by getters; no method checks that Value matches
 * InputType or NumType. Implementing Serializable lets instances be written with Java
 * serialization.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;

public class SpaceLineBean implements Serializable {
    /**
     * A boxed Long that is null until it is set.
     */
    private Long dbId;
    private String TslId;
    private String TaskId;
    private String TsId;
    private String SpaceId;
    private String StandardId;
    private String StandardDetailId;
    private String CheckContent;
    /**
     * An int with no range check, while NumType and CheckType are Strings; the class ties none of
     * them to Value.
     */
    private int InputType;
    private String NumType;
    private String CheckType;
    /**
     * Both requirement flags are plain ints that accept any number. Nothing here enforces them, so
     * a caller must check them before accepting a line.
     */
    private int MustInputCheckDescription;
    private int MustIncidentOnMalfunction;
    /**
     * The class sorts nothing itself. A caller that wants lines in order sorts on this value, for
     * example with Comparator.comparingInt(SpaceLineBean::getSort); equal values keep their input
     * order under a stable sort such as List.sort.
     */
    private int Sort;
    /**
     * 任务类型
     */
    private String taskType;
    /**
     * Holds the entered result as a String whatever the InputType, so numeric use needs a parse by
     * the caller.
     */
    private String Value;

    /**
     * Copies its 16 arguments into the fields in declaration order. Several neighbouring String
     * parameters, such as tslId, taskId, tsId and spaceId, and the three int flags from
     * mustInputCheckDescription to sort, can be swapped without a compile error.
     */
    public SpaceLineBean(Long dbId, String tslId, String taskId, String tsId, String spaceId, String standardId, String standardDetailId, String checkContent, int inputType, String numType, String checkType, int mustInputCheckDescription, int mustIncidentOnMalfunction, int sort, String taskType, String value) {
        this.dbId = dbId;
        TslId = tslId;
        TaskId = taskId;
        TsId = tsId;
        SpaceId = spaceId;
        StandardId = standardId;
        StandardDetailId = standardDetailId;
        CheckContent = checkContent;
        InputType = inputType;
        NumType = numType;
        CheckType = checkType;
        MustInputCheckDescription = mustInputCheckDescription;
        MustIncidentOnMalfunction = mustIncidentOnMalfunction;
        Sort = sort;
        // The field taskType starts with a lower-case letter, unlike the other fields, so the
        // parameter shadows it and the this qualifier is required.
        this.taskType = taskType;
        Value = value;
    }

    /**
     * Leaves every String field and dbId null and the four ints at 0.
     */
    public SpaceLineBean() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTslId() {
        return TslId;
    }

    public void setTslId(String tslId) {
        TslId = tslId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getStandardDetailId() {
        return StandardDetailId;
    }

    public void setStandardDetailId(String standardDetailId) {
        StandardDetailId = standardDetailId;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String checkContent) {
        CheckContent = checkContent;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        NumType = numType;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public int getMustInputCheckDescription() {
        return MustInputCheckDescription;
    }

    public void setMustInputCheckDescription(int mustInputCheckDescription) {
        MustInputCheckDescription = mustInputCheckDescription;
    }

    public int getMustIncidentOnMalfunction() {
        return MustIncidentOnMalfunction;
    }

    public void setMustIncidentOnMalfunction(int mustIncidentOnMalfunction) {
        MustIncidentOnMalfunction = mustIncidentOnMalfunction;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * Returns the lower-case taskType field, a String, unlike the int TaskType in
     * EquipmentTaskBean.
     */
    public String getTaskType() {
        return taskType;
    }

    /**
     * The this qualifier is required here because the parameter shares the field's name.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getValue() {
        return Value;
    }

    /**
     * Stores the String as given, with no check against InputType, NumType or CheckType.
     */
    public void setValue(String value) {
        Value = value;
    }
}
