/*
 * Declares init, sort and list loading by int index, paging, and a deal list with an int abandon
 * flag. It also covers per-item actions that each take one ReportDealBean.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;

public interface ReportDealView {
    void init();

    /**
     * Takes the list and the abandon permission in one call.
     */
    void setReportDealList(List<ReportDealBean> dealBeen, int allowAbandon);

    void callPhone(ReportDealBean dealBean);

    /**
     * The sort type is an int index, like loadList.
     */
    void setSortType(int index);

    void loadMore();

    void toDetail(ReportDealBean dealBean);

    /**
     * Loads the list for the given int index, while loadCurrentList takes no argument.
     */
    void loadList(int index);

    void loadCurrentList();

    void receive(ReportDealBean dealBean);

    void jhOralReceive(ReportDealBean dealBean);

    void arrive(ReportDealBean dealBean);

    void follow(ReportDealBean dealBean);

    void complete(ReportDealBean dealBean);

    void showWritten(ReportDealBean dealBean);

    void showDel(ReportDealBean dealBean);

    void toDel(ReportDealBean dealBean);
}
