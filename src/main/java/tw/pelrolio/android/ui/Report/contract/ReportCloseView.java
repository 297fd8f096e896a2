package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * Close screen contract. checkPermission is its only member that returns a value.
 */
public interface ReportCloseView {
    void getCloseCause(String commId);

    void setEdCauseText(String causeName);

    /**
     * Order is commId, incidentId, closeSituation, then the ints closeType and isApp, then
     * closeReason and images.
     */
    void getReportClose(String commId, String incidentId, String closeSituation, int closeType, int isApp,
                        String closeReason, String images);

    void showSelectCamera();

    void setFileList(List<FileTypeBean> list);

    /**
     * The image array travels in one call with the community id, incident id and description.
     */
    void uploadImage(String[] paths, final String commId, final String incidentId, final String description);

    void initRecycleview();

    void showCloseCauseSelectDialog(final List<ReportOverDueReasonBean> reasons);

    void initActionBar();

    void initOnclick();

    void toCameraView(int requestCode);

    void toSelectView(int requestCode);

    void toPictureView(String path);

    void toPictureEditerView(String path);

    boolean checkPermission(String userId);

    void showMsg(String msg);

    void toShowCloseCause(int visibility);
}
