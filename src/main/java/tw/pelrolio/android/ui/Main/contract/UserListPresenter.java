/*
 * Defines a user-list presenter contract: started with an intent, refreshable, and given users to
 * show.
 */
package tw.pelrolio.android.ui.Main.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

public interface UserListPresenter {
    void start(Intent intent);
    void refresh();
    void showUsers(List<UserInfo> users);
}
