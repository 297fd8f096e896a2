package tw.pelrolio.android.ui.Report.contract;

public interface ReportCompleteView {

    /**
     * Three Strings in the order community id, incident id, content.
     */
    void complete(String commId, String incidentId,String content);

    void initActionBar();

    void exit();

    void showMsg(String msg);

    void initListener();
}
