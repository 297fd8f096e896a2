/*
 * Implements the user-screen presenter: it reads the stored login user and user info, checks input
 * and chooses outcomes, then drives every visible effect through UserView calls. init runs first
 * to set up the widgets, fill the account labels and ask the view for the role list. Role-list and
 * version results come in through onRoleListLoaded and onVersionLoaded. onVersionLoaded keeps the
 * newest entry in latestVersion, which update later reads. Cache sizing and clearing both walk the
 * given file tree and only count or delete files last changed before today.
 */
package tw.pelrolio.android.ui.User.presenter.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.User.presenter.UserPresenter;
import tw.pelrolio.android.ui.User.view.UserView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;

public class UserPresenterImpl implements UserPresenter{

    /**
     * Set only from a non-null first entry in onVersionLoaded and never cleared, so update() still
     * uses the last version seen even after a later empty list.
     */
    private UpdateInfo latestVersion; //最新版本

    private UserView view;
    private UserDao userCache;
    private QualityDao dataCache;
    private EquipmentDao syncCache;
    private EquipmentTaskBeanModel equipmentTaskModel;
    /**
     * Looks up the shared DAO instances once per presenter; the task model is a new instance each
     * time.
     */
    public UserPresenterImpl(UserView view){
        this.view = view;
        userCache = UserDaoImpl.getInstance();
        dataCache = QualityDataManager.getInstance();
        syncCache = EquipmentDaoImpl.getInstance();
        equipmentTaskModel = new EquipmentTaskBeanModel();
    }

    @Override
    public void init() {
        //初始化ActionBar
        view.initActionBar();
        //初始化版本信息
        view.initVersionInfo();
        //初始化资源大小
        view.initResourceSize();
        //初始化角色列表
        view.initRecyclerView();

        view.initVersionTitle();

        view.initPushCheck();
        //设置用户数据
        LoginUser user = userCache.findLoginUser();
        UserInfo userInfo = userCache.findUserInfo();
        // If either stored record is missing, the method stops after widget setup, so the three
        // labels stay unset and the role list is never requested.
        if(user == null || userInfo == null){
            return;
        }
        view.setTvNameText("用户名：" + userInfo.getUserName());
        view.setTvUsernameText("登录账号：" + user.getUsername());
        // An empty mobile number is shown as 无 (none) instead of a blank.
        view.setTvMobileText("联系方式：" + (CommonUtils.isStringEmpty(userInfo.getMobileTel())?"无":userInfo.getMobileTel()));

        //加载用户的角色列表
        view.loadUserRoleList();
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String reNewPassword) {
        // Checks run in a fixed order and stop at the first failure, each showing one message:
        // empty fields, Chinese characters, mismatched new passwords, no login user, wrong old
        // password, then new equal to old. Example: old, new and repeat all 'abc' with stored
        // password 'abc' passes the first five checks and fails the last.
        if(CommonUtils.isStringEmpty(oldPassword) || CommonUtils.isStringEmpty(newPassword) || CommonUtils.isStringEmpty(reNewPassword)){
            view.showMsg("填写错误,密码不能为空");
            return;
        }
        if(CommonUtils.containsChinese(oldPassword) || CommonUtils.containsChinese(newPassword) || CommonUtils.containsChinese(reNewPassword)){
            view.showMsg("填写错误,密码不能包含中文");
            return;
        }
        if(!newPassword.equals(reNewPassword)){
            view.showMsg("两次填写的新密码不一致");
            return;
        }
        LoginUser user = userCache.findLoginUser();
        // With no stored login user, the stored user info is deleted and the user goes to the login
        // screen; if the delete fails, only a retry message is shown.
        if(user == null){
            if(userCache.deleteUserInfo()){
                view.showMsg("请先登录");
                view.toLogin();
            }else{
                view.showMsg("操作失败,请重试");
            }
            return;
        }
        // The old password is matched exactly against the password kept with the stored login
        // user.
        if(!user.getPassword().equals(oldPassword)){
            view.showMsg("旧密码输入错误");
            return;
        }
        if(oldPassword.equals(newPassword)){
            view.showMsg("新密码不能和旧密码相同");
            return;
        }
        // The presenter only validates; the actual change is left to the view.
        view.modifyPassword(oldPassword,newPassword);

    }

