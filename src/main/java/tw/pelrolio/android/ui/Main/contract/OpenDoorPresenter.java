package tw.pelrolio.android.ui.Main.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.User.UserInfo;

public interface OpenDoorPresenter {
    void start(Intent intent);
    void openAgreement();
    void showKeys(List<MDKeyBean> keys);
    /**
     * Checks the entered account and password, stores them when rememberMe is set, and logs in.
     */
    void submitLogin(String username, String password, int loginType, boolean rememberMe, boolean agree);
    void showUsers(List<UserInfo> users);
}
