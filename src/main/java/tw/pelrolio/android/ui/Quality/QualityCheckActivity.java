/*
 * Screen that shows quality check tasks and turns every user action into a call on
 * QualityCheckPresenter, which answers through this class's setters and to* methods. onCreate
 * injects the views, creates the presenter and calls init, and onResume asks it to refreshView
 * each time the screen comes back. Clicks, the point filter field and activity results all go to
 * the presenter. The to* methods start the camera, scanner, video recorder, picture editor,
 * screening list and the check-in and detail screens. Apart from widgets, adapter and presenter,
 * the one piece of state is videoPath, kept in the instance state so a video result still finds
 * its file after the activity is recreated.
 */
package tw.pelrolio.android.ui.Quality;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.QualityCheckAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.InspectionView;
import tw.pelrolio.android.ui.Quality.checkin.presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckListView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;

/**
 * 品质核查: the quality check tasks in the local database, in two tabs (7 当前可执行, 8 三天内到期).
 * The button at the bottom switches to the completed tasks. A row opens its task detail; its
 * camera, register and complete buttons act on that task. Request codes: 2 scan, 3 camera,
 * 4 picture editor, 5 video, 10 screening.
 */
@ContentView(R.layout.layout_quality_check)
public class QualityCheckActivity extends BaseActivity implements QualityCheckListView, QualityCheckAdapter.CheckClickListener {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;// 标题栏
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;// 标题栏文字
    @ViewInject(R.id.tv_executable_work)
    private TextView tvExecutableWork;// 当前可执行任务
    @ViewInject(R.id.tv_due_expire_work)
    private TextView tvDueExpireWork;// 三天内到期任务
    @ViewInject(R.id.et_scan_result)
    private EditText etScanResult;// 点位筛选
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private View noContentView;
    @ViewInject(R.id.fab_complete)
    private FloatingActionButton fab;// 已完成/未完成切换

