package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface WarningListView extends BaseView {

    void initRecyclerView();

    void initActionBar(String projectName);

    void setList(List<JhReportSearchBean> list);

    /**
     * The device name comes before the task id, and both are Strings.
     */
    void toWarningDetailActivity(String deviceName, String taskId);
}
