/*
 * Declares reason lists, a chosen reason, a normal-close flag, an image flow, a two-String submit
 * and a close call that takes the images.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * Presenter contract for closing a report: close type, close causes, pictures and the submit.
 */
public interface OverDueReasonView {
    void selectCamera();

    void openCamera(int requestCode);

    void handleIntent(Intent intent);

    void editPicture(String path);

    void submit(String reason, String description);

    void showReasons(List<ReportOverDueReasonBean> reasonBeen);

    void showReason(ReportOverDueReasonBean reasonBean);

    /**
     * The single boolean enables or disables the normal close option.
     */
    void setNormalClose(boolean enable);

    void loadCloseCauses();

    void addImage(String path);

    void openAlbum(int requestCode);

    void openPicture(String path);

    void deleteImage(String path);

    /**
     * Images are passed as one String, not as a List.
     */
    void closeReport(String imgs);
}
