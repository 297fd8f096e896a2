/*
 * Robolectric tests of the two home activities: each test starts StandInServer and saves a
 * signed-in account, builds MainActivity or MainNewActivity, and lets the main looper run through
 * settle until the home shows its content. Tests click views, answer confirmation dialogs through
 * confirm, and then check the next started activity, the newest dialog, the latest toast or the
 * stored user info. The static helpers storeSignedInUser, openEntry and findText are also called
 * from ModulesTest and OfflineSyncTest.
 */
package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.VersionApp;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.Main.UploadActivity;

/**
 * Home: switching organisation and logging out; the huayu build's server-driven home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before every test, so each test opens the home with the server up and the account
     * saved; the Hailiang test stops the server itself and starts it again when it ends.
     */
    @Before
    public void signedIn() throws Exception {
        StandInServer.start();
        storeSignedInUser();
    }

    /** Stores the seeded account and its user info as a remembered sign-in does. */
    static void storeSignedInUser() {
        // OfflineSyncTest calls this again after saving a wrong password, to restore this exact
        // account.
        LoginUser user = new LoginUser();
        user.setUsername("1000-admin");
        user.setPassword("123456");
        user.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setUserCode("U0001");
        info.setCommID(100101);
        UserDaoImpl.getInstance().saveUserInfo(info);
    }

    private static Activity home() throws InterruptedException {
        // setup() takes the activity through create, start and resume; settle then runs the work
        // that those steps posted.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return home;
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of running the main looper, each with a 50 ms sleep (about one second in
        // all), so results that other threads post back are run in a later round.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void logsOut() throws Exception {
        Activity home = home();
        home.findViewById(R.id.tv_exit).performClick();
        confirm();
        // getNextStartedActivity returns null when nothing was started, and the chained call would
        // then throw, so the test also fails when no screen opens.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The huayu builds' home screen builds its grid from the modules the server grants. */
    @Test
    public void serverDrivenHomeShowsTheGrantedModules() throws Exception {
        Activity a = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // The grid fills only after the server answers, so each round, at most 40, settles, lays
        // out the whole window at 1080x1920 so the grid binds its rows, and collects the texts
        // again; the loop stops once 工单池 appears.
        for (int i = 0; i < 40 && !texts.contains("工单池"); i++) {
            settle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // Cleared each round so only the texts of the latest layout are checked.
            texts.clear();
            collect(root, texts);
        }
        assertTrue(texts.containsAll(Arrays.asList("报事管理", "公区报事", "工单池", "业务审批")));
        // Switching organisation on the huayu home heads the picker with the head office.
        a.findViewById(R.id.tv_switch_organ).performClick();
        // The click first shows a confirmation; its positive button leads to the organisation
        // picker, which becomes the newest dialog.
        confirm();
        assertEquals("总公司", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.head_office)).getText().toString());
    }

    /** Taps the home grid's entry shown as text (scrolling the grid to it); answers the intent of the screen it starts, which must be screen. */
    static Intent openEntry(Activity home, String text, Class<? extends Activity> screen) {
        RecyclerView grid = home.findViewById(R.id.rv_main);
        // measure(0, 0) gives both sides an UNSPECIFIED spec, then the grid is laid out at a fixed
        // 1080x1920 before it is searched.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Scrolls in steps of four positions, laying out again each time, until the text is bound;
        // with 10 items it tries positions 0, 4 and 8. The text must be among the adapter's items,
        // or findText returns null and the click throws.
        for (int i = 0; i < grid.getAdapter().getItemCount() && findText(grid, text) == null; i += 4) {
            grid.scrollToPosition(i);
            grid.layout(0, 0, 1080, 1920);
        }
        findText(grid, text).performClick();
        // The intent is returned so the caller can build the started screen with it, as
        // OfflineSyncTest does.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static TextView findText(View v, String text) {
        // Depth-first, parent before children, returning the first match; only the view's text is
        // trimmed, not the text argument, and null is returned when nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static void collect(View v, List<String> texts) {
        // Adds every TextView's text, empty ones included, and covers subclasses such as Button as
        // well.
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** Hailiang home, the project list not reached (server down): 基础信息 asks for an organisation instead of opening with no code. */
    @Test
    @Config(application = VersionApp.Hailiang.class)
    public void basicInfoBeforeAnOrganisationIsChosenAsksForOne() throws Exception {
        // With the server stopped, the project list cannot load; the finally block starts it again
        // even when an assertion fails.
        StandInServer.stop();
        try {
            Activity home = home();
            RecyclerView grid = home.findViewById(R.id.rv_main);
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // Same scrolling search as openEntry, done inline because here the click must start no
            // activity.
            for (int i = 0; i < grid.getAdapter().getItemCount() && findText(grid, "基础信息") == null; i += 4) {
                grid.scrollToPosition(i);
                grid.layout(0, 0, 1080, 1920);
            }
            findText(grid, "基础信息").performClick();
            settle();
            assertEquals("请选择机构", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void switchesTheOrganisation() throws Exception {
        Activity home = home();
        // MainActivity's switch view is tv_switch, while the huayu home uses tv_switch_organ.
        home.findViewById(R.id.tv_switch).performClick();
        confirm();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView projects = picker.findViewById(R.id.lv_list);
        assertEquals(2, projects.getAdapter().getCount());
        // The listener is called directly, with a null view, to pick the first of the two
        // projects.
        projects.getOnItemLongClickListener().onItemLongClick(projects, null, 0, 0);
        settle();
        assertEquals("一号项目", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0101", UserDaoImpl.getInstance().findUserInfo().getOrganCode());
    }

    /** An inspection plan worked offline and not uploaded: switching organisation opens the upload screen, the plan kept. */
    @Test
    public void switchWithAnUnsentPlanOpensTheUpload() throws Exception {
        InspectionPlanBean plan = new InspectionPlanBean();
        plan.setTaskId("CP9");
        InspectionPlanDaoImpl.getInstance().savePlans(Collections.singletonList(plan));
        plan.isUpdatePlanBean(); // as the plan screens mark a plan worked on
        Activity home = home();
        home.findViewById(R.id.tv_switch).performClick();
        confirm();
        // idleFor moves the looper's clock forward by one second, so posts delayed up to that long
        // also run, which idle alone would not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        // The count is taken and the plans are deleted before the asserts, so the table is empty
        // for later tests even when an assertion fails.
        int kept = InspectionPlanDaoImpl.getInstance().listPlans().size();
        InspectionPlanDaoImpl.getInstance().deleteAllPlans();
        // A missing intent becomes null, so the assertion fails with a message instead of
        // throwing.
        assertEquals(UploadActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(1, kept);
    }
}
