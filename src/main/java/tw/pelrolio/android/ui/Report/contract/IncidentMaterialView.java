package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;

/**
 * Screen contract for one report's material list. Every member returns void, so data reaches the
 * screen only through the setters.
 */
public interface IncidentMaterialView {
    void exit();

    void initActionBar();

    void initRecycleView();

    void toReportLyLcActivity(String title, String reportId, String reportStatus);

    /**
     * Takes the report id and status as Strings, the same pair toReportLyLcActivity forwards with
     * a title.
     */
    void getIncidentMaterialList(String reportId, String status);

    void setVisible(int visibility);

    void setList(List<MaterialBean> list);

    void initFresh();

    void showMsg(String msg);

    void setAddVisible(int visibility);

    void initListener();
}
