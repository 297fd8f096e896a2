/*
 * Screen methods for a report search with many filters. Each filter has a text setter, a fetch of
 * its choices and a picker. Projects are fetched and chosen through getProject, showProjectList,
 * setProjectList and toSelectProject. A search carries every criterion, and its results are passed
 * as an ArrayList to a detail screen.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.Select.CommunityBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportSearchView extends BaseView {

    void initActionBar(String projectName);

    void initListener();

    void setTvStartTimeText(String content);

    void setTvEndTimeText(String content);

    void setTvDealStartTimeText(String content);

    void setTvDealEndTimeText(String content);

    void setTvSelectResponsibleUserText(String content);

    void setTvSelectDealUserText(String content);

    void setTvSelectHouseKeeperUserText(String content);

    void setTvSelectRoomText(String content);

    void setTvSelectPublicText(String content);

    void setRbReportTousu1Checked(boolean ischeck);

    void setRbReportTousu2Checked(boolean ischeck);

    void setTvGenreText(String content);

    void setTvReportStatusText(String content);

    void setTvCommunityText(String content);

    void setTvCommunityVisible(int visibility);

    /**
     * Like the other two-list pickers, this takes set first and the full list second.
     */
    void toSelectHouseKeeperUser(List<JhUserBean> set, List<JhUserBean> mHouseKeeperUserBeanList);

    /**
     * Fifteen criteria are passed. type is an int, isTimeout is a boolean, and the rest are
     * strings, including two time ranges: startTime to endTime and endStartTime to endEndTime.
     */
    void search(String reportNo, String genre, int type, String uid, String juid, boolean isTimeout, String buildingId, String publicAddress, String houseName, String startTime, String endTime, String endStartTime, String endEndTime, String status, String communityId);

    void setTvProjectName(String content);

    /**
     * showProjectList takes Community items, while setProjectList takes CommunityBean items.
     */
    void showProjectList(List<Community> list);

    void getProject();

    void toSelectProject();

    void setProjectList(List<CommunityBean> projectList);

    /**
     * getJhUserList takes an int type, while the house keeper, room sign and public area fetches
     * take no argument.
     */
    void getJhUserList(int type);

    void toSelectReportDealUser(List<JhUserBean> set, List<JhUserBean> mJhUserBeanList);

    void getJhHouseKeeperUserList();

    void getJhRoomSignList();

    void toSelectRoom(List<JhRoomSignBean> set, List<JhRoomSignBean> mJhRoomSignBeanList);

    void getReportPublicAreaList();

    void toSelectPublic(List<ReportPublicAreaBean> set, List<ReportPublicAreaBean> mReportPublicAreaBeanList);

    void toReportSearchDetail(ArrayList<JhReportSearchBean> resultList);

    /**
     * genre is an int here but a String in search, so any caller that moves between the two has to
     * convert it.
     */
    void toSelectReportType(String projectName, int genre, String content, int enumState);

    /**
     * Report statuses are plain strings, not beans, in both lists.
     */
    void toSelectReportStatus(List<String> set, List<String> mReportStatusBeanList);

    void toSelectResponsibleUser(List<JhUserBean> set, List<JhUserBean> mJhUserBeanList);

    void dialogDismiss();
}
