package tw.pelrolio.android.ui.Equipment.view;

/**
 * Twelve setters, one for each field of the maintenance task page. Each one takes that field's
 * text.
 */
public interface EquipmentFilterView {

    void setTaskNo(String taskNo);

    void setTaskType(String taskType);

    void setTaskState(String taskState);

    void setCommName(String commName);

    void setMacRoName(String macRoName);

    void setContent(String content);

    void setBeginTime(String beginTime);

    void setEndTime(String endTime);

    void setRoleName(String roleName);

    void setRemark(String remark);

    void setUserName(String userName);

    void setDoTime(String doTime);
}
