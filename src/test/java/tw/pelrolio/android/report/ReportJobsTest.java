package tw.pelrolio.android.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportRoomSignSelectActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.ReportWrittenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One pass through each incident-report task, starting the screens as their callers do. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void login() throws Exception {
        StandInServer.start();
        LoginUser user = new LoginUser();
        user.setUsername("admin");
        user.setPassword("123456");
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setCommID(100101);
        info.setUserCode("U0001");
        info.setUserName("管理员");
        UserDaoImpl.getInstance().saveUserInfo(info);
        // Saved records and stage changes would otherwise carry over between the tests of a class.
        StandInServer.start().reset();
    }

    /**
     * 报事受理 from the home screen opens as an indoor report; its room row opens the house picker, a floor
     * there lists that floor's rooms, and the room picked shows on the form.
     */
    @Test
    public void accept() throws Exception {
        ReportAcceptActivity a = fromHome("报事受理", ReportAcceptActivity.class);
        waitText(a, "报事受理");
        a.findViewById(R.id.tv_room_sign).performClick();
        Intent toHouse = shadowOf(a).getNextStartedActivity();
        ReportHouseSelectActivity house = start(ReportHouseSelectActivity.class, toHouse);
        waitText(house, "1栋");
        ((ListView) house.findViewById(R.id.lv_floor)).performItemClick(null, 1, 1);
        Intent next = shadowOf(house).getNextStartedActivity();
        ReportRoomSignSelectActivity rooms = start(ReportRoomSignSelectActivity.class, next);
        waitText(rooms, "1-201");
        assertNull(findText(rooms.getWindow().getDecorView(), "1-101"));
        ((ListView) rooms.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
        shadowOf(house).receiveResult(next, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        shadowOf(a).receiveResult(toHouse, shadowOf(house).getResultCode(), shadowOf(house).getResultIntent());
        waitText(a, "1-201");
    }

    /** Grabbing an order from the rob list sends the incident and its category; it leaves the pool. */
    @Test
    public void rob() throws Exception {
        ReportRobSingleActivity list = fromHome("报事抢单", ReportRobSingleActivity.class);
        waitText(list, "BS003");
        tap(waitText(list, "BS002"));
        ReportRobSingleDetailActivity d = start(ReportRobSingleDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitText(d, "卫生间堵塞");
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_rob_single).getVisibility());
        ((EditText) d.findViewById(R.id.et_report_content)).setText("卫生间地漏堵塞");
        d.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(d, "RobSingle").get(0);
        assertEquals("I002", saved.get("IncidentID"));
        assertEquals("卫生间地漏堵塞", saved.get("Content"));
        assertEquals("T01", saved.get("CorpTypeID"));
        ReportOrderPoolActivity pool = fromHome("工单池", ReportOrderPoolActivity.class);
        waitText(pool, "阳台窗户渗水");
        assertNull(findText(pool.getWindow().getDecorView(), "卫生间堵塞"));
    }

    /** 口派工单 lists the verbal order, 我的工单 only the written ones dealt by the user; a row tapped opens the deal detail (handled in DealTest). */
    @Test
    public void deal() throws Exception {
        ReportDealActivity list = fromHome("报事处理", ReportDealActivity.class);
        waitText(list, "车库照明损坏");
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(1).select();
        // Rows of the first tab (口派工单) open nothing; the second tab's rows open the detail.
        tap(waitText(list, "客厅灯不亮"));
        assertNull(findText(list.getWindow().getDecorView(), "门禁卡失灵"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportDealDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("I004", next.getStringExtra("IncidentID"));
    }

    /** The verbal order's 完成 button (its word is blank) opens 口派完成, which stores the completion typed. */
    @Test
    public void completeVerbal() throws Exception {
        ReportDealActivity list = fromHome("报事处理", ReportDealActivity.class);
        waitText(list, "车库照明损坏");
        list.findViewById(R.id.btn_complete).performClick();
        ReportCompleteActivity complete = start(ReportCompleteActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) complete.findViewById(R.id.et_report_completion)).setText("已修好");
        complete.findViewById(R.id.btn_complete).performClick();
        Map<String, String> saved = waitSaved(complete, "CompleteVerbalIncident").get(0);
        assertEquals("I005", saved.get("IncidentID"));
        assertEquals("已修好", saved.get("Content"));
    }

    /** The verbal order's 转书面 with a category picked but no responsible user asks for one and sends nothing. */
    @Test
    public void toWrittenNeedsUser() throws Exception {
        ReportDealActivity list = fromHome("报事处理", ReportDealActivity.class);
        waitText(list, "车库照明损坏");
        list.findViewById(R.id.btn_to_written).performClick();
        ReportWrittenActivity written = start(ReportWrittenActivity.class, shadowOf(list).getNextStartedActivity());
        written.findViewById(R.id.tv_report_big_type).performClick();
        Intent toType = shadowOf(written).getNextStartedActivity();
        ReportTypeSelectActivity types = start(ReportTypeSelectActivity.class, toType);
        waitText(types, "公共设施").performClick();
        shadowOf(written).receiveResult(toType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitText(written, "公共设施(点击可重新选择)");
        ((EditText) written.findViewById(R.id.et_report_del_reason)).setText("业主要求书面处理");
        written.findViewById(R.id.btn_relay).performClick();
        waitFor(written, () -> "请选择责任人".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.start().list("RelayWrittenIncident").isEmpty());
    }

    /** 公区报事 (opened as 日常工作's row opens it): a photo that can't be read is refused with a message and the progress overlay goes away. */
    @Test
    public void publicReportUnreadablePhoto() throws Exception {
        ReportPublicActivity p = start(ReportPublicActivity.class, new Intent());
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        p.findViewById(R.id.btn_camera).performClick();
        shadowOf(p.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_camera).performClick();
        Intent toCamera = shadowOf(p).getNextStartedActivity();
        // The camera left no picture: decoding gives null, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(p).receiveResult(toCamera, Activity.RESULT_OK, new Intent());
        waitFor(p, () -> "图片保存失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ((View) DealTest.findProgress(p.getWindow().getDecorView()).getParent()).getVisibility());
    }

    // ---------------------------------------------------------------- steps

    /** Opens the home screen and taps its grid entry; returns the screen it opens, which must be cls. */
    static <T extends Activity> T fromHome(String entry, Class<T> cls) throws Exception {
        return open(start(MainActivity.class, new Intent()), entry, cls);
    }

    /** Taps the grid entry or row showing text (scrolling rv_main to it) and starts the screen it opens, which must be cls. */
    static <T extends Activity> T open(Activity a, String text, Class<T> cls) throws Exception {
        RecyclerView grid = a.findViewById(R.id.rv_main);
        waitFor(a, () -> {
            if (findText(a.getWindow().getDecorView(), text) != null) return true;
            if (grid != null) grid.scrollBy(0, 400);
            return false;
        });
        tap(findText(a.getWindow().getDecorView(), text));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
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
        throw new AssertionError("timed out on " + a + ": " + texts(a.getWindow().getDecorView())
                + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) sb.append(texts(((ViewGroup) root).getChildAt(i)));
        return sb.toString();
    }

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

    /** Taps a view as a finger would: the click goes to it or to its nearest clickable ancestor. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static TextView waitText(Activity a, String s) throws Exception {
        waitFor(a, () -> findText(a.getWindow().getDecorView(), s) != null);
        return findText(a.getWindow().getDecorView(), s);
    }

    static RecyclerView findRecycler(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Waits until the server has stored a record of the command and returns them all. */
    static List<Map<String, String>> waitSaved(Activity a, String command) throws Exception {
        waitFor(a, () -> !StandInServer.start().list(command).isEmpty());
        return StandInServer.start().list(command);
    }
}
