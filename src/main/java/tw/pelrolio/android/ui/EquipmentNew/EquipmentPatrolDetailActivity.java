/*
 * Shows one task's detail as tabs driven by TaskDetailPresenter: onCreate passes the Intent to the
 * presenter, which calls back to set the title, build the tabs and attach listeners. The tab set
 * depends on two flags: the task tab is always first, a space tab follows when isSpace is true,
 * and pending and done equipment tabs are added when isEquipment is true, so later tab positions
 * shift with the flags. The same flags must reach setTabSumView, which picks badge indices from
 * them. result reports back to the task list through the IsClose extra, closing this page only
 * when it is true, and onResume restarts the presenter each time the screen returns.
 */
package tw.pelrolio.android.ui.EquipmentNew;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter2;
import tw.pelrolio.android.binding.TaskTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentDetailPresenter;
import tw.pelrolio.android.ui.EquipmentNew.presenter.TaskDetailPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.SpaceTaskTabView;
import tw.pelrolio.android.ui.EquipmentNew.patrol.EquipmentLineFragment;
import tw.pelrolio.android.ui.EquipmentNew.patrol.EquipmentPatrolListFragment;
import tw.pelrolio.android.ui.EquipmentNew.patrol.EquipmentTaskDetailFragment;
import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * 设备巡检详情（新）
 */
public class EquipmentPatrolDetailActivity extends BaseActivity implements SpaceTaskTabView {

