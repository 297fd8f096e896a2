/*
 * Drives a report-handling detail screen. showDealDetail stores the loaded ReportDealDetailBean
 * and community id, fills the DealDetailView's labels, and works out state from the bean: the
 * selected fine type, the in-house flag, the duty and the receiving and arrival confirmation
 * flags. setPermission must come after it, because it reads detail without a null check and sets
 * hasPermission, which gates most click handlers. showFiles merges server, initial and camera
 * image paths into one list, and addImage and deleteImage re-run it after editing newImgPaths.
 * Network calls and navigation go back to the view, carrying commId and the incident id.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.Manifest;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.contract.DealDetailView;
import tw.pelrolio.android.ui.Report.presenter.ReportDealDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Each interface method either updates this presenter's fields or forwards to the DealDetailView
 * held in view.
 */
public class DealPresenter implements ReportDealDetailView{

    private boolean editable;
    /**
     * Id of the equipment picked in setEquipment; init and clearEquipment reset it to empty rather
     * than null.
     */
    private String equipmentId;
    /**
     * Filled in showDealDetail only when the fine type name, code and id are all non-empty, or
     * replaced in setType; it can still be null when confirmDeal passes it on.
     */
    private JhReportTypeBean selectedType; // 选择的报事类型
    private ReportDealDetailBean detail; //报事详细信息
    private ReportOverDueReasonBean selectedReason; //选择的超时原因
    private DealDetailView view;
    private String remark;
    /**
     * Copied from detail on load; only the exact property value checks the second responsibility
     * option, and any other value, null included, checks the first.
     */
    private String duty; //责任类型 物业类 或者 地产类
    /**
     * Camera paths joined by commas with no trailing comma, as kept by addImage and deleteImage;
     * showFiles appends them after all other images.
     */
    private String newImgPaths="";//相机图片地址
    /**
     * Starts empty; showFiles uses it alone when there are no server images, otherwise appends it
     * after them.
     */
    private String initialImgPaths="";
    private String commId;
    /**
     * Set in setPermission, and forced to true there in jh mode on jh or jhtest builds.
     */
    private boolean hasPermission; //处理权限：true 有处理权限 false 无处理权限
    /**
     * True once detail has a receiving date or setReceivingTime runs; confirmDeal refuses to go on
     * while it is false.
     */
    private boolean receivingConfirmed; //接单时间是否点击确定
    /**
     * Same rule as receivingConfirmed, for arrival, driven by the arrive date and setArriveTime.
     */
    private boolean arrivalConfirmed; //到场时间是否点击确定
    private String assignRemarkA;
    private String assignRemarkB;
    private boolean inHouse; // 报事类型 true = 户内； false = 公区
    /**
     * Second flag of setPermission; on a jh or jhtest build it overrides the button states there
     * and in setAbandonPermission.
     */
    private boolean jhMode;
    /**
     * Signature file name from setSignFile; showSign opens a preview only when it is non-empty.
     */
    private String signName;

    /**
     * Only stores the view; init builds its widgets and listeners afterwards.
     */
    public DealPresenter(DealDetailView view) {
        this.view = view;
    }
    @Override
    public void init() {
        view.initView();
        view.initListener();
        equipmentId = "";
        editable = true;
    }

