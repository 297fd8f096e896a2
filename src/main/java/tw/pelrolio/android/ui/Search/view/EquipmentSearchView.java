package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * The background and text colour setters come in pairs, one pair per tab: deeds, record, repair
 * record, state, archives and routing. The background setters take a drawable resource id and the
 * text colour setters a colour resource id.
 */
public interface EquipmentSearchView {

    void initActionBar();

    void initViewpager();

    void search(String content);

    void getEquipmentName(String keyword);

    void getEquipmentNum(String keyword);

    void showMsg(String msg);

    void setEquipmentNumList(List<EquipmentNumBean> list);

    void setEquipmentNameList(List<EquipmentNumBean> list);

    void setTvDeedsBackgrund(int drawableId);

    void setTvDeedsTextColor(int colorId);

    void setTvRecordBackgrund(int drawableId);

    void setTvRecordTextColor(int colorId);

    void setTvRepairRecordBackgrund(int drawableId);

    void setTvRepairRecordTextColor(int colorId);

    void setTvStateBackgrund(int drawableId);

    void setTvStateTextColor(int colorId);

    void setTvArchivesBackgrund(int drawableId);

    void setTvArchivesTextColor(int colorId);

    void setTvRoutingBackgrund(int drawableId);

    void setTvRoutingTextColor(int colorId);

    void switchView(int position);

    void toSelectEquipmentNum();

    void toSelectEquipmentName();

    /**
     * The scan result comes back to onActivityResult under requestCode.
     */
    void toScanView(int requestCode);

    void setEquipmentSearchBean(EquipmentSearchBean equipmentSearchBean);

    void setTvEquipmentNumText(String num);

    void setTvScanResultText(String result);
}
