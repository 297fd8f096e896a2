/*
 * Lists the points of an inspection plan and lets the user submit the whole plan. It is hosted
 * only by InspectionPlanDetailActivity, whose plan bean is given to the presenter in
 * onActivityCreated. loadPointList runs on every resume and its result arrives through
 * setPointList. The fab calls presenter.submitPlan, and exit closes the host activity.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionPlanPointAdapter;
import tw.pelrolio.android.binding.FabRecyclerBinding2;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanPointListView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanPresenterImpl;

/**
 * 未巡查完成巡更点页面
 */
public class UnCompletePointFragment extends BaseNewFragment
        implements InspectionPlanPointAdapter.ViewClickListener, PlanPointListView {

    private FabRecyclerBinding2 binding;
    /**
     * Cached host; onCreate guarantees its type, and it supplies the plan bean and finish.
     */
    private InspectionPlanDetailActivity activity;
    private PlanPresenter presenter;
    private InspectionPlanPointAdapter adapter;

    public static Fragment newInstance() {
        return new UnCompletePointFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only InspectionPlanDetailActivity can host this fragment, because onActivityCreated
        // reads the plan from it through activity.
        if (!(getActivity() instanceof InspectionPlanDetailActivity)) {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
        activity = (InspectionPlanDetailActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the host's onCreate has finished, so getInspectionPlanBean can be read.
        presenter = new PlanPresenterImpl(this);
        presenter.setPlan(activity.getInspectionPlanBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_complete_point, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initRecyclerView() {
        // 添加adapter
        adapter = new InspectionPlanPointAdapter(getContext(), this);
        // Plain vertical list with no divider decoration.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置adapter
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The fab does nothing until initListener runs. After that, each tap asks the presenter to
        // submit the plan.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.submitPlan();
            }
        });
    }

    @Override
    public void setPointList(List<InspectionPlanPointBean> beanList) {
        // Relies on initRecyclerView having run, since adapter is null until then.
        adapter.setPoints(beanList);
    }

    @Override
    public void exit() {
        // Finishing the host activity also removes this fragment.
        activity.finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made on screens opened from here.
        presenter.loadPointList();
    }
}
