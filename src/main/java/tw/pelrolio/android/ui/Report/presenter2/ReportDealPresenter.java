/*
 * Shows one incident's deal details and routes the follow, close and cancel actions. setDetail
 * stores the ids, permission flags and bean, then either exits after a message or calls fillView.
 * fillView writes every field, using "无" for empty values, and redraws the image list.
 * refreshImages merges the bean's follow, incident and process images with pictures added through
 * addFollowPictures into one image group. toCancelComplete and toClose read closeAuth, toFollow
 * reads followAuth, and callPhone checks the stored phone before showing the call dialog.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.contract.ReportFieldView;
import tw.pelrolio.android.ui.Report.presenter.ReportWarningView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for the deal detail screen. It fills the view from one ReportDealDetailBean and gates
 * the close and follow actions on the flags stored by setDetail.
 */
public class ReportDealPresenter implements ReportWarningView {

    private ReportFieldView view;

    /**
     * Null until setDetail runs; fillView, callPhone and refreshImages each check for null before
     * using it.
     */
    private ReportDealDetailBean reportDetail;

    private String commId;

    private int closeAuth;

    private int followAuth;

    private String incidentId;

    private String pictureList = "";

    /**
     * Local follow picture paths, each followed by a comma, for example "a.jpg,b.jpg,";
     * refreshImages appends them after the server images.
     */
    private String followPictures = "";

    /**
     * When true, fillView raises closeAuth and switches the buttons to follow-only mode.
     */
    private boolean closeEnabled;

    public ReportDealPresenter(ReportFieldView view) {
        this.view = view;
    }

    @Override
    public void init() {
        this.view.initListener();
        this.view.initView();
    }

