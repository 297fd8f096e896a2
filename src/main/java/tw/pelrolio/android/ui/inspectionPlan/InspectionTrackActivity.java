/*
 * Lists the points of an inspection route under two tabs, planned route and actual route, and
 * opens a point's objects when one is tapped. PointPagePresenter is built from the intent, is
 * re-initialised on every onResume, and receives the selected tab index through onPageSelected. It
 * pushes point lists back through setList, which switches between the list and an empty-state
 * view. Item taps go to presenter.showPoint, which can navigate through toInspectionObjectActivity
 * or close the screen through delayExit.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionTrackAdapter;
import tw.pelrolio.android.binding.TrackTabBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanObjectView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointPagePresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PointListPresenterImpl;

/**
 * 巡线监察的页面
 */
public class InspectionTrackActivity extends BaseActivity implements InspectionTrackAdapter.OnItemClickListener, PlanObjectView {

    /**
     * Bound in onCreate; the tab bar, list, and empty-state view are all reached through it.
     */
    private TrackTabBinding binding;
    private PointPagePresenter presenter;
    /**
     * Created in initRecyclerView; setList needs it to exist.
     */
    private InspectionTrackAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_track);
        presenter = new PointListPresenterImpl(this);
        // Reads the launch intent once; loading waits for init in onResume.
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        //第二步 设置toolbar
        setSupportActionBar(binding.includeTitleBar.toolbar);
        // Clearing the toolbar title leaves only the custom tvTitle shown.
        getSupportActionBar().setTitle("");
        //第三步 设置显示HomeItem
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //第四部 设置HomeAsUp的指示图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("巡查轨迹");
    }

    @Override
    public void initTabLayoutBar() {
        // Tab order fixes the indexes: "计划路线" is 0 and "实际路线" is 1.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("计划路线"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("实际路线"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The raw tab index tells the presenter which route's points to show.
                presenter.onPageSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The activity serves as both context and click listener, so taps arrive in onItemClick.
        adapter = new InspectionTrackAdapter(this, this);
        binding.trackRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.trackRecyclerView.setHasFixedSize(true);
        binding.trackRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.trackRecyclerView.setAdapter(adapter);

    }

    @Override
    public void setList(List<InspectionPlanPointBean> pointList) {

        // A null or empty list shows relativeLayout and hides the RecyclerView; any other list
        // reverses this.
        if (pointList == null || pointList.size() == 0) {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.trackRecyclerView.setVisibility(View.GONE);
        } else {
            binding.relativeLayout.setVisibility(View.GONE);
            binding.trackRecyclerView.setVisibility(View.VISIBLE);
        }
        // The list is passed to the adapter even when it is null or empty, so the previous points
        // are replaced.
        adapter.setPoints(pointList);
    }

    @Override
    public void toInspectionObjectActivity(String taskId, String pointId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses InspectionObjectActivity if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionObjectActivity.class);
        // Keys come from InspectionObjectActivity's constants so both sides use the same extra
        // names.
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, taskId);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, pointId);
        startActivity(intent);
    }

    @Override
    public void delayExit(int delayMillis) {
        // Finishes after the given number of milliseconds, for example 1000 to leave a message
        // visible for one second.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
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
        // init runs on every resume, not only the first, so points are reloaded when returning
        // from the object screen.
        presenter.init();
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onItemClick(InspectionPlanPointBean bean) {
        // The tapped point goes to the presenter, which decides what to open.
        presenter.showPoint(bean);
    }
}
