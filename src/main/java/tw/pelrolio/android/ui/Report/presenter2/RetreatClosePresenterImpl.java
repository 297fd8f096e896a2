/*
 * Loads and shows the returned-and-closed records for one incident. handleIntent reads the detail
 * bean and community id, has the view set up its action bar, list and refresh, then calls
 * loadList. loadList asks the view to fetch records by community and incident id. Results come
 * back through showRetreatCloses, which toggles the empty indicator and passes the list on.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Report.contract.RetreatCloseView;

/**
 * 退单关闭列表 Presenter层
 */
public class RetreatClosePresenterImpl implements tw.pelrolio.android.ui.Report.presenter.RetreatCloseView {

    private RetreatCloseView view;

    public RetreatClosePresenterImpl(RetreatCloseView view) {
        this.view = view;
    }

    private String commId;
    private ReportDealDetailBean reportDealDetailBean;

    @Override
    public void handleIntent(Intent intent) {
        // Without the bean, an error shows and exit is posted one second later. Setup still runs,
        // but loadList returns early.
        reportDealDetailBean = intent.getParcelableExtra(RetreatCloseActivity.ReportDealDetailBean);
        // The community id uses the key constant from RetreatVisitActivity, while the bean key
        // comes from RetreatCloseActivity.
        commId = intent.getStringExtra(RetreatVisitActivity.CommId);

        if (reportDealDetailBean == null) {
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
        view.initRefresh();
        loadList();
    }

    @Override
    public void showRetreatCloses(List<RetreatCloseBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // setVisible gets VISIBLE for a null or empty result and GONE when rows exist; the list is
        // passed on in both cases, never as null.
        if (beans.size() == 0) {
            view.setVisible(View.VISIBLE);
        } else {
            view.setVisible(View.GONE);
        }
        view.seList(beans);
    }

    @Override
    public void loadList() {
        // 数据错误时页面即将退出，不再请求
        if (reportDealDetailBean == null) {
            return;
        }
        view.getCloseBackList(commId, reportDealDetailBean.getIncidentID());
    }
}
