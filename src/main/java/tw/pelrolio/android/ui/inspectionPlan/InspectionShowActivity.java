/*
 * Shows a three-column grid of images for one inspection point and opens a full-screen pager when
 * one is tapped. FilesPresenter reads the point id from the intent, using the PointId key, and has
 * this activity fetch the point through getPointInfo. The response is parsed with Gson in two
 * steps, and the resulting InspectionShowBean goes to presenter.showFiles. setFileList is the path
 * through which the image URLs reach the adapter.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.FileAdapter;
import tw.pelrolio.android.binding.NameListBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionShowBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointInfoView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.FilesPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.FilesPresenterImpl;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 巡查点图片信息
 */
public class InspectionShowActivity extends BaseActivity implements FileAdapter.FileClickListener, PointInfoView {
    /**
     * Bound to activity_inspection_show in onCreate before the presenter reads the intent.
     */
    private NameListBinding binding;
    /**
     * Created in initRecycleView; setFileList relies on it being set.
     */
    private FileAdapter adapter;

    /**
     * Public extra key under which callers put the point id that the presenter reads.
     */
    public static final String PointId = "PointId";

    private FilesPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_show);
        presenter = new FilesPresenterImpl(this);
        // Runs after the binding is set, because the presenter calls back into methods that use
        // the binding.
        presenter.initFromIntent(getIntent());
    }


    @Override
    public void initActionBar() {
        //第二步 设置toolbar
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        //第三步 设置显示HomeItem
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //第四部 设置HomeAsUp的指示图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("点位图片信息");

    }

    @Override
    public void initRecycleView() {
        adapter = new FileAdapter(this, this);
        // A GridLayoutManager with a span count of 3 lays the images out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void exit() {
        // Called by the presenter to close the screen, for example when no point id is available.
        finish();
    }

    @Override
    public void getPointInfo(String pointId) {
        // The point id is passed unchanged to PropertyApi.getPointInfo.
        addRequest(PropertyApi.getPointInfo(pointId), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            /**
             * 解析返回的数据
             */
            protected void handleResponse(String response) {
                //转换成response对象
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Gson first maps the whole body onto BaseResponseBean; the inner data is turned
                // back into a string and parsed again into InspectionShowBean only when isResult
                // is true.
                if (responseBean.isResult()) {
                    //解析成实体
                    InspectionShowBean inspectionShowBean = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<InspectionShowBean>() {
                    }.getType());
                    //显示
                    presenter.showFiles(inspectionShowBean);

                } else {
                    // When the result flag is false, data holds the server's message and is shown
                    // as text.
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String message) {
                ///失败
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
    public void setFileList(List<String> fileList) {
        // The presenter supplies the URL list taken from InspectionShowBean, and the adapter
        // displays it.
        adapter.setFiles(fileList);
    }

    public void onClick(String id) {

    }

    @Override
    public void onListClick(int position, String url, List<String> files) {
        // Opens the pager at the tapped position over the full list; files must be an ArrayList at
        // run time because of the cast.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) files)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu events are consumed here; only the home item
        // finishes the screen.
        return true;
    }
}
