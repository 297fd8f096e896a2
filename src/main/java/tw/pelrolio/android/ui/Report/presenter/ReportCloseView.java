package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

/**
 * View contract for a list of ReportCloseBean items. It declares no handleIntent.
 */
public interface ReportCloseView {
    void showLoading();

    void setPosition(int index);

    void showMessage(String message);

    void showCloses(List<ReportCloseBean> closeBeen);

    void showClose(ReportCloseBean closeBean);

    void hideLoading();

    void showEmpty();
}
