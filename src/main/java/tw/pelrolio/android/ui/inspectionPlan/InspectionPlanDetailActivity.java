/*
 * Shows one inspection plan: counts of required and other check points in two text views, and
 * three tabs for uncompleted points, completed points and the task route map. onCreate hands the
 * Intent to PlanDetailPresenterImpl. initActionBar, initTabLayoutBar, delayExit and the text and
 * colour setters are PlanCheckPointView callbacks that this class never calls itself. The
 * presenter holds the plan, and getInspectionPlanBean reads it from there for outside callers.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter2;
import tw.pelrolio.android.binding.CheckPointBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanCheckPointView;
import tw.pelrolio.android.ui.inspectionPlan.fragment.TaskLineFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.UnCompletePointFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.UnCompletePointFragment2;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanDetailPresenterImpl;

public class InspectionPlanDetailActivity extends BaseActivity implements PlanCheckPointView {

    private CheckPointBinding binding;

    private TabPagerAdapter2 tabAdapter;

    //所传递的参数
    public static String param_inspection_plan_task_id = "param_inspection_plan_task_id";

    private PlanDetailPresenter presenter;

    /**
     * Tab 0, 未完成点位, holds UnCompletePointFragment2, and tab 1, 已完成点位, holds
     * UnCompletePointFragment. trackFragment keeps its concrete type and is created with its
     * constructor rather than newInstance.
     */
    private Fragment uncheckedFragment;
    private Fragment checkedFragment;
    private TaskLineFragment trackFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan_detail);
        presenter = new PlanDetailPresenterImpl(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("巡查计划详情");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED); //设置标签模式

        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.text_blue));//设置底部指示器颜色
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.text_blue));//设置tabItem的文本颜色

        List<TabPagerAdapter2.TabItem> tabItems = new ArrayList<>();
        uncheckedFragment = UnCompletePointFragment2.newInstance();
        checkedFragment = UnCompletePointFragment.newInstance();
        trackFragment = new TaskLineFragment();
        tabItems.add(new TabPagerAdapter2.TabItem("未完成点位", uncheckedFragment));
        tabItems.add(new TabPagerAdapter2.TabItem("已完成点位", checkedFragment));
        tabItems.add(new TabPagerAdapter2.TabItem("任务线路图", trackFragment));

        // setupWithViewPager takes its tabs from the pager's adapter at this call, so it follows
        // the construction of tabAdapter, which is given the pager.
        tabAdapter = new TabPagerAdapter2(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void delayExit(int delay) {
        // Closes the screen once delay has passed, through the base class's postDelayed, rather
        // than at once.
        postDelayed(new Runnable() {
            @Override
            public void run() {
               finish();
            }
        }, delay);
    }

    @Override
    public void setTvMustCheckPointText(String text) {
        binding.tvMustCheckPoint.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        binding.tvOtherCheckPoint.setText(text);
    }

    @Override
    public void setTvMustCheckPointTextColor(int color) {
        // color is a colour resource id that ContextCompat.getColor resolves; a raw ARGB value is
        // not a valid id, and getColor throws Resources.NotFoundException for it.
        binding.tvMustCheckPoint.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvOtherCheckPointTextColor(int color) {
        binding.tvOtherCheckPoint.setTextColor(ContextCompat.getColor(this, color));
    }

   public void toInspectionTrackActivity(String  id) {
        // Starts InspectionTrackActivity with id under this class's task-id key, whose string also
        // equals the key in InspectionObjectActivity. SINGLE_TOP reuses a track screen that is
        // already at the top.
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(param_inspection_plan_task_id,id);
        intent.setClass(this,InspectionTrackActivity.class);
        startActivity(intent);
    }

    public InspectionPlanBean  getInspectionPlanBean() {
        // Null until onCreate has created the presenter; after that, the presenter's current plan.
        return presenter==null?null:presenter.getPlan();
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
    public void onResume() {
        super.onResume();
        // showPlanInfo follows initFromIntent on first start and runs again on every return to
        // this screen.
        presenter.showPlanInfo();
    }

}
