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
 * areas and report types, plus form actions such as reset, confirm and cancel.
 */
public interface ReportFilterView {
    void showLoading();

    void setPosition(int index);

    void handleIntent(Intent intent);

    void handleIntent(String json);

    /**
     * Every argument is a String, index included; setPosition and setStatus take an int for their
     * index.
     */
    void showSelection(String index, String code, String name, String value);

    void showStrings(List<String> strings);

    /**
     * Takes the list and an int index in one call, unlike showUsers, which takes only the list.
     */
    void showUsersAt(List<JhUserBean> jhUserBeen, int index);

    /**
     * Takes Community, while showCommunities and showCommunityOptions take CommunityBean lists.
     * The two types are not interchangeable.
     */
    void showCommunity(Community community);

    void showReportType(JhReportTypeBean reportTypeBean);

    void setEnabled(boolean enabled);

    void hideLoading();

    void showCommunityChoice(Community community);

    void showUsers(List<JhUserBean> jhUserBeen);

    void setStatus(int index);

    void showEmpty();

    void showUserChoices(List<JhUserBean> jhUserBeen);

    void setCount(int count);

    void clearForm();

    void showUserList(List<JhUserBean> jhUserBeen);

    void submitForm();

    /**
     * Uses JhRoomSignBean, not the RoomSignBean type used by other report views.
     */
    void showRoomSignList(List<JhRoomSignBean> jhRoomSignBeen);

    void finishPage();

    void showRoomSignChoices(List<JhRoomSignBean> jhRoomSignBeen);

    void refresh();

    void showPublicAreas(List<ReportPublicAreaBean> publicAreaBeen);

    void reset();

    void showPublicAreaChoices(List<ReportPublicAreaBean> publicAreaBeen);

    void confirm();

    void showUserOptions(List<JhUserBean> jhUserBeen);

    void cancel();

    void showCommunities(List<CommunityBean> communityBeen);

    void showCommunityOptions(List<CommunityBean> communityBeen);
}
