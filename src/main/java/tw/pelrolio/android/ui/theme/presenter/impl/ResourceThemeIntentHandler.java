/*
 * Drives the resource theme screen. handleIntent checks the organCode extra, closing the screen
 * one second after an error message when it is blank, and otherwise sets up the action bar and
 * calls loadResourceTheme. That method hides summary rows by the code's length and then asks the
 * view to fetch data. The view hands the result back through onResourceTheme, which passes it on
 * with the same stored code for display.
 */
package tw.pelrolio.android.ui.theme.presenter.impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.theme.ResourceTheme;
import tw.pelrolio.android.ui.theme.presenter.ResourceThemeHandler;
import tw.pelrolio.android.ui.theme.view.ResourceThemeView;
import tw.pelrolio.android.util.CommonUtils;

/**
 *
 * 资源主题页面初始化
 *
 */
public class ResourceThemeIntentHandler implements ResourceThemeHandler {

    private ResourceThemeView view;
    private String organCode;

    public ResourceThemeIntentHandler(ResourceThemeView view) {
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

    public void loadResourceTheme() {
        // Length picks the level: "1234" hides only the managed-area row, "123456" or longer hides
        // four rows, and any other length hides none.
        if (organCode.length() == 4) {
            view.setLLManageAreaVisible(View.GONE);
        } else if (organCode.length() >= 6) {
            view.setLLManageAreaVisible(View.GONE);
            view.setLLBuildingCountVisible(View.GONE);
            view.setLLManageProjectVisible(View.GONE);
            view.setLLResidenceProjectVisible(View.GONE);
        }
        view.getResourceThemeData(organCode);
    }

    /**
     * 页面初始化数据
     */
    @Override
    public void onResourceTheme(ResourceTheme resourceTheme) {
        // A null result is dropped and the view is left unchanged.
        if (resourceTheme != null) {
            view.setResourceThemeData(resourceTheme, organCode);
        }

    }

}
