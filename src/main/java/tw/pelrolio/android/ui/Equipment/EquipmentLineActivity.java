/*
 * Shows and edits the inspection of one equipment. PollingPresenterImpl is built in onCreate with
 * this activity as its view and reads the launching Intent, and this activity forwards clicks,
 * line edits and file taps to it. A camera photo (request 3) is copied under the picture directory
 * and handed to presenter.previewPicture. The picture editor (request 4) and the report screen
 * (request 11) return their results through onActivityResult to the presenter. Files are reloaded
 * on every onResume, and both Back and the toolbar arrow go to presenter.exit() instead of closing
 * at once.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.equipment.EquipmentLineAdapter;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.binding.EquipmentVideoCheckBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentLineView;
import tw.pelrolio.android.ui.Equipment.presenter.PollingPresenterImpl;
import tw.pelrolio.android.ui.Equipment.view.EquipmentDetailView;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;

/**
 * 设备作业（旧）: the check lines, conclusion, state, note and photos of one equipment of an old
 * maintenance ("Type" 1) or patrol ("Type" 2) task, passed as "ElevatorBean". Request codes: 3
 * camera photo, 4 picture editor, 11 report.
 */
public class EquipmentLineActivity extends BaseActivity implements EquipmentDetailView,
        EquipmentLineAdapter.EditListener, FileListAdapter.FileClickListener {

    /**
     * The generated binding for layout_equipment_line_new; every view of the screen is reached
     * through it.
     */
    private EquipmentVideoCheckBinding binding;
    private EquipmentLineView presenter;
    private FileListAdapter fileAdapter;
    /**
     * Shows the check lines. Because this activity is the adapter's EditListener, edits come back
     * through onEditer.
     */
    private EquipmentLineAdapter lineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_line_new);
        presenter = new PollingPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and each time the screen returns to the front, for example after the
        // camera, the editor, the report screen or the viewer.
        presenter.loadFiles();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("设备作业");
    }

    @Override
    public void initRecyclerView() {
        fileAdapter = new FileListAdapter(this, this);
        // Uses three columns. GridSpanSizeLookup, given the adapter and the manager, decides how
        // many of the three columns each item spans.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, manager));
        binding.mainList.setLayoutManager(manager);
        binding.mainList.setAdapter(fileAdapter);
        lineAdapter = new EquipmentLineAdapter(this, this);
        binding.line.setLayoutManager(new LinearLayoutManager(this));
        binding.line.setAdapter(lineAdapter);
    }

    @Override
    public void initListener() {
        binding.conclusion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the "true" button, including -1 when the group is cleared,
                // counts as 不正常. Checking a button from code through the setters below also fires
                // this listener, so presenter.setResult runs then as well.
                presenter.setResult(checkedId == binding.conclusionTrue.getId() ? "正常" : "不正常");
            }
        });
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is read only at submit time; typing in it does not reach the presenter.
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
                // 3 is the request code that onActivityResult treats as a camera photo.
                presenter.onAddPicture(3);
            }
        });
        binding.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showChoiceDialog();
            }
        });
    }

    @Override
    public void initMenuTools() {
        // The video and acceptance entries are hidden on this screen.
        binding.video.setVisibility(View.GONE);
        binding.acceptance.setVisibility(View.GONE);
    }

    /**
     * Loads the equipment's latest state from the server; without an answer the state kept on the
     * equipment is shown.
     */
    @Override
    public void getEquimentState(String equipmentId) {
        addRequest(PropertyApi.getEquipmentSearchStatus(equipmentId), new BaseObserver<BaseResponse<List<EqimentStateBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EqimentStateBean>> response) {
                presenter.showStates(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                // The failure reason is not shown to the user; only the presenter is told that
                // loading failed.
                presenter.onStateLoadFailed();
            }
        });
    }

    @Override
    public void tvStatesText(String text) {
        binding.state.setText(text);
    }

    @Override
    public void setLlMenuVisible(int visible) {
        binding.menu.setVisibility(visible);
    }

    @Override
    public void setTvEquipmentNumText(String text) {
        binding.equipmentNum.setText(text);
    }

    @Override
    public void setEtNoteText(String text) {
        binding.note.setText(text);
    }

    @Override
    public void setEtNoteEnable(boolean flag) {
        binding.note.setEnabled(flag);
    }

    /**
     * This does the same as setRbConclusionTrueChecked: both set the checked state of the "true"
     * button.
     */
    @Override
    public void setRbTrueSelected(boolean flag) {
        binding.conclusionTrue.setChecked(flag);
    }

    @Override
    public void setRbFalseSelected(boolean flag) {
        binding.conclusionFalse.setChecked(flag);
    }

    @Override
    public void setRbConclusionTrueChecked(boolean flag) {
        binding.conclusionTrue.setChecked(flag);
    }

    @Override
    public void setRbConclusionFalseChecked(boolean flag) {
        binding.conclusionFalse.setChecked(flag);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        fileAdapter.setGroups(list);
    }

    @Override
    public void setDelFileEnable(boolean flag) {
        fileAdapter.setShowDelete(flag);
    }

    @Override
    public void setEquipmentLineList(List<EquipmentLineBean> list) {
        lineAdapter.setLines(list);
    }

    @Override
    public void onEditer(List<EquipmentLineBean> lines) {
        presenter.setLines(lines);
    }

    @Override
    public void onListClick(int position, String path, List<String> list) {
        // Only the path reaches the presenter; the position and the list are not used.
        presenter.openFile(path);
    }

    @Override
    public void onDelClick(String path) {
        presenter.deleteFile(path);
    }

    @Override
    public void saveOk() {
        // Shows the saved message and closes without going through exit(boolean), so no
        // confirmation is asked.
        showMsg("保存成功");
        finish();
    }

    @Override
    public void toCameraView(int requestCode) {
        // Every capture writes to the same image.jpg in the camera directory and overwrites the
        // previous one. onActivityResult reads that fixed path back and does not use the camera's
        // result Intent for the picture. The FileProvider URI is what lets the camera app write
        // into this app's file.
        File file = new File(AppPaths.getCameraDir(), "image.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toReport(String taskEquiID, String equiID, String equiIdName) {
        Intent intent = new Intent(this, ReportAcceptActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("IsIndoor", "isPublic");
        intent.putExtra("taskEquiID", taskEquiID);
        intent.putExtra("equiID", equiID);
        intent.putExtra("equiIdName", equiIdName);
        // The report screen's answer comes back under request 11 as "result_report_id" and is
        // passed to presenter.setFaultDescribe.
        startActivityForResult(intent, 11);
    }

    @Override
    public void toPictureView(String url) {
        Intent intent = new Intent(this, PictureViewActivity.class);
        intent.putExtra("Path", url);
        startActivity(intent);
    }

    @Override
    public void toPictureEditerView(String url) {
        Intent intent = new Intent(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", url);
        // The edited image's path comes back under request 4 as "key_image_path" and is passed to
        // presenter.addFile.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showDialog(final List<String> list) {
        // The dialog shows the strings in list order, so "which" picks the same entry back out of
        // list.
        new AlertDialog.Builder(this).setItems(list.toArray(new String[0]), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                presenter.setStateText(list.get(which));
            }
        }).show();
    }

    @Override
    public void exit(boolean isModify) {
        // When there are changes, a confirmation dialog is shown first. 取消 has no listener, and
        // only 确定 closes the screen.
        if (isModify) {
            new AlertDialogBuilder(this).build().reset()
                    .setTitle("提示")
                    .setMessage("要放弃填写吗?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3) {
            // Reads back the file that toCameraView told the camera to write. decodeFile returns
            // null when that file is missing or is not an image.
            Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getCameraDir() + File.separator + "image.jpg");
            // Each photo is copied to a new name made of a 14-digit timestamp, then 5 random
            // digits, then ".jpg". Two photos taken in the same second therefore usually still get
            // different names.
            String imagePath = AppPaths.getPictureDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
            // If the decode or the save fails, a retry message is shown and no picture is added.
            if (bitmap != null && FileUtils.saveBitmapAsJpeg(imagePath, bitmap)) {
                presenter.previewPicture(imagePath);
            } else {
                showMsg("图片保存失败,请重试");
            }
        } else if (requestCode == 4 && data != null) {
            presenter.addFile(data.getStringExtra("key_image_path"));
        } else if (requestCode == 11 && data != null) {
            presenter.setFaultDescribe(data.getStringExtra("result_report_id"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and handed to presenter.exit() instead of finishing directly. The
        // toolbar arrow below does the same.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
