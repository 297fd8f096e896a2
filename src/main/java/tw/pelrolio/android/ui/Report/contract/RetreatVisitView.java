/*
 * Contract for a list screen with refresh setup, an int visibility toggle and a setList receiver
 * for retreat visit records, laid out like the close-back list contract.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatVisitBean;

/**
 * Loads by community id and incident id through getReplyBackList.
 */
public interface RetreatVisitView {
    void getReplyBackList(String commId, String incidentId);

    void setVisible(int visibility);

    void setList(List<RetreatVisitBean> list);

    void initRecycleView();

    void exit();

    void initActionBar();

    void initFresh();

    void showMsg(String msg);
}
