package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

/**
 * Presenter contract of the check-in record screen: show the record the intent carries, or
 * delete it.
 */
public interface NavigationView {
    void init(Intent intent);

    void deleteCheckIn();
}
