/*
 * Loads one report incident and shows it in tabbed pages. init reads the IDs and flags from the
 * intent, where a warning bean overrides the incident and community IDs, and then asks the view
 * for the detail. onReportDetailLoaded takes the first row, adds the service fee page for indoor
 * incidents and passes everything to setShutFragment. The more menu offers two follow-up screens,
 * which open with the stored dealDetail and so need the detail loaded first.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.contract.ReportDetailView;
import tw.pelrolio.android.ui.Report.presenter.DealDetailListView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDetailPresenterImpl implements DealDetailListView {

    private ReportDetailView view;

    private String commId;
    private String incidentId;

    private boolean isInside;
    private boolean firstLoad;
    private int canClose;
    private int canFollow;
    private boolean loaded;
    private ReportDealDetailBean dealDetail;
    private boolean isAll;
    private ReportWarningBean warningBean;
    private String activityFrom;
    private String title = "";

    public ReportDetailPresenterImpl(ReportDetailView view) {
        this.view = view;
        firstLoad = true;
        loaded = true;
        isInside = false;
    }

    @Override
    public void init(Intent intent) {
        commId = intent.getStringExtra("commid");
        incidentId = intent.getStringExtra("IncidentId");
        canClose = intent.getIntExtra("canClose", 0);
        canFollow = intent.getIntExtra("canFollow", 0);
        isAll = intent.getBooleanExtra("IsAll", false);
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        activityFrom = intent.getStringExtra("ActivityFrom");
        // A warning bean, when present, takes precedence over the plain extras for both IDs.
        if (warningBean != null) {
            incidentId = warningBean.getIncidentID();
            commId = String.valueOf(warningBean.getCommID());
        }
        // Only the incident ID is checked, and without it the screen shows an error and closes
        // after 1000 ms.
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
            view.initTitleBar();
            view.initViewPager();
            view.getReportDetail(commId, incidentId);
        }
    }

    @Override
    public void onReportDetailLoaded(List<ReportDealDetailBean> list) {
        // An empty list and a null first row both end the screen the same way, and rows after the
        // first are ignored.
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        } else {
            dealDetail = list.get(0);
            if (dealDetail == null) {
                view.showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                },1000);
            } else {
                // Indoor is decided by an exact match on the place label, so any other place or a
                // null place counts as outdoor.
                isInside = "户内".equals(dealDetail.getIncidentPlace());
                if (isInside) {
                    view.addServiceFee();
                }
                // Passes the intent values unchanged, together with the loaded detail and the
                // indoor flag.
                view.setShutFragment(commId, incidentId, canClose, dealDetail, isInside, isAll, activityFrom, warningBean, canFollow);
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Tab changes go straight to the view, and no state is kept here.
        view.switchView(position);
    }

    @Override
    public void onMoreClick() {
        List<ReportPublicAreaBean> list = new ArrayList<>();
        // The labels double as dispatch keys for onPublicAreaSelected, and the first constructor
        // argument is left empty.
        list.add(new ReportPublicAreaBean("","关闭退回情况"));
        list.add(new ReportPublicAreaBean("","回访退回情况"));
        view.showDialog(list);
    }

    @Override
    public void onPublicAreaSelected(ReportPublicAreaBean data) {
        // Dispatches on the label text, so these cases must match the labels built in onMoreClick
        // character for character. data and its place must not be null.
        switch (data.getRegionalPlace()) {
            case "关闭退回情况":
                // dealDetail is still null here if the detail has not loaded yet.
                view.toRetreatCloseActivity(commId,dealDetail);
                break;
            case "回访退回情况":
                view.toRetreatVisitActivity(commId,dealDetail);
                break;
            case "物资情况":
                view.toMaterialActivity(commId,dealDetail);
                break;
            default:
                break;
        }
    }
}
