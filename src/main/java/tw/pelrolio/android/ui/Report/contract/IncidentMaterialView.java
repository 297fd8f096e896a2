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

    void toReportLyLcActivity(String commId, String incidentId, String incidentNum);

    /**
     * Takes the community and incident ids, the same pair toReportLyLcActivity forwards with the
     * incident number.
     */
    void getIncidentMaterialList(String commId, String incidentId);

    void setVisible(int visible);

    void setList(List<MaterialBean> materials);

    void initFresh();

    void showMsg(String msg);

    void setAddVisible(int visible);

    void initListener();
}
