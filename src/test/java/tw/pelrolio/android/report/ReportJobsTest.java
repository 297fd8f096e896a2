package tw.pelrolio.android.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.ReportCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportDelActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportReplyActivity;
import tw.pelrolio.android.ui.Report.ReportReplyBackActivity;
import tw.pelrolio.android.ui.Report.ReportReplyDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRoomSignSelectActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;

import static org.junit.Assert.assertEquals;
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
    }

    /** G: the visit list shows the incident; its row opens the detail; 退回 stores the return. */
    @Test
    public void returnVisit() throws Exception {
        ReportReplyActivity list = start(ReportReplyActivity.class, new Intent());
        waitText(list, "厨房水管漏水");
        RecyclerView rows = findRecycler(list.getWindow().getDecorView());
        rows.getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportReplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("I001", next.getStringExtra("IncidentID"));
        ReportReplyDetailActivity detail = start(ReportReplyDetailActivity.class, next);
        waitText(detail, "电梯异响");
        ReportReplyBackActivity back = start(ReportReplyBackActivity.class,
                new Intent().putExtra("IncidentID", "I001").putExtra("CommID", "101"));
        ((EditText) back.findViewById(R.id.et_back_info)).setText("客户不满意");
        back.findViewById(R.id.btn_ok).performClick();
        List<Map<String, String>> saved = waitSaved(back, "ReturnIncident");
        assertEquals("I001", saved.get(0).get("IncidentID"));
        assertEquals("客户不满意", saved.get(0).get("Content"));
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
        waitText(rooms, "1-101");
        ((ListView) rooms.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
        Intent picked = shadowOf(rooms).getResultIntent();
        shadowOf(house).receiveResult(next, Activity.RESULT_OK, picked);
        RoomSignBean room = shadowOf(house).getResultIntent().getParcelableExtra("JhRoomSignBean");
        assertEquals("R101", room.getRoomID());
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

    /** D: 协助申请 from the deal info sends the reason and the number of helpers. */
    @Test
    public void assistApply() throws Exception {
        ReportDealDetailBean bean = new Gson().fromJson("{\"IncidentID\":\"I001\",\"IncidentNum\":\"BS001\"}", ReportDealDetailBean.class);
        ApplyActivity a = start(ApplyActivity.class, new Intent().putExtra(ApplyActivity.Title, "协助申请")
                .putExtra(ApplyActivity.ReportDealDetailBean, bean));
        waitText(a, "BS001");
        ((EditText) a.findViewById(R.id.ed_help_cause)).setText("需要两人搬运");
        ((EditText) a.findViewById(R.id.ed_help_num)).setText("2");
        a.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(a, "ApplyIncidentAssist").get(0);
        assertEquals("I001", saved.get("IncidentID"));
        assertEquals("2", saved.get("Sum"));
    }

    /** E: the material page of an incident lists its check-out receipts. */
    @Test
    public void materials() throws Exception {
        ReportDealDetailBean bean = new Gson().fromJson("{\"IncidentID\":\"I001\"}", ReportDealDetailBean.class);
        MaterialActivity a = start(MaterialActivity.class, new Intent().putExtra(MaterialActivity.ReportDealDetailBean, bean)
                .putExtra(MaterialActivity.CommId, "101").putExtra(MaterialActivity.IsAdd, false));
        waitText(a, "LL001");
        waitText(a, "一号仓");
    }

    /** F: 更多 → 关闭退回情况 lists the close returns of the incident. */
    @Test
    public void closeReturns() throws Exception {
        ReportDealDetailBean bean = new Gson().fromJson("{\"IncidentID\":\"I001\"}", ReportDealDetailBean.class);
        RetreatCloseActivity a = start(RetreatCloseActivity.class, new Intent()
                .putExtra(RetreatCloseActivity.ReportDealDetailBean, bean).putExtra(RetreatCloseActivity.CommId, "101"));
        waitText(a, "关闭资料不全");
        waitText(a, "王五");
    }

    /** H: a warning of the fourth kind opens the warning detail with the incident's content. */
    @Test
    public void warningDetail() throws Exception {
        ReportWarningDetailActivity a = start(ReportWarningDetailActivity.class, new Intent()
                .putExtra("IncidentID", "I001").putExtra("CommID", "101").putExtra("ActivityFrom", "warning"));
        waitText(a, "电梯异响");
        waitText(a, "报事预警");
    }

    // ---------------------------------------------------------------- steps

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
