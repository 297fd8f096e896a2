package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

public interface DepotView {
    //图标栏设置
    void initActionBar();

    void showMsg(String msg);

    void exit();

    /**
     * The warehouse list is requested by a plant id String.
     */
    void getIncidentMaterialWareHouseList(String getPlantId);

    void setList(List<ReportDepotBean> incidentBean);

    void initRecycleView();

    /**
     * Gets the chosen entry together with the whole list it came from.
     */
    void dialogNext(ReportDepotBean reportDepotBean, List<ReportDepotBean> list);

    /**
     * The parameter named position is a ReportDepotBean, not an index.
     */
    void setResult(ReportDepotBean position);
}
