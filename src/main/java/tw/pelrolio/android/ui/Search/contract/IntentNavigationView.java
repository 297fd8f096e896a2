package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

/**
 * Lets a presenter launch an Intent or show a toast without holding an Activity.
 */
public interface IntentNavigationView {

    void startActivity(Intent intent);

    void showToast(String msg);
}
