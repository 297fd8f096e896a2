/*
 * Callbacks for the main quality-check screen. They set up the action bar, task, view pager,
 * cursor and menu tools, and colour the task, position, file and record labels. They also switch
 * pages, check permissions, open capture screens and check-in, show messages and exit.
 */
package tw.pelrolio.android.ui.Quality.view;

public interface QualityCheckMainView {
    void showTools();

    void initActionBar();

    void initTask();

    void initViewPager();

    void initCursorPos();

    void initMenuTools();

    void setTvTaskTextColor(int color);

    void setTvPositionTextColor(int color);

    void setTvFileTextColor(int color);

    void setTvRecordTextColor(int color);

    void switchView(int position);

    boolean checkPermission(String permission);

    void toPictureEditerView(String savePath);

    void toCameraView(int requestCode);

    void toScanView(int requestCode);

    void toRecordView(int requestCode);

    void toCheckInActivity(String taskId);

    void showMsg(String msg);

    void showConfirmComplete();

    void exit();
}
