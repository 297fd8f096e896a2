package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Point information screen: the point's details and images from the server.
 */
public interface PointInfoView extends BaseView {
    void initActionBar();

    void initRecycleView();

    void exit();

    void getPointInfo(String pointId);

    void setFileList(List<String> fileList);
}
