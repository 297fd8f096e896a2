package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;

/**
 * 描述:设备信息界面
 */
public interface EquipmentListView {
    void initRecyclerView();

    /**
     * Passes the title along with the data and the isRefresh flag.
     */
    void setEquipmentList(List<EquipmentBean> data, boolean isRefresh, String title);

    void setEmptyVisible(int visible);

    void initData();

    void setEquipmentCount(int size);

    void showMsg(String msg);

    /**
     * Takes a single bean with the same isRefresh and title arguments as setEquipmentList.
     */
    void setEquipment(EquipmentBean s, boolean isRefresh, String title);
}
