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
     * Six positional arguments: code, title, int value, detail bean, boolean, int index. Swapping
     * value and index still compiles, since both are int.
     */
    void submitWarning(String code, String title, int value, ReportDealDetailBean detailBean, boolean b, int index);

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
