package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Select.CommunityBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;

/**
 * View contract for the report filter screen. It covers communities, users, room signs, public
 * areas and report types, the pickers that choose them, the search itself and the project
 * dialog's back and cancel.
 */
public interface ReportFilterView {
    void selectReportStatus();

    void setReportType(int index);

    void init(Intent intent);

    void onSearchResult(String json);

    /**
     * Two date ranges as four positional Strings; setReportType and setReportOrigin take an int.
     */
    void search(String startTime, String endTime, String beginningTime, String endingTime);

    void setSelectedReportStatus(List<String> strings);

    /**
     * Takes the list and an int index in one call, unlike setSelectedResponsibleUsers, which takes only the list.
     */
    void setJhUserList(List<JhUserBean> jhUserBeen, int index);

    /**
     * Takes Community, while setProjectList and setSelectedProjects take CommunityBean lists.
     * The two types are not interchangeable.
     */
    void switchCommunity(Community community);

    void setReportTypeBean(JhReportTypeBean reportTypeBean);

    void setComplaints(boolean enabled);

    void showCommunityDialog();

    void selectCommunity(Community community);

    void setSelectedResponsibleUsers(List<JhUserBean> jhUserBeen);

    void setReportOrigin(int index);

    void selectDealUser();

    void setHouseKeeperUserList(List<JhUserBean> jhUserBeen);

    void setReportSeat(int count);

    void selectResponsibleUser();

    void setSelectedHouseKeeperUsers(List<JhUserBean> jhUserBeen);

    void selectHouseKeeperUser();

    /**
     * Uses JhRoomSignBean, not the RoomSignBean type used by other report views.
     */
    void setSelectedRooms(List<JhRoomSignBean> jhRoomSignBeen);

    void selectGenre();

    void setRoomSignList(List<JhRoomSignBean> jhRoomSignBeen);

    void selectRoom();

    void setPublicAreaList(List<ReportPublicAreaBean> publicAreaBeen);

    void selectPublic();

    void setSelectedPublicAreas(List<ReportPublicAreaBean> publicAreaBeen);

    void onDialogBack();

    void setSelectedDealUsers(List<JhUserBean> jhUserBeen);

    void onDialogCancel();

    void setProjectList(List<CommunityBean> communityBeen);

    void setSelectedProjects(List<CommunityBean> communityBeen);
}
