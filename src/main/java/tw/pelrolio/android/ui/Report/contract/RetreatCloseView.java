package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

/**
 * Close-back list screen. seList is its list setter.
 */
public interface RetreatCloseView {
    /**
     * Loads by report id and report status.
     */
    void getCloseBackList(String reportId, String reportStatus);

    void seList(List<RetreatCloseBean> list);

    void setVisible(int visibility);

    void initRecycleView();

    void showMsg(String msg);

    void exit();

    void initRefresh();

    void initActionBar();
}
