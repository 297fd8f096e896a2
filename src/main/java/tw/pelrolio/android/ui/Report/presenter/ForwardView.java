/*
 * Declares init, detail input, three operate flags, and loading, paging and adding forward
 * entries.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;

public interface ForwardView {
    void init();

    void onForwardListLoaded(List<ReportForwardBean> forwardBeen);

    void setDetail(String commId, ReportDealDetailBean dealDetail);

    /**
     * Three positional booleans share one type, so an order mix-up still compiles.
     */
    void setOperateStatus(boolean forwardEnable, boolean forwardButtonEnable, boolean isInHouse);

    void loadForwardList();

    void loadMore();

    void onAddForwardClick();
}
