/*
 * Screen operations a theme presenter drives: messages, exit, action bar, delayed tasks and data
 * loading.
 */
package tw.pelrolio.android.ui.theme.view;

public interface BaseThemeView {

    void showMsg(String msg);

    void exit();

    void initActionBar();

    void postDelayed(Runnable r, long delayMillis);

    void getResourceThemeData(String organCode);
}
