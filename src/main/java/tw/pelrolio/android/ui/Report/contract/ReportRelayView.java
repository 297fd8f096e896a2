/*
 * Contract for the relay screen: a dispatch user loader by corp type id, two responsibility check
 * setters, a category picker, user selection, and a submit call with the relay fields.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportRelayView {
    void getDispatchUser(String corpTypeId);

    void setRbReportResponsibleOneChecked(boolean isChecked);

    void setRbReportResponsibleTwoChecked(boolean isChecked);

    void setTvReportBigTypeText(String text);

    /**
     * Seven Strings in a row, from commId to content, with no type check on their order.
     */
    void getRelayWritten(String commId, String incidentId, String corpTypeId, String duty, String userNames, String userCodes, String content);

    void initActionBar();

    void initOnclic();

    void setTvDispatchUserText(String text);

    void setDealUserList(List<ReportDealUserBean> list);

    void toSelectDispatchUser();

    /**
     * type is the only int and comes first. The three Strings follow in fixed order.
     */
    void toSelectReportCategory(int type, String place, String duty, String commId);

    void showMsg(String msg);
}
