/*
 * Holds the state of a new-report form and checks it before the view sends it. Picture paths build
 * up in one comma-separated string: addImage appends, deleteImage removes, and refreshPictureList
 * turns the string into the view's file list. The chosen report type, public area, dispatch number
 * and deal users come back through the show and on callbacks and are kept in fields. submit checks
 * the fields in a fixed order and stores the accepted values. It then either starts an image
 * upload or calls submitContent, which sends the request to the view after a short delay using
 * those stored values.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.ReportDispatchView;
import tw.pelrolio.android.ui.Report.presenter.ReportEditView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportAddPresenterImpl implements ReportEditView {

    private ReportDispatchView view;
    private UserDao userManager;

    /**
     * Starts in 书面派工 mode. setReportMode reacts only to a different value, so the starting mode
     * never runs the 口头派工 setup.
     */
    private String reportMode = "书面派工";
    /**
     * Comma-separated local image paths; null or empty means there are no pictures. Example:
     * adding a.jpg and then b.png gives "a.jpg,b.png".
     */
    private String picturePaths;
    private JhReportTypeBean reportType;
    private ReportPublicAreaBean publicArea;
    /**
     * content and appointTime are stored by submit and read later by the delayed runnable in
     * submitContent, not passed to it.
     */
    private String content, appointTime, taskEqId;
    /**
     * Set to 1, 2 or 3 after the urgency check passes. Every submit first resets it to 0.
     */
    private int urgency;
    private String phone;
    /**
     * Empty or null means no number is held yet, which lets loadDispatchNum ask for one.
     */
    private String dispatchNum;
    /**
     * Set by onDealUsersSelected. submit requires it only in 口头派工 mode.
     */
    private List<ReportDealUserBean> dealUsers;

    public ReportAddPresenterImpl(ReportDispatchView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
    }

    /**
     * 获取数据
     */
    @Override
    public void handleIntent(Intent intent) {
        // When this extra is absent, onSubmitSuccess closes the screen. When it is present, the
        // result goes to setResult, and the value is also sent with the upload.
        taskEqId = intent.getStringExtra("param_task_eq_id");
        view.initActionBar();
        view.initRecyclerView();
        UserInfo info = userManager.findUserInfo();
        // A commID of 0 is handled like a missing user: the message shows and the screen closes
        // after one second. Otherwise the time field gets the current time and the phone field
        // gets the user's mobile number.
        if (info == null || info.getCommID() == 0) {
            view.showMsg("请切换至小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        } else {
            view.setTvTime(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            view.setEtPhone(info.getMobileTel());
        }
    }

    /**
     * 更换派工模式
     */
    @Override
    public void setReportMode(String mode) {
        // Choosing the current mode again does nothing. A real change clears the chosen type,
        // because selectType asks for types by mode (1 or 2).
        if (!reportMode.equals(mode)) {
            reportMode = mode;
            reportType = null;
            if (mode.equals("口头派工")) {
                view.setLlDispatchReportVisible(View.VISIBLE);
                // loadDispatchNum fetches only while no number is held, so switching away and back
                // keeps an earlier number.
                loadDispatchNum();
            } else {
                view.setLlDispatchReportVisible(View.GONE);
            }
            view.setReportType("点击选择报事类别");
        }
    }

    /**
     * 图片预览
     */
    @Override
    public void openPicture(String path) {
        // When the path is empty, the grid is rebuilt from picturePaths.
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("不存在该文件");
            refreshPictureList();
        } else {
            // The suffix test is case-sensitive, so only names ending exactly in jpg or png open
            // in the viewer.
            if (path.endsWith("jpg") || path.endsWith("png")) {
                view.toPictureView(path);
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    /**
     * 文件删除调用
     */
    @Override
    public void deleteImage(String path) {
        // contains is a substring test, so it only decides whether to rebuild. The loop then keeps
        // every entry that is not exactly equal to path and is not empty. Example:
        // "a.jpg,b.jpg,c.jpg" with path b.jpg gives "a.jpg,c.jpg,".
        if (!CommonUtils.isStringEmpty(picturePaths) && picturePaths.contains(path)) {
            String[] arrays = picturePaths.split(",");
            String remaining = "";
            for (String array : arrays) {
                if (!array.equals(path) && !CommonUtils.isStringEmpty(array)) {
                    remaining += array + ",";
                }
            }
            // Strips the trailing comma. When every entry was removed, the empty string is kept as
            // it is.
            picturePaths = CommonUtils.isStringEmpty(remaining) ? remaining : remaining.substring(0, remaining.length() - 1);
            refreshPictureList();
        } else {
            view.showMsg("不存在该文件");
            refreshPictureList();
        }
    }

    /**
     * 加载多张图片数据列表
     */
    @Override
    public void refreshPictureList() {
        // Always sends exactly one group named for report pictures, so the view gets one section
        // even with no pictures. Entries without a jpg or png ending are left out.
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "报事图片";
        if (!CommonUtils.isStringEmpty(picturePaths)) {
            String[] arrays = picturePaths.split(",");
            for (String array : arrays) {
                if (!CommonUtils.isStringEmpty(array) && (array.endsWith("jpg") || array.endsWith("png"))) {
                    bean.files.add(array);
                }
            }
        }
        list.add(bean);
        view.setFileList(list);
    }

    @Override
    public void openCamera(int type) {
        view.toCameraView(type);
    }

    /**
     * 选择报事类别
     */
    @Override
    public void selectType() {
        // Turns the mode into 1 (书面派工) or 2 (口头派工) for the type picker. Any other value leaves 0
        // and shows an error.
        int type = 0;
        if ("书面派工".equals(reportMode)) {
            type = 1;
        } else if ("口头派工".equals(reportMode)) {
            type = 2;
        }

        if (type == 0) {
            view.showMsg("报事类型选择错误");
        } else {
            view.toSelectReportType(type);
        }
    }

    @Override
    public void showReportType(JhReportTypeBean bean) {
        // A null selection keeps the type chosen before.
        if (bean != null) {
            reportType = bean;
            view.setReportType(bean.getTypeName() + "(点击重选)");
        }
    }

    /**
     * 编辑已保存的图片
     */
    @Override
    public void editPicture(String path) {
        // An empty path and a missing file give the same message. Only an existing file opens the
        // editor.
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(path).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEditerView(path);
        }
    }

    /**
     * 添加图片
     */
    @Override
    public void addImage(String path) {
        if (CommonUtils.isStringEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(path).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            // Appends with a comma and keeps the order of adding. Duplicates are not checked, so
            // adding the same path twice lists it twice.
            if (CommonUtils.isStringEmpty(picturePaths)) {
                picturePaths = path;
            } else {
                picturePaths += "," + path;
            }
            refreshPictureList();
        }
    }

    /**
     * 获取公区区域
     */
    @Override
    public void loadPublicAreas() {
        view.getPublicArea();
    }

    @Override
    public void showPublicAreas(List<ReportPublicAreaBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A null or empty list shows a message instead of opening the area picker.
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("没有公区区域可以选择");
        } else {
            view.showSelectPublicArea(list);
        }
    }

    @Override
    public void showPublicArea(ReportPublicAreaBean bean) {
        if (bean != null) {
            publicArea = bean;
            // The place text with a reselect hint goes to the view. The whole bean is kept for the
            // region id and place in submitContent.
            view.setTvLocationText(bean.getRegionalPlace() + "(点击重选)");
        }
    }

    @Override
    public void submit(String content, String urgency, String phone, String appointTime) {
        // Checks run in this order: type, mode, area, content, appointment time, phone, urgency,
        // then deal users in 口头派工 mode. The first failure shows its message and stops. content,
        // appointTime and phone are stored as soon as each one passes, even if a later check
        // fails.
        int selectedUrgency = 0;
        this.urgency = 0;
        if (reportType == null) {
            view.showMsg("请选择报事类别");
        } else if (("书面派工".equals(reportMode) ? 1 : "口头派工".equals(reportMode) ? 2 : 0) == 0) {
            view.showMsg("报事类型选择错误");
        } else if (publicArea == null) {
            view.showMsg("请选择公共区域");
        } else if (CommonUtils.isStringEmpty(content)) {
            view.showMsg("报事内容不能为空");
        } else {
            this.content = content;
            if (CommonUtils.isStringEmpty(appointTime)) {
                view.showMsg("请选择预约时间");
            } else {
                this.appointTime = appointTime;
                if (CommonUtils.isStringEmpty(phone)) {
                    view.showMsg("联系电话不能为空");
                } else if (phone.length() != 11) {
                    view.showMsg("联系电话格式有误(11位移动电话号码)");
                } else {
                    try {
                        Long.parseLong(phone);
                    } catch (NumberFormatException e) {
                        view.showMsg("联系电话格式有误");
                        return;
                    }
                    this.phone = phone;
                    // Any label other than the three handled here leaves 0, which stops at the
                    // urgency prompt below.
                    switch (urgency) {
                        case "一般":
                            selectedUrgency = 1;
                            break;
                        case "紧急":
                            selectedUrgency = 2;
                            break;
                        case "非常紧急":
                            selectedUrgency = 3;
                            break;
                    }
                    this.urgency = selectedUrgency;
                    if (selectedUrgency == 0) {
                        view.showMsg("请选择紧急程度");
                    } else if (reportMode.equals("口头派工")) {
                        if (CommonUtils.isListEmpty(dealUsers)) {
                            view.showMsg("请选择处理人员");
                        } else if (!CommonUtils.isStringEmpty(picturePaths)) {
                            // With pictures, the upload is started first. Without pictures,
                            // submitContent is called directly with an empty image string.
                            view.uploadImage(picturePaths.split(","));
                        } else {
                            submitContent("");
                        }
                    } else {
                        if (!CommonUtils.isStringEmpty(picturePaths)) {
                            view.uploadImage(picturePaths.split(","));
                        } else {
                            submitContent("");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void submitContent(final String images) {
        // Checks area and type again here because the delayed runnable reads fields from both.
        if (publicArea == null) {
            view.showMsg("请选择公区区域");
        } else if (reportType == null) {
            view.showMsg("请选择报事类别");
        } else {
            String names = "";
            String codes = "";

            // In 口头派工 mode, names and codes are joined with commas in list order. Example: users
            // (A, a1) and (B, b1) give "A,B" and "a1,b1". In 书面派工 mode both stay empty strings.
            if (reportMode.equals("口头派工") && !CommonUtils.isListEmpty(dealUsers)) {
                for (int i = 0; i < dealUsers.size(); i++) {
                    ReportDealUserBean bean = dealUsers.get(i);
                    if (bean != null) {
                        names += bean.getUserName();
                        codes += bean.getUserCode();
                        if (i != dealUsers.size() - 1) {
                            names += ",";
                            codes += ",";
                        }
                    }
                }
            }
            // Copied into final locals so the anonymous runnable can capture them.
            final String userNames = names;
            final String userCodes = codes;
            // The submit runs after 500 ms, using the content, phone, time and urgency stored by
            // the last submit. The mode code is 1 for written and 2 for any other mode.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.uploadContent(content, publicArea.getRegionalID(), reportType.getTypeID(), publicArea.getRegionalPlace(),
                            images, reportType.getDealLimit2(), "书面派工".equals(reportMode) ? 1 : 2, urgency, userNames, userCodes, phone, appointTime, taskEqId);
                }
            }, 500L);

        }
    }

    @Override
    public void onSubmitSuccess(final String result) {
        view.showMsg("报事成功");
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CommonUtils.isStringEmpty(taskEqId)) {
                    view.exit();
                } else {
                    view.setResult(result);
                }
            }
        }, 1000L);
    }

    @Override
    public void selectDealUser() {
        // Deal users are fetched by report type id, so a type must be chosen before the picker
        // opens and the list is requested.
        if (reportType == null) {
            view.showMsg("请先选择报事类别");
        } else {
            view.toSelectDispatchUser();
            view.getDispatchUser(reportType.getTypeID());
        }
    }

    /**
     * 尚未生成派工单号时重新获取
     */
    @Override
    public void loadDispatchNum() {
        // A number already held skips the request. The field is blanked while a new number is
        // fetched.
        if (CommonUtils.isStringEmpty(dispatchNum)) {
            view.setTvDispatchNum("");
            view.getDispatchNum();
        }
    }

    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void showDealUserChoices(List<ReportDealUserBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setDealUserList(list);
    }

    @Override
    public void showDispatchNum(String dispatchNumText) {
        // This failure text is shown but not kept as the number, so the next loadDispatchNum call
        // asks again.
        if ("生成派工单号失败,点击重试".equals(dispatchNumText)) {
            dispatchNum = "";
        } else {
            dispatchNum = dispatchNumText;
        }
        view.setTvDispatchNum(dispatchNumText);
    }

    @Override
    public void onDealUsersSelected(List<ReportDealUserBean> list) {
        // A null list is stored as empty, which submit treats as no users chosen.
        if (list == null) {
            list = new ArrayList<>();
        }
        dealUsers = list;
        String text = "";
        // Joins the names in list order with commas; null entries add nothing.
        for (int i = 0; i < list.size(); i++) {
            ReportDealUserBean bean = list.get(i);
            if (bean != null) {
                text += bean.getUserName();
                if (i != list.size() - 1) {
                    text += ",";
                }
            }
        }
        // With no names the label is cleared, rather than showing only the reselect hint.
        view.setTvDispatchUserText(CommonUtils.isStringEmpty(text) ? "" : text + "(点击可重新选择)");
    }

    @Override
    public void openAlbum(int status) {
        view.toSelectView(status);
    }
}
