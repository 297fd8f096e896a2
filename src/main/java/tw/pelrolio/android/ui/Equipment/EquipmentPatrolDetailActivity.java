/*
 * Hosts a two-page pager for one patrol task, a task page and an equipment page, with a presenter
 * built with this activity as its view and initialised from the launching intent. Tab clicks and
 * swipes both call presenter.setCurrentTab, and the presenter answers through switchView and the
 * colour setters. The scan and complete buttons always forward to the presenter; unlike the
 * maintenance detail there is no acceptance branch. A room scan comes back through
 * onActivityResult, after which both pages run their onResume code again.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TaskTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentPatrolActivityView;
import tw.pelrolio.android.ui.Equipment.fragment.EquipmentPatrolEquipmentFragment;
import tw.pelrolio.android.ui.Equipment.fragment.EquipmentPatrolTaskFragment;
import tw.pelrolio.android.ui.Equipment.presenter.PatrolTaskPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentTabMenuView;

/**
 * 设备巡检任务详情（旧）: a task page and an equipment page, room scan (request code 2) and
 * completion. Started with the "TaskId" extra.
 */
public class EquipmentPatrolDetailActivity extends BaseActivity implements EquipmentTabMenuView {

    private TaskTabBinding binding;
    /**
     * Built with this activity and the launching intent; getEquipmentPatrolTaskId reads the task
     * id back through it.
     */
    private EquipmentPatrolActivityView presenter;
    /**
     * Points at the page actually attached; instantiateItem swaps in the fragment manager's
     * instance when one exists.
     */
    private EquipmentPatrolTaskFragment taskFragment;
    private EquipmentPatrolEquipmentFragment equipmentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol_detail_new);
        presenter = new PatrolTaskPresenter(this);
        presenter.init(getIntent());
    }

    /**
     * Public so the hosted pages can fetch the task id from their activity.
     */
    public String getEquipmentPatrolTaskId() {
        return presenter.getTaskId();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("巡检任务详情");
    }

    @Override
    public void initViewPager() {
        binding.tab.setVisibility(View.GONE);
        binding.space.setVisibility(View.GONE);
        binding.doneEquipment.setVisibility(View.GONE);
        binding.task.setText("巡检任务");
        binding.equipment.setText("巡检设备");
        taskFragment = new EquipmentPatrolTaskFragment();
        equipmentFragment = new EquipmentPatrolEquipmentFragment();
        // Two pages: position 0 is the task page, every other position the equipment page.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? taskFragment : equipmentFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the fragment manager may return existing fragments without
                // calling getItem, so the fields are reassigned here to keep initTask acting on
                // the attached pages.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    taskFragment = (EquipmentPatrolTaskFragment) fragment;
                } else {
                    equipmentFragment = (EquipmentPatrolEquipmentFragment) fragment;
                }
                return fragment;
            }
        });
        // Swipes and tab clicks share one route to the presenter.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.setCurrentTab(position);
            }
        });
        binding.task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setCurrentTab(0);
            }
        });
        binding.equipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setCurrentTab(1);
            }
        });
    }

    @Override
    public void initCursorPos() {
        // Two tabs, so the cursor is half the screen wide, e.g. 540 px on a 1080 px screen.
        binding.cursor.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 2;
        presenter.setCurrentTab(0);
    }

    @Override
    public void switchView(int position) {
        // Moves the cursor half a screen per page, e.g. position 1 on 1080 px is 540 px.
        binding.cursor.setTranslationX(position * getResources().getDisplayMetrics().widthPixels / 2f);
        // A swipe has already changed the page, so the pager is only moved when a tab click asks
        // for another page.
        if (binding.viewPager.getCurrentItem() != position) {
            binding.viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void setTvEquipmentTextColor(int color) {
        // The colour argument is a resource id resolved against this context.
        binding.equipment.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvTaskTextColor(int color) {
        binding.task.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void initMenuTools() {
        // The scan button is left visible for every task state here.
        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onScanRoom();
            }
        });
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onComplete();
            }
        });
    }

    @Override
    public void toScanView(int requestCode) {
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    public void initTask() {
        // Runs each page's onResume directly to reload its contents; both fields must be set, so
        // initViewPager has to come first.
        taskFragment.onResume();
        equipmentFragment.onResume();
    }

    @Override
    public void result(boolean isClose) {
        Intent intent = new Intent();
        // Carries whether the screen closed; the activity only finishes when isClose is true.
        intent.putExtra("isClose", isClose);
        setResult(RESULT_OK, intent);
        if (isClose) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the room scan (code 2) is handled; other codes and cancelled scans are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            presenter.onScanResult(data.getStringExtra("result"));
            // Both pages refresh right after the scan text reaches the presenter.
            initTask();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
