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
 * Presenter for one deal order. It holds the loaded detail, the chosen fine type and overdue
 * reason, the locally added photos, and the receiving and arrival confirmations. Most actions
 * first check hasPermission and report a message through the view instead of acting.
 */
public class DealPresenter implements ReportDealDetailView{

    private boolean editable;
    private String equipmentId;
    private JhReportTypeBean selectedType; // 选择的报事类型
    private ReportDealDetailBean detail; //报事详细信息
    private ReportOverDueReasonBean selectedReason; //选择的超时原因
    private DealDetailView view;
    private String remark;
    private String duty; //责任类型 物业类 或者 地产类
    /**
     * Comma-separated paths of photos added on this device, with no trailing comma. deleteImage
     * only edits this list, so images that come with the detail cannot be removed.
     */
    private String newImgPaths="";//相机图片地址
    private String initialImgPaths="";
    private String commId;
    private boolean hasPermission; //处理权限：true 有处理权限 false 无处理权限
    private boolean receivingConfirmed; //接单时间是否点击确定
    private boolean arrivalConfirmed; //到场时间是否点击确定
    private String assignRemarkA;
    private String assignRemarkB;
    private boolean inHouse; // 报事类型 true = 户内； false = 公区
    private boolean jhMode;
    private String signName;

    public DealPresenter(DealDetailView view) {
        this.view = view;
    }
    @Override
    public void init() {
        view.loadDetail();
        view.hideLoading();
        equipmentId = "";
        editable = true;
    }

