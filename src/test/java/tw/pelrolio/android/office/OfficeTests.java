package tw.pelrolio.android.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the office tests: log in as the stand-in server's admin, start, wait, find text. */
final class OfficeTests {
    private OfficeTests() {
    }

    /** Starts the server and stores the admin login the way the login screen does. */
    static StandInServer login() {
        StandInServer server = StandInServer.start();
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

    /** Starts the screen the intent names (failing if it names another), or a screen no intent led to. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent.getComponent() != null && !cls.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("started " + intent.getComponent());
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper and lays out the screen until the condition holds (answers arrive on other threads). */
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

    /** The first shown TextView under root whose text contains s, or null. */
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

    /** Waits until the text shows on the activity's screen and returns its view. */
    static TextView waitText(Activity a, String s) throws Exception {
        waitFor(a, () -> findText(a.getWindow().getDecorView(), s) != null);
        return findText(a.getWindow().getDecorView(), s);
    }

    /** Taps the row's text as a user does: the tap reaches the nearest ancestor that listens (failing if none in the row). */
    static void clickRow(Activity a, View list, String s) throws Exception {
        View v = waitText(a, s);
        while (v != list && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v == list) throw new AssertionError("tapping " + s + " reaches no listener");
        v.performClick();
    }

    /** Taps the entry's text on the screen (a home grid, a hub) and starts the screen it opens, checking its class. */
    static <T extends Activity> T open(Activity from, String entry, Class<T> cls) throws Exception {
        clickRow(from, from.getWindow().getDecorView(), entry);
        Intent next = started(from);
        if (!cls.getName().equals(next.getComponent().getClassName())) throw new AssertionError(entry + " opened " + next.getComponent());
        return start(cls, next);
    }

    /** Drags a finger up (dy < 0: load more) or down (dy > 0: refresh) over a pull-to-refresh layout. */
    static void pull(View refresh, int dy) {
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y + dy / 4f, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, at[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A view of the given interface that records each call as "name(arg,arg)" and answers defaults. */
    static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.add(m.getName() + "(" + (args == null ? "" : Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(","))) + ")");
            Class<?> r = m.getReturnType();
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        }));
    }

    /** The activity the screen started last (asserting there is one). */
    static Intent started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing started by " + a);
        return next;
    }
}
