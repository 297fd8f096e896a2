/*
 * Presenter behind an incident-report entry screen: it reads launch extras, validates the chosen
 * room or public area, report type, reporter, phone and content, then hands the collected values
 * to the view for image upload and submission. handleIntent must run first, because it loads
 * userInfo and commId, which later methods read without null checks. Selections from other screens
 * come back through showRoomSign, showPublicArea, showReportType, showSmallType and showEquipment,
 * which fill the shared fields. submit checks the form and calls either view.uploadImage or
 * submitContent. submitContent checks again and builds the upload arguments, and onSubmitSuccess
 * decides how the screen closes.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.ReportAddView;
import tw.pelrolio.android.ui.Report.presenter.ReportDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportPresenterImpl2 implements ReportDetailView {
    /**
     * All UI changes and navigation go through this view. The presenter holds no widgets itself.
     */
    private ReportAddView view;
    private tw.pelrolio.android.dao.UserDao dataManager;
    /**
     * Chooses which location must be set before type selection and submit: when empty, a room is
     * required; otherwise a public area or a plan-supplied regionalId. onTabSelected assigns it.
     */
    private String reportMode = "";

    /**
     * Set to 1 when the intent carries equipment ids or is a plan report. It controls whether
     * reporter fields come from the logged-in user and whether the deal time may be edited.
     */
    private int reportFrom = 0;//1 报事来源为自查
    /**
     * Value 2 makes a small type mandatory in submit and submitContent and shows the small-type
     * row.
     */
    private int reportCategory = 1;
    private boolean billChecked = false;

    private RoomSignBean roomSign;//选中的房间号
    private ReportPublicAreaBean publicArea;//选中的公区
    private JhReportTypeBean bigType;//选中的报事类型
    private JhReportTypeBean smallType;//选中的报事细类
    private String reportNote = "";
    /**
     * Comma-joined list of local image paths, for example "a.jpg,b.png". addImage, deleteImage and
     * refreshPictureList keep it in step.
     */
    private String imagePaths;
    /**
     * Count of entries in imagePaths. openCamera and openAlbum refuse once it reaches 10.
     */
    private int imageCount;

    private UserInfo userInfo;
    /**
     * String form of the user's community id, set at the end of handleIntent and sent with the
     * equipment lookup and the report upload.
     */
    private String commId;
    private String reporterName;
    private String reporterPhone;
    private String content;

    private String reportSource;

    private EquipmentFixingBean equipment;
    private String equipmentKind;

    private String equipmentName;
    /**
     * True only when the intent supplied all three of taskEquiID, equiID and equiIdName. The
     * equipment then stays fixed and its ids are used at upload instead of a picked
     * EquipmentFixingBean.
     */
    private boolean hasEquipment;
    private String taskEquipmentId = "";//从装备信息选取的点检设备id
    private String equipmentId = "";
    private String indoorFlag = "";

    private String extraInfo1;
    private String extraInfo2;
    /**
     * Plan reports may take the public area from regionalId/regionalPlace and, for most builds,
     * their images from planFile.
     */
    private boolean isPlan;
    private String regionalId = "";//巡检计划中不可点击的公区id
    private String regionalPlace = "";//巡检计划中不可点击的公区名
    private String planFile;//巡检中携带的图片
    private String planContent;

    public ReportPresenterImpl2(ReportAddView view) {
        this.view = view;
        dataManager = UserDaoImpl.getInstance();
    }

    @Override
    public void handleIntent(Intent data) {
        indoorFlag = data.getStringExtra("IsIndoor");
        taskEquipmentId = data.getStringExtra("taskEquiID");//装备信息id
        equipmentId = data.getStringExtra("equiID");//装备id
        equipmentName = data.getStringExtra("equiIdName");//装备名称
        isPlan = data.getBooleanExtra("isPlan", false);//判断是否是巡检计划报事
        regionalId = data.getStringExtra("RegionalID");//巡检报事中不允许修改的公区id
        regionalPlace = data.getStringExtra("RegionalPlace");//巡检报事中不允许修改的公区名称
        planFile = data.getStringExtra("planFile");//巡检报事中携带的图片数据
        planContent = data.getStringExtra("PlanContent");//巡检报事中携带的内容

        view.initActionBar();

        view.initTabLayout();

        view.initListener();

        view.initRecyclerView();

        userInfo = dataManager.findUserInfo();
        if (userInfo == null) {
            view.showMsg("");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        if (0 == userInfo.getCommID()) {
            view.showMsg("请先切换到小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        // Equipment counts as supplied only when all three ids are non-empty. In that case the
        // report is forced to self-check (reportFrom 1) and the device field is locked.
        if (CommonUtils.isStringEmpty(taskEquipmentId) || CommonUtils.isStringEmpty(equipmentId) || CommonUtils.isStringEmpty(equipmentName)) {
            hasEquipment = false;
            view.setTvDeviceClickable(true);
            view.setImCleanVisible(View.VISIBLE);
        } else {
            hasEquipment = true;
            reportFrom = 1;
            view.setRbreportfrom2(true);
            view.showArea();
            view.setTvEquipmentText(equipmentName);
            view.setTvDeviceClickable(false);
            view.setImCleanVisible(View.GONE);
        }

        // "isIndoor" selects tab 0 and clears the room. Any other non-empty flag selects tab 1.
        // Either way the tabs are hidden, so the user cannot switch.
        if (!CommonUtils.isStringEmpty(indoorFlag)) {
            if (indoorFlag.equals("isIndoor")) {
                view.setTvTitle("");
                view.setTabVisible(View.GONE);
                onTabSelected(0);
                showRoomSign(null);
            } else {
                view.setTvTitle("");
                view.setTabVisible(View.GONE);
                onTabSelected(1);
            }
        }
        // For plan reports the content comes from PlanContent. The public-area field is locked to
        // regionalPlace only when both regionalId and regionalPlace are non-empty.
        if (isPlan) {
            // Every build except one seeds imagePaths from planFile, so images carried by the plan
            // appear in the picture list.
            if (!x.app().getString(R.string.VERSION_TYPE).equals("dafa")){
                imagePaths = planFile;
            }

            view.setTvTitle("");
            view.setTabVisible(View.GONE);
            view.showArea();
            reportFrom = 1;
            view.setRbreportfrom2(true);
            view.setEdContentText(planContent);
            if (CommonUtils.isStringEmpty(regionalId) || CommonUtils.isStringEmpty(regionalPlace)) {
                //任一为空时允许重新选择公区
                view.setTvAreaNameEnable(true);
            } else {
                view.setTvAreaNameEnable(false);
                view.setTvAreaNameText(regionalPlace);
            }
        }

        // The build flavour decides the time-field label and whether the odd layout is shown.
        // Unlisted flavours just hide it.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "lichuang":
            case "zhuguang":
            case "shidi_test":
            case "shidi":
                view.setTvTimeText("要求预约时间:");
                view.setLlOddVisible(View.GONE);
                break;
            case "huayu":
            case "huayu_test":
                view.showOddLayout();
                view.setTvTimeText("预约处理时间:");
                break;
            default:
                view.setLlOddVisible(View.GONE);
                break;
        }

        commId = String.valueOf(userInfo.getCommID());
        //获取当前的时间
        view.setDealTimeText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void refreshPictureList() {
        // All valid paths go into a single FileTypeBean. Entries that are empty or do not end in
        // jpg or png are skipped, so "a.jpg,,b.txt" shows only a.jpg.
        List<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "";
        if (!CommonUtils.isStringEmpty(imagePaths)) {
            String[] imagePathArray = imagePaths.split(",");
            for (String path : imagePathArray) {
                if (!CommonUtils.isStringEmpty(path) && (path.endsWith("jpg") || path.endsWith("png")))
                    bean.files.add(path);
            }
        }
        fileList.add(bean);
        view.setFileList(fileList);
    }

    @Override
    public void onTabSelected(int pos) {
        // Position 0 or below shows the room row and clears any public area. A higher position
        // shows the area and device rows and clears the room, so only one location is held at a
        // time.
        if (pos <= 0) {
            view.setLlRoomSignVisible(View.VISIBLE);
            view.setLlAreaNameVisible(View.GONE);
            view.setLlDeviceVisible(View.GONE);
            reportMode = "";
            showPublicArea(null);
        } else {
            if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("")){
                view.setLlRoomSignVisible(View.GONE);
            }

            view.setLlAreaNameVisible(View.VISIBLE);
            view.setLlDeviceVisible(View.VISIBLE);
            reportMode = "";
            showRoomSign(null);
        }
    }

    @Override
    public void setReportCategory(int category) {
        this.reportCategory = category;
        view.setLlReportSmallTypeVisible(category == 2 ? View.VISIBLE : View.GONE);
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        this.bigType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);

    }

    @Override
    public void setReportFrom(int count) {
        reportFrom = count;
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "lichuang":
            case "zhuguang":
            case "shidi_test":
            case "shidi":
                if (1 == reportFrom) {
                    view.setDealTimeText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                }
                break;
        }
        if (1 == reportFrom) {//自查
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
        }
    }

    @Override
    public void setBillChecked(boolean billChecked) {
        this.billChecked = billChecked;
    }

    @Override
    public void selectRoom() {
        view.toSelectRoom();
    }

    @Override
    public void loadPublicAreas() {
        view.getAreaName();
    }

    @Override
    public void selectType() {
        if ("".equals(reportMode)) {
            if (roomSign == null) {
                view.showMsg("");
                return;
            }
        } else if (publicArea == null) {
            if (CommonUtils.isStringEmpty(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }

        view.toSelectReportType(reportMode, reportCategory, reportNote);
    }

    @Override
    public void selectSmallType() {
        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        view.toSelectReportSmallType(reportMode, reportCategory, bigType.getTypeCode(), reportNote, billChecked ? 1 : 0);
    }

    @Override
    public void showReportType(@Nullable JhReportTypeBean bean) {
        if (bean != null) {
            this.bigType = bean;
            view.setTvReportBigTypeText(bean.getTypeName() + "");
            this.smallType = null;
            view.setTvReportSmallTypeText("");
            if (bean.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void showSmallType(@Nullable JhReportTypeBean bean) {
        if (bean != null) {
            this.smallType = bean;
            view.setTvReportSmallTypeText(bean.getTypeName() + "");
            if (bean.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void selectEquipment() {
        view.getEquipmentNameActivity(commId);
    }

    @Override
    public void showEquipment(EquipmentFixingBean data) {
        if (data == null) {
            view.showMsg("");
            return;
        }
        this.equipment = data;
        view.setTvEquipmentText(data.getEquipmentName() + "");
    }

    @Override
    public void clearEquipment() {
        view.setTvEquipmentText("");
    }

    @Override
    public void selectTime() {
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "lichuang":
            case "zhuguang":
            case "shidi_test":
            case "shidi":
                if (1 == reportFrom) {
                    view.setDealTimeText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    view.showMsg("自查报事不能修改时间");
                } else
                    view.showTime();
                break;
            default:
                view.showTime();
                break;
        }
    }

    @Override
    public void setPriceEnabled(boolean enable) {
        view.setEdPriceEnable(enable);
        view.setEdSumEnable(enable);
    }

    @Override
    public void setOddVisible(String s) {
        // The odd layout is shown only for the exact value "1". Null, empty or other values hide
        // it.
        view.setLlOddVisible(!CommonUtils.isStringEmpty(s) && s.equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void editPicture(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("");
        } else {
            view.toPictureEditerView(path);
        }
    }

    @Override
    public void addImage(String photoPath) {
        if (CommonUtils.isStringEmpty(photoPath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(photoPath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            if (CommonUtils.isStringEmpty(imagePaths)) {
                imagePaths = photoPath;
            } else {
                imagePaths += "," + photoPath;
            }
            imageCount = imagePaths.split(",").length;
            refreshPictureList();
        }
    }

    @Override
    public void openPicture(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("不存在该文件");
            refreshPictureList();
        } else {
            if (path.endsWith("jpg") || path.endsWith("png")) {
                view.toPictureView(path);
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void deleteImage(String path) {
        if (CommonUtils.isStringEmpty(imagePaths) || !imagePaths.contains(path)) {
            view.showMsg("不存在该文件");
            refreshPictureList();
            return;
        }

        String[] imagePathArray = imagePaths.split(",");
        String newPaths = "";
        for (String imagePath : imagePathArray) {
            if (!imagePath.equals(path) && !CommonUtils.isStringEmpty(imagePath))
                newPaths += imagePath + ",";
        }
        imagePaths = CommonUtils.isStringEmpty(newPaths) ? newPaths : newPaths.substring(0, newPaths.length() - 1);
        imageCount = imagePaths.split(",").length;
        refreshPictureList();

    }

    @Override
    public void setReportNote(String note) {
        this.reportNote = note;
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        this.bigType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
    }

    @Override
    public void submitContent(final String images) {
        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        if ("".equals(reportMode)) {
            if (roomSign == null) {
                view.showMsg("");
                return;
            }
        } else if (publicArea == null) {
            if (CommonUtils.isStringEmpty(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }

        if (CommonUtils.isStringEmpty(content))
            view.showMsg("报事内容不能为空");
        else if (content.contains("+"))
            view.showMsg("报事内容不能包含特殊字符");
        else if (CommonUtils.isStringEmpty(reporterName))
            view.showMsg("请输入报事人");
        else if (CommonUtils.isStringEmpty(reporterPhone))
            view.showMsg("请输入报事电话");
        else if (2 == reportCategory
                && smallType == null)
            view.showMsg("请选择报事细类");
        else {

            Log.e("查看数据湖大u14", "".equals(reportMode) ? (isPlan ? (CommonUtils.isStringEmpty(regionalId) ? ((CommonUtils.isStringEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())) : regionalId) : (CommonUtils.isStringEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())) : "");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Argument rules: the regional id is taken only when reportMode is empty. A
                    // plan report prefers its own regionalId, otherwise the public area's id. The
                    // equipment ids are empty when equipmentKind is empty. Otherwise the intent's
                    // ids are used if hasEquipment, else the picked equipment's id.
                    view.uploadContent(reportMode,
                            (roomSign == null || CommonUtils.isStringEmpty(roomSign.getCustID())) ? "" : roomSign.getCustID(),
                            (roomSign == null || CommonUtils.isStringEmpty(roomSign.getRoomID())) ? "" : roomSign.getRoomID(),
                            "".equals(reportMode) ? (isPlan ? (CommonUtils.isStringEmpty(regionalId) ? ((CommonUtils.isStringEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())) : regionalId) : (CommonUtils.isStringEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())) : "",
                            "".equals(equipmentKind) ? "" : (hasEquipment ? equipmentId : (equipment == null ? "" : equipment.getId())),
                            "".equals(equipmentKind) ? "" : (hasEquipment ? taskEquipmentId : ""),
                            bigType.getCorpTypeID(),
                            (smallType == null ? "" : smallType.getCorpTypeID()),
                            reportCategory,
                            commId,
                            reportFrom,
                            billChecked ? 1 : 0,
                            reporterName,
                            reporterPhone,
                            content,
                            reportNote,
                            reportSource,
                            images,
                            CommonUtils.isStringEmpty(extraInfo1) ? "" : extraInfo1,
                            CommonUtils.isStringEmpty(extraInfo2) ? "" : extraInfo2);
                }
            }, 100);
        }
    }

    @Override
    public void onSubmitSuccess(final String result) {
        view.showMsg("");
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.isStringEmpty(taskEquipmentId)) {
                    view.result(result);
                } else {
                    if (isPlan) {
                        Log.e("查看返回的数据",result);
                        InspectionPlanIncidentBean bean = new InspectionPlanIncidentBean();
                        String incidentId = "";
                        String incidentNum = "";
                        if (!CommonUtils.isStringEmpty(result)){
                            // The result is split on "|" into id and number, so "123|A9" gives
                            // incidentId "123" and incidentNum "A9". Without "|" both stay empty.
                            if (result.contains("|")){
                                String [] data = result.split("\\|");
                                incidentId = data[0];
                                incidentNum = data[1];
                            }
                        }
                        bean.setIncidentID(incidentId);
                        bean.setIncidentNum(incidentNum);

                        bean.setIncidentContent(content);
                        bean.setEmergencyDegree(1);
                        // The regional name prefers the plan's regionalPlace and falls back to the
                        // selected public area's place.
                        bean.setRegionalName(isPlan ? (CommonUtils.isStringEmpty(regionalPlace) ? publicArea.getRegionalPlace() : regionalPlace) : publicArea.getRegionalPlace());
                        bean.setTypeName(bigType.getTypeName());
                        bean.setPhone(reporterPhone);
                        String reportType = "";
                        if (1 == reportCategory) {
                            reportType = "";
                        } else if (2 == reportCategory) {
                            reportType = "";
                        }
                        bean.setReportType(reportType);
                        Log.e("添加的报事信息",bean.toString());
                        view.setPlanResult(bean);
                    } else
                        view.exit();
                }
            }
        }, 1000);
    }

    @Override
    public void showRoomSign(@Nullable RoomSignBean bean) {
        this.roomSign = bean;
        if (bean == null) {
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
            view.setTvRoomSignText("");
        } else {
            // An empty contract date becomes 0, so now minus 0 exceeds the limit and the first
            // radio is checked. The limit works out as 2*365*24*60*60*1000L = 63,072,000,000 ms.
            // The int part, 63,072,000, fits before the final long multiply.
            long contractEndTimes = CommonUtils.isStringEmpty(bean.getContSubDate()) ? 0 : DateUtils.parseToMillis(bean.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            //大于两年
            if (now - contractEndTimes > 2 * 365 * 24 * 60 * 60 * 1000L) {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }

            //非自查时使用房间的户名和电话
            if (1 != reportFrom) {
                view.setEtReportPersonText(bean.getCustName());
                view.setEtReportPhoneText(bean.getMobilePhone());
            }
            view.setTvRoomSignText(bean.getRoomSign() + "");
        }
    }

    @Override
    public void submit(String reportName,
                            String reportPhone,
                            String reportContent,
                            String reportSource,
                            String equipmentKind,
                            String extraInfo1,
                            String extraInfo2) {
        // The extra fields are stored before validation so that submitContent can read them later.
        // The checks follow the same order as submitContent, and each field is saved only once its
        // own check passes.
        this.reportSource = reportSource;
        this.equipmentKind = equipmentKind;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
        if ("".equals(reportMode)) {
            if (roomSign == null) {
                view.showMsg("");
                return;
            }
        } else if (publicArea == null) {
            if (CommonUtils.isStringEmpty(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }
        if (CommonUtils.isStringEmpty(reportName)) {
            view.showMsg("请输入报事人名称");
        } else {
            this.reporterName = reportName;
            if (CommonUtils.isStringEmpty(reportPhone)) {
                view.showMsg("请输入报事电话");
            } else if (CommonUtils.isStringEmpty(reportContent)) {
                view.showMsg("请输入报事内容");
            } else {
                this.content = reportContent;
                if (bigType == null) {
                    view.showMsg("请选择报事类别");
                } else {
                    this.reporterPhone = reportPhone;
                    if (2 == reportCategory
                            && smallType == null)
                        view.showMsg("请选择报事细类");
                    else {
                        // With images present, the comma-split paths go to the view for upload.
                        // Without images, submitContent runs at once with an empty image string.
                        if (!CommonUtils.isStringEmpty(imagePaths)) {
                            view.uploadImage(imagePaths.split(","));
                        } else {
                            submitContent("");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showPublicAreas(List<ReportPublicAreaBean> data) {
        // A null list is replaced with an empty one, so the area selector always receives a list.
        if (data == null) {
            data = new ArrayList<>();
        }
        view.showSelectArea(data);
    }

    @Override
    public void showPublicArea(ReportPublicAreaBean bean) {
        this.publicArea = bean;
        if (bean == null) {
            view.setEtReportPersonText("");
            view.setEtReportPhoneText("");
            view.setTvAreaNameText("");
        } else {
            view.setTvAreaNameText(bean.getRegionalPlace());
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
        }
    }

    @Override
    public void openCamera(int requestCode) {
        // The limit is checked against imageCount before the camera opens, so at most 10 images
        // can be added this way.
        if (imageCount >= 10) {
            view.showMsg("最多只能添加10张照片");
        } else
            view.toCameraView(requestCode);
    }

    @Override
    public void openAlbum(int requestCode) {
        if (imageCount >= 10) {
            view.showMsg("最多只能添加10张照片");
        } else
            view.toSelectView(requestCode);
    }

    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }
}
