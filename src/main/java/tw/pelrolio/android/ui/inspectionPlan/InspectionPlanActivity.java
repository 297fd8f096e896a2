/*
 * Lists the inspection plans in a RecyclerView, with a no-content layout whose visibility the
 * presenter sets. onCreate builds PlanListPresenterImpl and calls init. onResume calls
 * loadPlanList each time the screen comes forward, including the first time, so the list is
 * fetched again after returning from a plan's detail screen. A tapped row goes from the adapter to
 * onItemClick and on to presenter.openPlanDetail. toInspectionPlanDetail is the callback that
 * starts InspectionPlanDetailActivity with a plan id.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionPlanAdapter;
import tw.pelrolio.android.binding.RecyclerNoContentBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanListView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanListPresenterImpl;

public class InspectionPlanActivity extends BaseActivity implements InspectionPlanAdapter.OnPlanClickListener,PlanListView{

    private RecyclerNoContentBinding binding;
    private PlanListPresenter presenter;
    private InspectionPlanAdapter planAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan);
        presenter = new PlanListPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("巡查计划");
    }

    @Override
    public void initRecyclerView() {
        // The adapter reports taps to this activity through onItemClick. setInspectionPlanList
        // uses planAdapter, so this method must run before the first list arrives.
        planAdapter = new InspectionPlanAdapter(this, this);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.setAdapter(planAdapter);
    }

    @Override
    public void setRlNoContentVisible(int  visibility) {
        // visibility takes a View constant such as View.VISIBLE or View.GONE.
        binding.includeNoContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void setInspectionPlanList(List<InspectionPlanBean> list) {
        planAdapter.setPlans(list);
    }

    @Override
    public void toInspectionPlanDetail(String  planId) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second detail screen from stacking on one already at the top; that
        // existing instance gets the intent through onNewIntent instead of onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key is the detail activity's own constant, so sender and receiver use the same extra
        // name.
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, planId);
        intent.setClass(this, InspectionPlanDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(InspectionPlanBean plan) {
      presenter.openPlanDetail(plan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadPlanList();
    }
}
