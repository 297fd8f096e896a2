/*
 * Drives the line-patrol screen as the view half of a presenter: user actions go to
 * SpaceCheckPresenter, which calls back into the view methods here to fill the line list, the
 * media grid, the conclusion buttons, the state text and the note. Media capture runs as a chain
 * of activities keyed by request code. The type dialogs pass a code to the presenter, toCameraView
 * and toRecordView start their activities with the code they are given, and onActivityResult saves
 * the photo, compresses the video, or reads the editor and report results before handing paths
 * back to the presenter. The pending video path and the compression times are kept in fields
 * between these calls. onResume asks the presenter to reload the files after each return.
 */
package tw.pelrolio.android.ui.EquipmentNew.patrol;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.StringAdapter;
import tw.pelrolio.android.adapter.equipment2.SpaceLineAdapter;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.DownloadTaskBinding;
import tw.pelrolio.android.binding.EquipmentVideoCheckBinding;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.SpaceLinePresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.SpaceView;
import tw.pelrolio.android.ui.EquipmentNew.presenter.SpaceCheckPresenter;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.videocompressor.CompressLog;
import tw.pelrolio.android.util.videocompressor.VideoCompressor;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 线路巡检
 */
public class EquipmentLineFragment extends BaseFragment implements SpaceLineAdapter.OnDataChangedListener, FileListAdapter.FileClickListener, SpaceView {
    /**
     * Set in createContentView and used by every view method, so none of them may run before the
     * view has been created.
     */
    private EquipmentVideoCheckBinding binding;
    //Activity
    private EquipmentPatrolDetailActivity activity;
    //Presenter
    private SpaceLinePresenter presenter;
    //适配器
    private SpaceLineAdapter spaceLineAdapter;
    /**
     * Feeds the three-column media grid and receives this fragment as its FileClickListener, so
     * taps and deletes come back through onListClick and onDelClick.
     */
    private FileListAdapter mediaAdapter;
    //选择列表适配器
    private StringAdapter reasonAdapter;
    //视频路径
    private String videoPath;
    //压缩开始和结束时间
    private long videoStartTime, videoEndTime;
    //压缩后视频保存目录
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /**
     * Inflates without attaching to the container (false), leaving attachment to the fragment
     * framework, and keeps the binding for later view calls.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_equipment_line_new, container, false);

        return binding.getRoot();
    }

    /**
     * The cast requires the host to be an EquipmentPatrolDetailActivity, whose patrol task id is
     * what openPage loads, together with the fragment arguments. The presenter is created here, so
     * refreshData and every click handler depend on this having run first.
     */
    @Override
    public void initArguments(Bundle arguments) {
        activity = (EquipmentPatrolDetailActivity) getActivity();

        presenter = new SpaceCheckPresenter(this);
        presenter.openPage(activity.getEquipmentPatrolTaskId(), getArguments());

        binding.titleBar.tvRight.setVisibility(View.GONE);
    }

    /**
     * Reloads with the same task id and arguments; the null check makes this a no-op until
     * initArguments has created the presenter.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.openPage(activity.getEquipmentPatrolTaskId(), getArguments());
        }
    }

    /**
     * Sets up two lists: the media grid with three columns, where a GridSpanSizeLookup built from
     * the adapter decides how many columns each item spans, and the line list.
     */
    @Override
    public void initRecyclerView() {
        mediaAdapter = new FileListAdapter(activity, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(mediaAdapter, gridLayoutManager));
        binding.mainList.setLayoutManager(gridLayoutManager);
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList.addItemDecoration(new DividerItemDecoration(activity, R.drawable.main_recyclerview_divider));
        binding.mainList.setAdapter(mediaAdapter);

        spaceLineAdapter = new SpaceLineAdapter(activity, this);
        // Vertical scrolling is turned off, so the line list never scrolls on its own.
        binding.line.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.line.setHasFixedSize(true);
        binding.line.setItemAnimator(new DefaultItemAnimator());
        binding.line.addItemDecoration(new DividerItemDecoration(activity, R.drawable.main_recyclerview_divider));
        binding.line.setAdapter(spaceLineAdapter);
    }


    @Override
    public void showLoading() {

    }

