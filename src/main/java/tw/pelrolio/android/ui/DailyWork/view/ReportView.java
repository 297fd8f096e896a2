package tw.pelrolio.android.ui.DailyWork.view;

/**
 * 日常工作上报接口
 */
public interface ReportView {

    void initActionBar();

    void setTitle(String title);

    void initSchedule();

    void showDialog();

    /**
     * Reads what the launching screen passed in.
     */
    void getIntentReport();

}
