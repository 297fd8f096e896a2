package tw.pelrolio.android.ui.Equipment.view;

/**
 * Twelve text setters, A to L, that mirror the filter slots of EquipmentFilterView.
 */
public interface EquipmentFilterTextView {
    void setTaskNo(String mValueA);

    void setType(String mValueB);

    void setState(String mValueC);

    void setCommName(String mValueD);

    void setMacRoName(String mValueE);

    void setContent(String mValueF);

    void setBeginTime(String mValueG);

    void setEndTime(String mValueH);

    void setRoleName(String mValueI);

    void setRemark(String mValueJ);

    void setUserName(String mValueK);

    void setDoTime(String mValueL);
}
