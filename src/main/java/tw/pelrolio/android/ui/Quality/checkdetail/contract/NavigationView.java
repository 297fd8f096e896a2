package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

/**
 * Smallest view contract: launch another screen or close this one.
 */
public interface NavigationView {
    void startActivityForIntent(Intent intent);

    void finishView();
}
