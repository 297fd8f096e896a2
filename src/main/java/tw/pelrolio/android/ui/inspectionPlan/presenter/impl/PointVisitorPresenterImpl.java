/*
 * Pages through the visitors of one point. init and loadNextPage set pageIndex and loadingMore,
 * then ask the view to request that page. The view returns the JSON through onVisitorsLoaded,
 * which replaces the list for a first page and appends to it for later pages, depending on
 * loadingMore. The flag reflects only the most recent request, so each result is expected to
 * belong to the request that set it.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.VisitorView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointSelectPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 访客生命周期方法实现类
 */
public class PointVisitorPresenterImpl implements PointSelectPresenter {
    private VisitorView view;
    private InspectionPlanPointBean point;
    /**
     * Page numbers start at 1; init resets to 1 and each loadNextPage adds one, so init followed
     * by two loadNextPage calls requests page 3.
     */
    private int pageIndex;
    /**
     * Fixed at 10 items per request.
     */
    private int pageSize;
    /**
     * True after loadNextPage and false again only after init.
     */
    private boolean loadingMore;

    public PointVisitorPresenterImpl(VisitorView view) {
        this.view = view;
        pageIndex = 1;
        pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void setPoint(InspectionPlanPointBean point) {
        view.initRecyclerView();
        view.initListener();
        this.point = point;
        if (this.point == null) {
            view.showMsg("数据异常");
            view.delayExit(1000);
        }
    }

    @Override
    public void init() {
        pageIndex = 1;
        loadingMore = false;
        loadVisitors();
    }

    @Override
    public void loadNextPage() {
        pageIndex++;
        loadingMore = true;
        loadVisitors();
    }

    /**
     * 请求当前页的访客数据
     */
    public void loadVisitors() {
        // With a null point, no request is sent.
        if (point != null) {
            view.requestVisitors(point.getPointId(), pageIndex, pageSize);
        }
    }

    @Override
    public void onVisitorsLoaded(String json) {
        // json holds the visitors as a JSON array. A null result from Gson is handled as an
        // empty list.
        List<PlanVisitorBean> list = new Gson().fromJson(json, new TypeToken<List<PlanVisitorBean>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // The empty view is shown only when the first page is empty. An empty later page keeps it
        // hidden.
        if (list.size() == 0 && !loadingMore) {
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        if (loadingMore) {
            view.addVisitorList(list);
        } else {
            view.setVisitorList(list);
        }
    }
}
