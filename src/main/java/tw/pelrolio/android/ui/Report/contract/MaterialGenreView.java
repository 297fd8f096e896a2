package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface MaterialGenreView {
    //图标栏设置
    void initActionBar();

    void showMsg(String msg);

    void exit();

    void getIncidentMaterialTypeList(String commId);

    void setList(List<ReportMaterielGenreBen> genres);

    void initRecycleView();

    /**
     * Receives the community id, the genre id and the chosen sort code together with its child genres.
     */
    void dialogNext(String commId, String id, String sortCode, List<ReportMaterielGenreBen> beanList);

    void setResult(MaterialTypeBean material, int number);

    void toReportSelectMaterielActivity(String commId, String id, String sortCode);
}
