/*
 * Shows the inspection guide for one standard: several text fields, a three-column grid of images
 * and a two-column grid of attached files. onCreate hands the Intent to
 * StandardGuidePresenterImpl. initActionBar, initRecycleView, getStandardSampleGuide, exit and the
 * setters are PlanStandardSampleView callbacks that this class never calls itself.
 * getStandardSampleGuide fetches the guide and passes its data string back to presenter.showGuide,
 * so the request and the presenter call each other in turn. Tapping an image opens a full-screen
 * picture pager; tapping a file downloads it into the app download directory and opens it with an
 * external app.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import okhttp3.ResponseBody;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.FileAdapter;
import tw.pelrolio.android.adapter.inspection.FilesBeanAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.DetailListBinding;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanStandardSampleView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.StandardGuidePresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.StandardGuidePresenterImpl;
import tw.pelrolio.android.util.FileOpener;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class InspectionObjectGuideActivity extends BaseActivity implements FileAdapter.FileClickListener, FilesBeanAdapter.OnFileClickListener, PlanStandardSampleView {
    private DetailListBinding binding;
    //图片显示
    private FileAdapter imageAdapter;
    //文件显示
    private FilesBeanAdapter fileAdapter;
    public static final String StandardId = "StandardId";
    private StandardGuidePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan_object_guide);
        presenter = new StandardGuidePresenterImpl(this);
        presenter.initFromIntent(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("巡查指引");

    }

    @Override
    public void initRecycleView() {
        // Both adapters report clicks back to this activity: images through onListClick and files
        // through onclick. setFileList and setList use these adapters, so initRecycleView must run
        // before either of them.
        imageAdapter = new FileAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvView.setLayoutManager(layoutManager);
        binding.rvView.setHasFixedSize(true);
        binding.rvView.setItemAnimator(new DefaultItemAnimator());
        binding.rvView.setNestedScrollingEnabled(false);
        binding.rvView.setAdapter(imageAdapter);
        //文件相关
        fileAdapter = new FilesBeanAdapter(this, this);
        GridLayoutManager fileLayoutManager = new GridLayoutManager(this, 2);
        binding.rvFile.setLayoutManager(fileLayoutManager);
        binding.rvFile.setHasFixedSize(true);
        binding.rvFile.setAdapter(fileAdapter);

    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * 获取巡查指引详情
     */
    @Override
    public void getStandardSampleGuide(String standardId) {
        // addRequest from BaseActivity runs the call, and onStart and onFinish bracket it with the
        // progress indicator.
        addRequest(InspectionPlanApi.getStandardSampleGuide(standardId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // This observer expects the body as a String; any other type throws
                // ClassCastException at this cast.
                parseStandardGuide((String) o);
            }

            protected void parseStandardGuide(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Both keys are read before the check. A body without Result or data throws
                    // JSONException, which is only logged, and nothing is shown; with Result
                    // false, nothing is shown either.
                    boolean result = jsonObject.getBoolean("Result");
                    String guide = jsonObject.getString("data");
                    if (result) {
                        presenter.showGuide(guide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Shows the observer's own message, while the download path below shows a fixed
                // text instead.
                showMsg(msg);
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
    public void setTvNumberText(String number) {
        binding.tvNumber.setText(number);
    }

    @Override
    public void setTvMajorText(String major) {
        binding.tvMajor.setText(major);
    }

    @Override
    public void setTvCategoryText(String category) {
        binding.tvCategory.setText(category);
    }

    @Override
    public void setTvContentText(String content) {
        binding.tvContent.setText(content);
    }

    @Override
    public void setTvMeansText(String means) {
        binding.tvMeans.setText(means);
    }

    @Override
    public void setFileList(List<String> fileList) {
        imageAdapter.setFiles(fileList);
    }

    //文件相关
    @Override
    public void setList(List<FilesBean> list) {
        fileAdapter.setFiles(list);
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

    public void onClick(String path) {

    }

    //----------------预览大图
    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // Opens the picture viewer at the tapped index. paths must be an ArrayList at runtime,
        // because the cast throws ClassCastException for any other List.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData((ArrayList<String>) paths).setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build());
    }

    @Override
    public void onclick(final String url) {
        // Downloads url and opens the saved file. The anonymous observer reads url from the
        // enclosing parameter, which is why the parameter is final.
        addRequest(InspectionPlanApi.downloadFile(url), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // This observer expects a ResponseBody; any other type throws ClassCastException
                // here.
                openDownloadedFile((ResponseBody) o);
            }

            protected void openDownloadedFile(ResponseBody response) {
                String downloadFilePath = AppPaths.getDownloadDir();
                // The name keeps the leading slash: for a url ending in docs/plan.pdf it is
                // /plan.pdf. url must contain a slash, since lastIndexOf otherwise returns -1 and
                // substring(-1) throws StringIndexOutOfBoundsException.
                String fileName = url.substring(url.lastIndexOf("/"), url.length());
                File file;
                try {
                    // response.bytes() reads the whole body into memory before the write. An
                    // IOException from either step shows a retry message and opens no file.
                    file = FileUtils.writeBytesToFile(response.bytes(), downloadFilePath, fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMsg("文件下载失败,请重试");
                    return;
                }
                // Only an existing regular file is opened. A null result, a missing file or a
                // directory falls through to the failure message.
                if (file != null && file.exists() && !file.isDirectory()) {
                    // Office documents go to a dedicated office app when FileOpener reports it
                    // installed, with an intent built from this app's package name and the
                    // download directory. Everything else, including office files when that app is
                    // absent, uses FileOpener's generic open intent.
                    if (FileOpener.isWpsInstalledOn(getPackageManager()) && FileOpener.isOfficeDocument(file)) {
                        startActivity(FileOpener.createWpsIntentForPackage(getPackageManager(),
                                x.app().getPackageName(), AppPaths.getDownloadDir(), file));
                    } else
                        startActivity(FileOpener.createOpenIntent(file));
                } else showMsg("文件下载失败,请重试");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg("下载失败,请重试");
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
}
