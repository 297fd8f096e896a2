/*
 * Collects a return reason for an incident. handleIntent stores the community and incident IDs
 * without checking them and sets up the screen. submit rejects an empty reason and otherwise
 * passes it with both IDs to the view's getRetreat.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import tw.pelrolio.android.ui.Report.contract.ReportRetreatView;
import tw.pelrolio.android.ui.Report.presenter.IntentStringView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportRetreatPresenterImpl implements IntentStringView {
    private ReportRetreatView view;
    private String commId;
    private String incidentId;

    public ReportRetreatPresenterImpl(ReportRetreatView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The keys commID and incidentId must match the sender's casing exactly.
        commId = intent.getStringExtra("commID");
        incidentId = intent.getStringExtra("incidentId");
        view.initActionBar();
        view.setOnclicLisner();
    }

    @Override
    public void submit(String data) {
        if (CommonUtils.isStringEmpty(data)) {
            view.showMsg("请输入退回原因");
        } else {
            view.getRetreat(commId, incidentId, data);
        }
    }
}
