/*
 * Decides, when the splash screen starts, whether the user goes to login, has stored credentials
 * checked, or goes straight to the main screen. If the launching intent carries a URI,
 * parseQueryLogin reads an account and password from a JSON payload after "data=" in its query.
 * Otherwise the view is asked to check permissions. refresh picks the route from the stored
 * LoginUser and UserInfo. showUsers merges the first user returned into both stored records and
 * then opens the main screen. The link credentials kept in loginAccount and loginPassword are read
 * later by refresh and showUsers, so they hold values only after parseQueryLogin has parsed a
 * payload.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Main.contract.UserListPresenter;
import tw.pelrolio.android.ui.Main.contract2.SplashPresenter;
import tw.pelrolio.android.util.CommonUtils;

public class LoginPresenterImpl implements UserListPresenter {

    private SplashPresenter view;

    private UserDao userStore;

    /**
     * Set only in parseQueryLogin after the JSON parses, and stored already prefixed with the
     * login_prefix string; otherwise they stay null.
     */
    private String loginAccount;      //通过链接传入的登录账号和密码
    private String loginPassword;

    public LoginPresenterImpl(SplashPresenter view) {
        this.view = view;
        // The store comes from a shared singleton, so the records read and written here are the
        // same ones other users of UserDaoImpl see.
        this.userStore = UserDaoImpl.getInstance();
    }


    @Override
    public void start(Intent intent) {
        // A null URI means the activity was not opened from a link, so the permission check runs
        // instead of the link login.
        Uri uri = intent.getData();
        if (uri != null) {
            Log.e("查看抓取到的数据", "queryString received");
            parseQueryLogin(uri.getQuery());
        } else {
            view.checkPermission();
        }
    }

    @Override
    public void refresh() {
        LoginUser loginUser = userStore.findLoginUser();
        UserInfo userInfo = userStore.findUserInfo();
        // A user counts as logged in only when all three hold: a stored LoginUser, a non-empty
        // username and a stored UserInfo. If any is missing, the login screen opens with whatever
        // credentials came from the link.
        if (loginUser == null || CommonUtils.isStringEmpty(loginUser.getUsername()) || userInfo == null) {
            view.toLoginActivity(loginAccount, loginPassword);
        } else {
            // net is stored as a number but passed as text; showUsers always saves 1 here, which
            // matches the "1" parseQueryLogin sends.
            view.checkUser(loginUser.getUsername(), loginUser.getPassword(), String.valueOf(loginUser.getNet()));
        }
    }


    @Override
    public void showUsers(List<UserInfo> userList) {
        // Only the first element is used. An empty list skips saving, but navigation still happens
        // below.
        if (!CommonUtils.isListEmpty(userList)) {
            UserInfo userInfoRequest = userList.get(0);       //请求返回的数据
            if (userInfoRequest != null) {
                // Existing records are updated in place rather than replaced, so any fields not
                // copied below keep their stored values.
                UserInfo userInfo = userStore.findUserInfo();
                LoginUser loginUser = userStore.findLoginUser();
                if (userInfo == null)
                    userInfo = new UserInfo();
                if (loginUser == null)
                    loginUser = new LoginUser();
                userInfo.setMobileTel(userInfoRequest.getMobileTel());
                userInfo.setUserName(userInfoRequest.getUserName());
                userInfo.setUserCode(userInfoRequest.getUserCode());
                userInfo.setPassWord(userInfoRequest.getPassWord());
                userInfo.setOrganCorpCode(userInfoRequest.getOrganCorpCode());
                userInfo.setLoginCode(userInfoRequest.getLoginCode());
                userInfo.setDepCode(userInfoRequest.getDepCode());
                userStore.saveUserInfo(userInfo);            //保存数据

                // The link account, already prefixed, wins over the server's login code. For
                // example, with no link account and a login code of A01, the saved username is the
                // login_prefix string followed by A01.
                String userName = CommonUtils.isStringEmpty(loginAccount) ?
                        App.getApplication().getString(R.string.login_prefix) + userInfoRequest.getLoginCode() : loginAccount;

                // A fixed id of 0 and a net flag of 1 are written on every save.
                loginUser.setId(0);
                loginUser.setUsername(userName);
                loginUser.setPassword(userInfoRequest.getPassWord());
                loginUser.setNet(1);
                userStore.saveLoginUser(loginUser);            //保存用户名和密码
            }
        }
        // Runs whether or not anything was saved, including for a null or empty list.
        view.toMainActivity();
    }

    /**
     * 如果没登陆过直接登录，登录过走刷新方法
     */
    public void parseQueryLogin(String queryString) {
        LoginUser loginUser = userStore.findLoginUser();
        UserInfo userInfo = userStore.findUserInfo();

        // Uses the same logged-in test as refresh; when a user is already stored, the link payload
        // is ignored.
        if (loginUser == null || CommonUtils.isStringEmpty(loginUser.getUsername()) || userInfo == null) {
            // Everything after the first "data=" becomes split[1]; for example, "data={...}"
            // splits into an empty first part and "{...}". A null query, or one without the
            // marker, gives fewer than two parts and falls back to refresh.
            String[] split = queryString == null ? new String[0] : queryString.split("data=");
            if (split.length < 2) {
                refresh();
                return;
            }
            String strJson = split[1];

            try {
                JSONObject jsonObject = new JSONObject(strJson);
                // getString throws JSONException when a key is missing. In that case the exception
                // is only printed, and neither checkUser nor refresh is called.
                String account = jsonObject.getString("account");
                String password = jsonObject.getString("password");
                String accountFullName = App.getApplication().getString(R.string.login_prefix) + account;
                loginAccount = accountFullName;
                loginPassword = password;
                view.checkUser(accountFullName, password, "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            refresh();
        }
    }

}
