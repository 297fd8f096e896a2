package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;

/**
 * 描述:设备检修界面
 */
public interface EquipmentFixingView {
    void initActionBar();

    void initOncliclisner();

    void initRecycleview();

    void setTvtitleText(String title);

    void setEdText(String text);

    /**
     * Here the page index and page size are ints, while the ids and the keyword are Strings.
     */
    void getEquipment(String commId, String keyword, int pageIndex, int pageSize,
                      String spaceId, String regionalId);

    void setLoadMore(boolean hasMore);

    void exti();

    /**
     * Both this and addFixngList take a full list of EquipmentFixingBean.
     */
    void setFixngList(List<EquipmentFixingBean> list);

    void addFixngList(List<EquipmentFixingBean> list);

    void setResult(EquipmentFixingBean fixingBean);

    void showMsg(String msg);

    void setNoContent(int visible);

    void isVisible(int visible);

    void initMaterialRefresh();
}
