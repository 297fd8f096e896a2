package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface WarningListView extends BaseView {

    void initRecyclerView();

    void initActionBar(String projectName);

    void setList(List<JhReportSearchBean> list);

    /**
     * Opens the detail of the incident in the given community.
     */
    void toWarningDetailActivity(String commId, String incidentId);
}
