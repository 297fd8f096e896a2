package tw.pelrolio.android.ui.Main.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.User.UserInfo;

public interface OpenDoorPresenter {
    void start(Intent intent);
    void refresh();
    void showKeys(List<MDKeyBean> keys);
    /**
     * Takes the key's bianhao, name and image, plus two flags that are passed through as given.
     */
    void saveKey(String bianhao, String name, int image, boolean isQuick, boolean showOkDialog);
    void showUsers(List<UserInfo> users);
}
