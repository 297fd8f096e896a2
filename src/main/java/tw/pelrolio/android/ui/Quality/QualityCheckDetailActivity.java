/*
 * Shows one quality-check task in four swipeable tabs (task detail, point list, personnel records,
 * attachments), with a sliding cursor under the tab labels and bottom buttons for tools, check-in,
 * sync and completion. The activity is a passive view for CheckDetailPresenter: onCreate injects
 * the views, then creates the presenter with the launching intent. Clicks, page swipes and capture
 * results are handed to the presenter, which answers by calling this class's view methods. Scan,
 * photo, video and picture-edit screens are started for results under request codes 2, 3, 5 and 4,
 * and the returned paths or text go back to the presenter. The pending video path is kept across
 * activity recreation through the saved instance state.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.CheckDetailFileFragment;
import tw.pelrolio.android.ui.Quality.checkdetail.CheckDetailPointFragment;
import tw.pelrolio.android.ui.Quality.checkdetail.CheckDetailRecordFragment;
import tw.pelrolio.android.ui.Quality.checkdetail.CheckDetailTaskFragment;
import tw.pelrolio.android.ui.Quality.presenter.impl.CheckDetailPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckMainView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;
import tw.pelrolio.android.util.FileUtils;

@ContentView(R.layout.layout_quality_check_detail)
public class QualityCheckDetailActivity extends BaseActivity implements QualityCheckMainView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;// 标题栏
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;// 标题栏文字
    @ViewInject(R.id.tv_task_detail)
    private TextView tvTaskDetail;//任务详情小标签
    @ViewInject(R.id.tv_task_point)
    private TextView tvTaskPoint;//点列表小标签
    @ViewInject(R.id.tv_task_record)
    private TextView tvTaskRecord;//人员记录小标签
    @ViewInject(R.id.tv_task_file)
    private TextView tvTaskFile;//附件列表小标签
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;//展示子控件的viewpager
    @ViewInject(R.id.v_cursor)
    private View cursorView;//小标签下面的滑块,用于显示当前位置
    @ViewInject(R.id.tv_tools)
    private TextView tvTools;//工具栏
    @ViewInject(R.id.tv_checkin)
    private TextView tvCheckin;//签到按钮
    @ViewInject(R.id.tv_synch)
    private TextView tvSynch;//同步按钮
    @ViewInject(R.id.tv_complete)
    private TextView tvComplete;//标记完成按钮

    private TabPagerAdapter pagerAdapter;//展示子fragment的adapter
    private CheckDetailTaskFragment detailFragment;//任务详情
    private CheckDetailPointFragment pointFragment;//点列表
    private CheckDetailRecordFragment recordFragment;//人员记录
    private CheckDetailFileFragment fileFragment;//附件列表
    private ArrayList<Fragment> fragments;//子fragment集合
    private CheckDetailPresenter presenter;//用户响应事件的presenter

    /**
     * Screen width divided by the tab count, set by initCursorPos; switchView multiplies it by a
     * tab index to get the cursor offset, e.g. 1080 px over 4 tabs gives 270.
     */
    private int cursorWidth;//游标长度
    /**
     * Set just before the video recorder is launched and read again when request code 5 returns,
     * since that result carries no path of its own.
     */
    private String videoPath;//录制视频返回路径
    /**
     * Only switchView changes this; it starts at 0 to match the cursor's starting place under the
     * first tab.
     */
    private int currentPosition = 0;//当前fragmentd的位置,默认为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be destroyed while the camera app is in front, so the video path saved
        // in onSaveInstanceState is restored here under the same key before any result is
        // delivered.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("video_path");
        }
        Log.e("onCreate", "onCreate");
        // Injection comes before initPresenter so that the view fields are already set when the
        // presenter's init makes any callback that touches them.
        x.view().inject(this);
        initPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putString("video_path", videoPath);
    }

    /**
     * 初始化Presnet
     */
    private void initPresenter() {
        presenter = new CheckDetailPresenter(this);
        // The presenter gets the launching intent and drives the rest of the setup through this
        // view.
        presenter.init(getIntent());
    }

    /**
     * 初始化标题布局
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so that only the custom toolbarTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        toolbarTitle.setText("核查任务详情");
    }

    /**
     * 初始化底部按钮
     */
    @Override
    public void initMenuTools() {
        //工具按钮
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_tools);
        // setCompoundDrawables draws a drawable at its own bounds, so each icon is sized here to
        // 26 dp converted to pixels before it is attached above the text.
        drawable.setBounds(0, 0, DensityUtil.dpToPx(this, 26), DensityUtil.dpToPx(this, 26));
        tvTools.setCompoundDrawables(null, drawable, null, null);

        //签到按钮
        Drawable drawable1 = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_checkin);
        drawable1.setBounds(0, 0, DensityUtil.dpToPx(this, 26), DensityUtil.dpToPx(this, 26));
        tvCheckin.setCompoundDrawables(null, drawable1, null, null);

        //同步按钮
        Drawable drawable2 = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_synch);
        drawable2.setBounds(0, 0, DensityUtil.dpToPx(this, 26), DensityUtil.dpToPx(this, 26));
        tvSynch.setCompoundDrawables(null, drawable2, null, null);

        //标记完成按钮
        Drawable drawable3 = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_complete);
        drawable3.setBounds(0, 0, DensityUtil.dpToPx(this, 26), DensityUtil.dpToPx(this, 26));
        tvComplete.setCompoundDrawables(null, drawable3, null, null);
    }

    /**
     * 展示工具栏
     */
    @Override
    public void showTools() {
        final View queryView = LayoutInflater.from(this).inflate(
                R.layout.popup_image_select_mode, null);
        // The last argument makes the popup focusable; together with outside touch, a tap outside
        // the popup closes it.
        final PopupWindow popupWindow = new PopupWindow(queryView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        queryView.findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button passes a request code through the presenter; the code must match the
                // case in onActivityResult that handles it (2 scan, 3 photo, 5 video).
                presenter.toScan(2);
                popupWindow.dismiss();
            }
        });
        queryView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Anchored to the window's root view so the popup is centred on the screen.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 签到按钮响应事件
     */
    @Override
    public void toCheckInActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckInActivity.class);
        // The check-in screen reads the task id under the key "TaskId".
        intent.putExtra("TaskId", taskId);
        startActivity(intent);
    }

    /**
     * 页面关闭
     */
    @Override
    public void exit() {
        finish();
    }

    /**
     * 条码扫描
     */
    @Override
    public void toScanView(int requestCode) {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // The scanner returns its text in the extras under "result", which case 2 of
        // onActivityResult reads.
        startActivityForResult(openCameraIntent, requestCode);
    }

    /**
     * 确认标记完成弹窗
     */
    @Override
    public void showConfirmComplete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("任务标记完成之后，将无法继续进行操作，是否确认完成?");
        builder.setTitle("注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.confirmComplete();
                dialog.dismiss();
            }
        });
        // The dialog cannot be cancelled with back or an outside tap, so only the two buttons
        // close it, and only the confirm button calls the presenter.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * 初始化任务
     */
    @Override
    public void initTask() {
        // Calls onResume on all four fragments directly so that they reload task data; it runs
        // from the activity's onResume, so initViewPager must already have created the fragments.
        detailFragment.onResume();
        pointFragment.onResume();
        recordFragment.onResume();
        fileFragment.onResume();
    }

    /**
     * 拍照
     */
    @Override
    public void toCameraView(int requestCode) {
        // From Android M on, missing storage access only shows a message; missing camera access
        // asks for it with request code 1 and returns without opening the camera, so the user taps
        // again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each photo uses the same temp name, so a new capture overwrites the last one;
                // case 3 of onActivityResult decodes this same path.
                File imageFiles = new File(AppPaths.getTempImageDir(), "image.jpg");
                Uri uri;
                // Up to and including M a plain file URI is passed; newer versions get a
                // FileProvider content URI under the authority from getFileProviderName.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(imageFiles);
                } else {
                    uri = FileProvider.getUriForFile(this,
                            getFileProviderName(this), imageFiles);
                }

                Log.e("camera", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below M there is no runtime permission check, so the camera opens at once with a
            // file URI.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(AppPaths.getTempImageDir(), "image.jpg"));
            Log.e("camera", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 拍照成功后调转图片编辑
     */
    @Override
    public void toPictureEditerView(String imagePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", imagePath);
        // Request code 4 is fixed here and handled by case 4 of onActivityResult, which reads the
        // edited image path.
        startActivityForResult(intent, 4);
    }

    /**
     * 录制视频
     */
    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The name is the current time in milliseconds plus ".mp4", joined to getVideoDir by plain
        // string concatenation, so that value is used directly as the path prefix.
        videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
        Uri videoUri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            videoUri = Uri.fromFile(new File(videoPath));
        } else {
            videoUri = FileProvider.getUriForFile(this,
                    getFileProviderName(this), new File(videoPath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // Quality 1 asks the recorder for high quality, and the duration limit caps a clip at 30
        // seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化小标签下面的滑块定位
     */
    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;

        ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
        // Needs the fragments list from initViewPager to be non-empty, or the division fails; with
        // four tabs each cursor slot is a quarter of the screen width.
        cursorWidth = screenW / fragments.size();
        lp.width = cursorWidth;
        cursorView.setLayoutParams(lp);
    }

    /**
     * 切换视图
     */
    @Override
    public void switchView(int position) {
        // Does nothing when the tab is already selected. currentPosition is updated before
        // setCurrentItem, so if onPageSelected leads back here, the guard stops a second
        // animation.
        if (position != currentPosition) {
            // Moves from the old slot to the new one, e.g. from tab 0 to tab 2 with a 270 px width
            // runs from 0 to 540 px.
            Animation animation = new TranslateAnimation(cursorWidth * currentPosition, cursorWidth
                    * position, 0, 0);
            currentPosition = position;
            // The animation does not move the view's layout, so fill-after is what keeps the
            // cursor drawn at its end place.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorView.startAnimation(animation);
            viewPager.setCurrentItem(position, true);
        }
    }

    /**
     * 初始化ViewPager
     */
    @Override
    public void initViewPager() {
        // An existing list is reused; each call adds four new fragments, whose order (detail,
        // point, record, file) matches the indexes 0 to 3 used in click.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        detailFragment = new CheckDetailTaskFragment();
        pointFragment = new CheckDetailPointFragment();
        recordFragment = new CheckDetailRecordFragment();
        fileFragment = new CheckDetailFileFragment();

        fragments.add(detailFragment);
        fragments.add(pointFragment);
        fragments.add(recordFragment);
        fragments.add(fileFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe goes through the presenter just like a tab click, so both paths update
                // the cursor and label colours the same way.
                presenter.switchView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count, so all four pages stay alive instead of being destroyed
        // when swiped off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Selects the first tab through the presenter once the pager is ready.
        presenter.switchView(0);
    }

    /**
     * 设置小标签字体颜色
     */
    @Override
    public void setTvTaskTextColor(int color) {
        // The argument is a color resource id and is resolved to a color value through
        // ContextCompat.
        tvTaskDetail.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvPositionTextColor(int color) {
        tvTaskPoint.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRecordTextColor(int color) {
        tvTaskRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvFileTextColor(int color) {
        tvTaskFile.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * 设置点击事件
     */
    @Event({R.id.tv_tools, R.id.tv_checkin, R.id.tv_synch, R.id.tv_complete, R.id
            .tv_task_detail, R.id.tv_task_point, R.id.tv_task_record, R.id.tv_task_file})
    private void click(View v) {
        // xUtils routes clicks on the ids listed in @Event here; the tab labels map to pager
        // indexes 0 to 3.
        switch (v.getId()) {
            //工具按钮
            case R.id.tv_tools:
                presenter.showTools();
                break;
            //签到按钮
            case R.id.tv_checkin:
                presenter.checkIn();
                break;
            //同步按钮
            case R.id.tv_synch:
                presenter.synch();
                break;
            //完成按钮
            case R.id.tv_complete:
                presenter.complete();
                break;
            //任务详情
            case R.id.tv_task_detail:
                presenter.switchView(0);
                break;
            //点列表
            case R.id.tv_task_point:
                presenter.switchView(1);
                break;
            //人员记录
            case R.id.tv_task_record:
                presenter.switchView(2);
                break;
            //附件列表
            case R.id.tv_task_file:
                presenter.switchView(3);
                break;
        }
    }

    /**
     * 监听回调
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches a request code given when its screen was started: 2 scan, 3 photo, 5
        // video, 4 picture edit.
        switch (requestCode) {
            //扫描二维码回调
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    presenter.onScanResult(result);
                }
                break;
            //拍照回调
            case 3:
                if (resultCode == RESULT_OK) {
                    // The progress indicator is shown before the decode and save, which run on an
                    // xUtils background task.
                    setProgressVisible(true);
                    //开一个线程去获取相片
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the full-size photo the camera wrote to the fixed temp file
                            // that toCameraView chose.
                            final Bitmap bitmap = BitmapFactory
                                    .decodeFile(AppPaths.getTempImageDir() + File.separator + "image.jpg");
                            // 保存的图片名称
                            final String imagePath = AppPaths.getImageDir()
                                    + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils
                                    .randomDigits(5) + ".jpg";
                            // A null bitmap (nothing written by the camera) or a failed JPEG save
                            // both end here, and the message is posted back to the main thread.
                            if (bitmap == null || !FileUtils.saveBitmapAsJpeg(imagePath, bitmap)) {
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                // The bitmap is only needed to write the JPEG, so its memory is
                                // freed once the save succeeds.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                setProgressVisible(false);
                                // The presenter is called on the main thread, with the path of the
                                // copy kept in the image folder rather than the temp file.
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.onImageTaken(imagePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            //录制视频回调
            case 5:
                if (resultCode == RESULT_OK) {
                    // Uses the path chosen in toRecordView, or the one restored in onCreate after
                    // recreation.
                    presenter.addFile(videoPath);
                }
                break;
            //图片编辑回调
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    // The picture editor returns the edited file under "key_image_path", which is
                    // added like a recorded video.
                    String key_image_path = data
                            .getStringExtra("key_image_path");
                    presenter.addFile(key_image_path);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        int menuItem = item.getItemId();
        // The toolbar's home arrow closes the screen through exit.
        if (menuItem == android.R.id.home) {
            exit();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the four tabs reload their data each time,
        // e.g. after check-in or a capture.
        initTask();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    public String getQualityCheckTaskId() {
        // Reads the task id from the presenter on each call; the presenter exists once onCreate
        // has run.
        return presenter.getTaskId();
    }

}
