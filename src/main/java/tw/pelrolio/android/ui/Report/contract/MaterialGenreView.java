package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface MaterialGenreView {
    //图标栏设置
    void initActionBar();

    void showMsg(String msg);

    void exit();

    void getIncidentMaterialTypeList(String getPlantId);

    void setList(List<ReportMaterielGenreBen> incidentBean);

    void initRecycleView();

    /**
     * Receives the three codes as Strings together with the current list.
     */
    void dialogNext(String incidentCode, String materialTypeCode, String materialWarehouseCode, List<ReportMaterielGenreBen> list);

    /**
     * The parameter named position is a MaterialTypeBean, and it comes with an int type.
     */
    void setResult(MaterialTypeBean position, int type);

    void toReportSelectMaterielActivity(String id, String msg, String genreId);
}
