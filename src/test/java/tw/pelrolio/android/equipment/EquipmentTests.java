package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the equipment tests: log in as the stand-in server's admin, start, wait, find text. */
final class EquipmentTests {
    private EquipmentTests() {
    }

    /** Starts the server (waiting while another test run holds its port) and stores the admin login. */
    static StandInServer login() throws Exception {
        StandInServer server = null;
        for (int i = 0; server == null; i++) {
            try {
                server = StandInServer.start();
            } catch (IllegalStateException busy) {
                if (i > 300) throw busy;
                Thread.sleep(200);
            }
        }
        LoginUser user = new LoginUser();
        user.setUsername("admin");
        user.setPassword("123456");
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setCommID(100101);
        info.setUserCode("U0001");
        info.setUserName("管理员");
        UserDaoImpl.getInstance().saveUserInfo(info);
        return server;
    }

    /** Opens the home (MainActivity; MainNewActivity in the huayu builds), taps the entry and starts the screen it opens. */
    static Activity fromHome(Class<? extends Activity> home, String entry) throws Exception {
        Activity h = Robolectric.buildActivity(home, new Intent()).setup().get();
        RecyclerView grid = h.findViewById(R.id.rv_main);
        for (int i = 0; grid != null && i < 100 && findText(grid, entry) == null; i += 4) {
            waitFor(h, () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            grid.scrollToPosition(i);
        }
        clickUp(waitText(h, entry), 0);
        return next(h);
    }

    /** Taps the text in the dialog shown last (a bottom sheet's choice). */
    static void tapDialog(String text) {
        clickUp(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text), 0);
    }

    /** Starts the screen that a tap on a opened. */
    static Activity next(Activity a) throws Exception {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the nearest ancestor of v with the id (0: the nearest one that listens to clicks). */
    static void clickUp(View v, int id) {
        while (id == 0 ? !v.hasOnClickListeners() : v.getId() != id) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and lays out the screen until the condition holds. */
    static void waitFor(Activity a, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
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

    static TextView waitText(Activity a, String s) throws Exception {
        waitFor(a, () -> findText(a.getWindow().getDecorView(), s) != null);
        return findText(a.getWindow().getDecorView(), s);
    }
}
