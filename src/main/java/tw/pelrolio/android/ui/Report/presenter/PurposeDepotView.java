package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * View contract for purpose, ascription, depot and material type on one form.
 */
public interface PurposeDepotView {
    void removeMaterial(int position);

    void handleIntent(Intent intent);

    void showPurposes(List<PurposeBean> purposeBeen);

    void showAscription(AscriptionBean ascriptionBean);

    /**
     * The int number goes with the material type; onMaterialClick takes a bean and an int too.
     */
    void addMaterial(MaterialTypeBean materialTypeBean, int number);

    void showPurpose(PurposeBean purposeBean);

    void showDepot(ReportDepotBean depotBean);

    void onQuantityEntered(String quantity);

    void selectDepot();

    void showAscriptions(List<AscriptionBean> ascriptionBeen);

    void onMaterialClick(MaterialTypeBean materialTypeBean, int position);

    void submit(String memo);

    void selectMaterial();

    void setApplicationType(String applicationType);

    void loadPurposes();

    void loadAscriptions();

    void selectApplicationType();
}
