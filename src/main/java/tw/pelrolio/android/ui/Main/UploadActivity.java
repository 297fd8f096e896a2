/*
 * Runs the task upload screen. It shows a RecyclerView that lists either automatic or manual
 * uploads, and it passes user and adapter events to a presenter. onCreate injects the layout and
 * views first, then creates the presenter and starts it with the launching intent. The upload-view
 * methods implemented here set up the toolbar and list, fill the adapters, show exit dialogs and
 * finish the screen. The toolbar home button and the back key both go through the presenter's
 * handleBack, and the adapter callbacks hand finished items to it.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.upload.UploadAdapter;
import tw.pelrolio.android.adapter.upload.UploadAdapter2;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.UploadPresenter;
import tw.pelrolio.android.ui.Main.contract2.UploadView;
import tw.pelrolio.android.ui.Main.presenter2.UploadPresenterImpl;

/**
 * 上传
 */
@ContentView(R.layout.layout_download)
public class UploadActivity extends BaseActivity implements UploadAdapter.UploadListener, UploadAdapter2.UploadListener, UploadView {
    public static final String UploadList = "UploadList";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView titleView;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    private UploadPresenter presenter;

    private UploadAdapter autoUploadAdapter;// 自动上传
    private UploadAdapter2 uploadAdapter; // 手动上传


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initPresenter, because presenter.start can reach initActionBar
        // or initRecyclerView, which use toolbar, titleView and recyclerView; those fields stay
        // null until this call, which also applies the @ContentView layout.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new UploadPresenterImpl(this);
        presenter.start(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked because the visible title text is set on the custom
        // toolbar_title view below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        titleView.setText("任务上传");
    }

    /**
     * Both adapters are created even though only one is attached, so setUploadList,
     * setAutoUploadList, isUploaded and the dialogs work in either mode; calling any of them
     * before this method would hit a null adapter.
     */
    @Override
    public void initRecyclerView(boolean autoUpload) {
        autoUploadAdapter = new UploadAdapter(this, this);
        uploadAdapter = new UploadAdapter2(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        // true puts the automatic-upload adapter on screen and false the manual one; the other
        // adapter stays detached, and anything set on it is not displayed.
        recyclerView.setAdapter(autoUpload ? autoUploadAdapter : uploadAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setUploadList(List<UploadBean> uploadList) {
        uploadAdapter.setUploads(uploadList);
    }

    /**
     * Only the manual-upload adapter is checked, whichever adapter is on screen.
     */
    @Override
    public boolean isUploaded() {
        return uploadAdapter.isAllUploaded();
    }

    /**
     * Confirming cancels the manual adapter's pending uploads and then finishes; cancelling only
     * closes the dialog. setCancelable(false) stops back presses and outside touches from
     * dismissing it, so one of the two buttons must be chosen.
     */
    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploadAdapter.cancelUploads();
                exit();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void setAutoUploadList(ArrayList<AutoUploadBean> uploadList) {
        autoUploadAdapter.setUploads(uploadList);
    }

    /**
     * Same prompt as showExitDialog, but confirming cancels nothing: it calls exitAutoUpload,
     * which starts the background service and finishes.
     */
    @Override
    public void showAutoExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitAutoUpload();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void exitAutoUpload() {
        // 开启自动上传
        Intent intent = new Intent(UploadActivity.this, AutoUADService.class);
        // A started service keeps running after this activity finishes, so it is started first and
        // finish follows.
        startService(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the event, so the default up navigation does not run; the
        // presenter chooses between exiting and asking.
        if (item.getItemId() == android.R.id.home) {
            presenter.handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed (returns true), so the system does not finish the activity by
        // itself; handleBack decides instead.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter callbacks: a finished item's info, an inspection plan and the no-argument completion
     * signal are each passed unchanged to the presenter.
     */
    @Override
    public void onUploaded(UploadInfoBean uploadInfoBean) {
        presenter.uploadInfo(uploadInfoBean);
    }

    @Override
    public void onInspectionPlanBeanClean(InspectionPlanBean planBean) {
        presenter.uploadInspectionPlan(planBean);
    }

    @Override
    public void onUploaded() {
        presenter.finishUpload();
    }
}
