/*
 * Declares loading, Intent handling and showing a RetreatVisitBean list.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatVisitBean;

public interface RetreatVisitView {
    void loadList();

    void handleIntent(Intent intent);

    void showRetreatVisits(List<RetreatVisitBean> retreatVisitBeen);
}
