package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

public interface DepotView {
    //图标栏设置
    void initActionBar();

    void showMsg(String msg);

    void exit();

    /**
     * The warehouse list is requested by community id.
     */
    void getIncidentMaterialWareHouseList(String commId);

    void setList(List<ReportDepotBean> depots);

    void initRecycleView();

    /**
     * Gets the chosen entry together with the entries one level below it.
     */
    void dialogNext(ReportDepotBean depotBean, List<ReportDepotBean> childs);

    void setResult(ReportDepotBean depotBean);
}
