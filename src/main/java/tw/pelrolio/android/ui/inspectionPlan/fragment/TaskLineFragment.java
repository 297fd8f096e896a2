/*
 * Shows the points of the host's inspection plan as two horizontal lists inside
 * InspectionPlanDetailActivity. onCreateView inflates the layout, builds a
 * PlanDetailPresenterImpl2 with this fragment as its PointCallback and captures the host.
 * onActivityCreated then hands the host's plan to the presenter through openPlan. clearList builds
 * fresh adapters for both lists; setPointList fills the plan list and addPointList fills the fact
 * list.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.TaskLineAdapter;
import tw.pelrolio.android.adapter.inspection.TaskLineFactAdapter;
import tw.pelrolio.android.binding.PlanFactBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointCallback;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanOpenPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanDetailPresenterImpl2;

public class TaskLineFragment extends BaseNewFragment implements PointCallback {
    private PlanFactBinding binding;
    private PlanOpenPresenter presenter;
    private TaskLineAdapter planAdapter;
    private TaskLineFactAdapter factAdapter;
    private InspectionPlanDetailActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_line, container, false);
        presenter = new PlanDetailPresenterImpl2(this);
        // The host must be an InspectionPlanDetailActivity; any other host throws
        // ClassCastException here, since no instanceof check comes first.
        this.activity = (InspectionPlanDetailActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding, presenter and activity are all set before the
        // presenter starts using the callbacks.
        presenter.openPlan(activity.getInspectionPlanBean());
    }

    /**
     * Replaces both adapters with new empty ones, which drops every point shown so far; the
     * adapters start out null, so setPointList and addPointList need this to have run first.
     */
    @Override
    public void clearList() {
        planAdapter = new TaskLineAdapter(getContext());
        LinearLayoutManager planLayoutManager = new LinearLayoutManager(getContext());
        planLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.planList.setLayoutManager(planLayoutManager);
        binding.planList.setHasFixedSize(true);
        binding.planList.setAdapter(planAdapter);

        factAdapter = new TaskLineFactAdapter(getContext());
        LinearLayoutManager factLayoutManager = new LinearLayoutManager(getContext());
        factLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.factList.setLayoutManager(factLayoutManager);
        binding.factList.setHasFixedSize(true);
        binding.factList.setAdapter(factAdapter);
    }

    @Override
    public void setPointList(List<InspectionPlanPointBean> points) {
        planAdapter.setPoints(points);
    }

    @Override
    public void addPointList(List<InspectionPlanPointBean> points) {
        // Goes to the fact list and calls setPoints, so each call replaces that list's contents
        // rather than appending to them.
        factAdapter.setPoints(points);
    }
}
