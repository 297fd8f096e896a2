/*
 * Lets the user attach photos and videos to the current inspection point, shown as a three-column
 * grid of files. Taps on the two buttons go to the presenter, and the view callbacks toCameraView,
 * toRecordView and toPictureEditerView start the system camera, the system recorder or the picture
 * editor. onActivityResult turns each returned result into a file path and hands it back through
 * presenter.onImageTaken or presenter.addFile, while setFileTypeList fills the grid. videoPath is
 * the one piece of state shared between starting a recording and handling its result, so it is
 * kept in the saved instance state. The presenter is built in onActivityCreated and init runs on
 * every resume.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.PictureCameraBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.QualityFileView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointEditPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PointFilePresenterImpl;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 巡检计划--巡更点拍照界面
 */

public class PlanCameraFragment extends BaseNewFragment implements FileListAdapter.FileClickListener, QualityFileView {
    /**
     * Cached host, used for the point bean and for delayExit; onCreate guarantees its type.
     */
    private InspectionObjectActivity activity;
    private PictureCameraBinding binding;
    private PointEditPresenter presenter;
    private FileListAdapter adapter;
    /**
     * Absolute path the recorder is told to write to. It is set in toRecordView, read when request
     * code 5 returns, and saved under "video_path" so it outlives recreation of the fragment.
     */
    private String videoPath;

    public static Fragment newInstance() {
        return new PlanCameraFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at creation with any other host, so the cast below and every later use of activity
        // can rely on the type.
        if (!(getActivity() instanceof InspectionObjectActivity)) {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanCameraFragment");
        }
        activity = (InspectionObjectActivity) getActivity();
        // Restores the pending video path, so a recording result that arrives after the fragment
        // was recreated still has a file to add.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("video_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_path", videoPath);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreate so the host has finished its own onCreate before
        // getInspectionPlanPointBean is read.
        presenter = new PointFilePresenterImpl(this);
        presenter.setPoint(activity.getInspectionPlanPointBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        return binding.getRoot();
    }

    @Override
    public void initRecyclerView() {
        // The adapter must exist before setFileTypeList is called, because that method uses it
        // without a null check.
        adapter = new FileListAdapter(getContext(), this);
        // Three columns; GridSpanSizeLookup receives both the adapter and the manager so it can
        // give some items a different span.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        //为GridView设置SpanSizeLookup
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        // 绑定adapter
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The photo and video buttons only respond after initListener has run.
     */
    @Override
    public void initListener() {
        binding.pictureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toCamera();
            }
        });

        binding.cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toRecord(5);
            }
        });
    }

    @Override
    public void toPictureEditerView(String imagePath) {
        // 进入图片的编辑界面
        Intent intent = new Intent();
        // Opens the editor with request code 4. The edited file's path comes back under
        // "key_image_path" and is added in onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", imagePath);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileTypeList(List<FileTypeBean> list) {
        adapter.setGroups(list);
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void toCameraView(int requestCode) {
        // From API 23 on, both permissions are checked at run time. Without storage access only a
        // message is shown and nothing is requested; without camera access the permission is
        // requested with code 1 and the method returns without starting the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int permission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The same temp name is used for every capture, so each photo overwrites the last.
                // Request code 3 reads this file and copies it to a uniquely named one.
                File tempFile = new File(AppPaths.getImageDir(), "image.jpg");
                Uri contentUri = FileProvider.getUriForFile(getActivity(),
                        BaseActivity.getFileProviderName(getActivity()), tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below API 23 no runtime check is made and a plain file URI is passed.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File tempFile = new File(AppPaths.getImageDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.media.action.VIDEO_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        // The name is the current time in milliseconds plus ".mp4". The video dir is concatenated
        // without a separator, so its value has to end with one.
        videoPath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
        File file = new File(videoPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getActivity(),
                    BaseActivity.getFileProviderName(getActivity()), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // Quality 1 asks the recorder for high quality; the duration limit is given in seconds, so
        // clips stop at 30 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        // Only request code 5 is handled as a finished recording in onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onListClick(int position, String fileName, List<String> list) {
        // The cast requires the adapter to pass an ArrayList; any other List type throws
        // ClassCastException. The viewer opens at the tapped position.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) list)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onDelClick(String path) {
        // Deletion and any later refresh of the grid are left to the presenter.
        presenter.deleteFile(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3, 4, 5 and 9 are handled; any other code, and any result other than RESULT_OK, is
        // ignored.
        switch (requestCode) {
            case 3:
                // 相机返回结果
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the fixed temp file written by the camera in toCameraView.
                    Bitmap bitmap = BitmapFactory
                            .decodeFile(AppPaths.getImageDir() + File.separator + "image.jpg");
                    // The target is the picture dir plus a 14-digit yyyyMMddHHmmss stamp plus 5
                    // random digits, so two photos taken in the same second get different names.
                    String newName = AppPaths.getPictureDir() + DateUtils.formatNow("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    // A null bitmap (the camera wrote no file) and a failed save give the same
                    // "save failed, try again" message. The bitmap is only recycled on success.
                    if (bitmap != null && FileUtils.saveBitmapAsJpeg(newName, bitmap)) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        presenter.onImageTaken(newName);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4:
                // 编辑界面返回
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent is skipped. A missing "key_image_path" extra still reaches
                    // addFile as null.
                    if (data != null) {
                        // 获得图片的存放位置
                        String location = data.getStringExtra("key_image_path");
                        presenter.addFile(location);
                    }
                }
                break;
            case 5:
                // 视频录制返回
                if (resultCode == Activity.RESULT_OK) {
                    // The path is not read from data; it relies on videoPath surviving since the
                    // recorder was started.
                    Log.e("videoName", videoPath);
                    // Passes on the path chosen in toRecordView, not anything read from
                    // data.
                    presenter.addFile(videoPath);
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Decoding and saving run through runInBackground, with the progress
                        // indicator shown first.
                        setProgressVisible(true);
                        runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first selected path is used; an empty or missing list
                                // ends with message (1).
                                List<String> selected = data.getStringArrayListExtra("select_result");
                                if (selected == null || selected.size() == 0) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(1)");
                                    return;
                                }
                                // The numbered messages tell the three failures apart: (1) no
                                // selection, (2) file could not be decoded, (3) saving failed.
                                Bitmap bitmap = BitmapFactory.decodeFile(selected.get(0));
                                if (bitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                    return;
                                }
                                // 图片重命名,并且保存到指定的文件夹
                                String newName = AppPaths.getPictureDir()
                                        + DateUtils.formatNow("yyyyMMddHHmmss")
                                        + DateUtils.randomDigits(5) + ".jpg";
                                // 保存返回的图片
                                if (FileUtils.saveBitmapAsJpeg(newName, bitmap)) {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    // On success the hand-off to the presenter is posted to the
                                    // main thread, after the bitmap is recycled.
                                    postOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                            presenter.onImageTaken(newName);
                                        }
                                    });
                                } else {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(3)");
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the file groups every time the fragment comes back, for example after the
        // camera, editor or viewer closes. The presenter already exists because onActivityCreated
        // runs before onResume.
        presenter.init();
    }
}
