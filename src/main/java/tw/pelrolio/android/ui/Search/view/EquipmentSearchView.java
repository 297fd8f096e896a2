package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * The background and text colour setters come in pairs, one pair per tab: deeds, record, repair
 * record, state, archives and routing. Each takes an int colour id.
 */
public interface EquipmentSearchView {

    void initActionBar();

    void initViewpager();

    void search(String content);

    void getEquipmentName(String id);

    /**
     * getEquipmentName and getEquipmentNum both take a single String id.
     */
    void getEquipmentNum(String id);

    void showMsg(String msg);

    void setEquipmentNumList(List<EquipmentNumBean> list);

    void setEquipmentNameList(List<EquipmentNumBean> list);

    void setTvDeedsBackgrund(int colorId);

    void setTvDeedsTextColor(int colorId);

    void setTvRecordBackgrund(int colorId);

    void setTvRecordTextColor(int colorId);

    void setTvRepairRecordBackgrund(int colorId);

    void setTvRepairRecordTextColor(int colorId);

    void setTvStateBackgrund(int colorId);

    void setTvStateTextColor(int colorId);

    void setTvArchivesBackgrund(int colorId);

    void setTvArchivesTextColor(int colorId);

    void setTvRoutingBackgrund(int colorId);

    void setTvRoutingTextColor(int colorId);

    void switchView(int id);

    void toSelectEquipmentNum();

    void toSelectEquipmentName();

    /**
     * The int id is passed on by toScanView with no meaning fixed at this level.
     */
    void toScanView(int id);

    void setEquipmentSearchBean(EquipmentSearchBean equipmentSearchBean);

    void setTvEquipmentNumText(String num);

    void setTvScanResultText(String result);
}