    @Override
    public void showDealDetail(String commId, ReportDealDetailBean detail) {
        this.detail = detail;
        this.commId = commId;
        if (this.detail == null) {
            view.showMsg("数据异常");
            view.exit();
        } else {
            // The fine type is restored only when all three of its fields are present; otherwise
            // selectedType keeps its earlier value, which is null on a first load.
            if (!CommonUtils.isStringEmpty(this.detail.getFineTypeName())
                && !CommonUtils.isStringEmpty(this.detail.getFineCorpTypeCode())
                && !CommonUtils.isStringEmpty(this.detail.getFineCorpTypeID())) {
                selectedType = new JhReportTypeBean();
                selectedType.setTypeCode(this.detail.getFineCorpTypeCode());
                selectedType.setCorpTypeID(this.detail.getFineCorpTypeID());
                selectedType.setTypeName(this.detail.getFineTypeName());
                view.setSmallTypeText(this.detail.getFineTypeName()+"(点击重选)");
            }
            // Any place other than the exact in-house value counts as a public area, null
            // included.
            inHouse = "户内".equals(this.detail.getIncidentPlace());
            view.setReportNumText("报事编号:" + (CommonUtils.isStringEmpty(
                this.detail.getIncidentNum()) ? "无" : this.detail.getIncidentNum()), this.detail.getIncidentLevel());
            // IsTouSu equal to 1 checks the second complaint option; any other value, such as 0,
            // checks the first.
            if (this.detail.getIsTouSu() == 1) {
                view.setComplaints1Checked(false);
                view.setComplaints2Checked(true);
            } else {
                view.setComplaints1Checked(true);
                view.setComplaints2Checked(false);
            }
            view.setViewNameText("报事来源: " + (CommonUtils.isStringEmpty(
                this.detail.getIncidentSource()) ? "无" : this.detail.getIncidentSource()));
            view.setReportContentText(CommonUtils.isStringEmpty(this.detail.getIncidentContent()) ? "" : this.detail.getIncidentContent());
            duty = this.detail.getDuty();
            if ("地产类".equals(duty)) {
                view.setResponsible1Checked(false);
                view.setResponsible2Checked(true);
            } else {
                view.setResponsible1Checked(true);
                view.setResponsible2Checked(false);
            }
            view.setCategoryText(CommonUtils.isStringEmpty(this.detail.getBigTypeName()) ? "" : this.detail.getBigTypeName());
            String region;
            // In-house reports show the room sign followed by the paid service type in full-width
            // brackets. Public-area reports show the regional place, and builds whose VERSION_TYPE
            // starts with jh also show the room sign separately.
            if (inHouse) {
                region = "房屋编号:" + (CommonUtils.isStringEmpty(this.detail.getRoomSign()) ? "无" : this.detail.getRoomSign() + "（" + this.detail.getPaidServiceType() + "）");
            } else {
                region = "公区名称:" + (CommonUtils.isStringEmpty(this.detail.getRegionalPlace()) ? "无" : this.detail.getRegionalPlace());
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("jh")) {
                    view.setRoomSignText("房屋编号:" + (CommonUtils.isStringEmpty(this.detail.getRoomSign()) ? "无" : this.detail.getRoomSign() + "（" + this.detail.getPaidServiceType() + "）"));
                }
            }
            view.setRoomNameText(region);
            view.setReportUsernameText("报事人:" + (CommonUtils.isStringEmpty(
                this.detail.getIncidentMan()) ? "无" : this.detail.getIncidentMan()));
            view.setContactPhoneText("报事电话:" + (CommonUtils.isStringEmpty(
                this.detail.getPhone()) ? "无" : this.detail.getPhone()));
            // Only the huayu and huayu_test builds label the reserve date as an appointment time;
            // the value shown is the same.
            if (org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("huayu") || org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                view.setReserveTimeText("预约处理时间:" + (CommonUtils.isStringEmpty(
                    this.detail.getReserveDate()) ? "无" : this.detail.getReserveDate()));
            } else {
                view.setReserveTimeText("要求处理时间:" + (CommonUtils.isStringEmpty(
                    this.detail.getReserveDate()) ? "无" : this.detail.getReserveDate()));
            }
            // A limit of 0 shows the none text; 24 shows 24 followed by the hours unit.
            view.setDealLimitText("处理时限:" + (
                this.detail.getDealLimit() == 0 ? "无" : this.detail.getDealLimit() + "小时"));
            view.setDispatchTimeText("抢单/分派时间:" + (CommonUtils.isStringEmpty(
                this.detail.getDispDate()) ? "无" : this.detail.getDispDate()));
            // A stored receiving date hides the confirm control and marks receiving as confirmed;
            // an empty one shows the control and clears the flag. The arrival block below follows
            // the same rule.
            if (!CommonUtils.isStringEmpty(this.detail.getReceivingDate())) {
                view.setReceivingTimeText(this.detail.getReceivingDate());
                view.setReceivingVisibility(View.INVISIBLE);
                receivingConfirmed = true;
            } else {
                view.setReceivingTimeText("");
                view.setReceivingVisibility(View.VISIBLE);
                receivingConfirmed = false;
            }
            if (!CommonUtils.isStringEmpty(this.detail.getArriveData())) {
                view.setArriveTimeText(this.detail.getArriveData());
                view.setArriveVisibility(View.INVISIBLE);
                arrivalConfirmed = true;
            } else {
                view.setArriveTimeText("");
                view.setArriveVisibility(View.VISIBLE);
                arrivalConfirmed = false;
            }
            view.setDealManText("责任人:" + (CommonUtils.isStringEmpty(
                this.detail.getDealMan()) ? "无" : this.detail.getDealMan()));
            view.setAssistantManText("协助人:" + (CommonUtils.isStringEmpty(
                this.detail.getAssistant()) ? "无" : this.detail.getAssistant()));
            view.setCompleteContentText(CommonUtils.isStringEmpty(this.detail.getDealSituation()) ? "" : this.detail.getDealSituation());
            view.setRatedWorkHourText("额定工时:" + (this.detail.getRatedWorkHour()) + "小时");
            view.setKpiRatioText("绩效系数:" + (this.detail.getKPIRatio()));
            view.setOverdueReasonText(CommonUtils.isStringEmpty(
                this.detail.getOverdueReason()) ? "" : this.detail.getOverdueReason());
            view.setSourceText("金额合计:" + (this.detail.getDueAmount()));
            // Server images are drawn before the view is asked to load the report count for this
            // community.
            showFiles();
            view.getReportCount(commId, 3);
        }
    }

    @Override
    public void callPhone() {
        if (detail != null) {
            String phone = detail.getPhone();
            if (CommonUtils.isStringEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else if (phone.length() != 11) {
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
            } else {
                try {
                    Long.parseLong(phone);
                    view.showCallDialog(phone);
                } catch (NumberFormatException e) {
                    view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                }
            }
        }
    }

    @Override
    public void showFiles() {
        String img = "";
        String newImg = "";
        if (detail != null) {
            String incidentImgs = detail.getIncidentImgs();
            if (!CommonUtils.isStringEmpty(detail.getFollowImgs())) {
                String[] tempPaths = detail.getFollowImgs().replace('\\', '/').split(",");
                for (String tempPath : tempPaths) {
                    if (!CommonUtils.isStringEmpty(tempPath)) {
                        if (tempPath.contains("http")) {
                            newImg += (tempPath + ",");
                        } else {
                            newImg += (AppPreferences.getInstance().getUrl() + tempPath + ",");
                        }
                    }
                }
            }
            // With server URL U, follow-up a.jpg and incident b.png, newImg is Ua.jpg, and img
            // becomes Ua.jpg,b.png plus a trailing comma, so later parts can be appended directly.
            img = newImg + incidentImgs;
            if (!CommonUtils.isStringEmpty(img) && !img.endsWith(",")) {
                img = img + ",";
            }
        }
        if (CommonUtils.isStringEmpty(img)) {
            img = initialImgPaths;
        } else {
            img += initialImgPaths;
        }
        String[] paths;
        // The empty pieces that split produces, for example after a trailing comma, are skipped in
        // the loop below.
        if (CommonUtils.isStringEmpty(img + newImgPaths)) {
            paths = new String[0];
        } else {
            paths = (img + newImgPaths).split(",");
        }
        List<FileTypeBean> typeList = new ArrayList<>();
        // A single image group is built and added even when it holds no files, so the view gets a
        // list of size one.
        FileTypeBean fileType = new FileTypeBean();
        fileType.typeName = "图片文件";
        fileType.files = new ArrayList<>();
        for (String picPath : paths) {
            if (CommonUtils.isStringEmpty(picPath)) {
                continue;
            }
            // Names ending in jpg or png in all lower or all upper case are kept; a.Jpg or a.jpeg
            // is dropped.
            if (picPath.endsWith("jpg") ||
                    picPath.endsWith("JPG") ||
                    picPath.endsWith("png") ||
                    picPath.endsWith("PNG")) {
                Log.e("查看图片添加", picPath);
                fileType.files.add(picPath);
            }
        }
        typeList.add(fileType);
        Log.e("相机图片3", "" + typeList.size());
        view.showFileList(typeList);
    }

    @Override
    public void deleteImage(String imgPath) {
        String[] paths = newImgPaths.split(",");
        String temp = "";
        for (String path : paths) {
            if (path.equals(imgPath) || CommonUtils.isStringEmpty(path)) {
                continue;
            }
            temp += path + ",";
        }
        // Removes the trailing comma added in the loop; an empty result stays empty.
        newImgPaths = CommonUtils.isStringEmpty(temp) ? temp : temp.substring(0, temp.length() - 1);
        showFiles();
    }

    @Override
    public void openCamera(int position) {
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(position);
        }
    }

    @Override
    public void checkSavedImage(String changeImgPath) {
        if (CommonUtils.isStringEmpty(changeImgPath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(changeImgPath);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(changeImgPath);
            }
        }
    }

    @Override
    public void addImage(String imgPath) {
        if (CommonUtils.isStringEmpty(imgPath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(imgPath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        if (CommonUtils.isStringEmpty(newImgPaths)) {
            newImgPaths = imgPath;
        } else {
            newImgPaths = newImgPaths + "," + imgPath;
        }
        showFiles();
    }

    @Override
    public void setEditable(boolean isEnable) {
        editable = isEnable;
    }

    @Override
    public void confirmDeal(String remark,String deal ,String assignRemarkA, String assignRemarkB) {
        Log.e("查看处理权限", "" + hasPermission);
        this.remark = remark;
        this.assignRemarkA = assignRemarkA;
        this.assignRemarkB = assignRemarkB;
        if (!hasPermission) {
            view.showMsg("没有权限处理");
            return;
        }
        if (!receivingConfirmed) {
            view.showMsg("请确认接单时间");
            return;
        }
        if (!arrivalConfirmed) {
            view.showMsg("请确认到场时间");
            return;
        }

        // selectedType may still be null here if no fine type was loaded or chosen.
        view.toReportAccomplishActivity(commId, detail, selectedType);
    }

    @Override
    public void selectArriveTime(String time) {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            if (CommonUtils.isStringEmpty(time) || "请确认接单".equals(time)) {
                view.showMsg("请先确认接单");
                return;
            }
            view.arriveIncident(commId, detail.getIncidentID());
        }
    }

    @Override
    public void setArriveTime(String arriveDate) {
        arrivalConfirmed = true;
        view.setArriveVisibility(View.INVISIBLE);
        view.setArriveTimeText(arriveDate);
    }

    @Override
    public void setReceivingTime(String receivingDate) {
        receivingConfirmed = true;
        view.setReceivingVisibility(View.INVISIBLE);
        view.setReceivingTimeText(receivingDate);
    }

    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void showStatus(int position) {
        view.toSelectView(position);
    }

    @Override
    public void selectReceivingTime() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            view.receiveIncident(commId, detail.getIncidentID());
        }
    }

    @Override
    public void onSignClick() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            view.toSignUser();
        }
    }

    @Override
    public void setSignFile(String fileName) {
        signName = fileName;
        if (!CommonUtils.isStringEmpty(fileName)) {
            view.setSignUserText("点击重签");
            view.setSignPreviewVisibility(View.VISIBLE);
            view.showSignImage(fileName);
        }else{
            view.setSignUserText("点击签名");
            view.setSignPreviewVisibility(View.GONE);
        }
    }

    @Override
    public void showSign() {
        if (!CommonUtils.isStringEmpty(signName)) {
            view.toPictureView(signName);
        }
    }
    @Override
    public void setPermission(boolean permission,boolean jh) {
        hasPermission = permission;
        jhMode = jh;
        if (hasPermission) {
            view.setDealLayoutVisibility(View.VISIBLE);
            if (!CommonUtils.isStringEmpty(detail.getReceivingDate())) {
                view.setReceivingTimeText(detail.getReceivingDate());
                view.setReceivingVisibility(View.INVISIBLE);
            } else {
                view.setReceivingTimeText("");
                view.setReceivingVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStringEmpty(detail.getArriveData())) {
                view.setArriveTimeText(detail.getArriveData());
                view.setArriveVisibility(View.INVISIBLE);
            } else {
                view.setArriveTimeText("");
                view.setArriveVisibility(View.VISIBLE);
            }
        } else {
            view.setReceivingEnabled(false);
            view.setReceivingBackground(R.drawable.fragment_ban);
            view.setArriveEnabled(false);
            view.setArriveBackground(R.drawable.fragment_ban);
            view.setFollowUpEnabled(false);
            view.setFollowUpBackground(R.drawable.fragment_ban);
            view.setForwardEnabled(false);
            view.setForwardBackground(R.drawable.fragment_ban);
            view.setCompleteEnabled(false);
            view.setCompleteBackground(R.drawable.fragment_ban);
            view.setAssistApplyEnabled(false);
            view.setAssistApplyBackground(R.drawable.fragment_ban);
        }
        // Runs after the branch above, so it wins. It needs VERSION_TYPE to be exactly jh or
        // jhtest, unlike the prefix test in showDealDetail. Permission is forced true, and of
        // these buttons only follow-up and forward stay enabled.
        if (jhMode && ("jh".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)))){
            hasPermission = true;
            view.setReceivingEnabled(false);
            view.setReceivingBackground(R.drawable.fragment_ban);
            view.setArriveEnabled(false);
            view.setArriveBackground(R.drawable.fragment_ban);
            view.setFollowUpEnabled(true);
            view.setFollowUpBackground(R.drawable.fragment_btn);
            view.setForwardEnabled(true);
            view.setForwardBackground(R.drawable.fragment_btn);
            view.setCompleteEnabled(false);
            view.setCompleteBackground(R.drawable.fragment_ban);
            view.setAssistApplyEnabled(false);
            view.setAssistApplyBackground(R.drawable.fragment_ban);
        }
        // Refreshes the category label; a null big type name shows as empty.
        view.setCategoryText(CommonUtils.isStringEmpty(detail.getBigTypeName())?"":detail.getBigTypeName());
    }

    @Override
    public void selectType() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            Log.e("参数", detail.getIncidentPlace() + ":" + detail.getBigCorpTypeCode() + ":" + duty);
            view.toSelectReportType(detail.getIncidentPlace(), 1, detail.getBigCorpTypeCode(),duty );
        }
    }

    @Override
    public void setType(JhReportTypeBean typeBean) {
        if (typeBean == null) {
            return;
        }
        selectedType = typeBean;
        detail.setFineTypeName(typeBean.getTypeName());
        view.setSmallTypeText(typeBean.getTypeName()+"(点击重选)");
        if (typeBean.getIsTousu() == 1) {
            view.setComplaints1Checked(false);
            view.setComplaints2Checked(true);
        } else {
            view.setComplaints1Checked(true);
            view.setComplaints2Checked(false);
        }
        view.submitReportDeal(commId, typeBean.getCorpTypeID(), detail.getIncidentID());
    }

    @Override
    public void onCategoryClick(String receivingTime) {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else if (CommonUtils.isStringEmpty(receivingTime)) {
            view.showMsg("请先确定接单");
        } else {
            view.getOverDueReason(commId);
        }
    }

    @Override
    public void setOverDueReasonList(List<ReportOverDueReasonBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        view.showOverDueReasonList(list);
    }

    @Override
    public void setOverDueReason(ReportOverDueReasonBean bean) {
        if (bean == null) {
            return;
        }
        selectedReason = bean;
        view.setOverdueReasonText(bean.getDictionaryName()+"(点击重选)");
    }

    @Override
    public void checkOverdue() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            long nowTime;
            if (CommonUtils.isStringEmpty(detail.getReserveDate())) {
                String incidentDate = detail.getIncidentDate();
                boolean isMinusFormat = incidentDate.contains("-");
                nowTime = DateUtils.parseToMillis(incidentDate,
                    isMinusFormat ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            } else {
                String reserveDate = detail.getReserveDate();
                boolean isMinusFormat = reserveDate.contains("-");
                nowTime = DateUtils.parseToMillis(reserveDate,
                    isMinusFormat ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            }
            // Deadline is the start plus dealLimit hours in milliseconds. A start of 08:00 with
            // limit 4 gives 12:00, so at 12:01 the report is overdue; a limit of 0 makes the start
            // itself the deadline.
            long overdueTime = (detail.getDealLimit() * 60 * 60 * 1000) + nowTime;
            boolean isOverTime = overdueTime < System.currentTimeMillis();
            view.toReportFollowActivity(commId, detail.getIncidentID(), isOverTime);
        }
    }

    @Override
    public void uploadDeal() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            view.toReportForwardActivity(commId, detail.getIncidentID(),
                detail.getIncidentPlace(),
                detail.getDrClass(),
                detail.getIsTouSu(),
                detail.getBigTypeName(),
                detail.getBigCorpTypeID(),
                detail.getDuty());
        }
    }

    @Override
    public void onTypeInfoClick() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            view.toReportDelActivity(commId, detail.getIncidentID());
        }
    }

    @Override
    public void onCodeClick() {
        if (!hasPermission) {
            view.showMsg("没有处理权限");
        } else {
            view.toEquipmentNameActivity(commId);
        }
    }

    @Override
    public void setEquipment(EquipmentFixingBean fixing) {
        if (fixing == null) {
            return;
        }
        equipmentId = fixing.getId();
        view.setDeviceNameText(fixing.getEquipmentName());
    }

    @Override
    public void clearEquipment() {
        equipmentId = "";
        view.setDeviceNameText("");
    }

    @Override
    public void saveDetail() {
        if (detail != null) {
            view.toServiceFeeAddActivity(detail.getCustID(),detail.getRoomID(),detail.getIncidentID(),detail.getCoordinateNum(),commId);
        }
    }

    @Override
    public void toApply(String title) {
        view.toApplyActivity(title, detail);
    }

    @Override
    public void addAmount(double amount) {
        if (detail != null) {
            detail.setDueAmount((float) (detail.getDueAmount()+amount));
            view.setSourceText("金额合计:" + (detail.getDueAmount()));
        }
    }

    @Override
    public void subtractAmount(double amount) {
        if (detail != null) {

            detail.setDueAmount((float) (detail.getDueAmount() <= 0 ? 0f : (detail.getDueAmount() - amount)));
            view.setSourceText("金额合计:" + (detail.getDueAmount()));
        }
    }

    @Override
    public void onSubmitSuccess(List<String> strings) {
        view.exit();
    }

    @Override
    public void setAbandonPermission(String result) {
        if ("1".equals(result)) {
            view.setDeleteEnabled(true);
            view.setDeleteBackground(R.drawable.fragment_btn);
        }if (jhMode && ("jh".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)))){
            view.setDeleteEnabled(false);
            view.setDeleteBackground(R.drawable.fragment_ban);
        }
    }

    @Override
    public void setWarning(String activityFrom, ReportWarningBean bean) {
        view.setScheduleVisibility(View.GONE);
    }

    /**
     * This method and the two after it only pass their arguments to the view.
     */
    @Override
    public void showPhoneDialog(String[] phones) {
        view.showPhoneDialog(phones);
    }

    @Override
    public void confirmCall(String phone) {
        view.showCallConfirm(phone);
    }

    @Override
    public void dial(String phone) {
        view.callPhone(phone);
    }
}
