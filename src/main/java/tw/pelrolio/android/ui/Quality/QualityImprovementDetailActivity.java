/*
 * Shows one rectification task and lets the user record its outcome. A QualityDetailPresenter gets
 * the launching Intent, loads the task and pushes its data back through the QualityCheckResultView
 * setters, which write straight into views injected by xUtils. Button taps, radio-group changes
 * and file-grid taps go to the presenter, which asks this activity to open the camera, the video
 * recorder, the picture editor or a viewer. Their results return through onActivityResult under
 * request codes 3 (photo), 5 (video) and 4 (edited picture) and reach the presenter as file paths.
 * View injection must run before the presenter is created, and initRecyclerView before any
 * file-list setter.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.adapter.quality.PersonSelectAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.PersonView;
import tw.pelrolio.android.ui.Quality.checkin.presenter.QualityDetailPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckResultView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 整改详情
 */
@ContentView(R.layout.layout_quality_improvement_detail) // 设置布局文件
public class QualityImprovementDetailActivity extends BaseActivity implements FileListAdapter.FileClickListener,QualityCheckResultView {


    /**
     * Key name for the rectification id extra; nothing in this class reads it, so whoever starts
     * the activity and whoever reads the Intent must agree on this string.
     */
    public static String param = "AbarbeitungId"; // 整改ID传递参数
    /**
     * Declared as PersonView but holds the QualityDetailPresenter created in initPresenter; every
     * user action on this screen goes through it, so it must not be used before onCreate has run.
     */
    private PersonView presenter;
    private PersonSelectAdapter personAdapter;
    private FileListAdapter fileAdapter;
    /**
     * Output file of the current video recording. toRecordView sets it before the recorder starts,
     * and onActivityResult case 5 reads it back. It is kept in the instance state because the
     * activity can be destroyed while the external recorder is in front.
     */
    private String videoPath;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_task_no)
    private TextView tvTaskNo;
    @ViewInject(R.id.tv_check_note)
    private TextView tvCheckNote;
    @ViewInject(R.id.tv_check_remark)
    private TextView tvCheckRemark;
    @ViewInject(R.id.tv_check_result)
    private TextView tvCheckResult;
    @ViewInject(R.id.tv_problem_type)
    private TextView tvProblemType;
    @ViewInject(R.id.tv_points)
    private TextView tvPoints;
    @ViewInject(R.id.tv_rectification_note)
    private TextView tvRectificationNote;

    @ViewInject(R.id.tv_abar_name)
    private TextView tvAbarName;
    @ViewInject(R.id.tv_rectification_period)
    private TextView tvRectificationPeriod;

    @ViewInject(R.id.tv_reduce_point)
    private TextView tvReducePoint;
    @ViewInject(R.id.tv_reduce_name)
    private TextView tvReduceName;
    @ViewInject(R.id.tv_rectification_time)
    private TextView tvRectificationTime;
    @ViewInject(R.id.tv_approved_info)
    private TextView tvApprovedInfo; // 流程节点

    @ViewInject(R.id.et_reduce_remark)
    private EditText etReduceRemark;
    @ViewInject(R.id.et_acceptance_remark)
    private EditText etAcceptanceRemark; // 整改结果 & 验收结果

    @ViewInject(R.id.tv_conclusion)
    private TextView tvConclusion;
    @ViewInject(R.id.rg_conclusion)
    private RadioGroup rgConclusion;
    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton rbConclusionTrue; // 结论
    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton rbConclusionFalse;

    @ViewInject(R.id.rl_acceptance_result)
    private RelativeLayout rlAcceptanceResult;

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    @ViewInject(R.id.tv_complete)
    private TextView tvComplete;
    @ViewInject(R.id.tv_approved)
    private TextView tvApproved; // 底部按钮组
    @ViewInject(R.id.tv_camera)
    private TextView tvCamera;
    @ViewInject(R.id.tv_record)
    private TextView tvRecord;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring videoPath first lets a recording result that arrives after recreation still
        // find its file.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("video_path");
        }
        Log.e("onCreate", "onCreate");
        // Binds the @ContentView layout, the @ViewInject fields and the @Event handlers. It has to
        // come before initPresenter, because loading the task calls setters that dereference these
        // fields.
        x.view().inject(this);

        initPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_path", videoPath);
    }

    /**
     * init is handed the launching Intent before loadImprovement is asked to load the task, so the
     * two calls keep this order.
     */
    private void initPresenter() {
        presenter = new QualityDetailPresenter(this);
        presenter.init(getIntent());
        presenter.loadImprovement();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // 显示返回按钮
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("整改任务详情");
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets explicit
     * 26dp by 26dp bounds, converted to pixels for this screen's density, before it is placed
     * above its button label.
     */
    @Override
    public void initMenuTools() {
        // 设置drawableTop
        Drawable topDrawableCamera = ContextCompat.getDrawable(this,
                R.mipmap.tools_camera);
        topDrawableCamera.setBounds(0, 0, DensityUtil.dpToPx(this, 26),
                DensityUtil.dpToPx(this, 26));
        tvCamera.setCompoundDrawables(null, topDrawableCamera, null, null);

        Drawable topDrawableRecord = ContextCompat.getDrawable(this,
                R.mipmap.check_tool_menu_checkin);
        topDrawableRecord.setBounds(0, 0, DensityUtil.dpToPx(this, 26),
                DensityUtil.dpToPx(this, 26));
        tvRecord.setCompoundDrawables(null, topDrawableRecord, null, null);

        Drawable topDrawableApproved = ContextCompat.getDrawable(this,
                R.mipmap.menu_approved);
        topDrawableApproved.setBounds(0, 0, DensityUtil.dpToPx(this, 26),
                DensityUtil.dpToPx(this, 26));
        tvApproved.setCompoundDrawables(null, topDrawableApproved, null, null);

        Drawable topDrawableComplete = ContextCompat.getDrawable(this,
                R.mipmap.check_tool_menu_complete);
        topDrawableComplete.setBounds(0, 0, DensityUtil.dpToPx(this, 26),
                DensityUtil.dpToPx(this, 26));
        tvComplete.setCompoundDrawables(null, topDrawableComplete, null, null);
    }


    /**
     * Opens the system camera and sends the full-size photo to the fixed file image.jpg in the
     * image cache. Each capture overwrites that file, and onActivityResult copies it out under a
     * unique name, treating only request code 3 as a photo.
     */
    @Override
    public void toCameraView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Without storage permission the method shows a message and returns without requesting
            // it. The camera permission below is requested with code 1 instead, and that path also
            // returns without starting a capture.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            } else {
                int checkCameraPermission = checkSelfPermission(
                        Manifest.permission.CAMERA);
                if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
                // 直接调用系统相机
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE); // 打开相机的Intent
                Uri photoUri;
                File picture = new File(AppPaths.getImageCache(), "image.jpg");
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    photoUri = Uri.fromFile(picture); // 这个uri将照片和原来的地址串联起来了
                } else {
                    photoUri = FileProvider.getUriForFile(this,
                            getFileProviderName(this), picture);
                }
                Log.e("nanchen", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 表示这个uri代表了全尺寸图片的地址
                startActivityForResult(intent, requestCode);
            }
        } else {
            // 直接调用系统相机
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE); // 打开相机的Intent
            // Below Android M there are no runtime permissions, so this branch launches the camera
            // directly, and a plain file Uri is accepted on these versions.
            Uri photoUri;
            File picture = new File(AppPaths.getImageCache(), "image.jpg");
            photoUri = Uri.fromFile(picture); // 这个uri将照片和原来的地址串联起来了
            Log.e("nanchen", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 表示这个uri代表了全尺寸图片的地址
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Starts the system video recorder in high quality, limited to 30 seconds, writing to a new
     * file named after the current time in milliseconds. onActivityResult picks up the result
     * under request code 5 and passes the saved videoPath to the presenter.
     */
    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // 设置视频文件保存的路径
        videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";

        // The directory string is joined to the file name with no separator, so getVideoDir has to
        // return a path that ends in one for the file to land inside that directory.
        File file = new File(videoPath);
        Uri uri;
        // Same Uri choice as for photos: a file Uri up to Android M, a FileProvider content Uri
        // after it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 设置视频录制的质量：值为0：低质量、值为1：高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置视频录制的最长时间(秒)
        int recordTime = 30;
        // The extra is passed by its literal key, the value behind
        // MediaStore.EXTRA_DURATION_LIMIT. It is read in seconds, so recording stops after 30
        // seconds.
        intent.putExtra("android.intent.extra.durationLimit", recordTime);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the in-app picture editor on the given image with request code 4. onActivityResult
     * reads the edited file's path from the "key_image_path" extra and adds it through the
     * presenter.
     */
    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent();
        // 已在栈顶时不重复创建
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(QualityImprovementDetailActivity.this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        startActivityForResult(intent, 4);
    }

    /**
     * Shows a single image in PictureViewActivity, passing the file under the "Path" extra, and
     * does not wait for a result.
     */
    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(QualityImprovementDetailActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * Hands the path to whichever installed app handles video/mp4 views. The string is parsed into
     * a Uri exactly as given, so its form decides what the player receives.
     */
    @Override
    public void toVideoView(String videoPath) {
        // 选择调用手机系统的播放器播放视频
        Uri videoUrl = Uri.parse(videoPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(videoUrl, "video/mp4");
        startActivity(intent);
    }

    /**
     * The presenter decides the approval-flow text and the approve button's visibility; these
     * methods only apply the values.
     */
    @Override
    public void setTvApprovedInfoText(String info) {
        tvApprovedInfo.setText(info);
    }

    @Override
    public void setTvApprovedVisible(int visibility) {
        tvApproved.setVisibility(visibility);
    }

    /**
     * Builds a new selection dialog on every call but keeps one PersonSelectAdapter for the
     * activity's life. It refreshes that adapter with the new list and preselected person instead
     * of recreating it, so the adapter used by the watcher and the positive button is the same one
     * bound to the list.
     */
    @Override
    public void showPersonList(List<Person> persons, Person selected) {
        if (personAdapter == null){
            personAdapter = new PersonSelectAdapter(this, persons, selected);
        } else{
            personAdapter.refresh(persons, selected);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_switch_approved_person, null);
        final EditText editText = (EditText) v.findViewById(R.id.et_text);
        final ImageView clear = (ImageView) v.findViewById(R.id.iv_clean);
        ListView listView = (ListView) v.findViewById(R.id.lv_list);

        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text to clear. Every change re-filters
                // the adapter, including the change to empty made by tapping the clear icon.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
                personAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(personAdapter);
        builder.setView(v);
        // Back and outside taps cannot dismiss the dialog, so it ends only through its two
        // buttons. The presenter is then told a choice: null when the assignment is given up,
        // otherwise the adapter's current selection.
        builder.setCancelable(false);
        builder.setNegativeButton("放弃指派", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.showPerson(null);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.showPerson(personAdapter.getSelected());
                dialog.dismiss();
            }
        });
        builder.create()
                .show();
    }

    /**
     * xUtils routes taps on the four bottom buttons here. The camera and record codes, 3 and 5,
     * are the ones onActivityResult checks, so changing either means changing both places.
     * Complete sends the current text of both remark fields, which may be empty.
     */
    @Event({R.id.tv_complete, R.id.tv_approved, R.id.tv_camera, R.id.tv_record})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.tv_complete: // 完成处理
                presenter.complete(etReduceRemark.getText().toString(), etAcceptanceRemark.getText().toString());
                break;
            case R.id.tv_approved: // 流转审批
                presenter.selectPerson();
                break;
            case R.id.tv_camera: // 拍照
                presenter.toCamera(3);
                break;
            case R.id.tv_record: // 录像
                presenter.toRecord(5);
                break;
            default:
                break;
        }
    }

    /**
     * From here on, each setter applies a presenter-supplied value to a single view with no
     * checks; the presenter decides what every field shows.
     */
    @Override
    public void setTvTaskNoText(String taskNo) {
        tvTaskNo.setText(taskNo);
    }


    /**
     * 将检查问题描述放置到数据界面
     */
    @Override
    public void setTvCheckNoteText(String note) {
        tvCheckNote.setText(note);
    }

    @Override
    public void setTvCheckRemark(String remark) {
        tvCheckRemark.setText(remark);
    }

    @Override
    public void setTvCheckResult(String result) {
        tvCheckResult.setText(result);
    }

    @Override
    public void setTvProblemTypeText(String problemType) {
        tvProblemType.setText(problemType);
    }

    @Override
    public void setTvPointsText(String points) {
        tvPoints.setText(points);
    }

    @Override
    public void setTvRectificationNoteText(String rectificationNote) {
        tvRectificationNote.setText(rectificationNote);
    }

    @Override
    public void setTvAbarNameText(String abarName) {
        tvAbarName.setText(abarName);
    }

    @Override
    public void setTvRectificationPeriodText(String rectificationPeriod) {
        tvRectificationPeriod.setText(rectificationPeriod);
    }

    @Override
    public void setTvReducePointText(String reducePoint) {
        tvReducePoint.setText(reducePoint);
    }

    @Override
    public void setTvReduceNameText(String reduceName) {
        tvReduceName.setText(reduceName);
    }

    @Override
    public void setTvRectificationTimeText(String time) {
        tvRectificationTime.setText(time);
    }

    @Override
    public void setRlAcceptanceResultVisible(int visibility) {
        rlAcceptanceResult.setVisibility(visibility);
    }

    /**
     * These let the presenter make the two remark fields editable or read-only, restyle them and
     * set their hints. Whatever text they hold is what the complete button sends.
     */
    @Override
    public void setEtReduceRemarkEnable(boolean enabled) {
        etReduceRemark.setEnabled(enabled);
    }

    @Override
    public void setEtReduceRemarkBg(Drawable rectificationResultBg) {
        etReduceRemark.setBackground(rectificationResultBg);
    }

    @Override
    public void setEtAcceptanceRemarkEnable(boolean enabled) {
        etAcceptanceRemark.setEnabled(enabled);
    }

    @Override
    public void setEtAcceptanceRemarkBg(Drawable acceptanceResultBg) {
        etAcceptanceRemark.setBackground(acceptanceResultBg);
    }

    @Override
    public void setEtAcceptanceRemarkHint(String confirmRemark) {
        etAcceptanceRemark.setHint(confirmRemark);
    }

    @Override
    public void setEtReduceRemarkHint(String confirmRemark) {
        etReduceRemark.setHint(confirmRemark);
    }

    @Override
    public void setEtReduceResultText(String reduceResult) {
        etReduceRemark.setText(reduceResult);
    }

    @Override
    public void setEtReduceCheckResultText(String reduceCheckResult) {
        etAcceptanceRemark.setText(reduceCheckResult);
    }

    /**
     * 验收结论
     */
    @Override
    public void setTvConclusionText(String conclusion) {
        tvConclusion.setText(conclusion);
    }

    @Override
    public void setRgConclusionVisible(int visible) {
        rgConclusion.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }


    /**
     * Sets up the attachment grid with three columns; GridSpanSizeLookup uses the adapter to
     * decide how many columns each item spans. Nested scrolling is off so the grid does not scroll
     * on its own inside an enclosing scrolling parent. This must run before setDelFileEnable or
     * setFileList, which dereference fileAdapter.
     */
    @Override
    public void initRecyclerView() {
        fileAdapter = new FileListAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, gridLayoutManager));
        rvMain.setLayoutManager(gridLayoutManager);
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(fileAdapter);
    }

    @Override
    public void setDelFileEnable(boolean delEnabled) {
        fileAdapter.setShowDelete(delEnabled);
    }

    @Override
    public void setFileList(List<FileTypeBean> data) {
        fileAdapter.setGroups(data);
    }

    /**
     * Maps the checked radio button to the result text passed to the presenter. Any other id, such
     * as the -1 that RadioGroup reports when the check is cleared, sends an empty string.
     */
    @Event(value = {R.id.rg_conclusion}, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        if (rbConclusionTrue.getId() == checkedId) {
            //合格时
            presenter.setReduceResult("合格");
        } else if (rbConclusionFalse.getId() == checkedId) {
            //不合格时
            presenter.setReduceResult("不合格");
        } else  {
            presenter.setReduceResult("");
        }
    }

    public void onClick(String path) {
        presenter.openFile(path);
    }
    /**
     * Opens the image pager at the tapped position with numbering and downloading turned on. The
     * list is cast to ArrayList for the builder, so the adapter must pass an ArrayList or this
     * throws ClassCastException.
     */
    @Override
    public void onListClick(int position, String path, List<String> data) {
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) data)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String path) {
        presenter.deleteFile(path);

    }

    /**
     * Request codes match those started in this class: 3 for the camera, 5 for the recorder and 4
     * for the picture editor. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // The camera wrote the full photo to the shared image.jpg. It is decoded and
                    // saved again as JPEG under a new name built from the current time plus random
                    // digits, so the next capture cannot overwrite a photo already handed on. If
                    // decoding returns null or saving fails, the user is asked to retry and the
                    // presenter gets nothing.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getImageCache() +
                            File.separator + "image.jpg");
                    String path = AppPaths.getPhotoDir() + DateUtils.formatNow("yyyyMMddHHmmss") +
                            DateUtils.randomDigits(5) + ".jpg";
                    boolean isSuccess = bitmap != null && FileUtils.saveBitmapAsJpeg(path, bitmap);
                    if (!isSuccess) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // Once written to disk the decoded bitmap is no longer needed, so it is
                    // recycled to free its pixel memory before the path goes to the presenter.
                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    presenter.onImageTaken(path);
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // Uses the path chosen before recording started; the recorder's returned
                    // Intent is not read.
                    presenter.addFile(videoPath);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // The edited picture's path arrives only in the returned Intent's
                    // "key_image_path" extra, so a null Intent adds no file.
                    if (data != null) {
                        String filePath = data.getStringExtra("key_image_path");
                        presenter.addFile(filePath);
                    }

                }
                break;
            default:
                break;

        }
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes this screen; all other items
     * go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // 结束该Activity
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call the superclass and add no behaviour of their own.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
