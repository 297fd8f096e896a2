package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;

/**
 * Relay screen contract.
 */
public interface ReportRelayView {
    void getDispatchUser(String text);

    void gettvReportresponsible1(boolean isChecked);

    void gettvReportresponsible2(boolean isChecked);

    void getTvReportBigType(String text);

    /**
     * Seven String arguments, so two given in the wrong order compile unnoticed.
     */
    void getRelayWritten(String reportId, String reportStatus, String status, String equipmentName, String urgencyLevel, String uncommonService, String service);

    void initActionBar();

    void initOnclic();

    void setTvDispatchUserText(String text);

    void setDealUserList(List<ReportDealUserBean> userList);

    void toSelectDispatchUser();

    /**
     * tag is the only int and comes first. The three Strings follow in fixed order.
     */
    void toSelectReportCategory(int tag, String reportSmallType, String anyText, String reportType);

    void showMsg(String msg);
}
