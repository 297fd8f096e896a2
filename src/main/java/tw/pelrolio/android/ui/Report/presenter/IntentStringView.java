/*
 * Declares reading an Intent and submitting one String value.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

public interface IntentStringView {
    void handleIntent(Intent intent);

    void submit(String data);
}
