package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * View contract for follow types that also lists overdue reasons, using ReportOverDueReasonBean.
 */
public interface FollowTypeView {
    void showLoading();

    void handleIntent(Intent intent);

    void showFollowTypes(List<ReportFollowTypeBean> followTypes);

    void showFollowType(ReportFollowTypeBean followTypeBean);

    void showReason(ReportOverDueReasonBean reasonBean);

    void showMessage(String message);

    void setPosition(int index);

    void hideLoading();

    void showReasons(List<ReportOverDueReasonBean> reasonBeen);

    void showTitle(String title);

    void setCount(int count);

    void showEmpty();

    void showContent(String content);

    void refresh();

    void showDate(String date);

    void showRemark(String remark);

    void showImage(String image);
}
