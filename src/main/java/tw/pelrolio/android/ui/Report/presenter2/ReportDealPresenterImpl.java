/*
 * Presents the form for handling a report incident. handleIntent stores the detail bean and the
 * preselected small type, and refreshView fills the form from them, picking an indoor or outdoor
 * layout and checking whether the order is overdue. Later callbacks record the user's choices in
 * fields: equipment, small type, room, overdue reason, signature and a comma-separated list of
 * picture paths. submit checks these, then either asks the view to upload the pictures or calls
 * submitContent directly, which sends the recorded values to the view.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Report.contract.ReportOverDueView;
import tw.pelrolio.android.ui.Report.presenter.OverDueView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportDealPresenterImpl implements OverDueView {

    private ReportOverDueView view;
    private boolean hasSignature;
    private String commId = "";
    private ReportDealDetailBean dealDetail;
    private String signPath = "";
    /**
     * Picture paths joined by commas, empty when there are none, so no single path may contain a
     * comma.
     */
    private String picturePaths = "";
    private boolean isIndoor;

    /**
     * Default duty label sent to the small-type picker; refreshView replaces it with the detail's
     * duty when that is set.
     */
    private String corpType = "物业类";
    private JhReportTypeBean smallType;
    private RoomSignBean roomSign;
    private String equipmentId;
    private String dealDesc;
    private String remark;
    private ReportOverDueReasonBean overDueReason;

    public ReportDealPresenterImpl(ReportOverDueView view) {
        this.view = view;
        hasSignature = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        commId = intent.getStringExtra("commId");
        dealDetail = intent.getParcelableExtra("ReportDealDetailBean");
        smallType = intent.getParcelableExtra("ReportSmallTypeBean");
        // Without a detail bean the form is not set up, and most later methods read dealDetail and
        // need it set.
        if (dealDetail != null) {
            view.initActionBar();
            view.initRecyclerView();
            view.initListener();
            refreshView();
        }
    }

    private void refreshView() {
        if (!CommonUtils.isStringEmpty(dealDetail.getDuty())) {
            corpType = dealDetail.getDuty();
        }
        // A null place counts as outdoor. Indoor incidents show the cost row. Outdoor ones show
        // the status row and preload any equipment that is already linked.
        isIndoor = ("户内".equals(dealDetail.getIncidentPlace()));//判断是否是户内

        if (isIndoor) {
            view.setDeviceVisible(View.GONE);
            view.setRlCoseVisible(View.VISIBLE);
        } else {
            view.setRlCoseVisible(View.GONE);
            view.setDeviceVisible(View.VISIBLE);
            if (!CommonUtils.isStringEmpty(dealDetail.getEquipmentName())) {
                equipmentId = dealDetail.getEqId();
                view.setTvDeviceNameText(dealDetail.getEquipmentName() + "(点击重选)");
            }
        }
        // 非投诉工单才判断是否超时
        if (dealDetail.getIsTouSu() == 0) {
            // The deadline starts at the reserve date when one is set, and otherwise at the
            // incident date, which must then not be null. Dates containing a dash parse as
            // yyyy-MM-dd and others as yyyy/MM/dd.
            long target;
            if (CommonUtils.isStringEmpty(dealDetail.getReserveDate())) {
                String dateString = dealDetail.getIncidentDate();
                target = DateUtils.parseToMillis(dateString, dateString.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            } else {
                String reserve = dealDetail.getReserveDate();
                target = DateUtils.parseToMillis(reserve, reserve.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            }
            // DealLimit counts hours: a limit of 24 adds 86,400,000 ms, so an incident dated 08:00
            // yesterday becomes overdue after 08:00 today, and the view is enabled exactly when
            // the order is overdue.
            boolean isOver = (target + dealDetail.getDealLimit() * 60 * 60 * 1000) < System.currentTimeMillis();
            view.setEnable(isOver);
        }

        if (smallType != null) {
            view.setTvReportSmallTypeText(smallType.getTypeName()+"(点击重选)");
        }

        view.setTvRatedWorkHourText("额定工时:" + dealDetail.getRatedWorkHour() + "小时");

        // A missing KPI ratio displays as 0.00.
        view.setTvKpiRatioText("绩效系数:" + (CommonUtils.isStringEmpty(dealDetail.getKPIRatio()) ? "0.00" : dealDetail.getKPIRatio()));

        view.setTvDealInfoText(CommonUtils.isStringEmpty(dealDetail.getDealSituation()) ? "" : dealDetail.getDealSituation());

        view.setTvOverDueReasonText(CommonUtils.isStringEmpty(dealDetail.getOverdueReason()) ? "" : dealDetail.getOverdueReason());

        view.setTvDueAmountText("合计金额:" + dealDetail.getDueAmount());

        // Also rebuilds the picture grid so that it starts from the current paths.
        refreshPictureList();

    }


    /**
     * 选择设备
     */
    @Override
    public void selectEquipment() {
        view.getEquipmentNameActivity(commId);
    }

    /**
     * 选择设备完成
     */
    @Override
    public void showEquipment(EquipmentFixingBean bean) {
        if (bean != null) {
            // Replaces any equipment linked by refreshView, while a null result from the picker
            // keeps the earlier choice.
            equipmentId = bean.getId();
            view.setTvDeviceNameText(bean.getEquipmentName());
        }
    }

    /**
     * 清除已选设备
     */
    @Override
    public void clearEquipment() {
        // submitContent sends this empty ID as an empty string.
        equipmentId = "";
        view.setTvDeviceNameText("");
    }

    /**
     * 显示打开相机方式选择
     */
    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }

    /**
     * 打开相机
     */
    @Override
    public void openCamera(int position) {
        // The camera opens only when the view reports the permission as granted.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(position);
        }
    }

    /**
     * 打开图片选择器
     *
     * @param status 类型
     */
    @Override
    public void openAlbum(int status) {
        view.toSelectView(status);
    }


    /**
     * 图片编辑界面
     *
     * @param path 图片路径
     */
    @Override
    public void editPicture(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            // The path must name an existing file before the editor opens, so a failed camera save
            // gets a retry message instead.
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(path);
            }
        }
    }

    /**
     * 添加图片
     *
     * @param path 地址
     */
    @Override
    public void addImage(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // Adding a.jpg to an empty list gives a.jpg, and then adding b.jpg gives
                // a.jpg,b.jpg, so the first path never gets a leading comma.
                if (CommonUtils.isStringEmpty(picturePaths)) {
                    picturePaths = path;
                } else {
                    picturePaths = picturePaths + "," + path;
                }
                refreshPictureList();
            }
        }
    }

    /**
     * 获取超时原因
     */
    @Override
    public void loadOverDueReasons() {
        view.getOverDueReason(commId);
    }

    /**
     * 显示超时原因选择框
     */
    @Override
    public void showReasons(List<ReportOverDueReasonBean> list) {
        // A null result still opens the dialog, just with no options.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.showOverDueReasonSelectDialog(list);
    }

    @Override
    public void showReason(ReportOverDueReasonBean reason) {
        // reason must not be null, and its dictionary name is what submitContent later sends.
        overDueReason = reason;
        view.setTvOverDueReasonText(reason.getDictionaryName()+"(点击重选)");
    }

    /**
     * 签名
     */
    @Override
    public void onSignClick() {
        view.toSignUser();
    }

    /**
     * 签名完成事件
     */
    @Override
    public void setSignFile(String signPath) {
        this.signPath = signPath;
        // A non-empty path shows the preview and hides the amount button. An empty one resets the
        // label and hides the preview but leaves the amount button as it is.
        if (!CommonUtils.isStringEmpty(signPath)) {
            view.setTvSignUserText("点击重签");
            view.setLlSignUserPreviewVisible(View.VISIBLE);
            hasSignature = true;
            view.setBtnAmountVisible(View.GONE);
            view.setIvSignUserPath(signPath);
        } else {
            view.setTvSignUserText("点击签名");
            view.setLlSignUserPreviewVisible(View.GONE);
            hasSignature = false;
        }
    }

    /**
     * 查看签名详情
     */
    @Override
    public void showSign() {
        if (!CommonUtils.isStringEmpty(signPath)) {
            view.toPictureView(signPath);
        }
    }

    @Override
    public void selectType() {
        // Logs the place, big type code and duty that are passed to the small-type picker.
        Log.e("参数3", dealDetail.getIncidentPlace() + ":" + dealDetail.getBigCorpTypeCode() + ":" + corpType);
        view.toSelectReportSmallType(dealDetail.getIncidentPlace(), 1, dealDetail.getBigCorpTypeCode(), corpType, dealDetail.getIsTouSu());
    }

    /**
     * 刷新小类型
     *
     * @param type 报事报修类别小类实体
     */
    @Override
    public void showReportType(JhReportTypeBean type) {
        if (type != null) {
            smallType = type;
            view.setTvReportSmallTypeText(type.getTypeName()+"(点击重选)");
            // The new small type is saved for the incident right away, before the form itself is
            // submitted.
            view.saveSmallType(commId, type.getCorpTypeID(), dealDetail.getIncidentID());
        }
    }

    /**
     * 增加费用
     */
    @Override
    public void toAddServiceFee() {
        if (dealDetail != null) {
            // Indoor incidents bill the customer and room on the detail, while outdoor ones need a
            // room picked through selectRoom first.
            if (isIndoor) {

                view.toServiceFeeAddActivity(dealDetail.getCustID(), dealDetail.getRoomID(), dealDetail.getIncidentID(), dealDetail.getCoordinateNum(), commId);
            } else {
                if (roomSign == null) {
                    view.showMsg("请选择房屋编号");
                } else {

                    view.toServiceFeeAddActivity(roomSign.getCustID(), roomSign.getRoomID(), dealDetail.getIncidentID(), dealDetail.getCoordinateNum(), commId);
                }
            }
        }
    }


    /**
     * 校验并提交处理情况
     *
     * @param dealDesc 处理情况的描述
     */
    @Override
    public void submit(String first, String dealDesc, String remark) {
        // Stored before the checks so that a later submitContent, called after the upload, sees
        // the same text.
        this.dealDesc = dealDesc;
        this.remark = remark;
        if (smallType == null) {
            view.showMsg("请选择原因细类");
        } else if (CommonUtils.isStringEmpty(dealDesc)) {
            view.showMsg("请输入处理情况");
        } else if ("huide".equals(App.getApplication().getString(R.string.VERSION_TYPE)) && CommonUtils.isStringEmpty(picturePaths)) {
            view.showMsg("请先拍照");
        } else if (!CommonUtils.isStringEmpty(picturePaths)) {
            view.uploadImage(picturePaths.split(","));
        } else {
            submitContent("");
        }
    }


    public void refreshPictureList() {
        String[] paths;
        // Concatenating with an empty string turns a null field into the text null, which the jpg
        // filter below then drops.
        if (CommonUtils.isStringEmpty("" + picturePaths)) {
            paths = new String[0];
        } else {
            paths = (picturePaths + "").split(",");
        }
        List<FileTypeBean> mImagePathList = new ArrayList<>();

        FileTypeBean pictureFileType = new FileTypeBean();
        pictureFileType.typeName = "图片文件";
        pictureFileType.files = new ArrayList<>();

        // Only non-empty entries ending in jpg are listed, all in one group, so a.jpg,b.png shows
        // just a.jpg.
        for (String it : paths) {
            if (!CommonUtils.isStringEmpty(it) && it.endsWith("jpg")) {
                pictureFileType.files.add(it);
            }
        }
        mImagePathList.add(pictureFileType);

        view.setFileList(mImagePathList);

    }

    /**
     * 根据列表文件打开文件
     *
     * @param path 文件查看的路径
     */
    @Override
    public void openPicture(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            // An empty path also redraws the grid from the stored paths.
            view.showMsg("不存在该文件");
            refreshPictureList();
        } else {
            if (path.endsWith("jpg")) {
                view.toPictureView(path);
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    /**
     * 删除文件
     *
     * @param path 要删除的文件路径
     */
    @Override
    public void deleteImage(String path) {
        String[] paths = picturePaths.split(",");
        String result = "";
        // Every entry equal to path is dropped, duplicates included. For example, deleting b.jpg
        // from a.jpg,b.jpg,c.jpg builds a.jpg,c.jpg with a trailing comma.
        for (String it : paths) {
            if (!it.equals(path)) {
                if (!CommonUtils.isStringEmpty(it)) {
                    result = result + it + ",";
                }
            }
        }
        // The trailing comma is cut, and an empty result stays empty, so removing the last picture
        // leaves no stray comma.
        picturePaths = CommonUtils.isStringEmpty(result) ? result : result.substring(0, result.length() - 1);
        refreshPictureList();
    }

    /**
     * 提交数据
     */
    @Override
    public void submitContent(String onlyNumber) {
        // onlyNumber is the upload result, or empty when submit skips the upload. An unset small
        // type, overdue reason or equipment goes as an empty string, and the incident content is
        // HTML-escaped first.
        view.submitContent(commId, dealDetail.getIncidentID(), CommonUtils.escapeHtml(dealDetail.getIncidentContent()), smallType == null ? "" : smallType.getCorpTypeID(), smallType == null ? "" : smallType.getTypeCode(), dealDesc, overDueReason == null ? "" : overDueReason.getDictionaryName(), onlyNumber, signPath, "1", CommonUtils.isStringEmpty(equipmentId) ? "" : equipmentId);
    }

    @Override
    public void addAmount(double data) {
        if (dealDetail != null) {
            // The sum is kept as a float: 12.5 plus 7.5 shows a total of 20.0, and intentResut
            // receives only the added 7.5.
            dealDetail.setDueAmount((float) (dealDetail.getDueAmount() + data));
            view.setAmount("金额合计:" + dealDetail.getDueAmount());
            view.intentResut(data);
        }
    }

    @Override
    public void selectRoom() {
        view.toSelectRoom();
    }

    @Override
    public void showRoomSign(RoomSignBean roomSign) {
        // A null room is stored too, which clears the selection, but the label is only updated for
        // a real room.
        this.roomSign = roomSign;
        if (roomSign != null) {
            view.setTvRoomSignText(roomSign.getRoomSign()+"(点击重选)");
        }
    }
}
