/*
 * Presenter for the detail screen of a single report in grab-order mode. handleIntent reads the
 * ids and asks the view to fetch the detail. showRobDetails keeps the first returned bean in
 * detail, fills every field from it, and finally asks the view for grab permission using robFlag.
 * Later actions (calling, picking a category, submitting a grab, opening pictures, deleting) all
 * read that stored detail, so they rely on showRobDetails having run. callPhone, submitRob,
 * setRobMode and openPicture check detail for null. deleteReport and selectCategory in mode 1 use
 * it directly.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.presenter.RobSingleView;
import tw.pelrolio.android.ui.Report.contract.ReportRobSingleView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 抢单时-查看单个报事详情
 */
public class ReportRobDetailPresenter implements RobSingleView {
    private ReportRobSingleView view;
    private UserDao dataManager;
    /**
     * Taken from the "IncidentID" extra. When it is empty, the screen shows an error and closes
     * without fetching anything.
     */
    private String incidentId;
    /**
     * May be empty. When it is non-empty it forces robFlag to 1 and is passed on to the detail,
     * category, grab and delete requests.
     */
    private String commId;
    /**
     * True only when the incident place is "户内". It chooses the address text, whether the
     * equipment row is hidden, and the area passed to selectCategory.
     */
    private boolean indoor;
    /**
     * Read from the "rob" extra with a default of 0, and forwarded to getCanRobSinglePermission
     * once the detail is shown.
     */
    private int robFlag;
    /**
     * The first bean of the detail reply. It stays null until showRobDetails receives a non-empty
     * list.
     */
    private ReportRobSingleDetailBean detail;
    /**
     * The category the user picked, delivered through showReportType. When it is set, its type id
     * decides the category sent by submitRob.
     */
    private JhReportTypeBean reportType;
    /**
     * Copied from the detail. It selects the responsibility radio button and is passed to category
     * selection and to robSingle.
     */
    private String duty;
    /**
     * The value 1 enables the grab row, the "reselect" hint and category selection. It stays 0
     * until setRobMode is called.
     */
    private int robMode;

    public ReportRobDetailPresenter(ReportRobSingleView view) {
        this.view = view;
        dataManager = UserDaoImpl.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("Commid");
        robFlag = intent.getIntExtra("rob", 0);
        if (CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            // A community id in the intent overrides whatever the "rob" extra said.
            if (!CommonUtils.isStringEmpty(commId)) {
                robFlag = 1;
            }
            view.initActionBar();
            view.initRecyclerView();
            view.initListener();
            //获取单个报事详情
            view.getReportDetail(commId, incidentId);
        }
    }

    @Override
    public void showTitle(String name) {

    }

