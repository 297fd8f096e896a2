/*
 * Runs the login screen. start fills the form from a remembered login. submitLogin checks and
 * normalises the user name, optionally saves the credentials, asks the view to log in and stores
 * the server address for the build's net type. The view passes results back: showUsers stores the
 * first returned user with an empty organisation code and opens home, and showKeys saves the door
 * keys.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.OpenDoor.Model.MdOpenModel;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.contract.OpenDoorPresenter;
import tw.pelrolio.android.util.CommonUtils;

public class LoginPresenter implements OpenDoorPresenter {
    private tw.pelrolio.android.ui.Main.contract2.LoginPresenter view;
    private UserDao userStore;

    private String account;
    private MdOpenModel openModel;

    public LoginPresenter(tw.pelrolio.android.ui.Main.contract2.LoginPresenter view) {
        this.view = view;

        this.openModel = new MdOpenModel();
        this.userStore = tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance();
    }

    @Override
    public void start(Intent intent) {
        account = intent.getStringExtra(LoginActivity.mAccount);
        view.initListener();
        LoginUser storedUser = userStore.findLoginUser();
        // The form is pre-filled only when a stored login has a non-empty user name.
        if (storedUser != null && !CommonUtils.isStringEmpty(storedUser.getUsername())) {
            String cachedUsername = storedUser.getUsername();
            String cachedPassword = storedUser.getPassword();
            view.setUsername(cachedUsername);
            view.setPassword(cachedPassword);
        }
    }

    @Override
    public void submitLogin(String username, String password, int loginType, boolean rememberMe, boolean agree) {
        if (CommonUtils.isStringEmpty(username)) {
            view.showMsg("用户名不能为空!");
        } else {
            String netType = x.app().getString(R.string.net);
            // The net type comes from a resource string, and parseInt throws if it is not numeric.
            // It picks the server address below and is also saved with the remembered login.
            int type = Integer.parseInt(netType);
            String loginPrefix = x.app().getString(R.string.login_prefix);
            // A valid user name starts with four digits and a dash, such as "0001-tw".
            Pattern pattern = Pattern.compile("^\\d{4}-.*");
            Matcher matcher = pattern.matcher(username);
            if (!CommonUtils.isStringEmpty(loginPrefix)) {
                // When a prefix is configured and the name neither matches nor contains it, the
                // prefix is prepended and the match recomputed. With prefix "0001-", "tw" becomes
                // "0001-tw". Without a prefix, names must already match.
                if (!matcher.matches() && !username.contains(loginPrefix)) {
                    username = loginPrefix + username;
                    matcher = pattern.matcher(username);
                }
            }
            if (!matcher.matches()) {
                view.showMsg("用户名格式不对(例:" + loginPrefix + "tw)!");
                return;
            }
            if (CommonUtils.isStringEmpty(password)) {
                view.showMsg("密码不能为空!");
                return;
            } else if (!agree) {
                view.showMsg("请阅读用户协议并同意");
                return;
            } else if (rememberMe) {
                LoginUser user = new LoginUser();
                user.setId(0);
                user.setUsername(username);
                user.setPassword(password);
                user.setNet(type);
                userStore.saveLoginUser(user);
            }

            // The login request is issued before the server address below is stored.
            view.login(username, password, String.valueOf(type));

            // Net types 1 to 5 pick entry1 to entry5. Type 6 falls through to the fixed address,
            // and any other value leaves the stored address unchanged.
            switch (type) {
                case 1:
                    AppPreferences.getInstance().setUrl(x.app().getString(R.string.entry1));
                    break;
                case 2:
                    AppPreferences.getInstance().setUrl(x.app().getString(R.string.entry2));
                    break;
                case 3:
                    AppPreferences.getInstance().setUrl(x.app().getString(R.string.entry3));
                    break;
                case 4:
                    AppPreferences.getInstance().setUrl(x.app().getString(R.string.entry4));
                    break;
                case 5:
                    AppPreferences.getInstance().setUrl(x.app().getString(R.string.entry5));
                    break;
                case 6:
                    AppPreferences.getInstance().setUrl(x.app().getString(R.string.entry6));
                    // no break: the fixed address below replaces entry6
                case 99:
                    AppPreferences.getInstance().setUrl("http://203.0.113.12:1753/Hm/M_Main/");
                    break;
            }
        }
    }

    @Override
    public void showUsers(List<UserInfo> infoList) {
        if (CommonUtils.isListEmpty(infoList)) {
            view.showMsg("登录失败(1)");
        } else {
            // Only the first returned user is used.
            UserInfo user = infoList.get(0);
            if (user == null) {
                view.showMsg("登录失败(2)");
            } else {
                user.setId(0);
                // The organisation code is cleared, so HomePresenter.refresh finds it empty and
                // asks the user to pick a project.
                user.setOrganCode("");

                // The push alias is set to the user's mobile number before the user is saved and
                // home opens.
                view.setAlias(user.getMobileTel());

                userStore.saveUserInfo(user);

                view.toHome();
            }
        }
    }

    @Override
    public void showKeys(List<MDKeyBean> keyList) {
        // Null or empty key lists are saved as an empty list.
        if (CommonUtils.isListEmpty(keyList)) {
            keyList = new ArrayList<>();
        }
        openModel.saveMDKeyList(keyList);
    }


    @Override
    public void openAgreement() {
        String content = App.getApplication().getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + CommonUtils.getAppPackageName(App.getApplication());
        view.toMyWebViewActivity("file:///android_asset/JInHui.html");
    }
}
