/*
 * Screen methods for a report count query: start and end time texts, three radio-button check
 * setters, a search and a detail screen given the results.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.ArrayList;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportCountQueryView extends BaseView {

    void initActionBar(String projectName);

    void initListener();

    void setTvStartTimeText(String content);

    void setTvEndTimeText(String content);

    void setRbReportTousu1Checked(boolean ischeck);

    void setRbReportTousu2Checked(boolean ischeck);

    void setRbReportTousu3Checked(boolean ischeck);

    /**
     * All six criteria are strings, including communityId, the two times and type.
     */
    void search(String reportNo, String genre, String communityId, String startTime, String endTime, String type);

    void toReportCountQueryDetail(ArrayList<JhReportSearchBean> resultList);

}
