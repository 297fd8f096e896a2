/*
 * Screen for quality rectification tasks that forwards every user action to QualityListPresenter
 * and draws what it sends back. onCreate injects the views, creates the presenter and calls init,
 * and onResume calls refreshView so changes made in the detail screen show up on return. Tab
 * clicks, the complete toggle and row clicks go to the presenter; it calls back with list data,
 * counts, colours and the to* methods that open camera, recorder, picture editor and the detail
 * screen. The recording path is the one field that outlives a recreation, through the instance
 * state.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.QualityImprovementAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.DataView;
import tw.pelrolio.android.ui.Quality.checkin.presenter.QualityListPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityImprovementView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;

/**
 * 品质整改: the rectification tasks in the local database, in two tabs (5 待整改, 6 待验收). The
 * button at the bottom switches to the completed ones; a row opens QualityImprovementDetailActivity.
 * Request codes: 3 camera, 4 picture editor, 5 video.
 */
@ContentView(R.layout.layout_quality_improvement)
public class QualityImprovementActivity extends BaseActivity implements QualityImprovementView, QualityImprovementAdapter.ImprovementClickListener {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;// 标题栏
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;// 标题栏文字
    @ViewInject(R.id.tv_rectification)
    private TextView tvRectification;// 待整改
    @ViewInject(R.id.tv_acceptance)
    private TextView tvAcceptance;// 待验收
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private View noContentView;
    @ViewInject(R.id.fab_complete)
    private FloatingActionButton fab;// 已完成/未完成切换

    /**
     * Set in initRecyclerView; click and setList use it, so they only work after that call.
     */
    private QualityImprovementAdapter adapter;
    private DataView presenter;
    /**
     * Set by toRecordView and read when the recorder returns with code 5.
     */
    private String videoPath;// 录制视频路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the presenter starts, so a recording that finishes after recreation
        // still hands its path to addFile.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("video_path");
        }
        // Views must be injected before presenter.init, since the callbacks it makes touch these
        // fields.
        x.view().inject(this);
        presenter = new QualityListPresenter(this);
        presenter.init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the read in onCreate.
        outState.putString("video_path", videoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail screen is started with startActivity and sends no result, so changes there
        // show up only through this refresh.
        presenter.refreshView();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // Clears the default title so toolbarTitle is the only title shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("品质整改");
    }

    @Override
    public void initRecyclerView() {
        // The activity is both context and ImprovementClickListener, so row clicks come back to
        // click().
        adapter = new QualityImprovementAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only these ids reach onViewClick; 5 and 6 are the two tab codes.
     */
    @Event({R.id.tv_rectification, R.id.tv_acceptance, R.id.fab_complete})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rectification:
                presenter.setTabIndex(5);
                break;
            case R.id.tv_acceptance:
                presenter.setTabIndex(6);
                break;
            case R.id.fab_complete:
                presenter.toggleFinished();
                break;
        }
    }

    /**
     * Row click: the view's tag holds the row position.
     */
    @Override
    public void click(View view) {
        // Each row view must carry its position as an Integer tag; a null item from the adapter
        // ends the click.
        QualityImprovement improvement = adapter.getImprovement((Integer) view.getTag());
        if (improvement != null) {
            // Every row click goes through presenter.checkIn with the rectification id, whichever
            // part of the row was tapped.
            presenter.checkIn(improvement.getAbarbeitungId());
        }
    }

    @Override
    public void setList(List<QualityImprovement> lstData) {
        adapter.setImprovements(lstData);
    }

    @Override
    public void setNoContentVisible(int status) {
        noContentView.setVisibility(status);
    }

    @Override
    public void setFabSrc(int id) {
        fab.setImageResource(id);
    }

    @Override
    public void setAcceptanceBg(int color) {
        tvAcceptance.setBackgroundColor(color);
    }

    @Override
    public void setRectificationBg(int color) {
        tvRectification.setBackgroundColor(color);
    }

    @Override
    public void initWorkCount(String rectificationCount, String acceptanceCount) {
        // The counts come in as strings and are shown in brackets, for example "3" gives 待整改(3).
        tvRectification.setText("待整改(" + rectificationCount + ")");
        tvAcceptance.setText("待验收(" + acceptanceCount + ")");
    }

    @Override
    public void toCameraView(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture writes to the same temp file, which the code 3 branch reads back by the
        // same path.
        File imageFile = new File(AppPaths.getTempImageDir(), "image.jpg");
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(imageFile)
                : FileProvider.getUriForFile(this, getFileProviderName(this), imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The millisecond stamp makes a new file per recording; the directory string must end with
        // a separator because none is added.
        videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(videoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(videoFile)
                : FileProvider.getUriForFile(this, getFileProviderName(this), videoFile));
        // No quality or duration extras are set, so the recorder uses its own defaults.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        // Code 4 returns the edited image under "key_image_path", which is passed to addFile.
        startActivityForResult(intent, 4);
    }

    @Override
    public void toCheckIn(String improvementId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityImprovementDetailActivity.class);
        // The id goes under QualityImprovementDetailActivity.param, the key that screen defines
        // for it.
        intent.putExtra(QualityImprovementDetailActivity.param, improvementId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures stop here and never reach the presenter.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:// 拍照
                // decodeFile gives null when the camera wrote nothing, and that shows the error
                // instead of calling onImageTaken.
                Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getTempImageDir() + File.separator + "image.jpg");
                // A 14-digit second stamp plus 5 random digits keeps photos taken in the same
                // second apart.
                String imagePath = AppPaths.getImageDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                if (bitmap == null || !FileUtils.saveBitmapAsJpeg(imagePath, bitmap)) {
                    showMsg("图片保存失败,请重试");
                } else {
                    presenter.onImageTaken(imagePath);
                }
                break;
            case 4:// 图片编辑
                if (data != null) {
                    presenter.addFile(data.getStringExtra("key_image_path"));
                }
                break;
            case 5:// 录像
                // Relies on videoPath from toRecordView or the restored state; the recorder
                // returns no path.
                presenter.addFile(videoPath);
                break;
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
