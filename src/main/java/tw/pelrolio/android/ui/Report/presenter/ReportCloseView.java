/*
 * Declares init, a close type by int position, phone calls, showing ReportCloseBean lists, detail
 * navigation, and loading and paging.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

public interface ReportCloseView {
    void init();

    void showCloseType(int position);

    void callPhone(String phone);

    void showCloses(List<ReportCloseBean> closeBeen);

    void toDetail(ReportCloseBean closeBean);

    void loadList();

    void loadMore();
}
