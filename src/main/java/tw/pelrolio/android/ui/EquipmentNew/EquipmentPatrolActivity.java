/*
 * Shows the equipment, fire or maintenance task list as a passive view whose logic lives in a
 * presenter. onCreate builds the binding and gives the launching Intent to the presenter; the
 * remaining overrides are the callbacks the presenter uses to set up the toolbar, list, listeners
 * and tabs, and later to push lists, badge counts, backgrounds and navigation. Clicks, tab
 * changes, text edits and adapter events are forwarded to the presenter rather than handled here.
 * Each child screen is started under a request code (1 or 2 for scans, 10 for screening, 65 for
 * the detail page) that selects a branch in onActivityResult. onResume reloads the tasks each time
 * the screen returns to the front.
 */
package tw.pelrolio.android.ui.EquipmentNew;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment2.EquipmentTaskAdapter;
import tw.pelrolio.android.binding.DownloadTaskBinding;
import tw.pelrolio.android.binding.ScanResultBinding3;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentTaskPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentTaskView;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * 设备巡检（新）
 */
public class EquipmentPatrolActivity extends BaseActivity implements EquipmentTaskAdapter.TaskActionListener, EquipmentTaskView {

    /**
     * Extra key for the task type; toScreeningActivity and toEquipmentActivity write the same
     * literal "taskType" directly.
     */
    public static final String taskType = "taskType";//任务类型
    private ScanResultBinding3 binding;
    private EquipmentTaskPresenter presenter;
    private EquipmentTaskAdapter taskAdapter;
    /**
     * One badge per tab, stored in tab order so list index 0 to 3 equals tab position; filled by
     * initTabLayout and read by initWorkCount, which must run after it.
     */
    private List<QBadgeView> tabBadges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图层
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol_new);
        //绑定控制层
        presenter = new tw.pelrolio.android.ui.EquipmentNew.presenter.impl.EquipmentTaskPresenter(this);
        //建立关联
        presenter.initIntent(getIntent());
    }

    @Override
    public void initActionBar(String type) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // "1" gives the patrol title, "3" the fire patrol title, and any other value, "2"
        // included, falls through to maintenance; a null type throws on equals.
        binding.titleBar.tvTitle.setText(type.equals("1") ? "设备巡检" : type.equals("3") ? "消防巡检" : "设备维保");
        binding.titleBar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecyclerView() {
        // This hint is only seen when setNoContentVisible makes the empty layout visible.
        binding.noContent.tipsText.setText("请点击右上角下载任务");
        // setList and the search TextWatcher both use taskAdapter, so they depend on this method
        // having run first.
        taskAdapter = new EquipmentTaskAdapter(this, this);
        binding.mainList.setLayoutManager(new LinearLayoutManager(this));
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setAdapter(taskAdapter);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        binding.fabType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onScreening();
            }
        });

        binding.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the request code that onActivityResult treats as a room scan used for
                // filtering; code 2 instead goes to onScanResult.
                presenter.onScan(1);
            }
        });

        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onToolClick();
            }
        });

        //设置查询框
        binding.scanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for programmatic changes too, so setSpaceId filtering the list works
                // through this watcher; the clear button is shown only while the text is
                // non-empty.
                taskAdapter.filter(s.toString());
                if (CommonUtils.isStringEmpty(s.toString())) {
                    binding.clean.setVisibility(View.GONE);
                } else {
                    binding.clean.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the presenter with an empty id and false, the same path a
                // screening result uses, instead of emptying the field here.
                presenter.setSpaceFilter("", false);
            }
        });
    }

    @Override
    public void initTabLayout() {
        tabBadges = new ArrayList<>();
        binding.tab.addTab(binding.tab.newTab().setText("今日任务"));
        binding.tab.addTab(binding.tab.newTab().setText("本周任务"));
        binding.tab.addTab(binding.tab.newTab().setText("更多任务"));
        binding.tab.addTab(binding.tab.newTab().setText("已完任务"));

        // Four badges for the four tabs above, added in the same order.
        tabBadges.add(getQBadgeView());
        tabBadges.add(getQBadgeView());
        tabBadges.add(getQBadgeView());
        tabBadges.add(getQBadgeView());

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 3 become presenter tab numbers 1 to 4, e.g. the "已完任务" tab at
                // position 3 sends 4.
                switch (tab.getPosition()) {
                    case 0:
                        presenter.onTabSelect(1);
                        break;
                    case 1:
                        presenter.onTabSelect(2);
                        break;
                    case 2:
                        presenter.onTabSelect(3);
                        break;
                    case 3:
                        presenter.onTabSelect(4);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the first tab is touched when it loses selection: its current icon is set
                // back on it.
                if (tab.getPosition() == 0) tab.setIcon(tab.getIcon());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //设置无数据提示是否显示
    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is a View constant such as View.VISIBLE or View.GONE.
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void showToolDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        // This local binding shadows the activity field; it belongs to the bottom-sheet layout
        // only.
        DownloadTaskBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        // With no window the method returns before show, so no sheet appears.
        if (dialogWindow == null) return;
        // Bottom gravity, zero decor padding and MATCH_PARENT width make the dialog a full-width
        // sheet at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);

        binding.tvDownloadTask.setText("下载设备任务");
        binding.tvUploadTask.setText("上传设备任务");

        binding.tvDownloadTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.onDownload();
            }
        });
        // Shown before the upload and cancel listeners are attached; clicks are delivered on this
        // same thread only after the method returns, so both listeners are in place by then.
        dialog.show();

        binding.tvUploadTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.onUpload();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //进入下载任务页面
    @Override
    public void toDownloadNewActivity(String typeName) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already on top of the task stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        intent.putExtra("mTypeName", typeName);
        startActivity(intent);
    }

    //进入上传页面
    @Override
    public void toUploadNewActivity(String typeName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", typeName);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    //提示是否直接上传任务数据
    public void showUpDialog(String typeName) {
        // Cancel only closes the dialog; confirm opens the upload page with the same typeName.
        new AlertDialogBuilder(this).build().reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadNewActivity(typeName);
                    }
                }).show();
    }

    //设置各Tab的任务数红点
    @SuppressLint("SetTextI18n")
    @Override
    public void initWorkCount(String dayInspect, String weekInspect, String moreInspect, String finishInspect) {
        // Binds each of the four badges to its tab's view and sets its count from the matching
        // string, e.g. weekInspect "5" puts 5 on position 1. Integer.valueOf throws
        // NumberFormatException for null or non-numeric text, and requireNonNull throws if a tab
        // is missing.
        for (int index = 0; index < 4; index++) {
            QBadgeView badgeView = tabBadges.get(index);
            badgeView.bindTarget(Objects.requireNonNull(binding.tab.getTabAt(index)).view);
            switch (index) {
                case 0:
                    badgeView.setBadgeNumber(Integer.valueOf(dayInspect).intValue());
                    break;
                case 1:
                    badgeView.setBadgeNumber(Integer.valueOf(weekInspect).intValue());
                    break;
                case 2:
                    badgeView.setBadgeNumber(Integer.valueOf(moreInspect).intValue());
                    break;
                case 3:
                    badgeView.setBadgeNumber(Integer.valueOf(finishInspect).intValue());
                    break;
            }
        }
    }

    //刷新列表
    @Override
    public void setList(List<EquipmentTaskBean> list, boolean isFinish) {
        taskAdapter.setItems(list);
        // isFinish switches the adapter to read-only, for tasks that are already done.
        taskAdapter.setReadOnly(isFinish);
    }

    //设置不同Tab的背景颜色
    @Override
    public void setDayBg(int color) {
        binding.day.setBackgroundColor(color);
    }

    @Override
    public void setWeekBg(int color) {
        binding.week.setBackgroundColor(color);
    }

    @Override
    public void setMoreBg(int color) {
        binding.more.setBackgroundColor(color);
    }

    @Override
    public void setOtherBg(int color) {
        binding.other.setBackgroundColor(color);
    }

    //跳转到扫描
    @Override
    public void toScanView(int requestCode) {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // The scanner's result comes back to onActivityResult under the same requestCode.
        startActivityForResult(openCameraIntent, requestCode);
    }

    //设置机房Id
    @Override
    public void setSpaceId(String spaceId) {
        // null leaves the field untouched; any other value goes through the TextWatcher and
        // filters the list.
        if (spaceId != null) {
            binding.scanResult.setText(spaceId);
        }
    }

    //跳转到筛选页面
    @Override
    public void toScreeningActivity(int Type_Date, boolean Type_State, String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ScreeningActivity.class);
        // Sends a fixed Type of 3 with the current date and state filters; the picked "Id" returns
        // under code 10.
        intent.putExtra("Type", 3);
        intent.putExtra("Type_Date", Type_Date);
        intent.putExtra("Type_State", Type_State);
        intent.putExtra("taskType", taskType);
        startActivityForResult(intent, 10);
    }

    //跳转到设备任务详情页
    @Override
    public void toEquipmentActivity(String taskId, String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentPatrolDetailActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("taskType", taskType);
        // Code 65 lets onActivityResult read the detail page's isClose flag on return.
        startActivityForResult(intent, 65);
    }

    //适配器回调
    @Override
    public void onOpenScan(EquipmentTaskBean task, int position) {
        // Adapter row actions pass straight to the presenter with the row's task and position.
        presenter.onOpenScan(task, position);
    }

    @Override
    public void onSee(EquipmentTaskBean task, int position) {
        presenter.onSee(task, position);
    }

    @Override
    public void onComplete(EquipmentTaskBean task, int position) {
        presenter.onComplete(task, position);
    }

    //回调处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    // An empty scan only shows a message; a non-empty one becomes the space filter
                    // with true, while the clear button and screening results pass false.
                    if (CommonUtils.isStringEmpty(scanResult)) {
                        showMsg("你扫描的似乎不是机房的二维码哦");
                    } else {
                        presenter.setSpaceFilter(scanResult, true);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    // Unlike code 1, the scanned text goes to the presenter unchecked, even if
                    // empty.
                    presenter.onScanResult(scanResult);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    // The "Id" extra may be absent, in which case null is passed as the filter.
                    presenter.setSpaceFilter(data.getStringExtra("Id"), false);
                }
                break;
            case 65:
                if (resultCode == RESULT_OK && data != null) {
                    boolean isClose = data.getBooleanExtra(EquipmentPatrolDetailActivity.IsClose, false);
                    // A closed detail page reloads the task list. Otherwise the presenter's
                    // markTaskScanned runs instead.
                    if (isClose){
                        presenter.loadTasks();
                    }else{
                        presenter.markTaskScanned();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    //当页面刷新再次获取页面
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult is delivered before onResume, so after a closed detail page loadTasks
        // is called there and again here.
        presenter.loadTasks();
    }
}
