/*
 * Lists what a material requisition screen offers. It loads purposes and ascriptions, shows
 * dialogs to choose them, and sets the text of the chosen values. It also opens the warehouse and
 * material genre screens, shows a number dialog, and submits the form, with the item data passed
 * as one json String.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;

public interface MaterialPurposeView {

    //图标栏设置
    void initActionBar();

    void showMsg(String msg);

    void exit();

    void initOnclick();

    void seList(List<ReportLyLcBean> list);

    void tvAscriptionText(String ascriptionName);

    void tvPurposeText(String purposeName);

    void setTvAppLicationText(String applicationType);

    void setTvDeportText(String depotName);

    void initRecycleView();

    /**
     * All eight values are Strings.
     */
    void submit(String commId,String wareHouseId, String checkOutType, String incidentNum, String purpose, String title, String incidentId , String json);

    /**
     * Takes commId and an id; toReportMaterielGenreActivity has the same shape.
     */
    void toReportDepotActivity(String commId, String id);

    void toReportMaterielGenreActivity(String commId, String id);

    void getMaterialPurpose(String commId);

    void getAscription(String commId);

    void dialogDisMiss();

    void showPurposeDialog(List<PurposeBean> purposeList);

    void showAscriptionDialog(List<AscriptionBean>ascriptionBeen);

    void showApplicationDialog();

    /**
     * number is the upper bound shown in the number dialog.
     */
    void showNumberDialog(int number);
}
