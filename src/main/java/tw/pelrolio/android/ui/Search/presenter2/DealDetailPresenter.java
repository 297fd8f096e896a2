/*
 * Drives a report deal detail screen. init checks the two ids from the launching Intent, sets the
 * view up in a fixed order and asks it to load the task details. onReportDealDetailList takes the
 * first record of a list, adds a service fee page for indoor incidents and hands the record to the
 * view. selectTab keeps the highlighted title in step with the page shown, and the retreat dialog
 * routes the picked label to a matching screen. Later steps rely on commId and detailBean, which
 * are set only by init and by a non-empty list.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Search.contract.ReportPublicAreaView;
import tw.pelrolio.android.ui.Search.view.ReportDealDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class DealDetailPresenter implements ReportPublicAreaView {

    /**
     * Passive screen; every UI change, message and navigation in this presenter goes through it.
     */
    private ReportDealDetailView view;

    /**
     * Both ids are read once in init; an empty or missing extra ends the screen.
     */
    private String incidentId;
    private String commId;

    /**
     * First record of the detail list. It stays null until onReportDealDetailList accepts one, so
     * dialog navigation before then passes null.
     */
    private ReportDealDetailBean detailBean;


    public DealDetailPresenter(ReportDealDetailView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("CommID");
        if (CommonUtils.isStringEmpty(incidentId) || CommonUtils.isStringEmpty(commId)) {
            view.showMsg("参数错误");
            // The exit is posted 1000 ms later on the xUtils task controller so the message can
            // show before the screen closes; the return skips all view setup.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }
        // The view is set up before the details are requested, in this order, so a record can be
        // shown in pages and a cursor that already exist.
        view.initActionBar();
        view.initServiceFeeView();
        view.initViewPager();
        view.initCursorPos();
        view.initListener();
        view.getTaskDetails(commId, incidentId);
    }

    @Override
    public void onReportDealDetailList(List<ReportDealDetailBean> dealDetailBeanList) {
        if (CommonUtils.isListEmpty(dealDetailBeanList)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        } else {
            // Only the first element is used and any further records are ignored; a null first
            // element is handled like an empty list.
            detailBean = dealDetailBeanList.get(0);

            if (detailBean == null) {
                view.showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000L);
                return;
            }
            // indoor incidents get the extra service fee page
            if ("户内".equals(detailBean.getIncidentPlace())) {
                view.addServiceFeeView();
                // The cursor position is set up again after the extra page is added so it takes
                // that page into account.
                view.initCursorPos();
            }
            // The same place check is passed on as a flag together with commId and the record.
            boolean isInLayer = "户内".equals(detailBean.getIncidentPlace());
            view.setReportDealDetailBean(commId, detailBean, isInLayer);
        }
    }

    @Override
    public void selectTab(int position) {
        // Positions 0 to 3 give one of four titles pager_title_color and reset the other three to
        // text_color; for example, 3 highlights the service fee title. Any other position changes
        // no colors but still reaches switchView.
        switch (position) {
            case 0:
                view.setTvDealInfoTextColor(R.color.pager_title_color);
                view.setTvDealFollowUpTextColor(R.color.text_color);
                view.setTvDealForwordTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 1:
                view.setTvDealInfoTextColor(R.color.text_color);
                view.setTvDealFollowUpTextColor(R.color.pager_title_color);
                view.setTvDealForwordTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 2:
                view.setTvDealInfoTextColor(R.color.text_color);
                view.setTvDealFollowUpTextColor(R.color.text_color);
                view.setTvDealForwordTextColor(R.color.pager_title_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 3:
                view.setTvDealInfoTextColor(R.color.text_color);
                view.setTvDealFollowUpTextColor(R.color.text_color);
                view.setTvDealForwordTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.pager_title_color);
                break;
        }
        view.switchView(position);
    }

    @Override
    public void showRetreatDialog() {
        // Both options get an empty first argument; onDialogItemSelected reads only the label.
        List<ReportPublicAreaBean> list = new ArrayList<>();
        list.add(new ReportPublicAreaBean("", "关闭退回情况"));
        list.add(new ReportPublicAreaBean("", "回访退回情况"));
        view.showDialog(list);
    }

    @Override
    public void onDialogItemSelected(ReportPublicAreaBean area) {
        // Dispatch is on the exact label text, so labels must match the strings built in
        // showRetreatDialog; the material case is not among the two options built there, and any
        // other label does nothing.
        switch (area.getRegionalPlace()) {
            case "物资情况":
                view.toMaterialActivity(commId, detailBean);
                break;
            case "关闭退回情况":
                view.toRetreatCloseActivity(commId, detailBean);
                break;
            case "回访退回情况":
                view.toRetreatVisitActivity(commId, detailBean);
                break;
        }
    }
}
