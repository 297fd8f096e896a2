/*
 * Declares splash-screen steps: verifying a user with organ code, checking permissions, and
 * routing to the login or main screen.
 */
package tw.pelrolio.android.ui.Main.contract2;

public interface SplashPresenter{

    void checkUser(String username, String password, String organcode);

    void toLoginActivity(String username, String password);

    void toMainActivity();

    void checkPermission();
}
