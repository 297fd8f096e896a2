/*
 * Loads and shows the list that getReplyBackList fetches for one incident. handleIntent reads the
 * detail bean and community id, has the view set up its action bar, list and refresh, then calls
 * loadList to request records by community and incident id. Results return through
 * showRetreatVisits, which toggles the empty indicator and hands the list to the view.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Report.contract.RetreatVisitView;

public class RetreatVisitPresenterImpl implements tw.pelrolio.android.ui.Report.presenter.RetreatVisitView {

    private RetreatVisitView view;

    public RetreatVisitPresenterImpl(RetreatVisitView view) {
        this.view = view;
    }

    private String commId;
    private ReportDealDetailBean reportDealDetailBean;

    @Override
    public void handleIntent(Intent intent) {
        // Both the bean key and the community id key come from RetreatVisitActivity.
        reportDealDetailBean = intent.getParcelableExtra(RetreatVisitActivity.ReportDealDetailBean);
        commId = intent.getStringExtra(RetreatVisitActivity.CommId);

        // Without the bean, an error shows and exit is posted one second later. Setup still runs,
        // but loadList returns early.
        if (reportDealDetailBean == null)

        {
            view.showMsg("数据错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
        loadList();
    }

    @Override
    public void loadList() {
        // 数据错误时页面即将退出，不再请求
        if (reportDealDetailBean == null) {
            return;
        }
        view.getReplyBackList(commId, reportDealDetailBean.getIncidentID());
    }

    @Override
    public void showRetreatVisits(List<RetreatVisitBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // VISIBLE when nothing came back or the result was null, GONE when there are rows.
        if (beans.size() == 0) {
            view.setVisible(View.VISIBLE);
        } else {
            view.setVisible(View.GONE);
        }
        // setList always receives a non-null list, so the view need not check for null.
        view.setList(beans);
    }
}
