/*
 * Contract for a list screen with refresh setup, an int visibility toggle, and a receiver for
 * retreat close records named seList.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

public interface RetreatCloseView {
    /**
     * Loads by community id and incident id.
     */
    void getCloseBackList(String commId, String incidentId);

    void seList(List<RetreatCloseBean> list);

    void setVisible(int visibility);

    void initRecycleView();

    void showMsg(String msg);

    void exit();

    void initRefresh();

    void initActionBar();
}
