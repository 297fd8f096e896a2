/*
 * Lists work items, downloads the tapped one, opens it in an external office editor and uploads
 * files. Taps go to presenter.onDownload. The network calls run through addRequest with a
 * BaseObserver that shows the progress indicator on start and hides it on finish. A broadcast
 * receiver, registered in onCreate and removed in onDestroy, passes the editor's save and close
 * broadcasts to presenter.handleWpsResult. The list is reloaded on every resume.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import okhttp3.ResponseBody;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.oawork.OaWorkAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.RecyclerListBinding;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.OaWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.OaWorkPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.OaWorkView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.FileOpener;
import tw.pelrolio.android.util.FileUtils;

/**
 * Acts both as the adapter's click listener and as the presenter's view.
 */
public class OaWorkActivity extends BaseActivity implements OaWorkAdapter.OaWorkClickListener, OaWorkView {

    /**
     * Generated binding for activity_oa_work, giving typed access to the title bar and the
     * RecyclerView.
     */
    private RecyclerListBinding binding;
    private OaWorkAdapter adapter;

    private OaWorkPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding both sets the layout and returns the binding, so it must come before
        // anything that reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oa_work);
        presenter = new OaWorkPresenterImpl(this);
        presenter.init();
        IntentFilter filter = new IntentFilter();
        // The two actions the receiver listens for; they are registered here, and the receiver is
        // removed in onDestroy.
        filter.addAction("cn.wps.moffice.file.save");
        filter.addAction("cn.wps.moffice.file.close");
        registerReceiver(receiver, filter);
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("工作情况");
    }

    @Override
    public void initRecyclerView() {
        adapter = new OaWorkAdapter(this, this);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void getOaWorkList() {
        addRequest(PropertyApi.getOaWorks(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unchecked cast: it relies on getOaWorks emitting a BaseResponse holding a list
                // of OaWorkBean.
                handleOaWorkList((BaseResponse<List<OaWorkBean>>) o);
            }

            protected void handleOaWorkList(BaseResponse<List<OaWorkBean>> response) {
                // The list goes to the presenter first rather than straight to the adapter.
                presenter.setWorkList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void setOaWorkList(List<OaWorkBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void download(final String url) {
        addRequest(PropertyApi.fetchUrl(url), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleDownload((ResponseBody) o);
            }

            protected void handleDownload(ResponseBody body) {
                String filePath = AppPaths.getFileDir();
                // The name keeps the leading slash: for .../docs/plan.docx it is "/plan.docx".
                String fileName = url.substring(url.lastIndexOf("/"), url.length());
                File file = null;
                try {
                    // bytes() reads the whole response body into memory before it is written.
                    file = FileUtils.writeBytesToFile(body.bytes(), filePath, fileName);
                } catch (IOException e) {
                    // A write failure is reported to the crash reporter and ends the handler with
                    // a message, so no editor is launched.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                    showMsg("文件下载失败,请重试");
                    return;
                }

                // Only an existing regular file reaches the checks for an installed editor and a
                // supported office format, in that order.
                if (file != null && file.exists() && !file.isDirectory()) {
                    if (!FileOpener.isWpsInstalled()) {
                        showMsg("您的手机未安装WPS,请先下载WPS");
                    } else if (!FileOpener.isOfficeDocument(file)) {
                        showMsg("文件格式错误,不是WPS能够打开的文件");
                    } else {
                        // Launches the editor with the intent FileOpener builds from the file, the
                        // "SaveOnly" mode and two true flags.
                        startActivity(FileOpener.createWpsIntentWithBroadcasts(file, "SaveOnly", true, true));
                    }
                } else {
                    showMsg("文件下载失败,请重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void uploadFile(String fileName, File file) {
        addRequest(PropertyApi.uploadFile(fileName, file), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleUpload((String) o);
            }

            protected void handleUpload(String json) {
                // Success means a non-empty reply that does not start with error in any letter
                // case; a reply of "Error: denied" is shown as 保存失败(Error: denied).
                if(!CommonUtils.isStringEmpty(json) && !json.toLowerCase().startsWith("error")){
                    showMsg("保存成功");
                }else{
                    showMsg("保存失败("+json+")");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user comes back, for example from
        // the editor.
        presenter.loadWorkList();
    }

    /**
     * Initialised with the instance, before onCreate, so it already exists when it is registered.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.handleWpsResult(intent);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registerReceiver call in onCreate; without it the receiver
        // would stay registered after the activity is gone.
        unregisterReceiver(receiver);
    }

    @Override
    public void onOaWorkClick(OaWorkBean bean) {
        // A tap hands the item to the presenter's download step.
        presenter.onDownload(bean);
    }
}
