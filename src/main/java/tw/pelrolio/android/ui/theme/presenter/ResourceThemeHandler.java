/*
 * Presenter contract: read the launching Intent, then accept the loaded resource theme data.
 */
package tw.pelrolio.android.ui.theme.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.theme.ResourceTheme;

public interface ResourceThemeHandler {

    void handleIntent(Intent intent);

    void onResourceTheme(ResourceTheme resourceThemeData);
}
