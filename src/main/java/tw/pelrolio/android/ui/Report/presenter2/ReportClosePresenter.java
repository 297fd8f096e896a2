/*
 * Runs the report close screen. handleIntent needs a non-empty incidentId before it sets up the
 * view and shows the pictures. Chosen pictures live in the single comma-joined picturePaths
 * string: addImage appends to it, deleteImage rebuilds it, and refreshPictures turns it into one
 * jpg group for the view. submit keeps the reason and remark and checks them. It then either
 * passes the picture paths to view.uploadImage and stops, or calls closeReport with an empty image
 * string, which reports normalClose as 0 or 1.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Report.contract.ReportCloseView;
import tw.pelrolio.android.ui.Report.presenter.OverDueReasonView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportClosePresenter implements OverDueReasonView {

    private ReportCloseView view;

    private String commId;

    private String incidentId;

    /**
     * Comma-separated local file paths with no trailing comma, for example "a.jpg,b.jpg"; an empty
     * string means there are no pictures.
     */
    private String picturePaths = "";

    private boolean normalClose;
    private String closeReason;
    private String closeRemark;

    public ReportClosePresenter(ReportCloseView view) {
        this.view = view;
        // Starts as a normal close, so no abnormal reason is required until setNormalClose(false).
        normalClose = true;
    }

    @Override
    public void handleIntent(Intent data) {
        commId = data.getStringExtra("commid");
        incidentId = data.getStringExtra("incidentId");
        // Only incidentId is checked here; on failure the view is left uninitialised, and commId
        // may still be null.
        if (CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("参数错误");
            return;
        }
        view.initActionBar();
        view.initOnclick();
        view.initRecycleview();
        refreshPictures();
    }

    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void openCamera(int position) {
        // Without the camera permission the camera view is never opened.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        view.toCameraView(position);
    }

    @Override
    public void openAlbum(int position) {
        view.toSelectView(position);
    }

    @Override
    public void editPicture(String tag) {
        if (CommonUtils.isStringEmpty(tag)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(tag);
        // The path must name an existing file before the editor is opened for it.
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(tag);
    }

    @Override
    public void addImage(String json) {
        Log.e("查看返回图片", String.valueOf(json));
        if (CommonUtils.isStringEmpty(json)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(json);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // The first path is assigned alone so the string never starts with a comma: "" plus a.jpg
        // gives "a.jpg", then b.jpg gives "a.jpg,b.jpg".
        if (CommonUtils.isStringEmpty(picturePaths)) {
            picturePaths = json;
        } else {
            picturePaths = picturePaths + ("," + json);
        }
        refreshPictures();
    }

    @Override
    public void setNormalClose(boolean enable) {
        normalClose = enable;
        // The cause field is shown only for an abnormal close.
        if (normalClose) {
            view.toShowCloseCause(View.GONE);
        } else {
            view.toShowCloseCause(View.VISIBLE);
        }
    }

    @Override
    public void loadCloseCauses() {
        view.getCloseCause(commId);
    }

    @Override
    public void showReasons(List<ReportOverDueReasonBean> beans) {
        // A null list becomes empty, so the dialog always receives a list.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        view.showCloseCauseSelectDialog(beans);
    }

    @Override
    public void showReason(ReportOverDueReasonBean bean) {
        if (bean != null) {
            view.setEdCauseText(bean.getDictionaryName());
        }
    }

    @Override
    public void openPicture(String json) {
        // Only paths ending in the lowercase suffix jpg are opened; an empty path redraws the
        // picture list instead.
        if (CommonUtils.isStringEmpty(json)) {
            view.showMsg("不存在该文件");
            refreshPictures();
        } else if (json.endsWith("jpg")) {
            view.toPictureView(json);
        } else {
            view.showMsg("文件类型错误");
        }
    }

    @Override
    public void deleteImage(String date) {
        // Drop the given picture from the list
        String[] newFiles = picturePaths.split(",");
        String pictures = "";
        // Every entry equal to date is removed, duplicates included, and empty pieces are dropped;
        // with "a.jpg,b.jpg,a.jpg" and date a.jpg the loop builds "b.jpg," and the trim below
        // leaves "b.jpg".
        for (String file : newFiles) {
            if (!file.equals(date)) {
                if (CommonUtils.isStringEmpty(file)) continue;
                pictures += file + ",";
            }
        }
        if (!CommonUtils.isStringEmpty(pictures)) {
            pictures = pictures.substring(0, pictures.length() - 1);
        }
        picturePaths = pictures;
        refreshPictures();
    }

    @Override
    public void submit(String reason, String description) {
        closeReason = reason;
        closeRemark = description;
        // Both values are stored before validation because closeReport reads them later.
        if (CommonUtils.isStringEmpty(reason)) {
            view.showMsg("请输入关闭情况");
            return;
        }
        // For an abnormal close the description must also be filled, while reason is required in
        // every case.
        if (!normalClose && CommonUtils.isStringEmpty(description)) {
            view.showMsg("请选择非正常关闭原因");
            return;
        }

        // When pictures are present, submit stops after handing them to the upload, and
        // closeReport is not called from here.
        if (!CommonUtils.isStringEmpty(picturePaths)) {
            view.uploadImage(picturePaths.split(","), commId, incidentId, "关闭图片");
            return;
        }
        // Builds whose VERSION_TYPE string is shidi or shidi_test must include at least one
        // picture.
        if (App.getApplication().getString(R.string.VERSION_TYPE).equals("shidi") ||
                App.getApplication().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            view.showMsg("请添加图片");
            return;
        }
        closeReport("");
    }

    @Override
    public void closeReport(String imgs) {
        // The close type is 0 for normal and 1 for abnormal, and an empty remark is sent as a
        // single space.
        view.getReportClose(commId, incidentId, closeReason, normalClose ? 0 : 1, 1, CommonUtils.isStringEmpty(closeRemark)?" ":closeRemark, imgs);
    }

    public void refreshPictures() {
        String[] files;
        if (CommonUtils.isStringEmpty(picturePaths)) {
            files = new String[0];
        }else {
            files = picturePaths.split(",");
        }

        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "图片文件";
        bean.files = new ArrayList<>();

        // Only paths ending in lowercase jpg are listed, and exactly one group is sent to the view
        // even when it holds no files.
        for (String file : files) {
            if (CommonUtils.isStringEmpty(file)) continue;
            if (file.endsWith("jpg")) {
                bean.files.add(file);
            }
        }
        list.add(bean);

        view.setFileList(list);
    }

}
