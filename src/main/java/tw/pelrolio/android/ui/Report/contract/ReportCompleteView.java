package tw.pelrolio.android.ui.Report.contract;

public interface ReportCompleteView {

    /**
     * Three Strings in the order report id, tag name, type.
     */
    void complete(String reportId, String tag_name,String type);

    void initActionBar();

    void exit();

    void showMsg(String msg);

    void initListener();
}
