package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * Close screen contract. checkPermission is its only member that returns a value.
 */
public interface ReportCloseView {
    void getCloseCause(String userId);

    void setEdCauseText(String causeName);

    /**
     * reportStatus and Status are separate Strings. Order is reportId, reportStatus, Status, then
     * two ints, then price and time.
     */
    void getReportClose(String reportId, String reportStatus, String Status, int serviceFeeCount, int serviceCycleOrder,
                        String serviceFeePrice, String closeTime);

    void showSelectCamera();

    void setFileList(List<FileTypeBean> list);

    /**
     * The image array travels in one call with the description, close cause id and completion
     * time.
     */
    void uploadImage(String[] imageUri, final String description, final String closeCauseId, final String usCompleteTime);

    void initRecycleview();

    void showCloseCauseSelectDialog(final List<ReportOverDueReasonBean> d);

    void initActionBar();

    void initOnclick();

    void toCameraView(int tag);

    void toSelectView(int tag);

    void toPictureView(String path);

    void toPictureEditerView(String path);

    boolean checkPermission(String userId);

    void showMsg(String msg);

    void toShowCloseCause(int tag);
}
