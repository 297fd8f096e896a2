/*
 * Declares loading a material list, handling an Intent, showing MaterialBean results and moving to
 * checkout.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;

public interface MaterialListView {
    void loadMaterialList();

    void handleIntent(Intent intent);

    void showMaterials(List<MaterialBean> materialBeen);

    void toCheckOut();
}
