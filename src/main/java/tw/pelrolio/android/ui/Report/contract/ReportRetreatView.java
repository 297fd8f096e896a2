package tw.pelrolio.android.ui.Report.contract;

public interface ReportRetreatView {
    /**
     * Three Strings in the order report id, name, text.
     */
    void getRetreat(String reportId, String name,String text);

    void initActionBar();

    void setOnclicLisner();

    void showMsg(String msg);
}
