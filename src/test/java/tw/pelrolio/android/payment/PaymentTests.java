package tw.pelrolio.android.payment;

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

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the payment tests: log in as the stand-in server's admin, start, wait, find and click text. */
final class PaymentTests {
    private PaymentTests() {
    }

    /** Starts the server (fresh data) and stores the admin login the way the login screen does. */
    static StandInServer login() throws Exception {
        StandInServer server = null;
        for (int i = 0; server == null; i++) {
            try {
                server = StandInServer.start();
            } catch (IllegalStateException portTaken) {
                // Another test run on this machine holds the port for a while.
                if (i == 120) throw portTaken;
                Thread.sleep(1000);
            }
        }
        server.reset();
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
        return server;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper and lays out the window until the condition holds (answers arrive on other threads). */
    static void waitFor(Activity a, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The first TextView under root whose text contains s, or null. */
    static TextView findText(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the text shows in the view tree and returns its view. */
    static TextView waitText(Activity a, View root, String s) throws Exception {
        waitFor(a, () -> findText(root, s) != null);
        return findText(root, s);
    }

    static TextView waitText(Activity a, String s) throws Exception {
        return waitText(a, a.getWindow().getDecorView(), s);
    }

    /** Clicks the text's view or the nearest parent that takes clicks. */
    static void clickText(Activity a, String s) throws Exception {
        View v = waitText(a, s);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Clicks a home or hub grid's entry (scrolling the grid to it) and starts the screen it opens, asserting its class. */
    static <T extends Activity> T open(Activity hub, Class<T> cls, String title) throws Exception {
        android.support.v7.widget.RecyclerView grid = grid(hub.getWindow().getDecorView());
        for (int i = 0; i < 40 && (grid.getAdapter() == null || findText(grid, title) == null); i++) {
            if (grid.getAdapter() != null) grid.scrollToPosition(Math.min(i * 4, grid.getAdapter().getItemCount() - 1));
            waitFor(hub, () -> true);
        }
        clickText(hub, title);
        Intent next = started(hub);
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static android.support.v7.widget.RecyclerView grid(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) return (android.support.v7.widget.RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.support.v7.widget.RecyclerView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    /** The activity the screen started last (asserting there is one), once it has started one. */
    static Intent started(Activity a) throws Exception {
        waitFor(a, () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}
