/*
 * Drives a follow-up screen for one incident. It reads the incident from the launching Intent,
 * sets up the view, and keeps the chosen local pictures as one comma-joined path string that
 * adding, deleting and refreshing rebuild. Follow type and overdue reason come back from view
 * dialogs and are held in fields. Submitting runs from a text check, through an optional image
 * upload done by the view, to onImagesUploaded, which stores the uploaded paths and asks the view
 * to send the follow-up. returnResult hands back the uploaded list only after an upload has filled
 * it.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.util.Log;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Report.contract.FollowUpView;
import tw.pelrolio.android.ui.Report.presenter.FollowTypeView;
import tw.pelrolio.android.util.CommonUtils;

public class FollowUpPresenterImpl implements FollowTypeView {
    private FollowUpView view;
    //    选择的相片路径
    private String picturePaths = "";
    private String commId;
    private String incidentId;
    private String dispose;
    private String followUpText;
    private ReportFollowTypeBean followType;
    private ReportOverDueReasonBean overDueReason;
    /**
     * Stays null until onImagesUploaded receives a non-empty path string.
     */
    private List<String> pictureList;                //选择的图片,最终返回的参数
    private boolean editable;

    public FollowUpPresenterImpl(FollowUpView followUpView) {
        view = followUpView;
    }

    @Override
    public void handleIntent(Intent intent) {
        commId = intent.getStringExtra("CommID");
        incidentId = intent.getStringExtra("IncidentID");
        editable = intent.getBooleanExtra("", false);
        dispose = intent.getStringExtra("dispose");
        if (CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("");
            // The exit is posted 1000 ms later instead of called at once, so the message is shown
            // first.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            if (!CommonUtils.isStringEmpty(dispose)) {
                view.setTvFollowTypeText(dispose);
                view.initActionBar();
                view.initListener();
                view.initRecyclerView();
                // Pushes the current picture list, which is empty on first entry, so the view
                // starts with one empty group.
                refreshPictureList();
                if (editable) {
                    view.setEnable(true);
                } else {
                    view.setEnable(false);
                }

            }
        }
    }

    @Override
    public void loadFollowTypes() {
        view.getIncidentFollowType(commId);
    }

    @Override
    public void loadOverDueReasons() {
        view.getOverDueReason(commId);
    }

    @Override
    public void showFollowTypes(List<ReportFollowTypeBean> types) {
        if (types == null) {
            types = new ArrayList<>();
        }
        view.showIncidentFollowTypeSelectDialog(types);
    }

    @Override
    public void showFollowType(ReportFollowTypeBean type) {
        // Passing null clears both the stored choice and the shown text.
        followType = type;
        if (followType == null) view.setTvFollowTypeText("");
        else view.setTvFollowTypeText(type.getDictionaryName());
    }

    @Override
    public void showReasons(List<ReportOverDueReasonBean> reasons) {
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        view.showOverDueReasonSelectDialog(reasons);
    }

    @Override
    public void showReason(ReportOverDueReasonBean overDueReason) {
        this.overDueReason = overDueReason;
        if (overDueReason == null) view.setTvOverDueReasonText("");
        else view.setTvOverDueReasonText(overDueReason.getDictionaryName());
    }

    @Override
    public void submit(String text) {
        if (CommonUtils.isStringEmpty(text)) view.showMsg("");
        else {
            followUpText = text;
            if (CommonUtils.isStringEmpty(dispose)) view.showMsg("");
            else if (!CommonUtils.isStringEmpty(picturePaths)) {
                view.uploadImage(picturePaths.split(","), commId, incidentId, dispose.equals("") ?
                        "" : "");
            } else {
                onImagesUploaded("");
            }
        }
    }

    @Override
    public void onImagesUploaded(String paths) {
        if (!CommonUtils.isStringEmpty(paths)) {
            Log.e("查看跟进图片", paths);
            List<String> strings = new ArrayList<>();
            String[] pathArray = paths.split(",");
            for (int i = 0; i < pathArray.length; i++) {
                strings.add("" + pathArray[i].replace('\\', '/'));
                // get(i) matches the entry just added, because exactly one element is added per
                // pass.
                Log.e("查看跟进图片", strings.get(i));
            }
            pictureList = strings;
        }
        view.onFollowUp(commId, incidentId, followUpText, dispose, overDueReason == null ? "" :
                overDueReason.getDictionaryName());
    }

    @Override
    public void returnResult() {
        if (pictureList != null) {
            view.seResult(pictureList);
        }
    }

    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void openCamera(int requestCode) {
        if (!view.checkPermission("android.permission.CAMERA")) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void openAlbum(int requestCode) {
        view.toSelectView(requestCode);
    }

    @Override
    public void addImage(String data) {
        if (CommonUtils.isStringEmpty(data)) view.showMsg("添加失败,图片不存在");
        else {
            File file = new File(data);
            if (!file.exists()) view.showMsg("添加失败,图片不存在");
            else {
                if (CommonUtils.isStringEmpty(picturePaths)) picturePaths = data;
                else picturePaths = picturePaths + "," + data;
                refreshPictureList();
            }
        }
    }

    @Override
    public void editPicture(String name) {
        if (CommonUtils.isStringEmpty(name)) view.showMsg("");
        else {
            File file = new File(name);
            if (!file.exists()) {
                view.showMsg("");
                return;
            }
            view.toPictureEditerView(name);
        }
    }

    @Override
    public void openPicture(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("不存在该文件");
            refreshPictureList();
        } else {
            if (path.endsWith("jpg")) view.toPictureView(path);
            else view.showMsg("文件类型错误");
        }
    }

    @Override
    public void deleteImage(String data) {
        String[] strings = picturePaths.split(",");
        String path = "";
        for (String s : strings) {
            if (!s.equals(data)) {
                if (!CommonUtils.isStringEmpty(s)) {
                    path += s + ",";
                }
            }
        }
        picturePaths = CommonUtils.isStringEmpty(path) ? path : path.substring(0, path.length() -
                1);
        refreshPictureList();
    }

    /**
     * Always sends exactly one group, even when it is empty. Entries not ending in "jpg" stay in
     * picturePaths but are not shown.
     */
    public void refreshPictureList() {
        String[] strings;
        if (CommonUtils.isStringEmpty(picturePaths)) strings = new String[0];
        else strings = picturePaths.split(",");
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean typeBean = new FileTypeBean();
        typeBean.typeName = "";
        typeBean.files = new ArrayList<>();
        for (String s : strings) {
            if (!CommonUtils.isStringEmpty(s) && s.endsWith("jpg"))
                typeBean.files.add(s);
        }
        list.add(typeBean);
        view.setFileList(list);
    }
}
