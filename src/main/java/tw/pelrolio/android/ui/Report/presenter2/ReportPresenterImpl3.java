/*
 * Presenter for an incident report form with two dispatch modes, written and verbal, held as text
 * labels in reportMode. init checks that the signed-in user has a community, then fills in the
 * time and phone. The user picks a report type, a room, optional photos and, in verbal mode,
 * handling users; each pick comes back through a show or on method that stores it on this
 * presenter. submit validates the form and either hands the photo paths to uploadImage or calls
 * submitContent directly. submitContent sends the stored fields to uploadContent after a short
 * delay, and onSubmitSuccess closes the screen. Photo paths are kept as one comma-separated
 * string.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.Manifest;
import android.view.View;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.RoomSignView2;
import tw.pelrolio.android.ui.Report.presenter.ReportDealUserView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportPresenterImpl3 implements ReportDealUserView {

    private UserDao userDao;
    private RoomSignView2 view;

    /**
     * Starts in written mode; selectType, setReportMode, submit and submitContent all branch on
     * this label.
     */
    private String reportMode;
    private JhReportTypeBean reportType;
    private RoomSignBean room;
    /**
     * Comma-joined absolute paths of added photos; null until the first addImage and empty after
     * all are deleted.
     */
    private String photoPaths;
    private String dispatchNum;
    private String phone;
    private String content;
    /**
     * Set in submit to 3, 2 or 1 from the urgency label, and left at 0 while none is chosen.
     */
    private int urgency;
    private List<ReportDealUserBean> dispatchUsers;
    private String appointmentTime;

    public ReportPresenterImpl3(RoomSignView2 view){
        this.view = view;
        this.reportMode = "书面派工";
        userDao = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        this.view.initActionBar();
        this.view.initRecyclerView();
        UserInfo info = userDao.findUserInfo();
        // A missing user or a commID of 0 shows a message and posts exit for one second later;
        // otherwise the form starts with the current time and the user's mobile number.
        if(info == null || info.getCommID() == 0){
            this.view.showMsg("请切换至小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }else{
            this.view.setTvTime(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            this.view.setEtPhone(info.getMobileTel());
        }
    }

    /**
     * 说明: 报事类型选择框点击
     */
    @Override
    public void selectType() {
        // The mode maps to a code, written 1 and verbal 2; any other text keeps 0 and shows an
        // error instead of opening the type picker.
        int repairMode = 0;
        if("书面派工".equals(reportMode)){
            repairMode = 1;
        }else if("口头派工".equals(reportMode)){
            repairMode = 2;
        }
        if(repairMode == 0){
            this.view.showMsg("报事类型选择错误");
        }else{
            this.view.toSelectReportType(repairMode);
        }
    }

    /**
     * 说明: 选择报事类型成功(这里要先跟上一个页面的类型匹配,匹配成功则不用改变界面,匹配失败则进行界面重绘)
     * @param mode  选择的类型
     */
    @Override
    public void setReportMode(String mode) {
        // Only a real change of mode resets the form. The chosen report type is cleared, because
        // the type picker is opened with the mode code, and the label goes back to its prompt.
        if(!this.reportMode.equals(mode)){
            this.reportMode = mode;
            this.reportType = null;
            if(mode.equals("口头派工")) {
                this.view.setLlDispatchReportVisible(View.VISIBLE);
                // Verbal mode also needs a dispatch number. loadDispatchNum requests one only if none
                // is held yet.
                this.loadDispatchNum();
            }else
                this.view.setLlDispatchReportVisible(View.GONE);
            this.view.setReportType("点击选择报事类别");
        }
    }

    @Override
    public void showReportType(JhReportTypeBean bean) {
        if(bean != null){
            this.reportType = bean;
            this.view.setReportType(this.reportType.getTypeName()+"(点击重选)");
        }
    }

    @Override
    public void selectRoom() {
        // Opening the room picker also triggers an unfiltered search by passing an empty title.
        this.view.toSelectRoom();
        this.searchRooms("");
    }

    @Override
    public void selectDealUser() {
        // Handlers are loaded by report type id, so a type must be chosen first.
        if(this.reportType == null){
            this.view.showMsg("请先选择报事类别");
        }else{
            this.view.toSelectDispatchUser();
            this.view.getDispatchUser(this.reportType.getTypeID());
        }
    }

    @Override
    public void loadDispatchNum() {
        // Requests a number only while none is stored. showDispatchNum clears the stored value on
        // failure, so the next call retries.
        if(CommonUtils.isStringEmpty(dispatchNum)){
            this.view.setTvDispatchNum("");
            this.view.getDispatchNum();
        }
    }

    @Override
    public void onDealUsersSelected(List<ReportDealUserBean> beans) {
        if(beans == null)
            beans = new ArrayList<>();
        this.dispatchUsers = beans;
        String temp = "";
        // Names are joined with commas by index; [A, B] shows "A,B" followed by the reselect hint,
        // and an empty list clears the text.
        for (int i = 0;i<beans.size();i++) {
            ReportDealUserBean bean = beans.get(i);
            if(bean != null){
                temp += bean.getUserName();
                if(i != beans.size() - 1)
                    temp += ",";
            }
        }
        this.view.setTvDispatchUserText(CommonUtils.isStringEmpty(temp) ? "" : temp + "(点击可重新选择)");
    }

    @Override
    public void showDealUserChoices(List<ReportDealUserBean> beans) {
        if(beans == null)
            beans = new ArrayList<>();
        this.view.setDealUserList(beans);
    }

    @Override
    public void selectCamera() {
        this.view.showSelectCamera();
    }

    @Override
    public void openAlbum(int position) {
        // Album selection is gated on the storage permission, which reading the gallery needs.
        if(!this.view.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
            this.view.showMsg("由于用户拒绝授权,无法打开相册选择");
            return;
        }
        this.view.toSelectView(position);
    }

    @Override
    public void searchRooms(String title) {
        this.view.getRoomSign(title);
    }

    @Override
    public void showRoomSigns(List<RoomSignBean> results) {
        if(results == null)
            results = new ArrayList<>();
        this.view.setRoomList(results);
    }

    @Override
    public void showRoomSign(RoomSignBean bean) {
        if(bean != null){
            this.room = bean;
            // Choosing a room replaces the contact phone with the room's mobile number,
            // overwriting the user's number set in init.
            this.view.setEtPhone(this.room.getMobilePhone());
            this.view.setTvSelectRoomText(this.room.getRoomSign()+"(点击重选)");
        }
    }

    @Override
    public void openPicture(String url) {
        if(CommonUtils.isStringEmpty(url)){
            this.view.showMsg("不存在该文件");
            this.refreshPictureList();
            return;
        }
        // Only paths ending in jpg or png open in the viewer; the suffix check is case-sensitive
        // and on the raw string.
        if(url.endsWith("jpg") || url.endsWith("png")) {
            //查看放大图片
            this.view.toPictureView(url);
        }else{
            this.view.showMsg("文件类型错误");
        }
    }

    @Override
    public void refreshPictureList() {
        //初始化图片文件夹
        List<FileTypeBean> group = new ArrayList<>();
        // One group is built even when there are no photos, so the view always receives one group
        // that may be empty; entries that are empty or not jpg/png are skipped.
        FileTypeBean imageGroup = new FileTypeBean();
        imageGroup.typeName = "报事图片";
        if(!CommonUtils.isStringEmpty(this.photoPaths)){
            String[] temps = this.photoPaths.split(",");
            for (String temp : temps) {
                if(CommonUtils.isStringEmpty(temp))
                    continue;
                if(temp.endsWith("jpg") || temp.endsWith("png")){
                    imageGroup.files.add(temp);
                }
            }
        }
        group.add(imageGroup);
        this.view.setFileList(group);
    }

    @Override
    public void openCamera(int status) {
        // Opening the camera needs the camera permission; without it a message is shown and
        // nothing opens.
        if(!this.view.checkPermission(Manifest.permission.CAMERA)){
            this.view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        this.view.toCameraView(status);
    }

    @Override
    public void editPicture(String absolutePath) {
        if(CommonUtils.isStringEmpty(absolutePath)){
            this.view.showMsg("图片保存失败,请重试");
        }else{
            // A blank path and a missing file both count as a failed save; only an existing file
            // goes on to the editor.
            File file = new File(absolutePath);
            if(!file.exists()){
                this.view.showMsg("图片保存失败,请重试");
            }else{
                this.view.toPictureEditerView(absolutePath);
            }
        }
    }

    /***
     * 描述: 图片编辑后的绝对地址
     */
    @Override
    public void addImage(String address) {
        if(CommonUtils.isStringEmpty(address)){
            this.view.showMsg("添加失败,图片不存在");
        }else{
            File file = new File(address);
            if(!file.exists()){
                this.view.showMsg("添加失败,图片不存在");
                return;
            }
            // The first photo becomes the whole string and later ones are appended after a comma,
            // so "a.jpg" then "b.png" gives "a.jpg,b.png".
            if(CommonUtils.isStringEmpty(this.photoPaths))
                this.photoPaths = address;
            else {
                this.photoPaths += ","+address;
            }
            this.refreshPictureList();
        }
    }

    /**
     * 点击提交按钮以后,这里做一次验证
     */
    @Override
    public void submit(String details, String receiverPhone, String type, String time) {
        // urgency is reset on each submit so a label from an earlier attempt does not carry over.
        // Checks then run in order: mode, type, room, time, details, phone, urgency and, in verbal
        // mode, handlers. The first failure shows its message and stops.
        this.urgency = 0;
        int modeCode = 0;
        if("书面派工".equals(this.reportMode)){
            modeCode = 1;
        }else if("口头派工".equals(this.reportMode)){
            modeCode = 2;
        }
        if(modeCode == 0){
            this.view.showMsg("报事类型选择错误");
            return;
        }
        if(this.reportType == null){
            this.view.showMsg("请选择报事类别");
            return;
        }
        if(this.room == null){
            this.view.showMsg("请选择房号");
            return;
        }
        if(CommonUtils.isStringEmpty(time)) {
            this.view.showMsg("请选择预约时间");
            return;
        }
        // Time and details are stored as soon as they pass, because submitContent reads these
        // fields rather than parameters.
        this.appointmentTime = time;
        if(CommonUtils.isStringEmpty(details)) {
            this.view.showMsg("报事内容不能为空");
            return;
        }
        this.content = details;
        if(CommonUtils.isStringEmpty(receiverPhone))
            this.view.showMsg("联系电话不能为空");
        else{
            // The phone must be exactly 11 characters and parse as a long: "13800001111" passes,
            // while a 10-digit number or "1380000111a" is refused.
            if(receiverPhone.length() != 11) {
                this.view.showMsg("联系电话格式有误(11位移动电话号码)");
            }else{
                try {
                    Long.parseLong(receiverPhone);
                } catch (NumberFormatException e) {
                    this.view.showMsg("联系电话格式有误");
                    return;
                }
                this.phone = receiverPhone;
                // Any unmatched label leaves urgency at 0, which is rejected just below.
                switch (type){
                    case "非常紧急":this.urgency =3;break;
                    case "紧急":this.urgency =2;break;
                    case "一般":this.urgency =1;break;
                }
                if(this.urgency == 0){
                    this.view.showMsg("请选择紧急程度");
                    return;
                }
                if(this.reportMode.equals("口头派工") ){
                    if(CommonUtils.isListEmpty(this.dispatchUsers)){
                        this.view.showMsg("请选择处理人员");
                        return;

                    }
                }
                // With photos, the paths go to uploadImage. Without photos, submitContent runs
                // directly with an empty URL string.
                if(!CommonUtils.isStringEmpty(this.photoPaths)){
                    String[] temps = this.photoPaths.split(",");
                    this.view.uploadImage(temps);
                }else{
                    this.submitContent("");
                }
            }
        }
    }

    @Override
    public void submitContent(final String urls) {
        // Type and room are checked again because this public method can be reached without going
        // through submit.
        if(this.reportType == null)
            this.view.showMsg("请选择报事类别");
        else if(this.room == null)
            this.view.showMsg("请选择房屋编号");
        else{
            String names = "";
            String codes = "";
            // Handler names and codes are sent only in verbal mode; written mode sends empty
            // strings. Like onDealUsersSelected, the separator is decided by index.
            if(this.reportMode.equals("口头派工") && !CommonUtils.isListEmpty(this.dispatchUsers)){
                for (int i = 0;i<dispatchUsers.size();i++) {
                    ReportDealUserBean bean = dispatchUsers.get(i);
                    if(bean != null){
                        names += bean.getUserName();
                        codes += bean.getUserCode();
                        if(i != dispatchUsers.size() - 1){
                            names += ",";
                            codes += ",";
                        }
                    }
                }
            }
            final String finalNames = names;
            final String finalCodes = codes;
            // The upload runs 500 ms later. The runnable reads room, content, phone, reportType,
            // urgency, reportMode and appointmentTime when it runs, while names and codes are
            // fixed now. The mode is sent as 1 for written and 2 otherwise.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.uploadContent(room.getCustID(), content, room.getRoomID(),  phone, reportType.getTypeID(), reportType.getDealLimit(), urgency, "书面派工".equals(reportMode) ? 1 : 2, urls, appointmentTime, finalNames, finalCodes);
                }
            },500);
        }
    }

    @Override
    public void onSubmitSuccess(final String message) {
        view.showMsg(message);
        // The message is shown first and the screen closes one second later, leaving time to read
        // it.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        },1000);
    }

    @Override
    public void showDispatchNum(String url) {
        // This literal is the failure text shown in the dispatch-number view. It is displayed but
        // not stored, so loadDispatchNum will request a number again.
        if("生成派工单号失败,点击重试".equals(url))
            this.dispatchNum = "";
        else
            this.dispatchNum = url;
        this.view.setTvDispatchNum(url);
    }

    @Override
    public void deleteImage(String address) {
        // Presence is first checked by substring, then the path is removed by exact match after
        // splitting. Deleting "a.jpg" from "a.jpg,b.png" builds "b.png,", whose trailing comma is
        // trimmed to "b.png"; deleting the only photo leaves an empty string.
        if(CommonUtils.isStringEmpty(this.photoPaths) || !this.photoPaths.contains(address)) {
            this.view.showMsg("不存在该文件");
            this.refreshPictureList();
            return;
        }
        String[] temps = this.photoPaths.split(",");
        String temp = "";
        for (String s : temps) {
            if (!s.equals(address)) {
                if (!CommonUtils.isStringEmpty(s))
                    temp += s + ",";
            }
        }
        if(!CommonUtils.isStringEmpty(temp))
            temp = temp.substring(0,temp.length() - 1);
        this.photoPaths = temp;
        this.refreshPictureList();
    }
}
