/*
 * Presents the paged list of forwards for one incident, using the same paging pattern as the
 * follow-up presenter. setDetail stores the community and detail and loads page 1. loadMore sets
 * isRefresh so the next request asks for the following page, and onForwardListLoaded appends or
 * replaces accordingly. onAddForwardClick passes the incident's fields to the forward screen.
 * Calls made before setDetail return early because dealDetail is null.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.ui.Report.contract.ReportForwardView;
import tw.pelrolio.android.ui.Report.presenter.ForwardView;

public class ReportForwardPresenterImpl implements ForwardView {

    private ReportForwardView view;
    private ReportDealDetailBean dealDetail;
    private String commId;
    private int page;
    private int pageSize;
    private boolean isRefresh;

    public ReportForwardPresenterImpl(ReportForwardView view) {
        this.view = view;
        page = 1;
        pageSize = 10;
    }

    @Override
    public void init() {
        view.initList();
        view.initRefresh();
        view.initAddButton();
    }

    @Override
    public void onForwardListLoaded(List<ReportForwardBean> forwards) {
        if (forwards == null) {
            forwards = new ArrayList<>();
        }
        // Load-more stays enabled only after a full page, meaning at least pageSize (10) items.
        view.setLoadMore(forwards.size() >= pageSize);
        // A response that follows loadMore is appended. Otherwise the list is replaced and the
        // empty view is toggled on its size.
        if (isRefresh) {
            isRefresh = false;
            view.appendForwards(forwards);
        } else {
            view.showForwards(forwards);
            view.setNoContentVisible(forwards.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setDetail(String commId, ReportDealDetailBean dealDetail) {
        // A null detail keeps the earlier commId and detail and triggers no request.
        if (null == dealDetail) {
            return;
        }
        this.dealDetail = dealDetail;
        this.commId = commId;
        loadForwardList();
    }

    @Override
    public void setOperateStatus(boolean forwardEnable, boolean forwardButtonEnable, boolean isInHouse) {
        if (forwardEnable) {
            view.setAddVisible(View.VISIBLE);
        } else {
            view.setAddVisible(View.GONE);
        }

        // jh、jhtest 版本始终可见
        if (!isInHouse && "jh".equals(x.app().getString(R.string.VERSION_TYPE))||"jhtest".equals(x.app().getString(R.string.VERSION_TYPE))) {
            view.setAddVisible(View.VISIBLE);
        }


    }

    @Override
    public void loadForwardList() {
        if (dealDetail == null) {
            return;
        }
        // With isRefresh set, the page number advances. Otherwise it resets to 1. onForwardListLoaded
        // clears the flag after one response.
        if (isRefresh) {
            page ++;
        } else {
            page = 1;
        }
        view.loadForwards(commId, dealDetail.getIncidentID(), page, pageSize);
    }

    @Override
    public void loadMore() {
        isRefresh = true;
        loadForwardList();
    }

    @Override
    public void onAddForwardClick() {
        if (dealDetail == null) {
            return;
        }
        // The final argument is true only when getIsTouSu() returns exactly 1.
        view.toReportForwardActivity(commId, dealDetail.getIncidentID(), dealDetail.getIncidentPlace(), dealDetail.getDrClass(), dealDetail.getDuty(), dealDetail.getBigTypeName(), dealDetail.getBigCorpTypeID(), dealDetail.getIsTouSu() == 1);
    }

}
