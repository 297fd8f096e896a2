package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;

/**
 * 描述:设备信息界面
 */
public interface EquipmentListView {
    void initRecyclerView();

    /**
     * Passes the task type along with the list and the readOnly flag.
     */
    void setEquipmentList(List<EquipmentBean> data, boolean readOnly, String taskType);

    void setEmptyVisible(int visible);

    void toScanView();

    void setContentVisible(int visible);

    void showMsg(String msg);

    /**
     * Takes a single bean with the same readOnly and taskType arguments as setEquipmentList.
     */
    void toEquipmentLineActivity(EquipmentBean equipment, boolean readOnly, String taskType);
}
