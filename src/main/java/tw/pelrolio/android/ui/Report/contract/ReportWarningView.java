/*
 * Contract for the warning screen. A count loader feeds four badge setters, and there are four tab
 * text color setters plus tab switching by index. A paged list loader by state has set and add
 * receivers, and a detail screen opens with the limit type.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportWarningView {


    void getIncidentWarningCount();

    void initListener();

    void autoRefresh();

    void setAssignBadgeView(int badgeNo);

    void setReplyBadgeView(int badgeNo);

    void setDisposeBadgeView(int badgeNo);

    void setTvAciptBadgeView(int badgeNo);

    void setTvAciptTextColor(int colorResId);

    void setTvAssignTextColor(int colorResId);

    void setTvDisposeTextColor(int colorResId);

    void setTvReplyTextColor(int colorResId);

    void initCursorPos();

    /**
     * Unlike addList, setList also receives the limit type.
     */
    void setList(List<ReportWarningBean> list, int limitType);

    void initFresh();

    void addList(List<ReportWarningBean> list);

    void setLoadmore(boolean canLoadMore);

    void finishLoadmore();

    void showMsg(String msg);

    void setNocontentVisible(int visibility);

    void iniRecycleView();

    void toWarningDetailActivity(ReportWarningBean reportWarningBean, int limitType);

    void initActionBar();

    void switchView(int index);

    /**
     * Three ints in the order state, pageSize, pageIndex, so mixing them up still compiles.
     */
    void getWarningList(int state, int pageSize, int pageIndex);
}
