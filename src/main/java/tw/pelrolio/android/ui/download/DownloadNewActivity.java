/*
 * Shows the tasks of one type for download and controls how the user leaves the screen. On
 * creation it passes the launching intent to a DownloadPresenter. The presenter calls back into
 * initActionBar, initRecyclerView and getEquipmentPatrolTask. The JSON reply goes back to the
 * presenter to parse, and the resulting entries end up in the DownloadAdapter. Save requests from
 * the adapter are forwarded to the presenter. Both the toolbar up button and the back key go
 * through presenter.handleBack, which either exits or shows a confirmation dialog.
 */
package tw.pelrolio.android.ui.download;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.download.DownloadAdapter;
import tw.pelrolio.android.binding.ListPageBinding;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.download.contract.DownloadContract;
import tw.pelrolio.android.ui.download.presenter.DownloadPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class DownloadNewActivity extends BaseActivity implements
        DownloadAdapter.DownloadCallback, DownloadContract.View {

    /**
     * Intent extra key under which the task type name arrives, and the constant's value equals its
     * own name. The presenter reads it in handleIntent. The same identifier is reused below as a
     * parameter name, which hides this constant inside those methods.
     */
    public static final String mTypeName = "mTypeName";

    private DownloadContract.Presenter presenter;
    private DownloadAdapter adapter;
    private ListPageBinding binding;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before handleIntent runs, because the presenter immediately calls
        // initActionBar and initRecyclerView, and both read it.
        binding = DataBindingUtil
                .setContentView(this, R.layout.layout_download_new);
        // The activity passes itself as the presenter's view, so every presenter callback lands
        // back on this instance.
        presenter = new DownloadPresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // Clears the toolbar's own title so the visible title text comes only from tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("任务下载");
    }

    @Override public void initRecyclerView() {
        binding.noContent.tipsText.setText("暂无任务生成");
        // The activity serves both as context and as DownloadCallback, which routes the adapter's
        // save requests to the save methods further down.
        adapter = new DownloadAdapter(this, this);
        binding.mainList.setLayoutManager(new LinearLayoutManager(this));
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList
                .addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainList.setAdapter(adapter);
    }

    /**
     * Requests the task list for a type code ("1", "2" or "3", chosen by the presenter). The
     * progress indicator is shown from the request's start to its finish.
     */
    @Override public void getEquipmentPatrolTask(String ID) {
        addRequest(InspectionPlanApi.getEquipmentPatrolTask(ID),
                new BaseObserver() {
                    @Override protected void onSuccess(Object result) {
                        handleResponse((String) result);
                    }

                    protected void handleResponse(String s) {
                        Gson gson = new Gson();
                        // The reply is parsed as a BaseResponseBean. On success its data holds the
                        // task list JSON, and otherwise it is shown as the message, so data is
                        // turned into a string in both branches.
                        BaseResponseBean response = gson.fromJson(s,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (response.isResult()) {
                            presenter.parseTaskList(response.getData().toString());
                        } else {
                            showMsg(response.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                        // Failures surface only as a message, and the list and the no-content
                        // state stay as they were.
                        showMsg(errorMsg);
                    }

                    @Override protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override public void setNoContentVisible(int visible) {
        binding.noContent.rootLayout.setVisibility(visible);
    }

    /**
     * The presenter calls this only when the parsed list is non-empty. The type name is handed to
     * the adapter together with the list.
     */
    @Override public void setDownloadWork(List<DownloadBean> downloads, String mTypeName) {
        adapter.setDownloads(downloads);
        adapter.setType(mTypeName);
    }

    /**
     * Backs handleBack's choice between leaving directly and asking first.
     */
    @Override public boolean isDownloaded() {
        return adapter.isAllDownloaded();
    }

    /**
     * Shown when handleBack finds downloads unfinished. Cancelable is false, so a back press or an
     * outside touch cannot close it and the user has to pick a button.
     */
    @Override public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有下载完成,确定要退出下载吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // The adapter is asked to cancel unfinished downloads before the activity
                // finishes.
                adapter.cancelUnfinished();
                exit();
            }
        });
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog only returns its buttons once the dialog is shown, so the recoloring has to
        // follow show().
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.blue_10));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override public void exit() {
        finish();
    }

    /**
     * These save methods are not part of DownloadContract.View, so they implement
     * DownloadAdapter.DownloadCallback. Each forwards the received list and type name to the
     * presenter, which stores it through its model.
     */
    @Override public void saveEquipmentLines(List<EquipmentLineBean> equipmentLines,
                                             String mTypeName) {
        presenter.saveEquipmentLines(equipmentLines, mTypeName);
    }

    @Override public void saveSpaceLines(List<SpaceLineBean> spaceLines, String mTypeName) {
        presenter.saveSpaceLines(spaceLines, mTypeName);
    }

    @Override public void saveEquipments(List<EquipmentBean> equipments, String mTypeName) {
        presenter.saveEquipments(equipments, mTypeName);
    }

    /**
     * The toolbar up arrow is treated like the back key: the presenter decides whether to exit or
     * ask.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.handleBack();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed. Returning true skips the default
        // finish, so leaving by back always goes through handleBack.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.handleBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
