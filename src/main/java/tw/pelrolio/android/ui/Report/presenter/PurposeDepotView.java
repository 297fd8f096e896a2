package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * View contract for purpose, ascription, depot and material type on one form. It declares
 * hideLoading with no matching showLoading.
 */
public interface PurposeDepotView {
    void setPosition(int index);

    void handleIntent(Intent intent);

    void showPurposes(List<PurposeBean> purposeBeen);

    void showAscription(AscriptionBean ascriptionBean);

    /**
     * The int index goes with the material type; showMaterialTypeChoice takes the same pair.
     */
    void showMaterialType(MaterialTypeBean materialTypeBean, int index);

    void showPurpose(PurposeBean purposeBean);

    void showDepot(ReportDepotBean depotBean);

    void showMessage(String message);

    void hideLoading();

    void showAscriptions(List<AscriptionBean> ascriptionBeen);

    void showMaterialTypeChoice(MaterialTypeBean materialTypeBean, int index);

    void showTitle(String title);

    void showEmpty();

    void showContent(String content);

    void refresh();

    void submitForm();

    void finishPage();
}
