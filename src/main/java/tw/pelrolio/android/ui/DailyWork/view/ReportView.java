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
     * Opens the report target screen (汇报对象).
     */
    void toReportTargetActivity();

}
