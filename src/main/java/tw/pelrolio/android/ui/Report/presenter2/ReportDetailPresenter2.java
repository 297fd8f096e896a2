/*
 * Drives the screen that shows one report and dispatches it. handleIntent reads the report and
 * community IDs, or takes them from a passed warning bean, and asks the view to load the detail.
 * showRobDetails fills the screen from the first result and stores incidentDetail, isInHouse, duty
 * and the picture list. Most later actions check incidentDetail before doing anything. The user
 * may re-pick the category through showReportType, which clears both user lists. The next user
 * lookup's result goes to the responsible or the assistant list depending on dispatchType, and
 * dispatch validates all this before handing joined names and codes to the view.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.DispatchView;
import tw.pelrolio.android.ui.Report.presenter.RobDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDetailPresenter2 implements RobDetailView {

    /**
     * Screen updates and navigation all go through this view.
     */
    private DispatchView view;

    private String activityFrom = "";

    private String incidentId; //报事ID
    private String commId; //小区ID
    /**
     * Null until showRobDetails accepts a non-null first item; selectCategory, dispatch, callPhone
     * and both user-selection methods check it first.
     */
    private ReportRobSingleDetailBean incidentDetail; //报事详情对象
    /**
     * True only when the place equals the indoor label exactly. It picks which room text is shown
     * and which place type is passed to category selection.
     */
    private boolean isInHouse; //是否为户内(公区/户内类型)

    private UserDao userManager;
    /**
     * Starts as the property-class label, is replaced by the loaded detail's value and by setDuty,
     * and is sent with category selection and dispatch.
     */
    private String duty; //物业类/地产类
    /**
     * Empty means user results fill dealUsers; "assistant" means they fill assistantUsers. selectResponsibleUser
     * and selectAssistantUser set it before each user lookup.
     */
    private String dispatchType; //调度类型：''=负责人/assistant=协助人
    /**
     * Filled by fillPictures; openPicture hands this whole list to the picture viewer.
     */
    private ArrayList<String> pictureUrls = new ArrayList<>();

    /**
     * When non-null, its corp type ID overrides the incident's original big type ID in dispatch
     * and in both user lookups.
     */
    private JhReportTypeBean reportType; //重新选择的报事类别
    private List<ReportDealUserBean> dealUsers; //已选处理人
    private List<ReportDealUserBean> assistantUsers; //已选协调人

    private ReportWarningBean warningBean; //预警信息
    /**
     * Read from the "dispatch" extra (default 0), forced to 1 when a community ID is present, then
     * passed to getCanDispatchSinglePermission.
     */
    private int dispatchFlag; //调度权限参数

    public ReportDetailPresenter2(DispatchView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
        duty = "物业类";
    }

    //处理意图储存的数据
    @Override
    public void handleIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");//报事ID
        commId = intent.getStringExtra("Commid");//小区ID
        dispatchFlag = intent.getIntExtra("dispatch", 0);
        activityFrom = intent.getStringExtra("ActivityFrom");
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        // A passed warning bean overrides both IDs read just above; its numeric community ID is
        // stored as text.
        if (warningBean != null) {
            incidentId = warningBean.getIncidentID();
            commId = String.valueOf(warningBean.getCommID());
        }
        // Without an incident ID nothing is requested: the message shows and the screen closes
        // 1000 ms later, leaving time to read it.
        if (CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else { //初始化页面
            // Example: Commid "12" gives dispatchFlag 1 even if the extra was 0; an empty or
            // missing Commid keeps the extra's value.
            if (!CommonUtils.isStringEmpty(commId)) {
                dispatchFlag = 1;
            }
            // Widgets are set up first, then the detail and abandon-permission requests are issued
            // and the schedule section is hidden.
            view.initActionBar();
            view.initRecyclerView();
            view.initListener();
            view.getReportDetail(commId, incidentId);
            view.gteCanAbandon(incidentId, 1);
            view.setLLScheduleVisible(View.GONE);
        }
    }

    //显示报事详情
    @Override
    public void showRobDetails(List<ReportRobSingleDetailBean> list) {
        // An empty list and a null first item both show the same message and close after 1 s; only
        // the first element is ever used.
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            incidentDetail = list.get(0);
            if (incidentDetail == null) {
                view.showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
            } else {
                // Any other place value, null included, counts as a public area.
                isInHouse = "户内".equals(incidentDetail.getIncidentPlace());
                //填充内容
                view.setTvReportNumText("报事编号:" + (CommonUtils.isStringEmpty(incidentDetail.getIncidentNum()) ? "无" : incidentDetail.getIncidentNum()), incidentDetail.getIncidentLevel());
                duty = incidentDetail.getDuty();
                // The radio pair mirrors duty: the real-estate label checks the second button,
                // anything else, null included, checks the first.
                if ("地产类".equals(duty)) {
                    view.setRbReportResponsible1Checked(false);
                    view.setRbReportResponsible2Checked(true);
                } else {
                    view.setRbReportResponsible1Checked(true);
                    view.setRbReportResponsible2Checked(false);
                }
                // The suffix is only added to a non-empty name. dispatch strips it again to detect
                // an unchanged category.
                view.setTvReportCategoryText(CommonUtils.isStringEmpty(incidentDetail.getBigTypeName()) ? "" : incidentDetail.getBigTypeName() + "(点击重选)");
                // A complained report (IsTouSu 1) locks the category picker only in the "jh"
                // build; otherwise the category stays editable.
                if (incidentDetail.getIsTouSu() == 1) {//已投诉
                    view.setRbReportComplaints1Checked(false);
                    view.setRbReportComplaints2Checked(true);
                    view.setTvReportCategoryEnable(!"jh".equals(App.getApplication().getResources().getString(R.string.VERSION_TYPE)));
                } else {  //未投诉
                    view.setRbReportComplaints1Checked(true);
                    view.setRbReportComplaints2Checked(false);
                    view.setTvReportCategoryEnable(true);
                }

                view.setTvSourceText("报事来源: " + (CommonUtils.isStringEmpty(incidentDetail.getIncidentSource()) ? "无" : incidentDetail.getIncidentSource()));

                view.setEtReportContentText(CommonUtils.isStringEmpty(incidentDetail.getIncidentContent()) ? "没有填写任何内容" : incidentDetail.getIncidentContent());

                String roomNameText;
                if (isInHouse) {
                    // Indoor rooms show the sign and paid service type, e.g. sign "A-101" and type
                    // "Paid" give the prefix then "A-101（Paid）". The equipment row is hidden.
                    roomNameText = "房屋编号:" + (CommonUtils.isStringEmpty(incidentDetail.getRoomSign()) ? "无" : incidentDetail.getRoomSign() + "（" + incidentDetail.getPaidServiceType() + "）");
                    view.setEquipment(View.GONE);
                } else {
                    // Public areas show the regional place and equipment; builds whose
                    // VERSION_TYPE starts with "jh" also show the room sign.
                    roomNameText = "公区名称:" + (CommonUtils.isStringEmpty(incidentDetail.getRegionalPlace()) ? "无" : incidentDetail.getRegionalPlace());
                    view.setEquipment(View.VISIBLE);
                    view.setEquipmentText(CommonUtils.isStringEmpty(incidentDetail.getEquipmentName()) ? "无" : incidentDetail.getEquipmentName());
                    if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("jh")) {
                        view.setTvReportRoomSignText("房屋编号:" + (CommonUtils.isStringEmpty(incidentDetail.getRoomSign()) ? "无" : incidentDetail.getRoomSign() + "（" + incidentDetail.getPaidServiceType() + "）"));
                    }
                }
                view.setTvReportRoomNameText(roomNameText);
                view.setTvReportUserNameText("报事人:" + (CommonUtils.isStringEmpty(incidentDetail.getIncidentMan()) ? "无" : incidentDetail.getIncidentMan()));
                view.setTvReportContactText("报事电话:" + (CommonUtils.isStringEmpty(incidentDetail.getPhone()) ? "无" : incidentDetail.getPhone()));
                // Only the huayu and huayu_test builds use the appointment-time label; other
                // builds use the required-time label.
                if (org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("huayu") || org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                    view.setTvReserveTimeText("预约处理时间:" + (CommonUtils.isStringEmpty(incidentDetail.getReserveDate()) ? "无" : incidentDetail.getReserveDate()));
                } else {
                    view.setTvReserveTimeText("要求处理时间:" + (CommonUtils.isStringEmpty(incidentDetail.getReserveDate()) ? "无" : incidentDetail.getReserveDate()));
                }
                // Pictures and the dispatch-permission check run after every text field is set.
                fillPictures(incidentDetail.getIncidentImgs());
                view.getCanDispatchSinglePermission(dispatchFlag);
            }
        }

    }

    //填充图片
    private void fillPictures(String url) {
        // One picture group is always built, so the view always gets a one-element list even when
        // url is empty.
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean fileTypeBean = new FileTypeBean();
        fileTypeBean.typeName = "报事图片";
        if (!CommonUtils.isStringEmpty(url)) {
            //字符串按,分割
            String[] urls = url.split(",");
            for (String singleUrl : urls) {
                // Keeps pieces ending in jpg or png written all lower or all upper case, e.g.
                // "a.jpg,b.Png,,c.PNG" keeps a.jpg and c.PNG.
                if (!CommonUtils.isStringEmpty(singleUrl) && (singleUrl.endsWith("jpg") || singleUrl.endsWith("png") || singleUrl.endsWith("JPG") || singleUrl.endsWith("PNG"))) {
                    fileTypeBean.files.add(singleUrl);
                }
            }
        }
        // The kept list is replaced, not appended, so refills don't duplicate entries.
        pictureUrls.clear();
        pictureUrls.addAll(fileTypeBean.files);
        fileTypeBeanList.add(fileTypeBean);
        view.setFileList(fileTypeBeanList);
    }

    //选择报事类别
    @Override
    public void selectCategory() {
        if (incidentDetail == null) {
            view.showMsg("数据异常");
            return;
        }
        // Passes the indoor or public label, the detail's DrClass, the current duty and commId to
        // the category picker.
        view.toSelectReportCategory(isInHouse ? "户内" : "公区", incidentDetail.getDrClass(), duty, commId);
    }

    @Override
    public void showReportType(JhReportTypeBean bean) {
        this.reportType = bean;
        // Null clears the category text; otherwise the new name gets the reselect suffix that
        // dispatch later strips.
        if (bean == null) {
            view.setTvReportCategoryText("");
        } else {
            view.setTvReportCategoryText(bean.getTypeName() + "(点击重选)");
        }
        //清空已选人员
        String type = dispatchType;
        dispatchType = "";
        onDealUsersSelected(null);
        dispatchType = "assistant";
        onDealUsersSelected(null);
        dispatchType = type;
    }

    //校验联系电话后弹出拨号框
    @Override
    public void callPhone() {
        // With no loaded detail nothing happens.
        if (incidentDetail != null) {
            String phone = incidentDetail.getPhone();
            if (CommonUtils.isStringEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                // Accepts only an 11-character string that parses as a long, e.g. "13800001111"
                // opens the dialog, while "1380000111a" or a 10-digit number shows the error.
                if (phone.length() != 11) {
                    view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                } else {
                    try {
                        Long.parseLong(phone);
                    } catch (NumberFormatException e) {
                        view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                        return;
                    }
                    view.showCallDialog(phone);
                }
            }
        }
    }

    //提交前校验并派单
    @Override
    public void dispatch(String category, String remark) {
        if (incidentDetail == null) {
            view.showMsg("数据异常");
            return;
        }
        String corpTypeId = "";
        // The shown category minus its suffix is compared with the original big type name, e.g.
        // "Water(点击重选)" against "Water" selects the original corp type ID.
        if (category.replace("(点击重选)", "").equals(incidentDetail.getBigTypeName())) {
            corpTypeId = incidentDetail.getBigCorpTypeID();
        } else {
            corpTypeId = reportType == null ? "" : reportType.getCorpTypeID();
        }

        // A re-picked reportType always wins, whatever the text comparison chose.
        if (reportType != null) {
            corpTypeId = reportType.getCorpTypeID();
        }


        // Checks run in order: category, remark, logged-in user, responsible users; the first
        // failure shows its message and stops the dispatch.
        if (CommonUtils.isStringEmpty(corpTypeId)) {
            view.showMsg("请选择报事类别");
            return;
        }
        if (CommonUtils.isStringEmpty(remark)) {
            view.showMsg("请填写报事内容");
            return;
        }
        if (userManager.findUserInfo() == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }
        if (dealUsers == null || dealUsers.size() == 0) {
            view.showMsg("请选择责任人");
            return;
        }
        String userName = "";
        String userCode = "";
        // Null entries are skipped. E.g. users A/a1 and B/b2 give "A,B" and "a1,b2" once the
        // trailing comma is cut.
        for (ReportDealUserBean bean : dealUsers) {
            if (bean != null) {
                userName += bean.getUserName() + ",";
                userCode += bean.getUserCode() + ",";
            }
        }
        // The trailing comma is cut only when both strings got an entry; a list holding only nulls
        // leaves both empty and fails the next check.
        if (userName.contains(",") && userCode.contains(",")) {
            userName = userName.substring(0, userName.length() - 1);
            userCode = userCode.substring(0, userCode.length() - 1);
        }
        if (CommonUtils.isStringEmpty(userName) || CommonUtils.isStringEmpty(userCode)) {
            view.showMsg("请选择有效的责任人");
            return;
        }
        String assignerName = "";
        // Assistants are optional; only their names are sent, joined the same way, or an empty
        // string when there are none.
        if (assistantUsers != null && assistantUsers.size() > 0) {
            for (ReportDealUserBean bean : assistantUsers) {
                if (bean != null) {
                    assignerName += bean.getUserName() + ",";
                }
            }
            if (assignerName.contains(",")) {
                assignerName = assignerName.substring(0, assignerName.length() - 1);
            }
        }
        // Uses the incident ID from the loaded detail, not the one read from the Intent.
        view.dispatchSingle(commId, incidentDetail.getIncidentID(), remark, duty, corpTypeId, userName, userCode, 0, assignerName);
    }

    //点击图片查看处理
    @Override
    public void openPicture(String url) {
        // An empty URL shows a message and refills the picture grid from the detail; any other URL
        // opens the viewer with the whole list, and does nothing if the list is empty.
        if (CommonUtils.isStringEmpty(url)) {
            view.showMsg("不存在该文件");
            if (incidentDetail != null) {
                fillPictures(incidentDetail.getIncidentImgs());
            }
        } else {
            if (pictureUrls.size() > 0) {
                view.toPictureView(pictureUrls);
            }
        }
    }

    //跳转到删除页面
    @Override
    public void deleteReport() {
        // Reads incidentDetail, so it relies on showRobDetails having stored a detail first.
        view.toReportDelActivity(commId, incidentDetail.getIncidentID());
    }

    //更新责任类型并重置报事类别
    @Override
    public void setDuty(String title) {
        // Category selection depends on duty, so a duty change resets the chosen category and
        // clears both user lists through showReportType(null).
        this.duty = title;
        showReportType(null);
    }

    //根据权限设置控件可见性
    @Override
    public void setDispatchMode(int type) {
        // Only type 1 shows the dispatch controls; any other value hides them.
        if (type == 1) {
            view.setPowerVisibe(View.VISIBLE);
        } else {
            view.setPowerVisibe(View.GONE);
        }
    }

    //判断是否可以放弃
    @Override
    public void setAbandonPermission(String permission) {
        Log.e("查看返回的权限", permission);
        // Only "1" enables the delete button and changes its background; any other value leaves
        // the button unchanged.
        if ("1".equals(permission)) {
            view.setBtDelEnable(true);
            view.setBtDelBackground(R.drawable.fragment_btn);
        }
    }

    @Override
    public void showDealDetails(List<ReportDealDetailBean> list) {
        // An empty list shows a message and closes the screen after 1 s.
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            ReportDealDetailBean detailBean = list.get(0);
        }
    }

    @Override
    public void selectResponsibleUser() {
        // Set before the checks so the next onDealUsersSelected result fills dealUsers.
        dispatchType = "";
        if (incidentDetail == null) {
            view.showMsg("数据异常");
        } else {
            String corpTypeId;
            // The re-picked category's ID is used first, else the detail's original big type ID.
            if (reportType == null) {
                corpTypeId = incidentDetail.getBigCorpTypeID();
            } else {
                corpTypeId = reportType.getCorpTypeID();
            }
            if (CommonUtils.isStringEmpty(corpTypeId)) {
                view.showMsg("数据异常");
            } else {
                String versionType = App.getApplication().getResources().getString(R.string.VERSION_TYPE);
                // The hailiang and huayu builds pass false to toSelectDispatchUser, every other
                // build passes true.
                switch (versionType) {
                    case "hailiang":
                    case "huayu":
                        view.toSelectDispatchUser(false);
                        break;
                    default:
                        view.toSelectDispatchUser(true);
                        break;
                }
                view.getDispatchUser(corpTypeId);
            }
        }
    }

    @Override
    public void selectAssistantUser() {
        // Tags the next selection result as assistants; unlike the responsible lookup, false is
        // always passed to toSelectDispatchUser.
        dispatchType = "assistant";
        if (incidentDetail == null) {
            view.showMsg("数据异常");
        } else {
            String corpTypeId;
            if (reportType == null) {
                corpTypeId = incidentDetail.getBigCorpTypeID();
            } else {
                corpTypeId = reportType.getCorpTypeID();
            }
            if (CommonUtils.isStringEmpty(corpTypeId)) {
                view.showMsg("数据异常");
            } else {
                view.toSelectDispatchUser(false);
                view.getDispatchUser(corpTypeId);
            }
        }
    }

    @Override
    public void onDealUsersSelected(List<ReportDealUserBean> list) {
        // A null list becomes empty, which is how showReportType clears a selection and its label.
        if (list == null) {
            list = new ArrayList<>();
        }
        // An empty dispatchType stores the list as responsible users, any other value as
        // assistants. The label gets the reselect suffix only when names are non-empty.
        if (CommonUtils.isStringEmpty(dispatchType)) {
            dealUsers = list;
            String names = "";
            for (int i = 0; i < list.size(); i++) {
                ReportDealUserBean bean = list.get(i);
                if (bean != null) {
                    names += bean.getUserName();
                    if (i != list.size() - 1) {
                        names += ",";
                    }
                }
            }
            view.setTvDispatchUserText(CommonUtils.isStringEmpty(names) ? "" : names + "(点击可重新选择)");
        } else {
            assistantUsers = list;
            String names = "";
            for (int i = 0; i < list.size(); i++) {
                ReportDealUserBean bean = list.get(i);
                if (bean != null) {
                    names += bean.getUserName();
                    if (i != list.size() - 1) {
                        names += ",";
                    }
                }
            }
            view.setTvAssistantManText(CommonUtils.isStringEmpty(names) ? "" : names + "(点击可重新选择)");
        }
    }

    @Override
    public void showDealUserChoices(List<ReportDealUserBean> list) {
        // Null becomes an empty list, so the view always gets a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setDealUserList(list);
    }

    /**
     * This method and the two after it only forward their argument to the view.
     */
    @Override
    public void showPhoneDialog(String[] urls) {
        view.showPhoneDialog(urls);
    }

    @Override
    public void confirmCall(String remark) {
        view.hintDialog(remark);
    }

    @Override
    public void dial(String address) {
        view.callPhone(address);
    }
}