    //空间报错
    @Override
    public void toReport(String tsId, String spaceId, String spaceName, String regionalPlace, String regionalId, String planContent) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportAcceptActivity.class);
        // The IsIndoor value sent is always "isPublic"; tsId, spaceId and spaceName are not sent.
        intent.putExtra("IsIndoor", "isPublic");
        intent.putExtra("isPlan", true);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("PlanContent", planContent);
        // Request code 11 brings the report screen's result back to onActivityResult, which passes
        // its result_report_id to the presenter.
        startActivityForResult(intent, 11);
    }

    @Override
    public void initListener() {
        // Completing hands the current note text to the presenter, which decides what follows.
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.submitResult(binding.note.getText().toString());
            }
        });

        // The media buttons only notify the presenter. The type dialogs, request codes and capture
        // start follow from the presenter's calls back into this view.
        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAddPicture();
            }
        });

        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.report();
            }
        });

        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddVideo();
            }
        });

        // Any checked id other than conclusionTrue counts as abnormal, including -1 when the group
        // is cleared. setChecked calls from the presenter (setRbConclusionTrueChecked,
        // setRbTrueSelected, setRbConclusionFalseChecked, setRbFalseSelected) also fire this
        // listener, which passes the status back to the presenter.
        binding.conclusion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == binding.conclusionTrue.getId()) {
                    presenter.setResult("正常");
                } else {
                    presenter.setResult("不正常");
                }
            }
        });

        // Tapping the state text asks the presenter to offer the state choices; showDialog is the
        // view method that displays such a list.
        binding.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showChoiceDialog();
            }
        });
    }

    /**
     * Builds a full-width sheet at the bottom of the screen from the dialog_inspection layout and
     * reuses its two task rows as the normal-space and problem-space photo options. All setup,
     * show() included, sits inside the window null check, so with no window nothing is displayed.
     */
    @Override
    public void showSelectDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        DownloadTaskBinding inspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_inspection, null, false);
        dialog.setContentView(inspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams Params = dialogWindow.getAttributes();
            Params.width = WindowManager.LayoutParams.MATCH_PARENT;
            Params.horizontalMargin = 0;
            dialogWindow.setAttributes(Params);
            inspectionBinding.tvHint.setText("图片类型");
            inspectionBinding.tvHint.setVisibility(View.VISIBLE);
            inspectionBinding.hintView.setVisibility(View.VISIBLE);

            inspectionBinding.tvDownloadTask.setText("正常空间");
            inspectionBinding.tvDownloadTask.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            inspectionBinding.tvDownloadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Photo types use request code 3 with false. Video types in showSelectVideoDialog use
                    // request code 5 with true. onActivityResult routes the results by these
                    // codes.
                    presenter.chooseMedia("正常空间", 3, false);
                }
            });
            dialog.show();

            inspectionBinding.tvUploadTask.setText("问题空间");
            inspectionBinding.tvUploadTask.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            inspectionBinding.tvUploadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("问题空间", 3, false);
                }
            });

            inspectionBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Same sheet as showSelectDialog, titled for video. Each option dismisses the sheet before
     * passing its space type to the presenter with request code 5.
     */
    @Override
    public void showSelectVideoDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        DownloadTaskBinding videoTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_inspection, null, false);
        dialog.setContentView(videoTypeBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams Params = dialogWindow.getAttributes();
            Params.width = WindowManager.LayoutParams.MATCH_PARENT;
            Params.horizontalMargin = 0;
            dialogWindow.setAttributes(Params);
            videoTypeBinding.tvHint.setText("视频类型");
            videoTypeBinding.tvHint.setVisibility(View.VISIBLE);
            videoTypeBinding.hintView.setVisibility(View.VISIBLE);

            videoTypeBinding.tvDownloadTask.setText("正常空间");
            videoTypeBinding.tvDownloadTask.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            videoTypeBinding.tvDownloadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("正常空间", 5, true);
                }
            });
            dialog.show();


            videoTypeBinding.tvUploadTask.setText("问题空间");
            videoTypeBinding.tvUploadTask.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            videoTypeBinding.tvUploadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("问题空间", 5, true);
                }
            });

            videoTypeBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    //保存确认
    @Override
    public void showSaveDialog() {
        // The message warns that saved data can no longer be changed. Only the confirm button
        // calls presenter.save; cancel passes no listener.
        new AlertDialogBuilder(getContext()).build()
                .reset()
                .setTitle("提示")
                .setMessage("是否保存，保存后将不可修改数据")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.save();
                    }
                })
                .show();
    }

    /**
     * Starts the system recorder writing to a new file in the video directory, named by the
     * current time in milliseconds. That path is kept in videoPath because onActivityResult case 5
     * compresses that file and does not read the result intent. On M and above, a missing storage
     * permission only shows a message and requests nothing. A missing camera permission is
     * requested with code 2 and the method returns, so the user has to tap again after granting.
     */
    @Override
    public void toRecordView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requireNonNull throws a NullPointerException here if the host activity was never
            // set.
            int permission = Objects.requireNonNull(activity).checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            int hasCameraPermission = activity.checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                return;
            }
            Intent intent = new Intent();
            // 指定开启系统相机的Action
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
            File videoFile = new File(videoPath);

            // From M up the file is shared through the app's FileProvider authority; below M a
            // file Uri is passed directly.
            Uri uri = FileProvider.getUriForFile(activity, BaseActivity.getFileProviderName(activity), videoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            // Quality 1 asks the recorder for high quality, and the duration limit stops recording
            // after at most 30 seconds.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            startActivityForResult(intent, requestCode);

        } else {
            Intent intent = new Intent();
            // 指定开启系统相机的Action
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
            File videoFile = new File(videoPath);
            Uri uri = Uri.fromFile(videoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            startActivityForResult(intent, requestCode);
        }
    }

    //设置空间信息
    @Override
    public void setSpaceList(List<SpaceLineBean> data, boolean readOnly) {
        spaceLineAdapter.setItems(data, readOnly);
    }

    @Override
    public void setRbConclusionTrueChecked(boolean checked) {
        binding.conclusionTrue.setChecked(checked);
    }

    @Override
    public void setRbConclusionFalseChecked(boolean checked) {
        binding.conclusionFalse.setChecked(checked);
    }

    @Override
    public void tvStatesText(String text) {
        binding.state.setText(text);
    }

    @Override
    public void showDialog(List<String> states) {
        // The adapter is created once and reused. Each call replaces its items with the given
        // states.
        if (reasonAdapter == null) {
            reasonAdapter = new StringAdapter(activity);
        }
        reasonAdapter.setItems(states);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_status, null);
        final EditText textView = (EditText) dialogView.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_list);
        alertDialog.setView(dialogView);
        // Back presses and outside taps cannot close this dialog. The only dismiss in this method
        // is the item click, so the user has to pick a state.
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("");
            }
        });
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setAdapter(reasonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The presenter receives the chosen text; this method does not set binding.state
                // itself.
                presenter.setStateText(reasonAdapter.getItemText(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void exit(boolean isModify) {

    }

    //打开相机
    @Override
    public void toCameraView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断有没有这个权限
            int permission = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            //动态请求相机权限
            //检查当前app中有没有指定权限
            int hasCameraPermission = activity.checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定开启系统相机的Action
            File savefile = new File(AppPaths.getCameraDir(), "image.jpg");
            Uri uri;
            // Inside this branch the test is true only on M itself, which gets a file Uri; later
            // versions go through the FileProvider authority.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                uri = Uri.fromFile(savefile);
            } else {
                uri = FileProvider.getUriForFile(activity, BaseActivity.getFileProviderName(activity),
                        savefile);
            }
            Log.e("devuser", BaseActivity.getFileProviderName(activity));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 指定图片路径
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定开启系统相机的Action
            File savefile = new File(AppPaths.getCameraDir(), "image.jpg");
            Uri uri = Uri.fromFile(savefile);
            Log.e("devuser", BaseActivity.getFileProviderName(activity));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 指定图片路径
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Request code 4 routes the editor's result to onActivityResult, which reads key_image_path
     * and key_image_Time from it.
     */
    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * The path is parsed as a Uri exactly as given and handed to whichever installed player
     * handles video/mp4.
     */
    @Override
    public void toVideoView(String path) {
        //播放视频
        Uri uri = Uri.parse(path);
        //调用系统自带 的播放器
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * Same effect as setRbConclusionTrueChecked.
     */
    @Override
    public void setRbTrueSelected(boolean selected) {
        binding.conclusionTrue.setChecked(selected);
    }

    @Override
    public void setRbFalseSelected(boolean selected) {
        binding.conclusionFalse.setChecked(selected);
    }

    @Override
    public void setLlMenuVisible(int visible) {
        binding.menu.setVisibility(visible);
    }

    @Override
    public void setTvEquipmentNumText(String numText) {
        binding.equipmentNum.setText(numText);
    }

    @Override
    public void setEtNoteEnable(boolean enable) {
        binding.note.setEnabled(enable);
    }

    @Override
    public void setEtNoteText(String text) {
        binding.note.setText(text);
    }

    //文件列表
    @Override
    public void setFileList(List<FileTypeBean> list, boolean readOnly) {
        mediaAdapter.setGroups(list);
        // The delete button shows only when readOnly is false. Items are never editable from this
        // list.
        mediaAdapter.setShowDelete(!readOnly);
        mediaAdapter.setEditable(false);
    }

    /**
     * Any path that contains mp4 anywhere, not only as its extension, goes to the presenter to
     * open. Everything else opens the image pager at position within urls, and the cast requires
     * urls to be an ArrayList at runtime.
     */
    @Override
    public void onListClick(int position, String path, List<String> urls) {
        if (path.contains("mp4")) {
            presenter.openFile(path);
        } else {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) urls) // 图片数据
                    .setPosition(position) // 图片下标（从第几张开始）
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true) // 是否显示数字下标
                    .needDownload(true) // 是否显示下载按钮
                    .setPlacrHolder(R.mipmap.sync_no_imgae) // 占位图
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }


    @Override
    public void onDelClick(String path) {
        presenter.deleteFile(path);
    }

    /**
     * Dispatches by request code: 3 is the camera photo, 4 the picture editor, 5 the recorded
     * video and 11 the report. Any result other than RESULT_OK is ignored, cases 4 and 11 also
     * ignore a null intent, and other codes do nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera saved its photo at the fixed path given in toCameraView. It is
                    // copied to a name made of a 14-digit timestamp and 5 random digits, 19 digits
                    // before ".jpg", so later captures do not overwrite it.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getCameraDir() + File.separator + "image.jpg");
                    String savePath = AppPaths.getImageDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (!FileUtils.saveBitmapAsJpeg(savePath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // The bitmap is recycled only after a successful save; a failed save has
                    // already shown its message and returned before this point.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // The presenter previews the saved copy, not image.jpg.
                    presenter.previewPicture(savePath);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("key_image_path");
                        String time = data.getStringExtra("key_image_Time");
                        presenter.addFile(path, time);
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoPath);
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale());
                    String currentTime = df.format(new Date());
                    // The compressed copy goes to the public Downloads folder, named out_VID_ plus
                    // the 15-character yyyyMMdd_HHmmss stamp plus .mp4, so two results in the same
                    // second get the same name.
                    final String compressPath = downloadDir + File.separator + "out_VID_" + currentTime + ".mp4";
                    // compressPath is final so that the anonymous listener can pass it to the
                    // presenter from onSuccess.
                    VideoCompressor.compress(videoPath, compressPath, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            // The start time is stored in a field because onSuccess, a separate
                            // callback, computes the duration from it.
                            setProgressVisible2(true);
                            videoStartTime = System.currentTimeMillis();

                            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", currentLocale());
                            String date = df.format(new Date());

                            CompressLog.append(activity, "Start at: " + date + "\n");
                        }

                        @Override
                        public void onProgress(float percent) {

                        }

                        @Override
                        public void onSuccess() {
                            videoEndTime = System.currentTimeMillis();

                            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", currentLocale());
                            String date = df.format(new Date());

                            CompressLog.append(activity, "End at: " + date + "\n");
                            // Integer division gives whole seconds: 2500 ms of compression is
                            // logged as Total: 2s.
                            CompressLog.append(activity, "Total: " + (videoEndTime - videoStartTime) / 1000 + "s" + "\n");

                            CompressLog.flush(activity);
                            setProgressVisible2(false);
                            // The original recording at videoPath is removed from the media store.
                            // Only the compressed file is added to the presenter, stamped with the
                            // current time in yyyy/MM/dd HH:mm:ss form.
                            ImageUtils.removeFromMediaStore(activity, videoPath);

                            presenter.addFile(compressPath,
                                    DateUtils.formatNow("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFailure() {
                            // On failure the progress is hidden and nothing is added, so the
                            // recording stays only at videoPath.
                            setProgressVisible2(false);
                        }
                    });

                }
                break;
            case 11:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The report screen's id becomes the fault description held by the presenter.
                    presenter.setFaultDescribe(data.getStringExtra("result_report_id"));
                }
                break;
        }
    }

    /**
     * Picks the locale for the file-name and log timestamps: from N on, the first entry of the
     * locale list; before that, the single deprecated locale field.
     */
    private Locale currentLocale() {
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getLocaleN(configuration) : getLocaleLegacy(configuration);
    }

    /**
     * Keeps the deprecated field access in one place, used only below N.
     */
    @SuppressWarnings("deprecation")
    public static Locale getLocaleLegacy(Configuration config) {
        return config.locale;
    }

    /**
     * Called only from currentLocale on N or later, where getLocales exists.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleN(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * The toolbar home button goes to the presenter's exit and is consumed; other items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reloads the file list each time the fragment resumes. In the Android lifecycle this comes
     * after onActivityResult, so files added by a returning camera or editor appear. Compressed
     * videos arrive later, when onSuccess calls addFile.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadFiles();
    }

    /**
     * Called by SpaceLineAdapter when rows change; the whole row list is handed to the presenter.
     */
    @Override
    public void onDataChanged(List<SpaceLineBean> spaceLine) {
        presenter.setLines(spaceLine);
    }
}
