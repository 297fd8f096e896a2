/*
 * Callbacks for a standard's sample guide: the screen's text fields plus two lists, one of strings
 * and one of FilesBean.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Sample guide of one inspection standard: its texts, images and files.
 */
public interface PlanStandardSampleView extends BaseView {
    void initActionBar();

    void initRecycleView();

    void exit();

    /**
     * The request sits on the view, so the implementing screen issues the call itself, for example
     * through InspectionPlanApi.getStandardSampleGuide with the same id.
     */
    void getStandardSampleGuide(String standardId);

    void setTvNumberText(String number);

    void setTvMajorText(String major);

    void setTvCategoryText(String category);

    void setTvContentText(String content);

    void setTvMeansText(String means);

    void setFileList(List<String> fileList);

    void setList(List<FilesBean> list);
}
