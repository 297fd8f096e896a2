package tw.pelrolio.android.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

/** Shared steps of the search tests: log in as the stand-in server's admin, open from the home grid, wait, find text. */
final class SearchTests {
    private SearchTests() {
    }

    /** Starts the server and stores the admin login the way the login screen does. */
    static void login() throws Exception {
        for (int i = 0; ; i++) {
            try {
                StandInServer.start();
                break;
            } catch (IllegalStateException portTaken) {
                // Another test run on this machine holds the port for a while.
                if (i == 120) throw portTaken;
                Thread.sleep(1000);
            }
        }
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

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts a home screen or 日常工作, taps its grid entry (scrolling the grid to it) and starts the screen it opens. */
    static <T extends Activity> T open(Class<? extends Activity> hub, String entry, Class<T> screen) throws Exception {
        Activity h = start(hub, new Intent());
        RecyclerView grid = h.findViewById(R.id.rv_main);
        int[] at = {0};
        waitFor(h, () -> {
            if (findText(h.getWindow().getDecorView(), entry) != null) return true;
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0)
                grid.scrollToPosition(at[0] = (at[0] + 4) % grid.getAdapter().getItemCount());
            return false;
        });
        tap(findText(h.getWindow().getDecorView(), entry));
        Intent next = started(h);
        if (!screen.getName().equals(next.getComponent().getClassName())) throw new AssertionError(entry + " opened " + next);
        return start(screen, next);
    }

    /** Runs the main looper and lays out the screen until the condition holds (answers arrive on other threads). */
    static void waitFor(Activity a, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) { // up to 15 s: answers come slowly while other builds run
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

    /** The first visible TextView under root whose text contains s, or null. */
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

    /** Waits until the text shows on the activity's screen and returns its view. */
    static TextView waitText(Activity a, String s) throws Exception {
        waitFor(a, () -> findText(a.getWindow().getDecorView(), s) != null);
        return findText(a.getWindow().getDecorView(), s);
    }

    /** Picks row 0 of the list in the latest dialog once the server's rows have arrived. */
    static void pickInDialog(Activity a, int listId) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        AdapterView<?> list = d.findViewById(listId);
        waitFor(a, () -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
    }

    /** Types into the latest dialog's search field and waits until its list shows count rows. */
    static void typeInDialog(Activity a, String text, int count) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(tw.pelrolio.android.R.id.et_text)).setText(text);
        AdapterView<?> list = d.findViewById(tw.pelrolio.android.R.id.lv_list);
        waitFor(a, () -> list.getAdapter().getCount() == count);
    }

    /** Taps a row as a user does: the nearest clickable view around the text takes the click. */
    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Touches the screen at the middle of the view, as a finger does: a view with no room on screen misses it. */
    static void touch(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(0, 0, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Clicks a view bound by xUtils @Event, which drops a click coming within 300 ms of the last one. */
    static void click(Activity a, int id) throws InterruptedException {
        Thread.sleep(350);
        a.findViewById(id).performClick();
    }

    /** The activity the screen started last (asserting there is one). */
    static Intent started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing started by " + a);
        return next;
    }
}
