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

    /**
     * Replaces the shown list with the given ReportLyLcBean entries.
     */
    void seList(List<ReportLyLcBean> reportMaterielGenreBen);

    void tvAscriptionText(String ascriptionName);

    void tvPurposeText(String applyDepartmentName);

    void setTvAppLicationText(String name);

    void setTvDeportText(String name);

    void initRecycleView();

    /**
     * All eight codes and ids are Strings, including the room sign id and the reviewer user id.
     */
    void submit(String incidentCode,String materialGenreCode, String materialWarehouseCode, String relatedRoomSignId, String maintenanceMaterial, String applyDepartmentCode, String materialBelongCode , String reviewUserId );

    void toReportDepotActivity(String deport, String id);

    void toReportMaterielGenreActivity(String materielGenre, String id);

    void getMaterialPurpose(String include);

    void getAscription(String ascription);

    void dialogDisMiss();

    void showPurposeDialog(List<PurposeBean> purposeList);

    void showAscriptionDialog(List<AscriptionBean>list);

    void showApplicationDialog();

    /**
     * The int named floor is the only input to the number dialog.
     */
    void showNumberDialog(int floor);
}
