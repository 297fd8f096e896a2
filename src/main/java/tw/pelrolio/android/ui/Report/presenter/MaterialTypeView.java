/*
 * Declares refresh and paging, Intent handling, a quantity given as text, and showing and choosing
 * MaterialTypeBean entries.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

public interface MaterialTypeView {
    void refresh();

    void handleIntent(Intent intent);

    /**
     * The quantity is a String, so any numeric parsing happens in the implementation.
     */
    void onQuantityEntered(String quantity);

    void showMaterialTypes(List<MaterialTypeBean> materialTypeBeen);

    void selectMaterial(MaterialTypeBean materialTypeBean);

    void loadMore();
}
