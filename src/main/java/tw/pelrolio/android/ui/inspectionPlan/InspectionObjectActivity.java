/*
 * Hosts the four-tab screen for one inspection point: inspection objects, photos, incident reports
 * and recent visitors, each a fragment in a ViewPager under a TabLayout. onCreate builds the
 * binding and a PointPresenterImpl and hands the presenter the launching Intent. initActionBar,
 * initTabLayoutBar and initListener are PlanTabView callbacks that this class never calls itself.
 * The title-bar right button hands control to presenter.validateAndConfirm, and the activity
 * offers showDialog and delayExit as the view callbacks for what follows.
 * getInspectionPlanPointBean reads the point from the presenter.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter2;
import tw.pelrolio.android.binding.TabPagerMainBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanTabView;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanCameraFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanIncidentFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanObjectFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanVisitorFragment;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PointPresenterImpl;
import tw.pelrolio.android.util.DensityUtil;

public class InspectionObjectActivity extends BaseActivity implements PlanTabView {

    private TabPagerMainBinding binding;
    /**
     * Created in onCreate. Every callback below and onResume use it without a null check, so none
     * of them may run before onCreate.
     */
    private PointPresenter presenter;

    private TabPagerAdapter2 tabAdapter;

    /**
     * The four tab fragments. They stay null until initTabLayoutBar runs; after that, tab indexes
     * 0 to 3 hold list, photo, report and visitor in that order.
     */
    private Fragment listFragment;
    private Fragment photoFragment;
    private Fragment reportFragment;
    private Fragment visitorFragment;


    //所传递的参数
    public static String param_inspection_plan_task_id = "param_inspection_plan_task_id";
    /**
     * Intent extra keys. They are static but not final, so a reassignment changes the key for
     * every later launch. The task-id value equals the key of the same name in
     * InspectionPlanDetailActivity.
     */
    public static String param_inspection_plan_point_id = "param_inspection_plan_point_id";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_object);
        presenter = new PointPresenterImpl(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // The right-hand text acts as the complete button; initListener wires its click.
        binding.includeTitleBar.tvTitle.setText("巡查对象");
        binding.includeTitleBar.tvRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED ); //设置固定标签模式

        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.text_blue));//设置底部指示器颜色
        // DensityUtil turns 2 dp into pixels for this screen's density, so the indicator keeps the
        // same physical height across devices.
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dpToPx(this, 2));// 设置底部指示器的高度
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.text_blue));//设置tabItem的文本颜色

        List<TabPagerAdapter2.TabItem> tabItems = new ArrayList<>();
        listFragment = PlanObjectFragment.newInstance();
        photoFragment = PlanCameraFragment.newInstance();
        reportFragment = PlanIncidentFragment.newInstance();
        visitorFragment = PlanVisitorFragment.newInstance();

        tabItems.add(new TabPagerAdapter2.TabItem("巡查对象", listFragment));
        tabItems.add(new TabPagerAdapter2.TabItem("拍照", photoFragment));
        tabItems.add(new TabPagerAdapter2.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter2.TabItem("近期访客", visitorFragment));

        // setupWithViewPager builds its tabs from the pager's adapter as it stands at this call,
        // so it follows the construction of tabAdapter, which is given the pager.
        tabAdapter = new TabPagerAdapter2(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title bar mirrors the selected tab's label; for example, picking the third
                // tab sets it to 报事. initActionBar sets the starting title to the first tab's
                // label.
                binding.includeTitleBar.tvTitle.setText(tab.getText());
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
    public void initListener() {
        binding.includeTitleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The presenter decides what follows; showDialog and delayExit are the callbacks
              // this activity offers for it.
              presenter.validateAndConfirm();
            }
        });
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
    public void showDialog() {
        // Asks the user to confirm completion. Only the positive button closes the screen and
        // calls presenter.completePoint; cancel does not call the presenter.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
        builder.setMessage("是否确定完成");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                builder.create().dismiss();
                presenter.completePoint();
            }
        });
        builder.create().show();
    }

    public InspectionPlanPointBean getInspectionPlanPointBean() {
        // Returns null until onCreate has created the presenter; after that it returns whatever
        // point the presenter holds.
        return presenter==null?null:presenter.getPoint();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initActionBar arrives as android.R.id.home and only closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate. So verifyPoint
        // follows initFromIntent on first start and runs again on each later resume.
        presenter.verifyPoint();
    }
}
