package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * Warning screen contract. The four badge setters and four text color setters come in matching
 * groups.
 */
public interface ReportWarningView {


    void getIncidentWarningCount();

    void initListener();

    void onResult();

    void setAssignBadgeView(int count);

    void setReplyBadgeView(int count);

    void setDisposeBadgeView(int count);

    void setTvAciptBadgeView(int count);

    void setTvAciptTextColor(int colorResId);

    void setTvAssignTextColor(int colorResId);

    void setTvDisposeTextColor(int colorResId);

    void setTvReplyTextColor(int colorResId);

    void initCursorPos();

    /**
     * Unlike addList, setList also receives the page.
     */
    void setList(List<ReportWarningBean> list, int page);

    void initFresh();

    void addList(List<ReportWarningBean> list);

    void setLoadmore(boolean isLoad);

    void finishLoadmore();

    void showMsg(String msg);

    void setNocontentVisible(int visibility);

    void iniRecycleView();

    void toWarningDetailActivity(ReportWarningBean reportWarningBean, int reportStatus);

    void initActionBar();

    void switchView(int tag);

    /**
     * Three ints in the order pageIndex, pageSize, reportStatus, so mixing them up still compiles.
     */
    void getWarningList(int pageIndex, int pageSize, int reportStatus);
}
