package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * View contract for raising a warning on a report deal.
 */
public interface ReportWarningView {
    void showLoading();

    void showMessage(String message);

    /**
     * The index is a String, not an int.
     */
    void showWarning(String index, ReportWarningBean warningBean);

    /**
     * Six positional arguments. Swapping closeAuth and followAuth still compiles, since both are
     * int.
     */
    void submitWarning(String commId, String incidentId, int closeAuth, ReportDealDetailBean dealDetail, boolean closeEnabled, int followAuth);

    void showStrings(List<String> strings);

    /**
     * Takes an array, not a List like showStrings.
     */
    void showImages(String[] images);

    void showTitle(String title);

    void finishPage();

    void showContent(String content);

    void clearForm();

    void refresh();
}
