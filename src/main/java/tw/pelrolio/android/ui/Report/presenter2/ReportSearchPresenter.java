/*
 * Holds the state of a report or complaint search form. init reads the complaint flag, sets the
 * title and calls initData, which fills the default time ranges, may preselect the current user
 * and syncs the complaint radio buttons. The user, housekeeper, room and public-area lists are
 * fetched through the view on first use and cached. The matching select method is entered again
 * once a non-empty list arrives. Each setSelected method stores a choice and shows it as a label,
 * and onSearchResult parses the JSON reply from the view's search into a list or a message.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.Select.CommunityBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.ui.Report.presenter.ReportFilterView;
import tw.pelrolio.android.ui.Search.view.ReportSearchView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Presenter for the report/complaint search form. It keeps every filter choice between picker
 * round trips and turns the choices into comma-joined strings only when the search is fired in
 * search.
 */
public class ReportSearchPresenter implements ReportFilterView {
    ///////////////////////////////////////////////////////////////////////////
    // Private Member
    ///////////////////////////////////////////////////////////////////////////
    private ReportSearchView view;
    /**
     * Source of the logged-in user's info, read once in initData.
     */
    private UserDao userInfoProvider;
    /**
     * Default bounds set by initData and shown in the view; search takes its times from its own
     * parameters, not from these fields.
     */
    private String startTime;
    private String endTime;
    private String dealStartTime;
    private String dealEndTime;
    private boolean complaints;
    /**
     * Null until the first status selection, and while it is null search sends an empty status
     * string.
     */
    private List<String> reportStatuses;
    /**
     * One cache shared by the deal-user and responsible-user pickers, filled by setJhUserList.
     */
    private List<JhUserBean> userList;
    private List<JhUserBean> dealUsers;
    private List<JhUserBean> responsibleUsers;
    private List<JhUserBean> housekeepers;
    private List<JhUserBean> selectedHousekeepers;
    private List<JhRoomSignBean> roomSigns;
    private List<JhRoomSignBean> selectedRooms;
    private List<ReportPublicAreaBean> publicAreas;
    private List<ReportPublicAreaBean> selectedPublicAreas;
    private int reportSource;
    private int areaType;
    private int category;
    /**
     * Flat list of organisations that selectCommunity filters by organ-code prefix to find the
     * entries under a tapped node.
     */
    private List<Community> projects = new ArrayList<>();
    /**
     * One entry per drill-down level of the project dialog; the last entry is the list currently
     * on screen.
     */
    private List<List<Community>> projectStack = new ArrayList<>();
    private Community selectedProject;
    /**
     * Comma-joined community IDs from setSelectedProjects, sent as the first search argument;
     * empty means no community filter.
     */
    private String communityIds = "";
    /**
     * Cleared by setComplaints; while it is null, search sends an empty type ID.
     */
    private JhReportTypeBean reportType;

    ///////////////////////////////////////////////////////////////////////////
    // Public Method
    ///////////////////////////////////////////////////////////////////////////
    public ReportSearchPresenter(ReportSearchView view) {
        this.view = view;
        // Category, source and area type all start at 1. search maps reportSource 1 to
        // customer reports and areaType 1 to in-home; any other value maps to the alternative.
        this.category = 1;
        this.reportSource = 1;
        this.areaType = 1;
        this.userInfoProvider = tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // Read before initData, because initData ends with setComplaints(complaints), which syncs the
        // radio buttons to this flag.
        complaints = intent.getBooleanExtra("isComplaints", false);
        view.initActionBar(complaints ? "投诉查询" : "报事查询");
        view.initListener();
        initData();
    }

    @Override
    public void setReportType(int position) {
        // Stored as given; selectGenre and search pass it on unchanged.
        this.category = position;
    }

    @Override
    public void setReportOrigin(int status) {
        this.reportSource = status;
    }

    @Override
    public void setReportSeat(int count) {
        this.areaType = count;
    }

    @Override
    public void selectReportStatus() {
        List<String> items = new ArrayList<>();
        items.add("未分派");
        items.add("处理中");
        items.add("已完成");
        items.add("已关闭");
        items.add("已回访");

        // Passes the current selection so the picker can pre-check it. reportStatuses stays null
        // until setSelectedReportStatus has run once.
        view.toSelectReportStatus(items, reportStatuses);
    }