    @Override
    public void setDetail(String commId, String incidentId, int closeAuth, ReportDealDetailBean dealDetail, boolean closeEnabled, int followAuth) {
        // Fields are stored before validation, so toCancelComplete, toClose and toFollow see the passed
        // flags even when this call fails.
        this.commId = commId;
        this.incidentId = incidentId;
        this.closeAuth = closeAuth;
        this.followAuth = followAuth;
        this.reportDetail = dealDetail;
        this.closeEnabled = closeEnabled;

        // If the incident id is empty or the bean is missing, the screen closes one second after
        // the message through the xUtils task scheduler, and fillView is not reached.
        if (CommonUtils.isStringEmpty(incidentId) || dealDetail == null) {
            this.view.showMessage("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        fillView();
    }

    public void fillView() {
        ReportDealDetailBean detail = reportDetail;
        // Guards calls made before setDetail has stored a bean.
        if (detail == null) return;

        refreshImages();
        // Each text field below falls back to "无" when its value is empty.
        this.view.setCommNameText(CommonUtils.isStringEmpty(detail.getCommName()) ? "无" : detail.getCommName());
        this.view.setReportNumberText(CommonUtils.isStringEmpty(detail.getIncidentNum()) ? "无" : detail.getIncidentNum(), detail.getIncidentLevel());
        this.view.setComplaint(detail.getIsTouSu() == 1 ? "是" : "否");
        this.view.setSourceText(CommonUtils.isStringEmpty(detail.getIncidentSource()) ? "无" : detail.getIncidentSource());
        this.view.setReportContentText(CommonUtils.isStringEmpty(detail.getIncidentContent()) ? "无" : detail.getIncidentContent());
        this.view.setDuty(CommonUtils.isStringEmpty(detail.getDuty()) ? "无" : detail.getDuty());
        this.view.setBigTypeText(CommonUtils.isStringEmpty(detail.getBigTypeName()) ? "无" : detail.getBigTypeName());
        // Room sign and service type are concatenated with no empty-value fallback.
        this.view.setRoomSignText(detail.getRoomSign() + "（" + detail.getPaidServiceType() + "）");
        this.view.setAreaText(CommonUtils.isStringEmpty(detail.getRegionalPlace()) ? "无" : detail.getRegionalPlace());
        this.view.setIncidentManText(CommonUtils.isStringEmpty(detail.getIncidentMan()) ? "无" : detail.getIncidentMan());
        this.view.setReportPhoneText(CommonUtils.isStringEmpty(detail.getPhone()) ? "无" : detail.getPhone());
        this.view.setIncidentDateText(CommonUtils.isStringEmpty(detail.getReserveDate()) ? "无" : detail.getReserveDate());
        // The deal limit is shown as a number followed by 小时 (hours).
        this.view.setDealLimitText(detail.getDealLimit() + "小时");
        this.view.setDispDateText(CommonUtils.isStringEmpty(detail.getDispDate()) ? "无" : detail.getDispDate());
        this.view.setReceivingDateText(CommonUtils.isStringEmpty(detail.getReceivingDate()) ? "无" : detail.getReceivingDate());
        this.view.setArriveDateText(CommonUtils.isStringEmpty(detail.getArriveData()) ? "无" : detail.getArriveData());
        this.view.setDealManText(CommonUtils.isStringEmpty(detail.getDealMan()) ? "无" : detail.getDealMan());
        this.view.setAssistant(CommonUtils.isStringEmpty(detail.getAssistant()) ? "无" : detail.getAssistant());
        this.view.setFineText(CommonUtils.isStringEmpty(detail.getFineTypeName()) ? "无" : detail.getFineTypeName());
        this.view.setDealSituationText(CommonUtils.isStringEmpty(detail.getDealSituation()) ? "无" : detail.getDealSituation());
        this.view.setOverdueText(CommonUtils.isStringEmpty(detail.getOverdueReason()) ? "无" : detail.getOverdueReason());
        this.view.setCloseNameText(CommonUtils.isStringEmpty(detail.getCloseUserName()) ? "无" : detail.getCloseUserName());
        this.view.setCloseTypeText(CommonUtils.isStringEmpty(detail.getCloseType()) ? "无" : detail.getCloseType());
        this.view.setCloseSituationText(CommonUtils.isStringEmpty(detail.getCloseSituation()) ? "无" : detail.getCloseSituation());
        this.view.setCloseTimeText(CommonUtils.isStringEmpty(detail.getCloseTime()) ? "无" : detail.getCloseTime());
        // With a signature image the preview replaces the signing control; otherwise neither
        // visibility is changed here.
        if (!CommonUtils.isStringEmpty(detail.getSignatoryImg())) {
            this.view.setSignPreviewVisibility(View.VISIBLE);
            this.view.setSignVisibility(View.GONE);
            this.view.showSignImage(detail.getSignatoryImg());
        }
        // closeEnabled forces closeAuth to 1, so toCancelComplete and toClose proceed even when 0 was
        // passed in.
        if (closeEnabled) {
            closeAuth = 1;
            // Follow stays enabled, close and cancel are disabled with the ban background, and the
            // phone control is hidden.
            this.view.setFollowEnabled(true);
            this.view.setFollowBackground(R.drawable.fragment_btn);
            this.view.setCloseEnabled(false);
            this.view.setCloseBackground(R.drawable.fragment_ban);
            this.view.setCancelEnabled(false);
            this.view.setCancelBackground(R.drawable.fragment_ban);
            this.view.setPhoneVisibility(View.GONE);
        }
    }

    @Override
    public void toCancelComplete() {
        // Only 0 blocks; any other closeAuth value opens the cancel-complete screen.
        if (closeAuth == 0) {
            view.showMessage("没有关闭权限");
        } else {
            view.toCancelCompleteActivity(commId, incidentId);
        }
    }

    @Override
    public void callPhone(String tag) {
        ReportDealDetailBean detail = reportDetail;
        // Requires a bean already stored by setDetail.
        if (detail == null) return;
        String phone = detail.getPhone();
        if (CommonUtils.isStringEmpty(phone)) {
            this.view.showMessage("未填写联系电话");
            return;
        }
        // A valid number must be exactly 11 characters and parse as a long, so "1234567890a"
        // passes the length test but fails parsing.
        if (phone.length() != 11) {
            this.view.showMessage("联系电话有误(不是有效11位移动电话号码)");
            return;
        }
        try {
            Long.parseLong(phone);
        } catch (NumberFormatException e) {
            this.view.showMessage("联系电话有误(不是有效11位移动电话号码)");
            return;
        }

        this.view.showCallDialog(phone);
    }

    @Override
    public void toClose() {
        if (closeAuth == 0) {
            view.showMessage("没有关闭权限");
        } else {
            view.toReportShutActivity(commId, incidentId);
        }
    }

    @Override
    public void toFollow() {
        if (followAuth == 0) {
            view.showMessage("没有跟进权限");
        } else {
            view.toReportFollowActivity(commId, incidentId);
        }
    }

    @Override
    public void addFollowPictures(List<String> filePaths) {
        // Each path gets a trailing comma, so repeated calls keep appending, and the string ends
        // in a comma once anything is added.
        for (String file : filePaths) {
            followPictures = followPictures + file + ",";
        }
        Log.e("查看跟进图片", followPictures);
        refreshImages();
    }

    /**
     * Builds the shown image list in a fixed order. Server follow images come first, with
     * backslashes turned into slashes and the base URL from AppPreferences prefixed unless the
     * entry contains http. Incident images, process images, local follow pictures and pictureList
     * follow. For example, follow images "p\q.jpg", incident images "r.png" and process images
     * "s.jpg" give "<base>p/q.jpg,r.png,s.jpg,".
     */
    private void refreshImages() {
        String newImgs = "";
        if (reportDetail != null) {
            String oldImgs = reportDetail.getIncidentImgs();
            if (!CommonUtils.isStringEmpty(reportDetail.getFollowImgs())) {
                String[] followStr = reportDetail.getFollowImgs().replace('\\', '/').split(",");
                for (String fol : followStr) {
                    if (!CommonUtils.isStringEmpty(fol)) {
                        if (fol.contains("http")) {
                            newImgs = newImgs + fol + ",";
                        } else {
                            newImgs = newImgs + AppPreferences.getInstance().getUrl() +fol + ",";
                        }
                    }
                }
            }
            String imgs = newImgs + oldImgs;
            // With no follow or incident images the process images stand alone, which avoids a
            // leading comma; otherwise they follow after a comma.
            if (CommonUtils.isStringEmpty(imgs)) {
                imgs = reportDetail.getProcessIncidentImgs();
            } else {
                imgs = imgs + "," + reportDetail.getProcessIncidentImgs();
            }
            // A trailing comma is added so the local follow pictures can be appended directly.
            if (!CommonUtils.isStringEmpty(imgs) && !imgs.endsWith(",")) {
                imgs = imgs + ",";
            }
            newImgs = imgs;
        }
        String pictures;
        if (CommonUtils.isStringEmpty(newImgs)) {
            pictures = followPictures;
        }else {
            pictures = newImgs + followPictures;
        }
        String[] urls;
        // An empty combined string yields no URLs; split also discards trailing empty pieces left
        // by the final comma.
        if (CommonUtils.isStringEmpty((pictures + pictureList))) {
            urls = new String[0];
        } else {
            urls = (pictures + pictureList).split(",");
        }
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "图片文件";
        bean.files = new ArrayList<>();
        for (String url : urls) {
            if (CommonUtils.isStringEmpty(url)) continue;
            // Only jpg and png suffixes in all-lowercase or all-uppercase are kept, so a name
            // ending in jpeg or Jpg is dropped.
            if (url.endsWith("jpg") || url.endsWith("JPG") || url.endsWith("png") || url.endsWith("PNG")) {
                bean.files.add(url);
            }
        }
        list.add(bean);

        view.setFileList(list);
    }

    @Override
    public void setWarning(String activityFrom, ReportWarningBean reportWarningBean) {
        // Both arguments are ignored; the schedule section is always hidden.
        view.setScheduleVisibility(View.GONE);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // This method and the two below pass their argument straight to the view.
        view.showPhoneDialog(phones);
    }

    @Override
    public void confirmCall(String phone) {
        this.view.showCallConfirm(phone);
    }

    @Override
    public void dial(String content) {
        this.view.callPhone(content);
    }

}
