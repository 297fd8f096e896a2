/*
 * Contract for a presenter that sets a file screen up from an Intent and shows files.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionShowBean;

public interface FilesPresenter {
    void initFromIntent( Intent intent);
    void showFiles(InspectionShowBean bean);
}
