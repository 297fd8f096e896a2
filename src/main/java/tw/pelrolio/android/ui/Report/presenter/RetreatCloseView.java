/*
 * Declares loading, Intent handling and showing a RetreatCloseBean list.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

public interface RetreatCloseView {
    void loadList();

    void handleIntent(Intent intent);

    void showRetreatCloses(List<RetreatCloseBean> retreatCloseBeen);
}
