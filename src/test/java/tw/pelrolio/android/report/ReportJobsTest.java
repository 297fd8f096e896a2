package tw.pelrolio.android.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportShutActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportDelActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportReplyActivity;
import tw.pelrolio.android.ui.Report.ReportReplyBackActivity;
import tw.pelrolio.android.ui.Report.ReportReplyDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRoomSignSelectActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One pass through each incident-report job (issue 3), starting the screens as their callers do. */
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
        info.setCommID(101);
        info.setUserCode("U0001");
        info.setUserName("管理员");
        UserDaoImpl.getInstance().saveUserInfo(info);
        // Saved records and stage changes would otherwise carry over between the tests of a class.
        StandInServer.start().reset();
    }

    /** G: the visit list shows the closed incidents; a row tapped opens the detail; 退回 stores the return as the returns list shows it. */
    @Test
    public void returnVisit() throws Exception {
        ReportReplyActivity list = start(ReportReplyActivity.class, new Intent());
        waitText(list, "马桶漏水");
        assertNull(findText(list.getWindow().getDecorView(), "客厅灯不亮"));
        tap(waitText(list, "厨房水管漏水"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportReplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("I001", next.getStringExtra("IncidentID"));
        ReportReplyDetailActivity detail = start(ReportReplyDetailActivity.class, next);
        waitText(detail, "厨房水管漏水");
        ReportReplyBackActivity back = start(ReportReplyBackActivity.class,
                new Intent().putExtra("IncidentID", "I001").putExtra("CommID", "101"));
        ((EditText) back.findViewById(R.id.et_back_info)).setText("客户不满意");
        back.findViewById(R.id.btn_ok).performClick();
        waitFor(back, () -> StandInServer.start().list("replyBacks").size() == 3);
        Map<String, String> saved = StandInServer.start().list("replyBacks").get(2);
        assertEquals("I001", saved.get("IncidentID"));
        assertEquals("客户不满意", saved.get("ReplyGoBackReasons"));
    }

    /** A: the house picker lists buildings; a floor opens the room picker, whose room goes back to the caller. */
    @Test
    public void roomPicker() throws Exception {
        ReportHouseSelectActivity house = start(ReportHouseSelectActivity.class, new Intent());
        waitText(house, "1栋");
        ListView floors = house.findViewById(R.id.lv_floor);
        floors.performItemClick(null, 1, 1);
        Intent next = shadowOf(house).getNextStartedActivity();
        assertEquals(ReportRoomSignSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("FloorSum", 0));
        ReportRoomSignSelectActivity rooms = start(ReportRoomSignSelectActivity.class, next);
        waitText(rooms, "1-201");
        assertNull(findText(rooms.getWindow().getDecorView(), "1-101"));
        ((ListView) rooms.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
        Intent picked = shadowOf(rooms).getResultIntent();
        shadowOf(house).receiveResult(next, Activity.RESULT_OK, picked);
        RoomSignBean room = shadowOf(house).getResultIntent().getParcelableExtra("JhRoomSignBean");
        assertEquals("R201", room.getRoomID());
    }

    /** A: 报事受理 from the home screen opens as an indoor report whose room row opens the house picker. */
    @Test
    public void accept() throws Exception {
        ReportAcceptActivity a = fromHome("报事受理", ReportAcceptActivity.class);
        waitText(a, "报事受理");
        a.findViewById(R.id.tv_room_sign).performClick();
        assertEquals(ReportHouseSelectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A: 公区报事 from 日常工作: area, category (two levels in the picker), content and phone; submit stores the incident. */
    @Test
    public void publicReport() throws Exception {
        ReportPublicActivity a = start(ReportPublicActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        a.findViewById(R.id.tv_select_location).performClick();
        waitFor(a, () -> ShadowDialog.getLatestDialog() != null);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        waitFor(a, () -> areas.getAdapter().getCount() == 2);
        areas.performItemClick(null, 1, 1);
        // xUtils drops a click that comes within 300 ms (wall clock) of the one before.
        Thread.sleep(400);
        a.findViewById(R.id.tv_report_type).performClick();
        Intent toType = shadowOf(a).getNextStartedActivity();
        ReportTypeSelectActivity types = start(ReportTypeSelectActivity.class, toType);
        waitText(types, "水电维修").performClick();
        waitText(types, "水管漏水").performClick();
        shadowOf(a).receiveResult(toType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitText(a, "水管漏水(点击重选)");
        ((EditText) a.findViewById(R.id.et_content)).setText("车库漏水");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
        Thread.sleep(400);
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Map<String, String> saved = waitSaved(a, "InsertIncidentAcceptPhoneRegion").get(0);
        assertEquals("车库漏水", saved.get("IncidentContent"));
        assertEquals("13912345678", saved.get("Phone"));
        assertEquals("A02", saved.get("RegionalID"));
        assertEquals("T0101", saved.get("CorpTypeID"));
    }

    /** A: 户内报事 from 日常工作: room and category picked; submit stores the incident for that room's customer. */
    @Test
    public void indoorReport() throws Exception {
        ReportIndoorActivity a = start(ReportIndoorActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        a.findViewById(R.id.tv_select_room).performClick();
        waitFor(a, () -> ShadowDialog.getLatestDialog() != null);
        ListView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        waitFor(a, () -> rooms.getAdapter().getCount() == 2);
        rooms.performItemClick(null, 1, 1);
        Thread.sleep(400);
        a.findViewById(R.id.tv_report_type).performClick();
        Intent toType = shadowOf(a).getNextStartedActivity();
        assertEquals("物业类", toType.getStringExtra("duty"));
        ReportTypeSelectActivity types = start(ReportTypeSelectActivity.class, toType);
        waitText(types, "公共设施").performClick();
        shadowOf(a).receiveResult(toType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ((EditText) a.findViewById(R.id.et_content)).setText("门锁坏了");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        Thread.sleep(400);
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Map<String, String> saved = waitSaved(a, "InsertIncidentAcceptPhone").get(0);
        assertEquals("3002", saved.get("CustID"));
        assertEquals("2002", saved.get("RoomID"));
        assertEquals("门锁坏了", saved.get("IncidentContent"));
        assertEquals("13800000002", saved.get("Phone"));
        assertEquals("T02", saved.get("CorpTypeID"));
    }

    /** C: grabbing an order from the rob list sends the incident and its category; it leaves the pool. */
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

    /** D: 口派工单 lists the verbal order, 我的工单 only the written ones dealt by the user; a row tapped opens the deal detail (handled in DealTest). */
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

    /** D: 跟进 stores the typed follow-up. */
    @Test
    public void followUp() throws Exception {
        ReportFollowActivity late = start(ReportFollowActivity.class, new Intent().putExtra("CommID", "101")
                .putExtra("IncidentID", "I002").putExtra("dispose", "处理中跟进"));
        ((EditText) late.findViewById(R.id.et_follow_up_info)).setText("已联系业主");
        late.findViewById(R.id.btn_ok).performClick();
        waitFor(late, () -> StandInServer.start().list("followHistory").size() == 3);
        Map<String, String> saved = StandInServer.start().list("followHistory").get(2);
        assertEquals("I002", saved.get("IncidentID"));
        assertEquals("已联系业主", saved.get("ForwardReasons"));
        assertEquals("处理中跟进", saved.get("ForwardType"));
    }

    /** F: closing needs the situation, and an abnormal close also its cause; then the close is stored. */
    @Test
    public void shut() throws Exception {
        ReportShutActivity a = start(ReportShutActivity.class, new Intent().putExtra("commid", "101").putExtra("incidentId", "I002"));
        a.findViewById(R.id.btn_close).performClick();
        ((EditText) a.findViewById(R.id.ed_report_situation)).setText("已修复");
        ((RadioButton) a.findViewById(R.id.rb_closetype2)).setChecked(true);
        a.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandInServer.start().list("CloseIncident").isEmpty());
        ((RadioButton) a.findViewById(R.id.rb_closetype1)).setChecked(true);
        a.findViewById(R.id.btn_close).performClick();
        Map<String, String> saved = waitSaved(a, "CloseIncident").get(0);
        assertEquals("已修复", saved.get("CloseSituation"));
        assertEquals("0", saved.get("CloseType"));
    }

    /** D: 口派完成 stores the completion; 废弃 stores the reason and closes with RESULT_OK. */
    @Test
    public void completeAndAbandon() throws Exception {
        Intent in = new Intent().putExtra("IncidentID", "I001").putExtra("CommID", "101");
        ReportCompleteActivity complete = start(ReportCompleteActivity.class, new Intent(in));
        ((EditText) complete.findViewById(R.id.et_report_completion)).setText("已修好");
        complete.findViewById(R.id.btn_complete).performClick();
        assertEquals("已修好", waitSaved(complete, "CompleteVerbalIncident").get(0).get("Content"));
        ReportDelActivity del = start(ReportDelActivity.class, new Intent(in));
        del.findViewById(R.id.btn_delete).performClick();
        assertTrue(StandInServer.start().list("AbandonIncident").isEmpty());
        ((EditText) del.findViewById(R.id.et_report_del_reason)).setText("重复报事");
        del.findViewById(R.id.btn_delete).performClick();
        assertEquals("重复报事", waitSaved(del, "AbandonIncident").get(0).get("Reason"));
        waitFor(del, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return del.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(del).getResultCode());
    }

    /** F: 更多 → 关闭退回情况 lists the close returns. */
    @Test
    public void closeReturns() throws Exception {
        ReportDealDetailBean bean = new Gson().fromJson("{\"IncidentID\":\"I004\"}", ReportDealDetailBean.class);
        RetreatCloseActivity a = start(RetreatCloseActivity.class, new Intent()
                .putExtra(RetreatCloseActivity.ReportDealDetailBean, bean).putExtra(RetreatCloseActivity.CommId, "101"));
        waitText(a, "关闭资料不全");
        assertNull(findText(a.getWindow().getDecorView(), "照片不清楚"));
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