    @Override
    public void setSelectedReportStatus(List<String> statuses) {
        if (statuses == null) statuses = new ArrayList<>();

        // Example: statuses A and B give "A,B" followed by the reselect hint, while a null or
        // empty list gives an empty label and stores an empty list.
        StringBuilder sb = new StringBuilder("");

        if (statuses.size() > 0) {
            int size = statuses.size();
            for (int i = 0; i < size; i++) {
                sb.append(statuses.get(i));

                if (i != size - 1) sb.append(",");
            }

            sb.append("(点击重选)");
        }

        reportStatuses = statuses;
        view.setTvReportStatusText(sb.toString());
    }

    @Override
    public void showCommunityDialog() {
        // Opens the picker first, then requests the project data that arrives later in
        // setProjectList.
        view.toSelectProject();
        view.getProject();
    }

    @Override
    public void selectDealUser() {
        // The user list is fetched lazily and cached. Once it arrives, setJhUserList routes position
        // 1 back here and position 2 to selectResponsibleUser, so one fetch serves both pickers.
        if (userList != null && userList.size() != 0) {
            // Passes the cached list with the current choice so the picker can pre-check it;
            // dealUsers may already hold the current user set by initData.
            view.toSelectReportDealUser(userList, dealUsers);
        } else {
            view.getJhUserList(1);
        }
    }

    @Override
    public void selectResponsibleUser() {
        // Mirrors selectDealUser; fetching with position 2 makes setJhUserList reopen this picker
        // instead of the deal-user one.
        if (userList != null && userList.size() != 0) {
            view.toSelectResponsibleUser(userList, responsibleUsers);
        } else {
            view.getJhUserList(2);
        }
    }

    @Override
    public void setSelectedResponsibleUsers(List<JhUserBean> users) {
        if (users == null) users = new ArrayList<>();

        StringBuilder sb = new StringBuilder("");

        if (users.size() > 0) {
            int size = users.size();
            for (int i = 0; i < size; i++) {
                JhUserBean userBean = users.get(i);

                if (userBean == null) continue;

                sb.append(userBean.getUserName());
                if (i != size - 1) sb.append(",");
            }

            sb.append("(点击重选)");
        }

        responsibleUsers = users;
        view.setTvSelectResponsibleUserText(sb.toString());
    }

    @Override
    public void selectHouseKeeperUser() {
        // Same lazy load for housekeepers. setHouseKeeperUserList re-enters here only when the fetched
        // list is non-empty, so an empty response shows a message instead of fetching in a loop.
        if (housekeepers != null && housekeepers.size() != 0) {
            view.toSelectHouseKeeperUser(housekeepers, selectedHousekeepers);
        } else {
            view.getJhHouseKeeperUserList();
        }
    }

    @Override
    public void setHouseKeeperUserList(List<JhUserBean> list) {
        // The cache is replaced even by a null or empty reply, so the next selectHouseKeeperUser
        // fetches again.
        housekeepers = list;

        if (housekeepers != null && housekeepers.size() != 0) {
            selectHouseKeeperUser();
        } else {
            view.showMsg("没有获取到楼栋管家列表,请重试");
        }
    }

    @Override
    public void setSelectedHouseKeeperUsers(List<JhUserBean> userBeen) {
        if (userBeen == null) userBeen = new ArrayList<>();

        StringBuilder sb = new StringBuilder("");

        if (userBeen.size() > 0) {
            int size = userBeen.size();
            for (int i = 0; i < size; i++) {
                JhUserBean userBean = userBeen.get(i);

                if (userBean == null) continue;

                sb.append(userBean.getUserName());
                if (i != size - 1) sb.append(",");
            }

            sb.append("(点击重选)");
        }

        selectedHousekeepers = userBeen;
        view.setTvSelectHouseKeeperUserText(sb.toString());
    }

    @Override
    public void selectGenre() {
        // 初始化选择分类页面
        view.toSelectReportType(1 == areaType ? "户内" : "公区", category, "物业类", complaints ? 1 : 0);
    }

    @Override
    public void selectRoom() {
        // Same lazy load for room signs. setRoomSignList calls back here only with a non-empty
        // list.
        if (roomSigns != null && roomSigns.size() != 0) {
            view.toSelectRoom(roomSigns, selectedRooms);
        } else {
            view.getJhRoomSignList();
        }
    }

