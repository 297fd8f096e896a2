package tw.pelrolio.android.ui.Report.contract;

public interface ReportRetreatView {
    /**
     * Three Strings in the order community id, incident id, content.
     */
    void getRetreat(String commId, String incidentId,String content);

    void initActionBar();

    void setOnclicLisner();

    void showMsg(String msg);
}
