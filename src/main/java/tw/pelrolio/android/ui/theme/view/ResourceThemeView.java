/*
 * Screen operations driven by ResourceThemeIntentHandler: messages, delayed exit, action bar,
 * hiding rows, requesting data and showing the returned ResourceTheme with its code.
 */
package tw.pelrolio.android.ui.theme.view;

import tw.pelrolio.android.bean.theme.ResourceTheme;

public interface ResourceThemeView {

    void showMsg(String msg);

    void exit();

    void initActionBar();

    void postDelayed(Runnable r, long delayMillis);

    /**
     * Takes a View visibility constant; the presenter passes View.GONE.
     */
    void setLLManageAreaVisible(int visible);

    void setLLBuildingCountVisible(int visible);

    void setLLManageProjectVisible(int visible);

    void setLLResidenceProjectVisible(int visible);

    void getResourceThemeData(String organCode);

    void setResourceThemeData(ResourceTheme result, String organCode);
}
