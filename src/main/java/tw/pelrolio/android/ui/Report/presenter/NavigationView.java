package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

/**
 * Same two methods as IntentStringView and TextIntentView.
 */
public interface NavigationView {
    void handleIntent(Intent intent);

    void submit(String data);
}
