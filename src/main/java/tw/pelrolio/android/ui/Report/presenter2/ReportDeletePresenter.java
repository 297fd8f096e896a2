/*
 * Drives the discard screen for an incident. handleIntent reads the incident and community IDs
 * from the launching Intent, then either sets up the view or shows an error and closes the screen
 * after one second. submit refuses an empty reason and otherwise hands both IDs and the reason to
 * the view's del call.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import org.xutils.x;

import tw.pelrolio.android.ui.Report.presenter.TextIntentView;
import tw.pelrolio.android.ui.Report.contract.DealDelView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDeletePresenter implements TextIntentView {
    private DealDelView view;
    private String incidentId;
    private String commId;

    public ReportDeletePresenter(DealDelView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("CommID");
        // Only the incident ID is checked; a missing community ID reaches del as null, since
        // getStringExtra returns null for an absent extra.
        if (CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar();
            view.initListener();
        }
    }

    @Override
    public void submit(String text) {
        if (CommonUtils.isStringEmpty(text)) {
            view.showMsg("请输入废弃原因");
        } else {
            view.del(commId, incidentId, text);
        }
    }
}