    @Override
    public void showRobDetails(List<ReportRobSingleDetailBean> beans) {
        if (CommonUtils.isListEmpty(beans)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            // Only the first element is used, and any further beans are ignored.
            detail = beans.get(0);
            if (detail == null) {
                view.showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
            } else {
                indoor = "户内".equals(detail.getIncidentPlace());
                view.setTvReportNumText("报事编号:" + (CommonUtils.isStringEmpty(detail.getIncidentNum()) ? "无" : detail.getIncidentNum()), detail.getIncidentLevel());
                // IsTouSu equal to 1 checks the second complaint radio button. Every other value
                // checks the first.
                if (detail.getIsTouSu() == 1) {
                    view.setRbReportComplaints1Checked(false);
                    view.setRbReportComplaints2Checked(true);
                } else {
                    view.setRbReportComplaints1Checked(true);
                    view.setRbReportComplaints2Checked(false);
                }
                view.setTvSourceText("报事来源: " + (CommonUtils.isStringEmpty(detail.getIncidentSource()) ? "无" : detail.getIncidentSource()));
                duty = detail.getDuty();
                // Only the exact duty "地产类" checks the second responsibility radio button.
                if ("地产类".equals(duty)) {
                    view.setRbReportResponsible1Checked(false);
                    view.setRbReportResponsible2Checked(true);
                } else {
                    view.setRbReportResponsible1Checked(true);
                    view.setRbReportResponsible2Checked(false);
                }
                // The hint is part of the non-empty branch. With name "水电" and robMode 1 the text
                // is "水电(点击重选)", and an empty name gives "".
                view.setTvReportCategoryText(CommonUtils.isStringEmpty(detail.getBigTypeName()) ? "" : detail.getBigTypeName() + (robMode == 1 ? "(点击重选)" : ""));
                String address;
                if (indoor) {
                    // The paid service type is appended in full-width brackets only when a room
                    // sign exists. Otherwise the text is just "无".
                    address = "房屋编号:" + (CommonUtils.isStringEmpty(detail.getRoomSign()) ? "无" : detail.getRoomSign() + "（" + detail.getPaidServiceType() + "）");
                    view.setEquipmentVisible(View.GONE);
                } else {
                    address = "公区名称:" + (CommonUtils.isStringEmpty(detail.getRegionalPlace()) ? "无" : detail.getRegionalPlace());
                    view.setEquipmentVisible(View.VISIBLE);
                    view.setTvEquipmentText(CommonUtils.isStringEmpty(detail.getEquipmentName()) ? "无" : detail.getEquipmentName());
                    // Builds whose VERSION_TYPE starts with "jh" also show the room number for
                    // public-area reports.
                    if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("jh")) {
                        view.setTvReportRoomSignText("房屋编号:" + (CommonUtils.isStringEmpty(detail.getRoomSign()) ? "无" : detail.getRoomSign() + "（" + detail.getPaidServiceType() + "）"));
                    }

                }
                view.setTvReportRoomNameText(address);
                view.setTvReportUserNameText("报事人:" + (CommonUtils.isStringEmpty(detail.getIncidentMan()) ? "无" : detail.getIncidentMan()));
                view.setEtReportContentText(CommonUtils.isStringEmpty(detail.getIncidentContent()) ? "没有填写任何内容" : detail.getIncidentContent());
                // The "huayu" and "huayu_test" builds use a different label for the same reserve
                // date.
                if (x.app().getString(R.string.VERSION_TYPE).equals("huayu") || x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                    view.setTvReserveTimeText("预约处理时间:" + (CommonUtils.isStringEmpty(detail.getReserveDate()) ? "无" : detail.getReserveDate()));
                } else {
                    view.setTvReserveTimeText("要求处理时间:" + (CommonUtils.isStringEmpty(detail.getReserveDate()) ? "无" : detail.getReserveDate()));
                }
                view.setTvReportContactText("报事电话:" + (CommonUtils.isStringEmpty(detail.getPhone()) ? "无" : detail.getPhone()));
                showIncidentPictures(detail.getIncidentImgs());
                // Called last, after every field has been filled from detail.
                view.getCanRobSinglePermission(robFlag);
            }
        }
    }

    /**
     * The view always gets exactly one "报事图片" group. It has zero files when images is empty or no
     * name matches.
     */
    private void showIncidentPictures(String images) {
        List<FileTypeBean> fileTypeBeans = new ArrayList<>();
        FileTypeBean fileTypeBean = new FileTypeBean();
        fileTypeBean.typeName = "报事图片";
        if (!CommonUtils.isStringEmpty(images)) {
            // Pieces are split on commas. The suffix check matches only all-lowercase or
            // all-uppercase endings, so "a.Jpg" is skipped, and no dot is required before the
            // suffix.
            String[] names = images.split(",");
            for (String name : names) {
                if (!CommonUtils.isStringEmpty(name) && (name.endsWith("jpg") || name.endsWith("png") || name.endsWith("JPG") || name.endsWith("PNG"))) {
                    fileTypeBean.files.add(name);
                }
            }
        }
        fileTypeBeans.add(fileTypeBean);
        view.setFileList(fileTypeBeans);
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
                } catch (NumberFormatException e1) {
                    view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                    return;
                }
                view.showCallDialog(phone);
            }
        }
    }

    @Override
    public void submitRob(String categoryText, String content) {
        if (detail == null) {
            view.showMsg("数据异常");
        } else {
            // The hint is stripped before comparing. If the text still equals the original big
            // type name, the original corp type id is used; otherwise reportType's CorpTypeID is
            // used, or "" if none was picked.
            String corpTypeId = categoryText.replace("(点击重选)", "").equals(detail.getBigTypeName()) ? detail.getBigCorpTypeID() : reportType == null ? "" : reportType.getCorpTypeID();
            // Whenever a type has been picked, its TypeID replaces the id chosen above, whatever
            // the text comparison gave.
            if (reportType != null) {
                corpTypeId = reportType.getTypeID();
            }

            if (CommonUtils.isStringEmpty(corpTypeId)) {
                view.showMsg("请选择报事类别");
            } else if (CommonUtils.isStringEmpty(content)) {
                view.showMsg("请填写报事内容");
            } else {
                // A stored user is required before the grab request is sent.
                if (dataManager.findUserInfo() == null) {
                    view.showMsg("身份认证失败,请重新登录");
                    return;
                }
                // The two empty strings and the trailing 1 are fixed for every grab submitted from
                // this screen.
                view.robSingle(commId, detail.getIncidentID(), content, duty, corpTypeId, "", "", 1);
            }
        }
    }

    @Override
    public void setRobMode(int robMode) {
        this.robMode = robMode;
        if (robMode == 1) {
            view.setLlRobSingleVisible(View.VISIBLE);
        } else {
            view.setLlRobSingleVisible(View.GONE);
        }
        if (detail == null) {
            view.showMsg("数据异常");
        } else {
            // Rewrites the category text as the bare big type name. This drops the hint added in
            // showRobDetails and any type name set by showReportType.
            view.setTvReportCategoryText(CommonUtils.isStringEmpty(detail.getBigTypeName()) ? "" : detail.getBigTypeName());
        }
    }

    @Override
    public void openPicture(String path) {
        // An empty path re-sends the picture list built from detail, so the view is refreshed.
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("不存在该文件");
            if (detail != null) {
                showIncidentPictures(detail.getIncidentImgs());
            }
            return;
        }
        // Uses the same suffix rule as showIncidentPictures, so only paths that would appear in
        // the picture list pass.
        if (!path.endsWith("jpg") && !path.endsWith("png") && !path.endsWith("JPG") && !path.endsWith("PNG")) {
            view.showMsg("文件类型错误");
            return;
        }
        view.toPictureView(path);
    }

    @Override
    public void selectCategory() {
        if (robMode == 1) {
            // Reads detail without a null check, so it relies on the detail having been shown.
            view.toSelectReportCategory(indoor ? "户内" : "公区", detail.getDrClass(), commId, duty);
        }
    }

    @Override
    public void showReportType(JhReportTypeBean reportType) {
        this.reportType = reportType;
        // A null pick clears both the text and reportType, so submitRob falls back to comparing
        // the text with the original name.
        if (reportType == null) {
            view.setTvReportCategoryText("");
        } else {
            view.setTvReportCategoryText(reportType.getTypeName());
        }
    }

    @Override
    public void deleteReport() {
        // Uses detail's incident id directly, so it relies on the detail having loaded.
        view.toReportDelActivity(commId, detail.getIncidentID());
    }
}