    /**
     * Matches the "TaskId" extra that the task list puts when opening this page.
     */
    public static final String param = "TaskId";
    /**
     * Read by the task list under request code 65: true reloads its tasks, false marks the task as
     * scanned.
     */
    public static final String IsClose = "isClose";
    private TaskTabBinding binding;
    private EquipmentDetailPresenter presenter;
    /**
     * Grows with the tab count, one badge per tab in tab order.
     */
    private List<QBadgeView> tabBadges;
    //fragment
    private EquipmentTaskDetailFragment taskFragment;
    /**
     * Held as fields so initSpaceData can refresh the space list; initTabLayout must run before
     * it.
     */
    private EquipmentLineFragment spaceFragment;
    private EquipmentPatrolListFragment equipmentFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //绑定视图层
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol_detail_new);

        //绑定控制层
        presenter = new TaskDetailPresenter(this);

        //建立关联
        presenter.initIntent(getIntent());
    }

    //初始化标题栏
    @Override
    public void initActionBar(String taskType) {
        setSupportActionBar(binding.titleBar.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // "1" gives the patrol title, "3" the fire title, and any other value the maintenance
        // title.
        binding.titleBar.tvTitle.setText(taskType.equals("1") ? "巡检任务详情" : taskType.equals("3") ? "消防巡检详情" : "维保任务详情");
    }

    /**
     * Empty; onResume calls it before presenter.start, so code placed here runs on every resume
     * ahead of the presenter.
     */
    @Override
    public void initTask() {

    }

    //初始化TabLayout Fragment
    @Override
    public void initTabLayout(String taskType, boolean isSpace, boolean isEquipment) {
        List<TabPagerAdapter2.TabItem> list = new ArrayList<>();
        tabBadges = new ArrayList<>();

        //创建fragment
        taskFragment = new EquipmentTaskDetailFragment();
        spaceFragment = new EquipmentLineFragment();
        equipmentFragment = new EquipmentPatrolListFragment();
        // The done-equipment fragment is kept only in the tab list, not in a field.
        EquipmentPatrolListFragment finishEquipmentFragment = new EquipmentPatrolListFragment();
        // One Bundle instance with isDone false becomes the arguments of three fragments; only the
        // done list gets its own bundle with isDone true.
        Bundle equipmentBundle = new Bundle();
        equipmentBundle.putBoolean("isDone", false);
        equipmentBundle.putString("taskType", taskType);
        spaceFragment.setArguments(equipmentBundle);
        taskFragment.setArguments(equipmentBundle);
        equipmentFragment.setArguments(equipmentBundle);

        Bundle equipmentDoneBundle = new Bundle();
        equipmentDoneBundle.putString("taskType", taskType);
        equipmentDoneBundle.putBoolean("isDone", true);
        finishEquipmentFragment.setArguments(equipmentDoneBundle);

        //按添加顺序填充
        list.add(new TabPagerAdapter2.TabItem(taskType.equals("2") ? "维保任务" : "巡检任务", taskFragment));
        tabBadges.add(getQBadgeView());

        // Example: isSpace false and isEquipment true gives tabs task, pending, done at positions
        // 0, 1, 2 and three badges.
        if (isSpace) {
            list.add(new TabPagerAdapter2.TabItem(taskType.equals("2") ? "维保空间" : "巡检空间", spaceFragment));
            tabBadges.add(getQBadgeView());
        }

        if (isEquipment) {
            list.add(new TabPagerAdapter2.TabItem(taskType.equals("2") ? "未维保设备" : "未巡检设备", equipmentFragment));
            list.add(new TabPagerAdapter2.TabItem(taskType.equals("2") ? "已维保设备" : "已巡检设备", finishEquipmentFragment));
            tabBadges.add(getQBadgeView());
            tabBadges.add(getQBadgeView());
        }

        new TabPagerAdapter2(getSupportFragmentManager(), binding.viewPager, list);
        // Tabs are created from the pager, so their order is the order of list above.
        binding.tab.setupWithViewPager(binding.viewPager);
    }

    //初始化巡检空间
    @Override
    public void initSpaceData() {
        spaceFragment.refreshData();
    }

    @Override
    public void initListener(boolean isSpace, boolean isEquipment) {
        //tab切换监听
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter tells tabs apart by their title text, which changes with taskType;
                // a tab with no text throws here.
                presenter.onTabSelected(Objects.requireNonNull(tab.getText()).toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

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

    //更改tab文字颜色
    @Override
    public void setTvTaskTextColor(int color) {
        // color is a color resource id, resolved through ContextCompat.
        binding.task.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvSpaceTextColor(int color) {
        binding.space.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvEquipmentTextColor(int color) {
        binding.equipment.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDoneEquipmentTextColor(int color) {
        binding.doneEquipment.setTextColor(ContextCompat.getColor(this, color));
    }

    //设置tab红点
    @Override
    public void setTabSumView(long equipmentSum, long finishEquipmentSum, boolean isSpace, boolean isEquipment) {
        // Badge and tab indices follow the layout from initTabLayout: equipment tabs sit at 2 and
        // 3 when a space tab exists, else at 1 and 2. The flags must match those given to
        // initTabLayout, or the index can fall outside tabBadges. The long sums are narrowed to
        // int, and nothing is shown when isEquipment is false.
        if (isEquipment) {
            //当有巡检空间时
            if (isSpace) {
                QBadgeView equipmentView = tabBadges.get(2);
                equipmentView.bindTarget(Objects.requireNonNull(binding.tab.getTabAt(2)).view);
                equipmentView.setBadgeNumber((int) equipmentSum);
                QBadgeView finishEquipmentView = tabBadges.get(3);
                finishEquipmentView.bindTarget(Objects.requireNonNull(binding.tab.getTabAt(3)).view);
                finishEquipmentView.setBadgeNumber((int) finishEquipmentSum);
            } else {
                QBadgeView equipmentView = tabBadges.get(1);
                equipmentView.bindTarget(Objects.requireNonNull(binding.tab.getTabAt(1)).view);
                equipmentView.setBadgeNumber((int) equipmentSum);
                QBadgeView finishEquipmentView = tabBadges.get(2);
                finishEquipmentView.bindTarget(Objects.requireNonNull(binding.tab.getTabAt(2)).view);
                finishEquipmentView.setBadgeNumber((int) finishEquipmentSum);
            }
        }
    }


    //设置底部布局是否显示
    @Override
    public void setLLBottomVisible(int visibility) {
        // Shows or hides the bottom bar that holds the camera and complete controls.
        binding.content.setVisibility(visibility);
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void toScanView(int requestCode) {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(openCameraIntent, requestCode);
    }

    @Override
    public void result(boolean isClose) {
        // RESULT_OK is set on every call, so the last call before the page closes decides what the
        // list receives; only isClose true closes the page at once.
        Intent intent = new Intent();
        intent.putExtra(IsClose, isClose);
        setResult(RESULT_OK, intent);
        if (isClose) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    // Only request code 2 (a scan) is handled here; its "result" extra goes to the
                    // presenter as the room scan result.
                    presenter.onScanResult(scanResult);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTask();
        // The presenter's start runs on every resume, including the first after onCreate.
        presenter.start();
    }

    public String getEquipmentPatrolTaskId() {
        // Returns the task id the presenter was opened with.
        return presenter.getTaskId();
    }
}