    /**
     * Created in initRecyclerView; click and setList both use it, so they can only run after
     * initRecyclerView.
     */
    private QualityCheckAdapter adapter;
    private InspectionView presenter;
    /**
     * Written by toRecordView before the recorder starts and read back when result code 5 arrives.
     */
    private String videoPath;// 录制视频路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the presenter exists, so a recording that finishes after the activity
        // was recreated can still pass its path to presenter.addFile.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("video_path");
        }
        // Injection has to come before presenter.init, because the view callbacks the presenter
        // makes use the injected fields.
        x.view().inject(this);
        presenter = new QualityCheckPresenter(this);
        presenter.init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "video_path" key that onCreate reads; both must change together.
        outState.putString("video_path", videoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from check-in and detail, which are started with startActivity and
        // send no result, so this is how their changes reach the list.
        presenter.refreshView();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // An empty title hides the action bar's own title, so only toolbarTitle shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("品质核查");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed both as context and as CheckClickListener, so row and row-button
        // clicks come back to click().
        adapter = new QualityCheckAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEtScanResult() {
        // 输入点位编号后按完成筛选
        etScanResult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Both the Done and Search keys apply the typed point id; returning true consumes
                // the action, and any other action returns false so the system handles it as
                // usual.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onPointSelected(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * xUtils routes only these ids here; 7 and 8 are the tab codes, and scan passes 2 so its
     * result lands in the case 2 branch of onActivityResult.
     */
    @Event({R.id.tv_executable_work, R.id.tv_due_expire_work, R.id.fab_complete, R.id.iv_scan, R.id.iv_screening})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_executable_work:
                presenter.setTabIndex(7);
                break;
            case R.id.tv_due_expire_work:
                presenter.setTabIndex(8);
                break;
            case R.id.fab_complete:
                presenter.toggleFinished();
                break;
            case R.id.iv_scan:
                presenter.toScan(2);
                break;
            case R.id.iv_screening:
                presenter.toScreening();
                break;
        }
    }

    /**
     * Row clicks: the view's tag holds the row position.
     */
    @Override
    public void click(View view) {
        // Every clickable row view has to carry its position as an Integer tag; if the adapter
        // gives back no check, the click does nothing.
        QualityCheck check = adapter.getCheck((Integer) view.getTag());
        if (check == null) {
            return;
        }
        String checkId = check.getTaskId();
        // Buttons inside the row are told apart by id, and any other id, the row itself included,
        // opens the task detail.
        switch (view.getId()) {
            case R.id.iv_camera:
                presenter.showCaptureOptions(checkId);
                break;
            case R.id.btn_register:
                presenter.checkIn(checkId);
                break;
            case R.id.btn_complete:
                presenter.complete(checkId);
                break;
            default:
                presenter.toDetail(checkId);
                break;
        }
    }

    @Override
    public void setList(List<QualityCheck> lstData) {
        adapter.setChecks(lstData);
    }

    @Override
    public void setTvExecutableWorkText(String string) {
        tvExecutableWork.setText(string);
    }

    @Override
    public void setTvExecutableWorkBg(int color) {
        tvExecutableWork.setBackgroundColor(color);
    }

    @Override
    public void setTvDueExpireWorkText(String string) {
        tvDueExpireWork.setText(string);
    }

    @Override
    public void setTvDueExpireWorkBg(int color) {
        tvDueExpireWork.setBackgroundColor(color);
    }

    @Override
    public void setFabSrc(int id) {
        fab.setImageResource(id);
    }

    @Override
    public void setNoContentVisible(int status) {
        noContentView.setVisibility(status);
    }

    @Override
    public void setPointId(String string) {
        etScanResult.setText(string);
    }

    @Override
    public void toCameraView(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture always writes to the same fixed temp file, so each photo replaces the last,
        // and the code 3 branch reads this same path back.
        File imageFile = new File(AppPaths.getTempImageDir(), "image.jpg");
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(imageFile)
                : FileProvider.getUriForFile(this, getFileProviderName(this), imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toScanView(int requestCode) {
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The millisecond stamp gives each recording its own file; the directory string is joined
        // with no separator, so getVideoDir has to end with one.
        videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(videoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(videoFile)
                : FileProvider.getUriForFile(this, getFileProviderName(this), videoFile));
        // Quality 1 asks for high quality, and the duration limit is in seconds, so the recorder
        // stops after 30 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toPictureEditerView(String savePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", savePath);
        // Code 4 returns the edited image under "key_image_path", which onActivityResult passes to
        // presenter.addFile.
        startActivityForResult(intent, 4);
    }

    /**
     * 拍照/录像选择
     */
    @Override
    public void showCameraOption() {
        // With a null parent the layout's root parameters are ignored, and the popup wraps its
        // content; focusable plus outside-touchable lets a tap outside close it.
        final View queryView = LayoutInflater.from(this).inflate(R.layout.popup_image_select_mode, null);
        final PopupWindow popupWindow = new PopupWindow(queryView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The shared layout has a scan button, which is hidden because this menu only offers photo
        // or video.
        queryView.findViewById(R.id.btn_scan).setVisibility(View.GONE);
        queryView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request codes 3 and 5 passed through the presenter are the ones
                // onActivityResult treats as photo and video.
                presenter.toCamera(3);
                popupWindow.dismiss();
            }
        });
        queryView.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toRecord(5);
                popupWindow.dismiss();
            }
        });
        // The decor view serves only as the window anchor; the popup is centred with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toQualityCheckInActivity(String taskId, String pointId) {
        // The presenter passes the task id first and the scanned point id second.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckInActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("PointId", pointId);
        startActivity(intent);
    }

    @Override
    public void toQualityDetailActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckDetailActivity.class);
        intent.putExtra("TaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toScreeningActivity(int screen, boolean isExecutable) {
        // Type 1 is the point list; the chosen point comes back as "Id".
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ScreeningActivity.class);
        intent.putExtra(ScreeningActivity.param, 1);
        intent.putExtra(ScreeningActivity.param_date, screen);
        intent.putExtra(ScreeningActivity.param_state, isExecutable);
        // The point chosen there returns under code 10 and goes to onPointSelected, the same call
        // the filter field makes on Done.
        startActivityForResult(intent, 10);
    }

    @Override
    public void showConfirmComplete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("注意");
        builder.setMessage("任务标记完成之后，将无法继续进行操作，是否确认完成?");
        builder.setNegativeButton("取消", null);
        // Only the positive button calls confirmComplete, and with setCancelable(false) back or an
        // outside tap cannot close the dialog, so the user must pick one of the two buttons.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.confirmComplete();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so a cancelled photo or recording never reaches
        // the presenter.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:// 扫描点位,一键扫描当前用户所有任务中的该点位
                if (data != null) {
                    presenter.setPointFilter(data.getStringExtra("result"), true);
                }
                break;
            case 3:// 拍照
                // decodeFile yields null when the camera wrote nothing to the temp file, and that
                // case shows the error rather than passing a path on.
                Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getTempImageDir() + File.separator + "image.jpg");
                // The name is the 14-digit second stamp plus 5 random digits, a 19-digit name plus
                // ".jpg", so two photos in the same second get different files.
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
                // Relies on videoPath being set by toRecordView or restored in onCreate; the
                // recorder returns no path in data here.
                presenter.addFile(videoPath);
                break;
            case 10:// 筛选点位
                if (data != null) {
                    presenter.onPointSelected(data.getStringExtra("Id"));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
