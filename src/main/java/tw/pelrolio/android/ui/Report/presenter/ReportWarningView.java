package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * Presenter contract for a report's close tab: its detail, the cancel-complete, close and
 * follow-up screens it opens, phone calls and follow-up pictures.
 */
public interface ReportWarningView {
    void init();

    void callPhone(String phone);

    /**
     * The origin is a String, not an int.
     */
    void setWarning(String activityFrom, ReportWarningBean warningBean);

    /**
     * Six positional arguments. Swapping closeAuth and followAuth still compiles, since both are
     * int.
     */
    void setDetail(String commId, String incidentId, int closeAuth, ReportDealDetailBean dealDetail, boolean closeEnabled, int followAuth);

    void addFollowPictures(List<String> filePaths);

    /**
     * Takes an array, not a List like addFollowPictures.
     */
    void showPhoneDialog(String[] phones);

    void confirmCall(String phone);

    void toCancelComplete();

    void dial(String phone);

    void toClose();

    void toFollow();
}
