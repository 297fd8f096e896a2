/*
 * Starts a theme screen from its launch Intent: reads the organCode extra, and when it is blank or
 * the text "null" shows an error and closes the screen a second later; otherwise sets up the
 * action bar and asks the view to load data for that code.
 */
package tw.pelrolio.android.ui.theme.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.ui.theme.presenter.IntentHandler;
import tw.pelrolio.android.ui.theme.view.BaseThemeView;
import tw.pelrolio.android.util.CommonUtils;

/**
 *
 * 主题页面初始化
 *
 */
public class BasicIntentHandler implements IntentHandler {

    private BaseThemeView view;
    private String organCode;

    public BasicIntentHandler(BaseThemeView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        organCode = intent.getStringExtra("organCode");
        if (CommonUtils.isStringEmpty(organCode)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        view.initActionBar();
        loadResourceTheme();
    }

    /**
     * Uses the code saved by handleIntent, so it must run after that call; before it, the view is
     * passed null.
     */
    public void loadResourceTheme() {
        view.getResourceThemeData(organCode);
    }

}
