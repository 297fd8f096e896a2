/*
 * Declares reading an Intent and submitting one text String.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

public interface TextIntentView {
    void handleIntent(Intent intent);

    void submit(String text);
}
