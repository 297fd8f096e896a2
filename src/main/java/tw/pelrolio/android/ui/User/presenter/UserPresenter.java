/*
 * Declares what a user screen hands off to its presenter, from account display, password change
 * and logout to update, cache, data-wipe and log actions. Results flow back through the view,
 * except the returned cache size.
 */
package tw.pelrolio.android.ui.User.presenter;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;

public interface UserPresenter {
    void init();

    void clearCache(File file);

    void changePassword(String oldPassword, String newPassword, String reNewPassword);

    void onVersionLoaded(List<UpdateInfo> info);

    void onPushCheck(boolean isChecked);

    void update();

    long calculateCacheSize(File file);

    void logout();

    void onRoleListLoaded(List<UserRoleBean> roles);

    void clearAllData();

    void openUploadLog();
}
