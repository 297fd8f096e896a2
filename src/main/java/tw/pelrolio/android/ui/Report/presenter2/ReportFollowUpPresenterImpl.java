/*
 * Presents the paged follow-up list for one incident. setDetail stores the community, the incident
 * and a finished flag, then loads page 1. loadMore raises isRefresh so the next request asks for
 * the following page, and onFollowUpListLoaded appends or replaces depending on that flag.
 * onAddFollowUpClick works out whether the incident is past its deadline before opening the
 * follow-up screen. Calls made before setDetail do nothing because dealDetail is still null.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.ui.Report.contract.ReportFollowUpView;
import tw.pelrolio.android.ui.Report.presenter.FollowUpView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportFollowUpPresenterImpl implements FollowUpView {

    private ReportFollowUpView view;
    private ReportDealDetailBean dealDetail;
    private String commId;
    private int page;
    private int pageSize;
    private boolean isRefresh;
    private boolean isFinished;

    public ReportFollowUpPresenterImpl(ReportFollowUpView view) {
        this.view = view;
        page = 1;
        pageSize = 10;
        isFinished = false;
    }

    @Override
    public void init() {
        view.initList();
        view.initRefresh();
        view.initAddButton();
    }

    @Override
    public void onFollowUpListLoaded(List<ReportFollowUpBean> followUps) {
        if (followUps == null) {
            followUps = new ArrayList<>();
        }
        // A full page of 10 or more items keeps load-more enabled. A short page, such as 7 items,
        // disables it.
        view.setLoadMore(followUps.size() >= pageSize);
        // A load-more response is appended. Any other response replaces the list and shows the
        // empty view only when the list has no items.
        if (isRefresh) {
            isRefresh = false;
            view.appendFollowUps(followUps);
        } else {
            view.setNoContentVisible(followUps.size() != 0 ? View.GONE : View.VISIBLE);
            view.showFollowUps(followUps);
        }
    }

    @Override
    public void setDetail(String commId, ReportDealDetailBean dealDetail, boolean isFinished) {
        // A null detail leaves the earlier commId, detail and flag in place and starts no load.
        if (null == dealDetail) {
            return;
        }
        this.commId = commId;
        this.dealDetail = dealDetail;
        this.isFinished = isFinished;
        loadFollowUpList();
    }

    @Override
    public void setOperateStatus(boolean followUpEnable, boolean isInHouse) {
        if (followUpEnable) {
            view.setAddVisible(View.VISIBLE);
        } else {
            view.setAddVisible(View.GONE);
        }

        // jh、jhtest 版本始终可见
        if ("jh".equals(x.app().getString(R.string.VERSION_TYPE))||"jhtest".equals(x.app().getString(R.string.VERSION_TYPE))) {
            view.setAddVisible(View.VISIBLE);
        }

    }

    @Override
    public void loadFollowUpList() {
        if (dealDetail == null) {
            return;
        }
        // A load-more moves to the next page, and any other call restarts at page 1. loadMore() sets
        // the flag and onFollowUpListLoaded clears it.
        if (isRefresh) {
            page ++;
        } else {
            page = 1;
        }
        view.loadFollowUps(commId, dealDetail.getIncidentID(), page, pageSize);
    }

    @Override
    public void loadMore() {
        isRefresh = true;
        loadFollowUpList();
    }

    @Override
    public void onAddFollowUpClick() {
        if (dealDetail == null) {
            return;
        }
        long startMillis;
        // The deadline counts from the reserve date when one is set and from the incident date
        // otherwise. A dash in the text selects the dash pattern, and any other text uses the
        // slash pattern.
        if (CommonUtils.isStringEmpty(dealDetail.getReserveDate())) {
            startMillis = DateUtils.parseToMillis(dealDetail.getIncidentDate(), dealDetail.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        } else {
            startMillis = DateUtils.parseToMillis(dealDetail.getReserveDate(), dealDetail.getReserveDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        }
        // getDealLimit is in hours. For example, a limit of 24 adds 24*60*60*1000 = 86,400,000 ms
        // to the start time.
        long overdueMillis = startMillis + dealDetail.getDealLimit() * 60 * 60 * 1000;
        boolean overdue = overdueMillis < System.currentTimeMillis();
        // The follow-up type depends on isFinished, as set by setDetail.
        view.toReportFollowActivity(commId, dealDetail.getIncidentID(), overdue, isFinished ? "已完成跟进" : "处理中跟进");
    }

}
