/*
 * Shows the paged scan history of one inspection point inside InspectionObjectActivity. onCreate
 * captures the host, onCreateView inflates the binding, and onActivityCreated builds a
 * PointVisitorPresenterImpl with this fragment as its VisitorView and gives it the host's point.
 * The presenter calls requestVisitors for a page; the response comes back to it as a raw string
 * through onVisitorsLoaded. List rows reach the adapter through setVisitorList and addVisitorList.
 * Every onResume and every pull-to-refresh restarts the presenter through init, and pulling past
 * the end asks it for the next page.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.PlanVisitorAdapter;
import tw.pelrolio.android.binding.FreshRecyclerBinding;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.VisitorView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointSelectPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PointVisitorPresenterImpl;

public class PlanVisitorFragment extends BaseNewFragment implements VisitorView {
    /**
     * Assigned in onCreateView; the list, refresh and empty-state methods all read it, so none of
     * them may run before the view exists.
     */
    private FreshRecyclerBinding binding;
    /**
     * Created in onActivityCreated, which comes after onCreateView, and first used by the init
     * call in onResume.
     */
    private PointSelectPresenter presenter;
    /**
     * Host captured in onCreate; it supplies the point and also serves as the Context for the
     * adapter and layout manager.
     */
    private InspectionObjectActivity activity;
    private PlanVisitorAdapter adapter;

    public static Fragment newInstance(){
        // No arguments Bundle is set; the fragment takes its point from the host activity instead.
        return new PlanVisitorFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is already attached when onCreate runs, so getActivity is set here; any
        // other host fails at once rather than at the later cast or getInspectionPlanPointBean
        // call.
        if (!(getActivity() instanceof InspectionObjectActivity)) {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanVisitorFragment");
        }
        activity = (InspectionObjectActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new PointVisitorPresenterImpl(this);
        presenter.setPoint(activity.getInspectionPlanPointBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_visitor, container, false);
        return binding.getRoot();
    }

    @Override
    public void initRecyclerView() {
        // adapter is only assigned here, so setVisitorList and addVisitorList need this to have
        // run first.
        adapter = new PlanVisitorAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-to-refresh restarts from init. Load-more asks the presenter for the next page
        // through loadNextPage.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.init();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadNextPage();
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void requestVisitors(String pointId, int pageIndex, int pageSize) {
        // A "Result" of true passes "data" to onVisitorsLoaded. A false result shows "data" and
        // passes null. A network failure shows the message and passes null. If the body is not
        // valid JSON, the error is only logged and the presenter gets no call.
        addRequest(InspectionPlanApi.getPointScanHistory(pointId, pageIndex, pageSize),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResult((String) data);
                    }

                    protected void handleResult(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            boolean result = json.getBoolean("Result");
                            // getString throws JSONException when "data" is missing, as getBoolean
                            // does for "Result", so such a body also lands in the catch below and
                            // the presenter gets no call.
                            String data = json.getString("data");
                            if (result) {
                                presenter.onVisitorsLoaded(data);
                            } else {
                                showMsg(data);
                                presenter.onVisitorsLoaded(null);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                        presenter.onVisitorsLoaded(null);
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onFinish() {
                        // Both spinners are stopped on every finish, because the same request
                        // serves pull-to-refresh and load-more and the observer keeps no record of
                        // which gesture started it.
                        binding.refreshLayout.finishRefreshLoadMore();
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is one of View.VISIBLE, INVISIBLE or GONE, applied to the root of the
        // empty-state layout.
        binding.noContentBinding.rootLayout.setVisibility(visibility);
    }

    @Override
    public void setVisitorList(List<PlanVisitorBean> list) {
        adapter.setVisitors(list);
    }

    @Override
    public void addVisitorList(List<PlanVisitorBean> list) {
        adapter.addVisitors(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen restarts the list; the presenter
        // exists by now because onActivityCreated comes before onResume.
        presenter.init();
    }
}
