/*
 * Drives the login and launch screens under Robolectric against StandInServer and checks which
 * screen each one starts next and what account it stores. setUp empties the stored login and user
 * tables, so every test begins with no account, and grants the launch screen its permissions.
 * login and signIn fill in and submit the form, and waitForNext polls for the next started
 * activity, because the sign-in requests finish on io threads rather than on the main looper.
 * Tests that need a stored account, such as storedAccountSignsInAutomatically, create it first by
 * signing in within the same test.
 */
package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.SplashActivity;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * Sign in: the login screen and the launch screen's automatic and deep-link sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Both tables are cleared because withoutAccountTheLoginScreenOpens and
        // deepLinkWithoutDataOpensTheLoginScreen expect the launch screen to find no account; a
        // login left over from an earlier test would send it to the home screen instead.
        DatabaseHelper.getInstance().getDb().delete(LoginUser.class);
        DatabaseHelper.getInstance().getDb().delete(UserInfo.class);
        // The launch screen asks for these; granted, it goes straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the activity starts another one (requests run on io threads). */
    static Intent waitForNext(Activity activity) throws InterruptedException {
        // The loop makes up to 100 rounds of idling plus a 50 ms sleep, about five seconds, before
        // it gives up with null. wrongPasswordShowsTheRefusalAndStays asserts that null, so that
        // test always waits the full time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component is passed over and not returned. getNextStartedActivity
            // takes each intent off the queue, so the next round looks at the one after it.
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * remember is written to cb_rember. The tests that pass true read the saved login back, or
     * rely on it, afterwards.
     */
    private static Activity login(String account, String password, boolean remember) {
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, password, remember);
    }

    /** Fills the login screen, agrees and taps 登录. */
    static Activity signIn(Activity a, String account, String password, boolean remember) {
        ((EditText) a.findViewById(R.id.et_username)).setText(account);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_rember)).setChecked(remember);
        // The click only starts the request and signIn returns at once, so callers follow it with
        // waitForNext.
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() throws Exception {
        Activity a = login("admin", "wrong", false);
        // The wrong password must start no screen within the polling window.
        assertNull(waitForNext(a));
        // The refusal shows only as a toast; the activity stays on screen.
        assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginOpensHomeAndRemembersTheAccount() throws Exception {
        Activity a = login("admin", "123456", true);
        assertEquals(MainActivity.class.getName(), waitForNext(a).getComponent().getClassName());
        // The login prefix is added to a bare account.
        assertEquals("1000-admin", UserDaoImpl.getInstance().findLoginUser().getUsername());
        // UserInfo is stored alongside the login after sign-in; the test expects user code U0001
        // for admin.
        assertEquals("U0001", UserDaoImpl.getInstance().findUserInfo().getUserCode());
    }

    @Test
    public void storedAccountSignsInAutomatically() throws Exception {
        // This first sign-in, with remember set, stores the account that the splash then uses. The
        // result of waitForNext is ignored; the call only waits for the sign-in to finish.
        waitForNext(login("admin", "123456", true));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
    }

    @Test
    public void withoutAccountTheLoginScreenOpens() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
    }

    @Test
    public void deepLinkSignsIn() throws Exception {
        // The data query parameter carries the account and password as JSON. The splash signs in
        // with them and stores the login under the same prefixed name that a sign-in through the
        // form gives.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("tw.pelrolio.android://login?data={\"account\":\"admin\",\"password\":\"123456\"}"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
        assertEquals("1000-admin", UserDaoImpl.getInstance().findLoginUser().getUsername());
    }

    /** A link without the sign-in data, on first run: the login screen opens. */
    @Test
    public void deepLinkWithoutDataOpensTheLoginScreen() throws Exception {
        // The link has no data parameter, and setUp left no stored account, so there is nothing to
        // sign in with.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tw.pelrolio.android://login"))).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
    }
}