    @Override
    public void setSelectedRooms(List<JhRoomSignBean> signBeen) {
        if (signBeen == null) signBeen = new ArrayList<>();

        StringBuilder sb = new StringBuilder("");

        if (signBeen.size() > 0) {
            int size = signBeen.size();
            for (int i = 0; i < size; i++) {
                JhRoomSignBean bean = signBeen.get(i);

                if (bean == null) continue;

                // The label shows room signs, while search sends the room IDs of the same beans.
                sb.append(bean.getRoomSign());
                if (i != size - 1) sb.append(",");
            }

            sb.append("(点击重选)");
        }

        selectedRooms = signBeen;
        view.setTvSelectRoomText(sb.toString());
    }

    @Override
    public void setRoomSignList(List<JhRoomSignBean> list) {
        roomSigns = list;

        if (roomSigns != null && roomSigns.size() != 0) {
            selectRoom();
        } else {
            view.showMsg("没有获取到房号列表,请重试");
        }
    }

    @Override
    public void selectPublic() {
        // Same lazy load for public areas. setPublicAreaList calls back here only with a non-empty
        // list.
        if (publicAreas != null && publicAreas.size() != 0) {
            view.toSelectPublic(publicAreas, selectedPublicAreas);
        } else {
            view.getReportPublicAreaList();
        }
    }

    @Override
    public void setPublicAreaList(List<ReportPublicAreaBean> publicAreaBeen) {
        publicAreas = publicAreaBeen;

        if (publicAreas != null && publicAreas.size() != 0) {
            selectPublic();
        } else {
            view.showMsg("没有获取到公区列表,请重试");
        }
    }

    @Override
    public void setSelectedPublicAreas(List<ReportPublicAreaBean> publicAreaBeen) {
        if (publicAreaBeen == null) publicAreaBeen = new ArrayList<>();

        StringBuilder sb = new StringBuilder("");

        if (publicAreaBeen.size() > 0) {
            int size = publicAreaBeen.size();
            for (int i = 0; i < size; i++) {
                ReportPublicAreaBean bean = publicAreaBeen.get(i);

                if (bean == null) continue;

                sb.append(bean.getRegionalPlace());
                if (i != size - 1) sb.append(",");
            }

            sb.append("(点击重选)");
        }

        selectedPublicAreas = publicAreaBeen;
        view.setTvSelectPublicText(sb.toString());
    }

    /**
     * Joins each stored selection in list order and skips null entries: statuses and deal users by
     * name, responsible users and housekeepers by user code, and rooms by room ID. A missing
     * report type becomes an empty type ID.
     */
    @Override
    public void search(String startTime, String endTime,
                              String beginningTime, String endingTime) {
        StringBuilder statusNames = new StringBuilder();
        if (reportStatuses != null) {
            int size = reportStatuses.size();
            for (int i = 0; i < size; i++) {
                statusNames.append(reportStatuses.get(i));

                if (i != size - 1) statusNames.append(",");
            }
        }



        StringBuilder dealUserNames = new StringBuilder();
        if (dealUsers != null) {
            int size = dealUsers.size();
            for (int i = 0; i < size; i++) {
                JhUserBean userBean = dealUsers.get(i);

                if (userBean == null) continue;

                dealUserNames.append(userBean.getUserName());
                if (i != size - 1) dealUserNames.append(",");
            }
        }




        StringBuilder responsibleCodes = new StringBuilder();
        if (responsibleUsers != null) {
            int size = responsibleUsers.size();
            for (int i = 0; i < size; i++) {
                JhUserBean userBean = responsibleUsers.get(i);

                if (userBean == null) continue;

                responsibleCodes.append(userBean.getUserCode());
                if (i != size - 1) responsibleCodes.append(",");
            }
        }



        StringBuilder housekeeperCodes = new StringBuilder();
        if (selectedHousekeepers != null) {
            int size = selectedHousekeepers.size();
            for (int i = 0; i < size; i++) {
                JhUserBean userBean = selectedHousekeepers.get(i);

                if (userBean == null) continue;

                housekeeperCodes.append(userBean.getUserCode());
                if (i != size - 1) housekeeperCodes.append(",");
            }
        }



        StringBuilder roomIds = new StringBuilder();
        if (selectedRooms != null) {
            int size = selectedRooms.size();
            for (int i = 0; i < size; i++) {
                JhRoomSignBean bean = selectedRooms.get(i);

                if (bean == null) continue;

                roomIds.append(bean.getRoomID());
                if (i != size - 1) roomIds.append(",");
            }
        }



        StringBuilder regionalIds = new StringBuilder();
        if (selectedPublicAreas != null) {
            int size = selectedPublicAreas.size();
            for (int i = 0; i < size; i++) {
                ReportPublicAreaBean bean = selectedPublicAreas.get(i);

                if (bean == null) continue;

                regionalIds.append(bean.getRegionalID());
                if (i != size - 1) regionalIds.append(",");
            }
        }

        // endingTime goes second and beginningTime second to last, apart from startTime and
        // endTime in the middle, so this order must stay in step with the view's search signature.
        view.search(communityIds,
                endingTime,
                category,
                1 == reportSource ? "客户报事" : "自查报事",
                1 == areaType ? "户内" : "公区",
                complaints,
                roomIds.toString(),
                startTime,
                endTime,
                statusNames.toString(),
                dealUserNames.toString(),
                responsibleCodes.toString(),
                housekeeperCodes.toString(),
                beginningTime,
                reportType == null ? "" : reportType.getCorpTypeID());
    }

