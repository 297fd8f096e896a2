/*
 * Presenter for the upload screen's start and back/exit flow.
 */
package tw.pelrolio.android.ui.Upload.presenter;

import android.content.Intent;

public interface UploadPresenter {
    void onBackPressed();
    void start(Intent data);
    void confirmExit();
}
