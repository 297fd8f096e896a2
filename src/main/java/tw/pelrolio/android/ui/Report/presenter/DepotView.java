package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * Presenter contract for the warehouse picker: it loads the list, opens a level and steps back.
 */
public interface DepotView {
    void init(Intent intent);

    void setDepotList(List<ReportDepotBean> depotBeen);

    void onDepotClick(ReportDepotBean depotBean);

    void back();

    void showNextLevel(List<ReportDepotBean> depotBeen);
}