    @Override
    public void onSearchResult(String json) {
        final Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<List<JhReportSearchBean>>() {
        }.getType();
        // Gson returns null for a null or empty JSON string, and that case is folded into the
        // empty result below.
        List<JhReportSearchBean> searchBeanList = gson.fromJson(json, listType);

        if (searchBeanList == null) searchBeanList = new ArrayList<>();

        if (searchBeanList.size() == 0) {
            view.showMsg("没有查询到相关报事");
        } else {
            // The cast holds because Gson builds an ArrayList for a List target type.
            view.toReportSearchDetail((ArrayList<JhReportSearchBean>) searchBeanList);
        }
    }

    @Override
    public void setComplaints(boolean enabled) {
        // The first radio button stands for reports and the second for complaints, so exactly one
        // is checked for the new flag.
        this.complaints = enabled;

        if (complaints) {
            view.setRbReportTousu1Checked(false);
            view.setRbReportTousu2Checked(true);
        } else {
            view.setRbReportTousu1Checked(true);
            view.setRbReportTousu2Checked(false);
        }

        // selectGenre passes the complaint flag, so a type picked under the old mode is dropped
        // and its label cleared.
        reportType = null;
        view.setTvGenreText("");
    }

    @Override
    public void setSelectedDealUsers(List<JhUserBean> users) {
        if (users == null) users = new ArrayList<>();

        StringBuilder sb = new StringBuilder("");

        if (users.size() > 0) {
            int size = users.size();
            for (int i = 0; i < size; i++) {
                JhUserBean userBean = users.get(i);

                if (userBean == null) continue;

                sb.append(userBean.getUserName());
                if (i != size - 1) sb.append(",");
            }

            sb.append("(点击重选)");
        }

        dealUsers = users;
        view.setTvSelectDealUserText(sb.toString());
    }

