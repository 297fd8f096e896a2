/*
 * Shows the equipment maintenance task list and turns each tap, scan and filter choice into a call
 * on a presenter built with this activity as its view. The presenter calls back the view methods
 * here to build the toolbar, scan field and list, fill the tab counts, colour the tabs and swap
 * the list contents; nothing in this class calls those methods itself. Camera and filter screens
 * are started for a result, and onActivityResult turns their returned strings into a room filter
 * or a per-task scan result. A card tap or check-in opens the detail screen with the task id.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentMaintenanceAdapter;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.binding.ScanResultBinding3;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentFormView;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentListPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentMaintenanceView;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;

/**
 * 设备维保任务列表（旧）: four date tabs, a finished/unfinished toggle, room scan and room filter.
 * Request codes: 1 one-key room scan, 2 scan of one task's room, 10 room filter.
 */
public class EquipmentMaintenanceActivity extends BaseActivity implements EquipmentMaintenanceView,
        EquipmentMaintenanceAdapter.OnMaintenanceClickListener {

    /**
     * Generated binding for the shared list layout; every view reference in this class goes
     * through it, so it must be set before any view callback runs.
     */
    private ScanResultBinding3 binding;
    /**
     * Typed as the contract but built as EquipmentListPresenter; each user action is forwarded
     * here and the presenter decides what the view shows.
     */
    private EquipmentFormView presenter;
    /**
     * Created in initRecyclerView, so setList and click rely on that callback having run first.
     */
    private EquipmentMaintenanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the presenter is built because the presenter is handed
        // this activity and the view methods it can call dereference the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol_new);
        presenter = new EquipmentListPresenter(this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so tasks load on first display and load again after
        // returning from the detail, scan or filter screens.
        presenter.loadTasks();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar title is blanked so that only the centred tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("设备维保");
        // The sub-tab strip of the shared layout is hidden; the four date tabs below replace it.
        binding.tab.setVisibility(View.GONE);
        binding.fabType.setImageResource(R.mipmap.complete);
        binding.fabType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleFinished();
            }
        });
        binding.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onScan(1);
            }
        });
        binding.titleBar.tvRight.setText("筛选");
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onScreening();
            }
        });
        // Tabs map to types by position: day 1, week 2, more 3, other 4.
        TextView[] tabs = {binding.day, binding.week, binding.more, binding.other};
        for (int i = 0; i < tabs.length; i++) {
            // A fresh final copy per pass lets each anonymous listener keep its own type; the loop
            // counter itself cannot be captured.
            final int type = i + 1;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onTabSelect(type);
                }
            });
        }
    }

    @Override
    public void initEtScanResult() {
        // Not focusable, so the keyboard cannot edit it; its text only arrives through setSpaceId.
        binding.scanResult.setFocusable(false);
        binding.clean.setVisibility(View.GONE);
        binding.scanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while a room id is displayed, e.g. hidden again
                // once setSpaceId writes an empty string.
                binding.clean.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sends an empty room id with false, the same flag the filter screen's
                // result uses; only the one-key scan passes true.
                presenter.setSpaceFilter("", false);
            }
        });
    }

    @Override
    public void setSpaceId(String spaceId) {
        // Setting the text fires the watcher above, which keeps the clear button's visibility in
        // step.
        binding.scanResult.setText(spaceId);
    }

    @Override
    public void initRecyclerView() {
        // Empty-state text, shown or hidden later through setNoContentVisible.
        binding.noContent.tipsText.setText("没有任务,请先下载任务");
        // The activity is both context and click listener, so card buttons arrive in click below.
        adapter = new EquipmentMaintenanceAdapter(this, this);
        binding.mainList.setLayoutManager(new LinearLayoutManager(this));
        binding.mainList.setAdapter(adapter);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initWorkCount(String dayCount, String weekCount, String moreCount, String otherCount) {
        // Counts are shown as given, e.g. dayCount "3" gives 今日任务(3); no formatting or range check
        // is applied.
        binding.day.setText("今日任务(" + dayCount + ")");
        binding.week.setText("本周任务(" + weekCount + ")");
        binding.more.setText("更多任务(" + moreCount + ")");
        binding.other.setText("其他任务(" + otherCount + ")");
    }

    @Override
    public void setList(List<EquipmentMaintenance> maintenances) {
        adapter.setMaintenances(maintenances);
    }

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

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void setFabSrc(int src) {
        binding.fabType.setImageResource(src);
    }

    @Override
    public void toScanView(int requestCode) {
        // The scanner's text comes back in onActivityResult under the same request code, which
        // decides how it is used.
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    public void toEquipmentActivity(String taskId) {
        Intent intent = new Intent(this, EquipmentMaintenanceDetailActivity.class);
        // SINGLE_TOP reuses a detail screen already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("TaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toScreeningActivity(int filterType, boolean showFinished) {
        Intent intent = new Intent(this, ScreeningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The maintenance list sends 2 and task type "2"; the patrol list sends 3 and "1" to the
        // same screen.
        intent.putExtra(ScreeningActivity.param, 2);
        intent.putExtra(ScreeningActivity.param_date, filterType);
        intent.putExtra(ScreeningActivity.param_state, showFinished);
        intent.putExtra(ScreeningActivity.taskType, "2");
        // Code 10 routes the chosen room's "Id" extra to setSpaceFilter.
        startActivityForResult(intent, 10);
    }

    /**
     * Card buttons: camera scans the room, check-in and the card open the task, complete finishes
     * it and acceptance (shown on finished tasks) records the acceptance.
     */
    @Override
    public void click(View v) {
        // The tag is read as an Integer index into the adapter; a null item shows 数据异常 and
        // forwards nothing.
        EquipmentMaintenance maintenance = adapter.getMaintenance((Integer) v.getTag());
        if (maintenance == null) {
            showMsg("数据异常");
            return;
        }
        String taskId = maintenance.getTaskId();
        // Only the camera, complete and acceptance ids are matched; the card itself, check-in and
        // any other view fall through to onSee.
        int id = v.getId();
        if (id == R.id.iv_camera) {
            presenter.onOpenScan(taskId);
        } else if (id == R.id.btn_complete) {
            presenter.onComplete(taskId);
        } else if (id == R.id.btn_acceptance) {
            presenter.onAccept(taskId);
        } else {
            presenter.onSee(taskId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a result without data is ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The scanner returns its text under "result", the filter screen under "Id".
                presenter.setSpaceFilter(data.getStringExtra("result"), true);
                break;
            case 2:
                presenter.onScanResult(data.getStringExtra("result"));
                break;
            case 10:
                presenter.setSpaceFilter(data.getStringExtra("Id"), false);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
