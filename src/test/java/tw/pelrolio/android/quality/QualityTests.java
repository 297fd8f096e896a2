package tw.pelrolio.android.quality;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.util.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the quality part's tests: log in as the stand-in server's admin, start, wait, find text. */
final class QualityTests {
    private QualityTests() {
    }

    /** Starts the server, empties the task tables and stores the admin login the way the login screen does. */
    static void login() {
        StandInServer.start();
        DatabaseHelper.getInstance().clearTables(); // the database outlives each test's application
        LoginUser user = new LoginUser();
        user.setUsername("admin");
        user.setPassword("123456");
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setCommID(100101);
        info.setUserCode("U0001");
        info.setOrganCode("0101");
        info.setUserName("管理员");
        UserDaoImpl.getInstance().saveUserInfo(info);
    }

    /** Starts cls with the intent, as its caller's startActivity would. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the home and taps its entry as a user does; starts and returns the screen it opens, which must be cls. */
    static <T extends Activity> T fromHome(String entry, Class<T> cls) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = root(home);
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return findText(root, entry) != null;
        });
        clickUp(findText(root, entry));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The first visible TextView under root whose text contains s, or null. */
    static TextView findText(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks a view whose listener xUtils set: it drops a click that follows another within 300 ms. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(350);
        v.performClick();
    }

    /** Taps a shown text as a user does: the click goes to its nearest clickable ancestor (the row). */
    static void clickUp(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
