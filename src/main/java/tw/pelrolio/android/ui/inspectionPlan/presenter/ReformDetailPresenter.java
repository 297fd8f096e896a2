/*
 * Contract for a rectification detail presenter: set up from an Intent, run an action, or return
 * it with a reason.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

public interface ReformDetailPresenter {
    void initFromIntent( Intent intent);
    void handleAction( String action);
    void returnRectification( String reason);
}
