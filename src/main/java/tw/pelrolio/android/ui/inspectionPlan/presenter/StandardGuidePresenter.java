/*
 * Contract for a presenter that sets up from an Intent and shows a standard's guide.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

public interface StandardGuidePresenter {
    void initFromIntent(Intent intent);
    void showGuide(String standard);
}
