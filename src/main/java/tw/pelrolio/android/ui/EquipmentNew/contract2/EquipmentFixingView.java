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
     * Here spaceId and equipmentFixingId are ints, while other views in this package take spaceId
     * as a String.
     */
    void getEquipment(String categoryName, String categoryCode, int spaceId, int equipmentFixingId,
                      String equipmentName, String equipmentCode);

    void setLoadMore(boolean status);

    void exti();

    /**
     * Both this and addFixngList take a full list of EquipmentFixingBean.
     */
    void setFixngList(List<EquipmentFixingBean> list);

    void addFixngList(List<EquipmentFixingBean> list);

    void setResult(EquipmentFixingBean rowsBean);

    void showMsg(String msg);

    void setNoContent(int visible);

    void isVisible(int visible);

    void initMaterialRefresh();
}
