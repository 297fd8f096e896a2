/*
 * Lets a presenter receive the Intent that started its screen.
 */
package tw.pelrolio.android.ui.theme.presenter;

import android.content.Intent;

public interface IntentHandler {

    void handleIntent(Intent intent);
}
