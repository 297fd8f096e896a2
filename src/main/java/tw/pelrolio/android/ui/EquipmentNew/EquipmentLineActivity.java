/*
 * Screen for recording one equipment check. It shows an editable list of line items, a grid of
 * attached pictures and videos, a normal/abnormal conclusion, a state picker and a note, and
 * passes each user action to an EquipmentLinePresenter that is built with this activity as its
 * view. The presenter is initialised from the launching Intent, and the overridden
 * EquipmentDetailView methods are the hooks it uses to fill widgets, open dialogs and launch other
 * screens. Media capture and editing go through startActivityForResult with request codes 3
 * (camera), 9 (gallery pick), 4 (picture editor), 5 (video recording) and 11 (report), and
 * onActivityResult routes each result back into the presenter. The back key and the toolbar home
 * button both go to presenter.exit() instead of finishing directly.
 */
package tw.pelrolio.android.ui.EquipmentNew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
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
import android.view.KeyEvent;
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
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.StringAdapter;
import tw.pelrolio.android.adapter.equipment2.EquipmentLineAdapter;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.DownloadTaskBinding;
import tw.pelrolio.android.binding.EquipmentVideoCheckBinding;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentLinePresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentDetailView;
import tw.pelrolio.android.ui.EquipmentNew.presenter.EquipmentLinePresenterImpl;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.videocompressor.CompressLog;
import tw.pelrolio.android.util.videocompressor.VideoCompressor;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class EquipmentLineActivity extends BaseActivity implements EquipmentLineAdapter.OnEditListener, FileListAdapter.FileClickListener, EquipmentDetailView {

    /**
     * Intent extra key names exposed for callers that start this screen; none of them is read
     * inside this class itself.
     */
    public static final String param = "EquipmentBean";
    public static final String tskType = "tskType";
    public static final String type = "Type";
    public static final String isDone = "isDone";
    /**
     * Binding for the main layout. It is assigned first in onCreate, before the presenter exists,
     * because the view methods the presenter may call during init all reach widgets through it.
     */
    private EquipmentVideoCheckBinding binding;
    private EquipmentLinePresenter presenter;

    private FileListAdapter fileAdapter;
    private EquipmentLineAdapter equipmentLineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the presenter is created and init is given the Intent;
        // any view callback made during init touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_line_new);
        presenter = new EquipmentLinePresenterImpl(this);
        presenter.init(getIntent());
    }

    /**
     * The toolbar's own title is blanked so that only the custom tvTitle shows strTitle. The home
     * indicator set here is what onOptionsItemSelected later routes to presenter.exit().
     */
    @Override
    public void initActionBar(String strTitle) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText(strTitle);
    }

    @Override
    public void initRecyclerView() {
        // Attached files go in a 3-column grid. Span sizes come from GridSpanSizeLookup, which is
        // given both the adapter and the manager, so an item can take more than one column. This
        // activity is passed twice: as the context and as the FileClickListener.
        fileAdapter = new FileListAdapter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, manager));
        binding.mainList.setLayoutManager(manager);
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainList.setAdapter(fileAdapter);

        // Line items go in a vertical list. Because this activity is the adapter's OnEditListener,
        // every edit comes back through onEditer.
        equipmentLineAdapter = new EquipmentLineAdapter(this, this);
        binding.line.setLayoutManager(new LinearLayoutManager(this));
        binding.line.setHasFixedSize(true);
        binding.line.setItemAnimator(new DefaultItemAnimator());
        binding.line.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.line.setAdapter(equipmentLineAdapter);
    }

    public void initMenuTools() {

    }

    @Override
    public void toReport(String taskEquiID, String equiID, String equiIdName, String regionalPlace, String RegionalID, String PlanContent, String taskNameFlag, String taskId) {
        // Opens the report screen with request code 11. onActivityResult reads "result_report_id"
        // from the reply and passes it to presenter.setFaultDescribe. "isPlan" is always sent as
        // true and "IsIndoor" always as "isPublic".
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportAcceptActivity.class);
        intent.putExtra("IsIndoor", "isPublic");
        intent.putExtra("taskEquiID", taskEquiID);
        intent.putExtra("equiID", equiID);
        intent.putExtra("isPlan", true);
        intent.putExtra("equiIdName", equiIdName);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("RegionalID", RegionalID);
        intent.putExtra("PlanContent", PlanContent);
        startActivityForResult(intent, 11);
    }

    @Override
    public void initListener() {
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Complete submits the note text as it currently stands in the field; what follows
                // is decided by presenter.submitResult.
                presenter.submitResult(binding.note.getText().toString());
            }
        });

        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.report();
            }
        });

        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddPicture();
            }
        });

        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddVideo();
            }
        });

        // Any checked id other than the conclusionTrue button reports the abnormal result string,
        // including -1 when the group is cleared. RadioButton.setChecked inside a group fires this
        // listener, so presenter calls to setRbConclusionTrueChecked and the similar setters also
        // feed back into presenter.setResult.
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

        binding.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showChoiceDialog();
            }
        });
    }

    /**
     * Created lazily on the first showSelectCamera call and reused afterwards, so the inflated
     * layout and the window settings persist across openings.
     */
    private View popupView;
    private PopupWindow popupWindow;

    @Override
    @SuppressLint("InflateParams")
    public void showSelectCamera() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }

        // Listeners are set again on every call. Because the view is reused, each call replaces
        // the previous listeners instead of adding to them. Each option dismisses the popup first,
        // then launches with request code 3 (camera) or 9 (gallery); these codes must match the
        // cases in onActivityResult.
        popupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                toCameraView(3);
            }
        });

        popupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                toSelectView(9);
            }
        });
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showSaveDialog() {
        // Only the positive button calls presenter.save(); cancel leaves the data unsaved and
        // editable.
        new AlertDialogBuilder(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("是否保存，保存后将不可修改数据")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.save();
                    }
                }).show();
    }

    public void toSelectView(int requestCode) {
        // Single-select picker with no camera tile. onActivityResult case 9 reads the chosen paths
        // from "select_result" and uses only the first entry.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    /**
     * Path of the video being recorded. toRecordView writes it just before launching the recorder,
     * and onActivityResult case 5 reads it again as the compression input and the media-scan
     * target, so both must refer to the same recording.
     */
    private String videoFilePath;

    @Override
    public void showSelectDialog() {
        // Bottom sheet that asks which category a new picture belongs to. Each choice passes its
        // label, request code 3 and false (not a video) to presenter.chooseMedia. The
        // dialog_inspection binding is reused, with its two rows relabelled.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DownloadTaskBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvHint.setText("图片类型");
            dialogBinding.tvHint.setVisibility(View.VISIBLE);
            dialogBinding.hintView.setVisibility(View.VISIBLE);
            dialogBinding.tvDownloadTask.setText("正常设备");
            dialogBinding.tvDownloadTask.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogBinding.tvDownloadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("正常设备", 3, false);
                }
            });
            dialog.show();

            dialogBinding.tvUploadTask.setText("问题设备");
            dialogBinding.tvUploadTask.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogBinding.tvUploadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("问题设备", 3, false);
                }
            });
            dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showSelectVideoDialog() {
        // Same bottom sheet for videos. Its choices pass request code 5 and true to chooseMedia,
        // matching the compression case in onActivityResult. Unlike the picture version, it does
        // not change hintView's visibility.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DownloadTaskBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvHint.setText("视频类型");
            dialogBinding.tvHint.setVisibility(View.VISIBLE);
            dialogBinding.tvDownloadTask.setText("正常设备");
            dialogBinding.tvDownloadTask.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogBinding.tvDownloadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("正常设备", 5, true);
                }
            });
            dialog.show();

            dialogBinding.tvUploadTask.setText("问题设备");
            dialogBinding.tvUploadTask.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogBinding.tvUploadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.chooseMedia("问题设备", 5, true);
                }
            });
            dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toRecordView(int requestCode) {
        // On API 23 and up, a missing storage permission only shows a message and no request is
        // made. A missing camera permission is requested with code 2. In both cases this call
        // returns without recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != Objects.requireNonNull(this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(Manifest.permission.CAMERA)) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The name is the current time in milliseconds plus ".mp4", appended directly to
                // getVideoDir(). That directory string must therefore end with a separator for the
                // file to land inside it. Quality 1 asks the recorder for high quality, and the
                // duration limit is 30 seconds.
                videoFilePath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
                File f = new File(videoFilePath);
                // On API 23 and up the output is shared through FileProvider using the authority
                // from getFileProviderName; below that, a plain file URI is passed.
                Uri u = FileProvider.getUriForFile(this, getFileProviderName(this), f);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoFilePath = AppPaths.getVideoDir() + System.currentTimeMillis() + ".mp4";
            File f = new File(videoFilePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void setEquipmentLineList(List<EquipmentLineBean> list, boolean isPlan) {
        // isPlan is forwarded with the list so the adapter receives both together on every
        // refresh.
        equipmentLineAdapter.setItems(list, isPlan);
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

    private StringAdapter switchStatusAdapter;

    @Override
    public void showDialog(List<String> listData) {
        if (switchStatusAdapter == null) {
            switchStatusAdapter = new StringAdapter(this);
        }
        switchStatusAdapter.setItems(listData);
        View inflate;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_switch_status, null);
        EditText editText = (EditText) inflate.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_clean);
        ListView lv_list = (ListView) inflate.findViewById(R.id.lv_list);
        builder.setView(inflate);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        // The clear icon only empties the text field; the list contents stay as set from listData.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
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
        lv_list.setAdapter(switchStatusAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.setStateText(switchStatusAdapter.getItemText(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void exit(boolean isModify) {
        if (isModify) {
            new AlertDialogBuilder(this).build()
                    .reset()
                    .setTitle("提示")
                    .setMessage("要放弃填写吗?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        finish();
                        }
                    }).show();
        }else {
            finish();
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // Permission handling follows toRecordView, except that the camera request uses code 1.
        // Every capture writes the same camera-dir file "image.jpg", which onActivityResult case 3
        // then decodes and copies under a unique name, so each new capture overwrites the previous
        // raw file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(Manifest.permission.CAMERA)) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                //启动相机程序
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppPaths.getCameraDir(), "image.jpg");
                Uri imageUri;
                // API 23 itself still gets a file URI here; FileProvider is used only from API 24
                // on.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    imageUri = Uri.fromFile(file);
                } else {
                    imageUri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                }
                Log.e("cameraTag", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(AppPaths.getCameraDir(), "image.jpg"));
            Log.e("cameraTag", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String picturePath, String pointName) {
        // The editor's result comes back as request code 4. Its "key_image_path" and
        // "key_image_Time" extras become a new attachment through presenter.addFile.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", picturePath);
        intent.putExtra("point_name", pointName);
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        // The path is parsed as-is and handed to any app that views "video/mp4"; no FileProvider
        // URI is built here.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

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

    public void setDelFileEnable(boolean isShow) {
        // Overrides the delete visibility last set by setFileList.
        fileAdapter.setShowDelete(isShow);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileTypeBeans, boolean canEditTable) {
        // Delete buttons appear only when canEditTable is false, and adapter editing is always
        // switched off here, whatever the flag says.
        fileAdapter.setGroups(fileTypeBeans);
        fileAdapter.setShowDelete(!canEditTable);
        fileAdapter.setEditable(false);
    }

    @Override
    public void saveOk() {
        finish();
    }

    @Override
    public void onEditer(List<EquipmentLineBean> lineData) {
        // The adapter hands over the whole line list on each edit, and it is passed unchanged to
        // presenter.setLines.
        presenter.setLines(lineData);
    }

    public void onClick(String path) {
        // Opens a tapped file path through the presenter, the same route onListClick uses for
        // videos.
        presenter.openFile(path);
    }

    @Override
    public void onListClick(int position, String picPath, List<String> picList) {
        // Any path containing "mp4" anywhere, not only as its extension, goes to
        // presenter.openFile; all other paths open the image pager at the tapped position. picList
        // must really be an ArrayList, because it is cast before being given to PictureConfig.
        if (picPath.contains("mp4")) {
            presenter.openFile(picPath);
        } else {
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData((ArrayList<String>) picList)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build());
        }
    }

    @Override
    public void onDelClick(String path) {
        presenter.deleteFile(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only on RESULT_OK, so a cancelled capture or pick changes nothing.
        // Android delivers the result before onResume, so the synchronous addFile and
        // previewPicture calls here run before presenter.loadFiles.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3: {
                if (resultCode == RESULT_OK) {
                    // Re-saves the fixed capture file as a JPEG in the picture dir. Its name is a
                    // yyyyMMddHHmmss timestamp plus five digits from randomDigits, 19 characters
                    // before ".jpg", so two captures in the same second still differ unless the
                    // digits collide. The bitmap is recycled only after a successful save.
                    Bitmap cameraBitmap = BitmapFactory.decodeFile(AppPaths.getCameraDir() + File.separator + "image.jpg");
                    String imagePath = AppPaths.getPictureDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (FileUtils.saveBitmapAsJpeg(imagePath, cameraBitmap)) {
                        if (!cameraBitmap.isRecycled()) {
                            cameraBitmap.recycle();
                        }
                        presenter.previewPicture(imagePath);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            }
            case 9: {
                if (resultCode == RESULT_OK && data != null) {

                    // Decoding and saving run inside run(), and the success path goes back through
                    // post() before hiding progress and opening the preview. The failure messages
                    // number the step that failed: (1) empty or missing result list, (2)
                    // undecodable image, (3) save failed.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            List<String> result = data.getStringArrayListExtra("select_result");
                            if (result != null && result.size() != 0) {
                                //获取选取的图片路径
                                Bitmap bitmap = BitmapFactory.decodeFile(result.get(0));
                                if (bitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    String imagePath = AppPaths.getPictureDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    if (FileUtils.saveBitmapAsJpeg(imagePath, bitmap)) {
                                        if (!bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                presenter.previewPicture(imagePath);

                                            }
                                        });
                                    } else {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    }
                                }
                            } else {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                            }
                        }
                    });
                }
                break;
            }
            case 11: {
                if (resultCode == RESULT_OK && data != null) {
                    // The returned report id is stored as the fault description for this check.
                    presenter.setFaultDescribe(data.getStringExtra("result_report_id"));
                }
                break;
            }
            case 4: {
                if (resultCode == RESULT_OK && data != null) {
                    // The editor returns the final path and the capture time, which together
                    // become one attachment.
                    String path = data.getStringExtra("key_image_path");
                    String time = data.getStringExtra("key_image_Time");
                    presenter.addFile(path, time);
                }
            }
            break;
            case 5: {
                if (resultCode == RESULT_OK) {
                    // The recording at videoFilePath is compressed into the public Downloads
                    // directory as out_VID_ plus a yyyyMMdd_HHmmss stamp formatted with the system
                    // locale.
                    Log.e("videoName", "压缩前：" + videoFilePath);
                    String filepath = downloadDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getCurrentLocale()).format(new Date()) + ".mp4";
                    VideoCompressor.compress(videoFilePath, filepath, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            //Start Compress
                            setProgressVisible(true);
                            videoStartTime = System.currentTimeMillis();
                            CompressLog.append(getApplicationContext(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            videoEndTime = System.currentTimeMillis();
                            //Finish successfully
                            CompressLog.append(getApplicationContext(), "End at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                            // Whole seconds by integer division; for example, a 12,800 ms run logs
                            // "Total: 12s".
                            CompressLog.append(getApplicationContext(), "Total: " + (videoEndTime - videoStartTime) / 1000 + "s" + "\n");
                            CompressLog.flush(getApplicationContext());
                            setProgressVisible(false);
                            // The media scan targets the original recording, while the attachment
                            // given to the presenter is the compressed copy, stamped with the
                            // current time as yyyy/MM/dd HH:mm:ss.
                            ImageUtils.scanFile(getApplicationContext(), videoFilePath);
                            presenter.addFile(filepath, DateUtils.formatNow("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onProgress(float percent) {
                        }

                        @Override
                        public void onFailure() {
                            //失败
                            setProgressVisible(false);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * @description: 获取系统首选语言
     */
    private Locale getCurrentLocale() {
        // From Android N the first entry of the configured locale list is used; older versions
        // read the single Configuration.locale field. The only callers are the timestamp formats
        // in the video case.
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Resolved once when the activity object is constructed. The two timing fields below are set
     * by the compression callbacks and used only to compute the logged duration.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    private long videoStartTime;
    private long videoEndTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on its down event, so leaving the screen goes through presenter.exit()
        // rather than the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same route as the back key.
        if (item.getItemId() == android.R.id.home) {
            presenter.exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Files are reloaded on every resume, including the first one after onCreate and each
        // return from the camera, picker, editor, recorder or report screen.
        presenter.loadFiles();
    }
}
