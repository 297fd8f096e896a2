/*
 * Declares the display and navigation callbacks the user presenter drives: widget setup, account
 * labels, version and update-button state, the role list, messages, and moves to login, password
 * change, update and file opening. The presenter passes in finished text and data, and the
 * implementing screen decides how to show or act on it.
 */
package tw.pelrolio.android.ui.User.view;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;

public interface UserView {

    //初始化ActionBar
    void initActionBar();

    //初始化版本信息
    void initVersionInfo();

    //初始化资源大小
    void initResourceSize();

    //初始化更新按钮状态
    void initUpdateBtn(int version);

    //初始化版本标题
    void initVersionTitle();

    //初始化推送状态
    void initPushCheck();

    //初始化角色列表
    void initRecyclerView();

    //设置用户名
    void setTvNameText(String text);

    //设置登录账号
    void setTvUsernameText(String text);

    //设置联系方式
    void setTvMobileText(String text);

    //设置新版本名称
    void setNewVersion(String version);

    //修改密码
    void modifyPassword(String oldPassword, String newPassword);

    //去登录
    void toLogin();

    //显示提示信息
    void showMsg(String msg);

    //开始更新
    void update(UpdateInfo version);

    //加载角色列表
    void loadUserRoleList();

    void setUserRoleList(List<UserRoleBean> roles);

    void openFile(File file);

    void showJPushAliasAndTags();
}
