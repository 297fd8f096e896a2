/*
 * Declares login-screen operations on top of BaseView: wiring listeners, logging in with username,
 * password and organ code, opening a web page or home, and filling credential fields.
 */
package tw.pelrolio.android.ui.Main.contract2;

import tw.pelrolio.android.ui.Base.view.BaseView;

public interface LoginPresenter extends BaseView{
    void initListener();

    void toHome();

    void toMyWebViewActivity(String url);

    void login(String username, String password, String organCode);

    void setUsername(String username);
    void setPassword(String password);
    void setAlias(String alias);
}
