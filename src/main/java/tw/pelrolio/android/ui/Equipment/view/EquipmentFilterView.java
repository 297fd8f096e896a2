package tw.pelrolio.android.ui.Equipment.view;

/**
 * Twelve filter setters, A to L, one for each filter slot. Each one takes that slot's value as a
 * string.
 */
public interface EquipmentFilterView {

    void setTaskNo(String mFilterA);

    void setTaskType(String mFilterB);

    void setTaskState(String mFilterC);

    void setCommName(String mFilterD);

    void setMacRoName(String mFilterE);

    void setContent(String mFilterF);

    void setBeginTime(String mFilterG);

    void setEndTime(String mFilterH);

    void setRoleName(String mFilterI);

    void setRemark(String mFilterJ);

    void setUserName(String mFilterK);

    void setDoTime(String mFilterL);
}
