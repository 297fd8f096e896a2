package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * View contract for a list of MaterialTypeBean entries with single-item selection.
 */
public interface MaterialTypeView {
    void showLoading();

    void handleIntent(Intent intent);

    void showMessage(String message);

    void showMaterialTypes(List<MaterialTypeBean> materialTypeBeen);

    /**
     * Takes one bean even though the parameter name is plural.
     */
    void showMaterialType(MaterialTypeBean materialTypeBeen);

    void hideLoading();
}