    @Override
    public void setJhUserList(List<JhUserBean> userBeen, int position) {
        userList = userBeen;

        if (userList != null && userList.size() != 0) {
            // A position other than 1 or 2 only fills the cache and opens no picker.
            if (position == 1) {
                selectDealUser();
            } else if (position == 2) {
                selectResponsibleUser();
            }
        } else {
            view.showMsg("没有获取到用户列表,请重试");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Method
    ///////////////////////////////////////////////////////////////////////////
    private void initData() {
        // The creation and handling windows start from the same two DateUtils values, so both
        // pairs begin identical.
        startTime = DateUtils.convertDateFormat(DateUtils.getDateRange(5), "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss");
        dealStartTime = startTime;
        endTime = DateUtils.convertDateFormat(DateUtils.getDateRange(6), "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss");
        dealEndTime = endTime;

        view.setTvStartTimeText(startTime);
        view.setTvEndTimeText(endTime);
        view.setTvDealStartTimeText(dealStartTime);
        view.setTvDealEndTimeText(dealEndTime);

        UserInfo userInfo = userInfoProvider.findUserInfo();

        if (userInfo != null) {
            if (!CommonUtils.isStringEmpty(userInfo.getOrganCode())) {
                // Example: a 4-character organ code shows the community selector and a 6-character
                // one hides it; an empty code leaves the visibility unchanged.
                view.setTvCommunityVisible(userInfo.getOrganCode().length() < 6 ? View.VISIBLE : View.GONE);
            }

            //当前用户
            List<JhUserBean> userBeen = new ArrayList<>();
            JhUserBean user = new JhUserBean();
            user.setUserCode(userInfo.getUserCode());
            user.setUserName(userInfo.getUserName());
            userBeen.add(user);

            // A build-variant string resource picks the defaults. One variant preselects nobody. A
            // few others preselect the current user only as deal user. The rest preselect the user
            // as both deal and responsible user.
            if (!x.app().getString(R.string.VERSION_TYPE).equals("hailiang")){
                setSelectedDealUsers(userBeen);

                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "shidi":
                    case "shidi_test":
                    case "zhuguang":
                    case "lichuang":
                        setSelectedResponsibleUsers(null);
                        break;
                    default:
                        setSelectedResponsibleUsers(userBeen);
                        break;
                }

            } else {
                setSelectedDealUsers(null);
                setSelectedResponsibleUsers(null);
            }

        }

        setComplaints(complaints);
    }

    @Override
    public void setProjectList(List<CommunityBean> projectList) {
        // A null list reaches the view as an empty one.
        if (projectList == null) projectList = new ArrayList<>();

        view.setProjectList(projectList);
    }


    @Override
    public void switchCommunity(Community project) {
        selectedProject = project;

        // A null project still overwrites selectedProject but leaves the label and the dialog as
        // they are.
        if (selectedProject != null) {
            view.setTvProjectName(selectedProject.getOrganName());
            onDialogCancel();
        }
    }

    @Override
    public void selectCommunity(Community project) {
        List<Community> temp = new ArrayList<>();

        // A code of 4 or more characters matches every longer code that shares its prefix, so all
        // descendants appear, while a shorter code matches only 4-character codes. Example:
        // tapping "01" lists "0101" but not "010101", and tapping "0101" lists both "010101" and
        // "01010101".
        if (project.getOrganCode().length() >= 4) {
            for (Community community : projects) {
                if (community.getOrganCode().length() > project.getOrganCode().length() &&
                        community.getOrganCode().substring(0, project.getOrganCode().length()).equals(project.getOrganCode())) {
                    temp.add(community);
                }
            }
        } else {
            for (Community community : projects) {
                if (community.getOrganCode().length() == 4 &&
                        community.getOrganCode().substring(0, project.getOrganCode().length()).equals(project.getOrganCode())) {
                    temp.add(community);
                }
            }
        }


        if (CommonUtils.isListEmpty(temp)) {
            // 选择最后一级后结束
            switchCommunity(project);
            // 清空栈中数据
            projectStack.clear();
        } else {
            view.showProjectList(temp);
            // Pushed after showing, so the top of the stack always equals the list on screen,
            // which onDialogBack relies on.
            projectStack.add(temp);
        }
    }

    @Override
    public void onDialogBack() {
        if (projectStack == null) return;

        // Pops only while more than one level is stacked, so the first list shown stays. With [L1,
        // L2], back removes L2 and shows L1; with [L1] it does nothing.
        if (projectStack.size() - 1 > 0) {
            projectStack.remove(projectStack.size() - 1);
            view.showProjectList(projectStack.get(projectStack.size() - 1));
        }
    }

    @Override
    public void onDialogCancel() {
        view.dialogDismiss();
    }


    @Override
    public void setSelectedProjects(List<CommunityBean> communityBeans) {

        StringBuilder names = new StringBuilder("");
        String ids = "";
        if (communityBeans == null) communityBeans = new ArrayList<>();

        for (int i = 0; i < communityBeans.size(); i++) {
            CommunityBean communityBean = communityBeans.get(i);
            if (communityBean == null) continue;
            // Each ID and name gets a trailing comma that is removed once below. Example: beans
            // with IDs 7 and 9 give communityIds "7,9".
            ids = ids + communityBean.getCommID() + ",";
            names.append(communityBean.getCommName()).append(",");
        }

        String result;
        // Emptiness is judged by the names string, and a null, empty or all-null list clears
        // communityIds so search sends no community filter.
        if (!CommonUtils.isStringEmpty(names.toString())) {
            result = names.substring(0, names.length() - 1);
            communityIds = ids.substring(0, ids.length() - 1);
        } else {
            result = "";
            communityIds = "";
        }

        view.setTvCommunityText(result);
    }

    @Override
    public void setReportTypeBean(JhReportTypeBean reportTypeBean) {
        // A null bean keeps the previous type and its label.
        if (reportTypeBean != null) {
            reportType = reportTypeBean;
            view.setTvGenreText(reportType.getTypeName() + "(点击重选)");
        }
    }
}