    @Override
    public void logout() {
        // The stored user info is deleted, then the login screen opens.
        if(!userCache.deleteUserInfo()){
            view.showMsg("退出失败,请手动退出");
            return;
        }
        view.toLogin();
    }

    @Override
    public void onVersionLoaded(List<UpdateInfo> info) {
        if(info == null){
            info = new ArrayList<>();
        }
        // A null list is treated as empty, and both mean no update: an empty version name and
        // button state 0.
        if(info.size() == 0){
            //没有更新信息
            view.setNewVersion("");
            //初始化更新按钮状态
            view.initUpdateBtn(0);
            return;
        }
        // Only the first entry is used; any later entries are ignored.
        UpdateInfo updateInfo = info.get(0);
        if(updateInfo == null){
            view.setNewVersion("");
            //初始化更新按钮状态
            view.initUpdateBtn(0);
        }else{
            latestVersion = updateInfo;
            view.setNewVersion(updateInfo.Name);
            //初始化更新按钮状态
            view.initUpdateBtn(updateInfo.Version);
        }
    }

    @Override
    public void update() {
        // With no stored version, the view re-initializes its version info instead of starting an
        // update.
        if(latestVersion == null){
            view.initVersionInfo();
        }else{
            view.update(latestVersion);
        }
    }

    @Override
    public void clearCache(File file) {
        //计算今天0点的时间毫秒数
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        long today = c.getTimeInMillis();
        //只清理今天以前的数据
        for(File f : collectFiles(file)){
            if(f != null && f.exists() && !f.isDirectory()){
                if(today > f.lastModified()){
                    FileUtils.deleteRecursively(f);
                }
            }
        }
        view.showMsg("清理完成");
        //重新计算资源的大小
        view.initResourceSize();
    }

    /**
     * Recursively gathers every non-directory under file, depth first; a plain file yields a
     * one-element list.
     */
    private List<File> collectFiles(File file){
        List<File> list = new ArrayList<>();
        if(file.isDirectory()){
            for(File f : file.listFiles()){
                list.addAll(collectFiles(f));
            }
        }else{
            list.add(file);
        }
        return list;
    }

    /**
     * Sums sizes by the same rule clearCache uses for deleting: it recurses through directories
     * and counts only files last modified before the start of today. Example: a folder holding a
     * 2048-byte file from yesterday and a 5120-byte file from today reports 2048.
     */
    @Override
    public long calculateCacheSize(File file) {
        //计算今天0点的时间毫秒数
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        long today = c.getTimeInMillis();
        long length = 0;
        if(file.isDirectory()){
            for(File f : file.listFiles()){
                length += calculateCacheSize(f);
            }
        }else{
            if(today > file.lastModified()){
                length += FileUtil.getFileOrDirSize(file);
            }
        }
        return length;
    }

    @Override
    public void clearAllData() {
        view.showMsg("正在清理数据");
        // The deletes run through x.task().run, off the UI thread, and the done message is posted
        // back to the UI thread by x.task().postDelayed 1000 ms after they finish; deleteAll is
        // called with "1", "2" and "3" in turn before the quality and maintenance stores are
        // cleared.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                equipmentTaskModel.deleteAll("1");
                equipmentTaskModel.deleteAll("2");
                equipmentTaskModel.deleteAll("3");
                //清理设备质检的数据
                dataCache.clearQualityChecks();
                //清理维保信息的数据
                syncCache.clearMaintenance();
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.showMsg("清理完成");
                    }
                },1000);
            }
        });

    }

    @Override
    public void onRoleListLoaded(List<UserRoleBean> roles) {
        // A null role list becomes an empty one, so the view always receives a non-null list.
        if(roles == null){
            roles = new ArrayList<>();
        }
        view.setUserRoleList(roles);
    }

    @Override
    public void openUploadLog() {
        // The log is found by today's date, named as yyyy-MM-dd followed by Upload.txt; if no file
        // exists for today, nothing happens and no message is shown.
        String logName = DateUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd") + "Upload.txt";
        File file = new File("/sdcard/TwProperty/Log/" + logName);
        if(file.exists()){
            view.openFile(file);
        }
    }

    @Override
    public void onPushCheck(boolean isChecked) {
        //jpush设置
        view.showJPushAliasAndTags();
    }
}
