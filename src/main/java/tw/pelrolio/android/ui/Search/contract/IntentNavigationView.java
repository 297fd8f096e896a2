package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

/**
 * Presenter of the incident result lists: init reads the results from the launching Intent, and
 * openIncident opens one incident's detail.
 */
public interface IntentNavigationView {

    void init(Intent intent);

    void openIncident(String incidentId);
}
