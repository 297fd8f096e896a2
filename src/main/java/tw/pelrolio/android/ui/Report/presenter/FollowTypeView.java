/*
 * Declares loading and showing follow types and overdue reasons, a text submit and result return.
 * It also covers an image flow with camera, album, edit, add, open, delete and an upload callback.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

public interface FollowTypeView {
    void loadFollowTypes();

    void handleIntent(Intent intent);

    void showFollowTypes(List<ReportFollowTypeBean> followTypes);

    void showFollowType(ReportFollowTypeBean followTypeBean);

    void showReason(ReportOverDueReasonBean reasonBean);

    void submit(String text);

    /**
     * The int request code goes to the camera screen, and openAlbum takes one too.
     */
    void openCamera(int requestCode);

    void loadOverDueReasons();

    void showReasons(List<ReportOverDueReasonBean> reasonBeen);

    /**
     * Uploaded image paths come back as one String, not as a List.
     */
    void onImagesUploaded(String paths);

    void openAlbum(int requestCode);

    void selectCamera();

    void editPicture(String path);

    void returnResult();

    void addImage(String path);

    void openPicture(String path);

    void deleteImage(String path);
}
