package tw.pelrolio.android.ui.Equipment.view;

/**
 * Twelve text setters, one for each field of the patrol task page, in the same order as
 * EquipmentFilterView.
 */
public interface EquipmentFilterTextView {
    void setTaskNo(String taskNo);

    void setType(String type);

    void setState(String state);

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