    @Override
    public void showDealDetail(String commId, ReportDealDetailBean detail) {
        this.detail = detail;
        this.commId = commId;
        if (this.detail == null) {
            view.showPhoto("数据异常");
            view.clearInput();
        } else {
            // The fine type is restored only when its name, code and ID are all non-empty.
            // Otherwise selectedType stays as it was.
            if (!CommonUtils.isStringEmpty(this.detail.getFineTypeName())
                && !CommonUtils.isStringEmpty(this.detail.getFineCorpTypeCode())
                && !CommonUtils.isStringEmpty(this.detail.getFineCorpTypeID())) {
                selectedType = new JhReportTypeBean();
                selectedType.setTypeCode(this.detail.getFineCorpTypeCode());
                selectedType.setCorpTypeID(this.detail.getFineCorpTypeID());
                selectedType.setTypeName(this.detail.getFineTypeName());
                view.setTvPlaceText(this.detail.getFineTypeName()+"(点击重选)");
            }
            inHouse = "户内".equals(this.detail.getIncidentPlace());
            view.setItemCount("报事编号:" + (CommonUtils.isStringEmpty(
                this.detail.getIncidentNum()) ? "无" : this.detail.getIncidentNum()), this.detail.getIncidentLevel());
            if (this.detail.getIsTouSu() == 1) {
                view.setAddressEnable(false);
                view.setOwnerEnable(true);
            } else {
                view.setAddressEnable(true);
                view.setOwnerEnable(false);
            }
            view.setTvStatusText("报事来源: " + (CommonUtils.isStringEmpty(
                this.detail.getIncidentSource()) ? "无" : this.detail.getIncidentSource()));
            view.setContactText(CommonUtils.isStringEmpty(this.detail.getIncidentContent()) ? "" : this.detail.getIncidentContent());
            duty = this.detail.getDuty();
            if ("地产类".equals(duty)) {
                view.setLevelEnable(false);
                view.setNoteEnable(true);
            } else {
                view.setLevelEnable(true);
                view.setNoteEnable(false);
            }
            view.setDurationText(CommonUtils.isStringEmpty(this.detail.getBigTypeName()) ? "" : this.detail.getBigTypeName());
            String region;
            if (inHouse) {
                // The paid service type is appended in parentheses only when a room sign exists.
                // An empty sign shows "无" alone.
                region = "房屋编号:" + (CommonUtils.isStringEmpty(this.detail.getRoomSign()) ? "无" : this.detail.getRoomSign() + "（" + this.detail.getPaidServiceType() + "）");
            } else {
                region = "公区名称:" + (CommonUtils.isStringEmpty(this.detail.getRegionalPlace()) ? "无" : this.detail.getRegionalPlace());
                // VERSION_TYPE selects the build variant. jh builds also show the room number for
                // public-area incidents.
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("jh")) {
                    view.setTypeText("房屋编号:" + (CommonUtils.isStringEmpty(this.detail.getRoomSign()) ? "无" : this.detail.getRoomSign() + "（" + this.detail.getPaidServiceType() + "）"));
                }
            }
            view.setRemark(region);
            view.showReasonDialog("报事人:" + (CommonUtils.isStringEmpty(
                this.detail.getIncidentMan()) ? "无" : this.detail.getIncidentMan()));
            view.setOwnerText("报事电话:" + (CommonUtils.isStringEmpty(
                this.detail.getPhone()) ? "无" : this.detail.getPhone()));
            if (org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("huayu") || org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                view.setAddressText("预约处理时间:" + (CommonUtils.isStringEmpty(
                    this.detail.getReserveDate()) ? "无" : this.detail.getReserveDate()));
            } else {
                view.setAddressText("要求处理时间:" + (CommonUtils.isStringEmpty(
                    this.detail.getReserveDate()) ? "无" : this.detail.getReserveDate()));
            }
            // A limit of 0 is shown as "无", not as 0 hours.
            view.setAmountText("处理时限:" + (
                this.detail.getDealLimit() == 0 ? "无" : this.detail.getDealLimit() + "小时"));
            view.setTvTagText("抢单/分派时间:" + (CommonUtils.isStringEmpty(
                this.detail.getDispDate()) ? "无" : this.detail.getDispDate()));
            if (!CommonUtils.isStringEmpty(this.detail.getReceivingDate())) {
                view.setTvReportNumText(this.detail.getReceivingDate());
                view.setCountVisible(View.INVISIBLE);
                receivingConfirmed = true;
            } else {
                view.setTvReportNumText("");
                view.setCountVisible(View.VISIBLE);
                receivingConfirmed = false;
            }
            if (!CommonUtils.isStringEmpty(this.detail.getArriveData())) {
                view.setLimitText(this.detail.getArriveData());
                view.setLimitVisible(View.INVISIBLE);
                arrivalConfirmed = true;
            } else {
                view.setLimitText("");
                view.setLimitVisible(View.VISIBLE);
                arrivalConfirmed = false;
            }
            view.setTvReportDateText("责任人:" + (CommonUtils.isStringEmpty(
                this.detail.getDealMan()) ? "无" : this.detail.getDealMan()));
            view.setTvReportStatusText("协助人:" + (CommonUtils.isStringEmpty(
                this.detail.getAssistant()) ? "无" : this.detail.getAssistant()));
            view.setTvDealUserText(CommonUtils.isStringEmpty(this.detail.getDealSituation()) ? "" : this.detail.getDealSituation());
            view.setTvRemarkText("额定工时:" + (this.detail.getRatedWorkHour()) + "小时");
            view.setTvPhotoText("绩效系数:" + (this.detail.getKPIRatio()));
            view.setTvTimeText(CommonUtils.isStringEmpty(
                this.detail.getOverdueReason()) ? "" : this.detail.getOverdueReason());
            view.setTvPersonText("金额合计:" + (this.detail.getDueAmount()));
            // Rebuilds the image list from this detail's follow and incident images.
            showFiles();
            view.setReasonPosition(commId, 3);
        }
    }

    @Override
    public void callPhone() {
        if (detail != null) {
            String phone = detail.getPhone();
            if (CommonUtils.isStringEmpty(phone)) {
                view.showPhoto("未填写联系电话");
            } else if (phone.length() != 11) {
                view.showPhoto("联系电话有误(不是有效11位移动电话号码)");
            } else {
                try {
                    Long.parseLong(phone);
                    view.setLevelText(phone);
                } catch (NumberFormatException e) {
                    view.showPhoto("联系电话有误(不是有效11位移动电话号码)");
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
            img = newImg + incidentImgs;
            // The trailing comma keeps the last incident path from running into the next part.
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
        // initialImgPaths stays empty in this class, so img ends with a comma whenever it is
        // non-empty. Appending newImgPaths therefore keeps the paths separate.
        if (CommonUtils.isStringEmpty(img + newImgPaths)) {
            paths = new String[0];
        } else {
            paths = (img + newImgPaths).split(",");
        }
        List<FileTypeBean> typeList = new ArrayList<>();
        FileTypeBean fileType = new FileTypeBean();
        fileType.typeName = "图片文件";
        fileType.files = new ArrayList<>();
        for (String picPath : paths) {
            if (CommonUtils.isStringEmpty(picPath)) {
                continue;
            }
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
        newImgPaths = CommonUtils.isStringEmpty(temp) ? temp : temp.substring(0, temp.length() - 1);
        showFiles();
    }

    @Override
    public void openCamera(int position) {
        if (!view.isInputValid(Manifest.permission.CAMERA)) {
            view.showPhoto("由于用户拒绝授权,无法打开相机");
        } else {
            view.setPhotoCount(position);
        }
    }

    @Override
    public void checkSavedImage(String changeImgPath) {
        if (CommonUtils.isStringEmpty(changeImgPath)) {
            view.showPhoto("图片保存失败,请重试");
        } else {
            File file = new File(changeImgPath);
            if (!file.exists()) {
                view.showPhoto("图片保存失败,请重试");
            } else {
                view.setCountText(changeImgPath);
            }
        }
    }

    @Override
    public void addImage(String imgPath) {
        if (CommonUtils.isStringEmpty(imgPath)) {
            view.showPhoto("添加失败,图片不存在");
            return;
        }
        File file = new File(imgPath);
        if (!file.exists()) {
            view.showPhoto("添加失败,图片不存在");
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
            view.showPhoto("没有权限处理");
            return;
        }
        if (!receivingConfirmed) {
            view.showPhoto("请确认接单时间");
            return;
        }
        if (!arrivalConfirmed) {
            view.showPhoto("请确认到场时间");
            return;
        }

        view.showJhDealDetail(commId, detail, selectedType);
    }

    @Override
    public void selectArriveTime(String time) {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else {
            // The placeholder text "请确认接单" counts as no receiving time.
            if (CommonUtils.isStringEmpty(time) || "请确认接单".equals(time)) {
                view.showPhoto("请先确认接单");
                return;
            }
            view.setDealInfo(commId, detail.getIncidentID());
        }
    }

    @Override
    public void setArriveTime(String arriveDate) {
        arrivalConfirmed = true;
        view.setLimitVisible(View.INVISIBLE);
        view.setLimitText(arriveDate);
    }

    @Override
    public void setReceivingTime(String receivingDate) {
        receivingConfirmed = true;
        view.setCountVisible(View.INVISIBLE);
        view.setTvReportNumText(receivingDate);
    }

    @Override
    public void dismissDialog() {
        view.hideDialog();
    }

    @Override
    public void showStatus(int position) {
        view.setStatusVisible(position);
    }

    @Override
    public void selectReceivingTime() {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else {
            view.setReasonText(commId, detail.getIncidentID());
        }
    }

    @Override
    public void onSignClick() {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else {
            view.showLoading();
        }
    }

    @Override
    public void setSignFile(String fileName) {
        signName = fileName;
        if (!CommonUtils.isStringEmpty(fileName)) {
            view.setTvNoteText("点击重签");
            view.setNoteVisible(View.VISIBLE);
            view.setTvRecordText(fileName);
        }else{
            view.setTvNoteText("点击签名");
            view.setNoteVisible(View.GONE);
        }
    }

    @Override
    public void showSign() {
        if (!CommonUtils.isStringEmpty(signName)) {
            view.setNoteText(signName);
        }
    }
    @Override
    public void setPermission(boolean permission,boolean jh) {
        hasPermission = permission;
        jhMode = jh;
        if (hasPermission) {
            view.setCheckVisible(View.VISIBLE);
            if (!CommonUtils.isStringEmpty(detail.getReceivingDate())) {
                view.setTvReportNumText(detail.getReceivingDate());
                view.setCountVisible(View.INVISIBLE);
            } else {
                view.setTvReportNumText("");
                view.setCountVisible(View.VISIBLE);
            }
            if (!CommonUtils.isStringEmpty(detail.getArriveData())) {
                view.setLimitText(detail.getArriveData());
                view.setLimitVisible(View.INVISIBLE);
            } else {
                view.setLimitText("");
                view.setLimitVisible(View.VISIBLE);
            }
        } else {
            view.setOverDueEnable(false);
            view.setProgress(R.drawable.fragment_ban);
            view.setTypeEnable(false);
            view.setDurationVisible(R.drawable.fragment_ban);
            view.setRemarkEnable(false);
            view.setAmountVisible(R.drawable.fragment_ban);
            view.setDurationEnable(false);
            view.setContactVisible(R.drawable.fragment_ban);
            view.setAmountEnable(false);
            view.setAddressVisible(R.drawable.fragment_ban);
            view.setContactEnable(false);
            view.setOwnerVisible(R.drawable.fragment_ban);
        }
        // When this condition holds, hasPermission is forced to true. Every later permission check
        // then passes, even if permission was passed in as false. The field states set below
        // replace the ones set above.
        if (jhMode && ("jh".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)))){
            hasPermission = true;
            view.setOverDueEnable(false);
            view.setProgress(R.drawable.fragment_ban);
            view.setTypeEnable(false);
            view.setDurationVisible(R.drawable.fragment_ban);
            view.setRemarkEnable(true);
            view.setAmountVisible(R.drawable.fragment_btn);
            view.setDurationEnable(true);
            view.setContactVisible(R.drawable.fragment_btn);
            view.setAmountEnable(false);
            view.setAddressVisible(R.drawable.fragment_ban);
            view.setContactEnable(false);
            view.setOwnerVisible(R.drawable.fragment_ban);
        }
        view.setDurationText(CommonUtils.isStringEmpty(detail.getBigTypeName())?"":detail.getBigTypeName());
    }

    @Override
    public void selectType() {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else {
            Log.e("参数", detail.getIncidentPlace() + ":" + detail.getBigCorpTypeCode() + ":" + duty);
            view.addDealRecord(detail.getIncidentPlace(), 1, detail.getBigCorpTypeCode(),duty );
        }
    }

    @Override
    public void setType(JhReportTypeBean typeBean) {
        if (typeBean == null) {
            return;
        }
        selectedType = typeBean;
        detail.setFineTypeName(typeBean.getTypeName());
        view.setTvPlaceText(typeBean.getTypeName()+"(点击重选)");
        if (typeBean.getIsTousu() == 1) {
            view.setAddressEnable(false);
            view.setOwnerEnable(true);
        } else {
            view.setAddressEnable(true);
            view.setOwnerEnable(false);
        }
        view.submitDeal(commId, typeBean.getCorpTypeID(), detail.getIncidentID());
    }

    @Override
    public void onCategoryClick(String receivingTime) {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else if (CommonUtils.isStringEmpty(receivingTime)) {
            view.showPhoto("请先确定接单");
        } else {
            view.setTvCategoryText(commId);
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
        view.setTvTimeText(bean.getDictionaryName()+"(点击重选)");
    }

    @Override
    public void checkOverdue() {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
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
            long overdueTime = (detail.getDealLimit() * 60 * 60 * 1000) + nowTime;
            boolean isOverTime = overdueTime < System.currentTimeMillis();
            view.setDealEnable(commId, detail.getIncidentID(), isOverTime);
        }
    }

    @Override
    public void uploadDeal() {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else {
            view.uploadDeal(commId, detail.getIncidentID(),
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
            view.showPhoto("没有处理权限");
        } else {
            view.setTypeInfo(commId, detail.getIncidentID());
        }
    }

    @Override
    public void onCodeClick() {
        if (!hasPermission) {
            view.showPhoto("没有处理权限");
        } else {
            view.setTvCodeText(commId);
        }
    }

    @Override
    public void setEquipment(EquipmentFixingBean fixing) {
        if (fixing == null) {
            return;
        }
        equipmentId = fixing.getId();
        view.setTvAddressText(fixing.getEquipmentName());
    }

    @Override
    public void clearEquipment() {
        equipmentId = "";
        view.setTvAddressText("");
    }

    @Override
    public void saveDetail() {
        if (detail != null) {
            view.saveDetail(detail.getCustID(),detail.getRoomID(),detail.getIncidentID(),detail.getCoordinateNum(),commId);
        }
    }

    @Override
    public void showRecord(String recordId) {
        view.showDealDetail(recordId, detail);
    }

    @Override
    public void addAmount(double amount) {
        if (detail != null) {
            detail.setDueAmount((float) (detail.getDueAmount()+amount));
            view.setTvPersonText("金额合计:" + (detail.getDueAmount()));
        }
    }

    @Override
    public void subtractAmount(double amount) {
        if (detail != null) {

            detail.setDueAmount((float) (detail.getDueAmount() <= 0 ? 0f : (detail.getDueAmount() - amount)));
            view.setTvPersonText("金额合计:" + (detail.getDueAmount()));
        }
    }

    @Override
    public void onSubmitSuccess(List<String> strings) {
        view.clearInput();
    }

    @Override
    public void setSubmitState(String result) {
        if ("1".equals(result)) {
            view.setSubmitEnable(true);
            view.setTypeVisible(R.drawable.fragment_btn);
        }if (jhMode && ("jh".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(org.xutils.x.app().getString(R.string.VERSION_TYPE)))){
            view.setSubmitEnable(false);
            view.setTypeVisible(R.drawable.fragment_ban);
        }
    }

    @Override
    public void setWarning(String activityFrom, ReportWarningBean bean) {
        view.setLevelVisible(View.GONE);
    }

    @Override
    public void showPhotoList(String[] paths) {
        view.showPhotoList(paths);
    }

    @Override
    public void setSourceName(String sourceName) {
        view.setTvSourceText(sourceName);
    }

    @Override
    public void setLevelName(String levelName) {
        view.setTvLevelText(levelName);
    }
}
