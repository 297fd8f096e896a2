/*
 * Checks the incident and community IDs from the launching intent, then takes a completion text
 * and hands it with those IDs to the view's complete call. handleIntent must run first, because
 * submit relies on the IDs it stores.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import org.xutils.x;

import tw.pelrolio.android.ui.Report.contract.ReportCompleteView;
import tw.pelrolio.android.ui.Report.presenter.NavigationView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportCompletePresenterImpl implements NavigationView {
    private ReportCompleteView view;
    private String incidentId;
    private String commId;

    public ReportCompletePresenterImpl(ReportCompleteView view) {
        this.view = view;
    }


    @Override
    public void handleIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("CommID");
        // If either ID is missing, the screen shows an error and closes after 1000 ms without
        // setting up the action bar or listeners.
        if (CommonUtils.isStringEmpty(incidentId) || CommonUtils.isStringEmpty(commId)) {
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
    public void submit(String data) {
        if (CommonUtils.isStringEmpty(data)) {
            view.showMsg("请输入完成情况");
        } else {
            view.complete(commId, incidentId, data);
        }
    }
}
