/*
 * Screen that loads the download task list from the server, shows it in an expandable list, and
 * passes each downloaded batch to a presenter for saving. Setup, loading and back handling go
 * through the presenter. This class calls the presenter, and the presenter reaches the screen
 * through the DownloadView methods implemented here. The task-count request feeds setDownloadWork,
 * which fills the expandable adapter. The adapter's DownloadCallback methods forward each finished
 * list to the matching presenter save method. Both the hardware back key and the toolbar up arrow
 * defer to the presenter's handleBack, and exit closes the screen.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.download.AutoDownloadAdapter;
import tw.pelrolio.android.adapter.download.DownloadExpandableAdapter;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.DownloadPresenter;
import tw.pelrolio.android.ui.Main.presenter2.DownloadPresenterImpl;
import tw.pelrolio.android.ui.Main.contract2.DownloadView;

/**
 * xUtils reads this layout id when x.view().inject(this) runs in onCreate, so no setContentView
 * call appears in this class.
 */
@ContentView(R.layout.layout_download)
public class DownloadActivity extends BaseActivity implements DownloadExpandableAdapter.DownloadCallback, DownloadView {
    public static final String Download = "Download";
    /**
     * The ViewInject fields are filled by x.view().inject in onCreate and stay null until that
     * call.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    /**
     * Created in initRecyclerView. setDownloadWork, isDownloaded and the exit dialog all read it,
     * so that method must have run before any of them.
     */
    private DownloadExpandableAdapter downloadAdapter;
    /**
     * Only set by setList, which swaps the RecyclerView over to this adapter.
     */
    private AutoDownloadAdapter autoDownloadAdapter;
    private DownloadPresenter downloadPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before initPresenter, so the injected views exist before
        // the presenter can call any view method.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        downloadPresenter = new DownloadPresenterImpl(this);
        downloadPresenter.start(getIntent());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is cleared so that only the custom toolbar_title TextView shows a
        // title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("任务下载");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice, once as context and once as the DownloadCallback that
        // receives finished downloads.
        downloadAdapter = new DownloadExpandableAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(downloadAdapter);
    }

    @Override
    public void initDownloadWork() {
        // The observer's onStart and onFinish show and hide the progress indicator around the
        // task-count request.
        addRequest(PropertyApi.getTaskCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Only the BaseResponse class is checked at run time; the DownloadWorkInfoBean
                // type argument is not.
                handleResponse((BaseResponse<DownloadWorkInfoBean>) o);
            }


            // Not an override: this helper is reached only from onSuccess and passes the response
            // data to the presenter.
            protected void handleResponse(BaseResponse<DownloadWorkInfoBean> response) {
                downloadPresenter.showDownloadWork(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String message) {
                // On failure the message is shown, and the screen closes 1000 ms later, so the
                // message is visible before the activity finishes.
                showMsg(message);
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDownloadWork(List<DownloadBean> downloadWorkInfo) {
        // Replaces the adapter's groups with the list supplied by the presenter.
        downloadAdapter.setGroups(downloadWorkInfo);
    }

    @Override
    public boolean isDownloaded() {
        // The answer comes entirely from the adapter's own record of which tasks have finished.
        return downloadAdapter.isAllDownloaded();
    }

    @Override
    public void showExitDialog() {
        // Confirm-exit dialog. Cancel only dismisses it; confirm cancels the adapter's pending
        // tasks and then finishes through exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有下载完成,确定要退出下载吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Pending tasks are cancelled first, and only then does exit finish the
                        // activity.
                        downloadAdapter.cancelPendingTasks();
                        DownloadActivity.this.exit();
                    }
                });
        // Not cancelable, so the back key or an outside tap cannot close it; the user must choose
        // one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Replaces whatever adapter is set with an AutoDownloadAdapter over the given list. Any item
     * decoration added earlier stays attached, because none is removed here.
     */
    public void setList(ArrayList<AutoDownloadBean> list) {
        autoDownloadAdapter = new AutoDownloadAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        autoDownloadAdapter.setItems(list);
        recyclerView.setAdapter(autoDownloadAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes to the same presenter decision as the hardware back key.
        if (id == android.R.id.home) {
            downloadPresenter.handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish never runs on its own; the presenter's
        // handleBack decides what happens.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            downloadPresenter.handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onQualityCheckDownloaded(List<QualityCheck> qualityChecks) {
        // Each DownloadCallback method from here down forwards one downloaded list type to the
        // matching presenter save method, with no processing on the screen side.
        downloadPresenter.saveQualityChecks(qualityChecks);
    }

    @Override
    public void onQualityImprovementDownloaded(List<QualityImprovement> qualityImprovements) {
        downloadPresenter.saveQualityImprovements(qualityImprovements);
    }

    @Override
    public void onPersonDownloaded(List<Person> persons) {
        downloadPresenter.savePersons(persons);
    }

    @Override
    public void onProblemDownloaded(List<Problem> problems) {
        downloadPresenter.saveProblems(problems);
    }

    @Override
    public void onEquipmentPatrolDownloaded(List<EquipmentPatrol> equipmentPatrols) {
        downloadPresenter.savePatrols(equipmentPatrols);
    }

    @Override
    public void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> equipmentMaintenances) {
        downloadPresenter.saveMaintenances(equipmentMaintenances);
    }

    @Override
    public void onInspectionPlanDownloaded(List<InspectionPlanBean> plans) {
        downloadPresenter.savePlans(plans);
    }

    @Override
    public void onInspectionStandardLoaded(List<InspectionPlanObjectStandardBean> standards) {
        downloadPresenter.savePlanStandards(standards);
    }

}
