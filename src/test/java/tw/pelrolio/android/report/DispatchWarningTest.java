/*
 * Robolectric tests for dispatching an incident, grabbing one from the order pool and acting on
 * warning rows; each case starts from a home screen entry after ReportJobsTest's login.
 * StandInServer's stored records are cleared before and after every case, so index 0 in waitSaved
 * is always the request made in that case. Screens started by the screen under test are built from
 * the recorded intents, and picker results are passed back with receiveResult before the final
 * button press. pickFirstUser and lateVisitDetail hold steps that several cases share: ticking the
 * first responsible user, and opening a 回访超时 row's warning detail.
 */
package tw.pelrolio.android.report;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.report.ReportJobsTest.findText;
import static tw.pelrolio.android.report.ReportJobsTest.fromHome;
import static tw.pelrolio.android.report.ReportJobsTest.start;
import static tw.pelrolio.android.report.ReportJobsTest.tap;
import static tw.pelrolio.android.report.ReportJobsTest.waitFor;
import static tw.pelrolio.android.report.ReportJobsTest.waitSaved;
import static tw.pelrolio.android.report.ReportJobsTest.waitText;

/** Dispatch, grab from the pool and warnings beyond ReportJobsTest: category picker, duty, warning rows. */
@RunWith(RobolectricTestRunner.class)
public class DispatchWarningTest {

    @Before
    public void login() throws Exception {
        new ReportJobsTest().login();
        // Saved records would otherwise carry over between the tests of this run (both ways).
        StandInServer.start().reset();
    }

    @After
    public void dropSaved() {
        StandInServer.start().reset();
    }

    /** Switching the duty to 地产类 clears the category; the picker's two-level pick is dispatched with that duty. */
    @Test
    public void dispatchWithPickedCategory() throws Exception {
        ReportDispatchSingleActivity list = fromHome("报事分派", ReportDispatchSingleActivity.class);
        // Row BS002 opens the dispatch detail, whose category already reads 管道疏通 followed by the
        // re-pick hint.
        tap(waitText(list, "BS002"));
        ReportDispatchSingleDetailActivity d = start(ReportDispatchSingleDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitText(d, "管道疏通(点击重选)");
        ((RadioButton) d.findViewById(R.id.rb_report_responsible_2)).setChecked(true);
        // With rb_report_responsible_2 checked, the category picker is asked for the 地产类 duty, as
        // the duty extra checked below shows.
        d.findViewById(R.id.tv_report_category).performClick();
        Intent toType = shadowOf(d).getNextStartedActivity();
        assertEquals("地产类", toType.getStringExtra("duty"));
        ReportTypeSelectActivity types = start(ReportTypeSelectActivity.class, toType);
        // The picker needs two taps before it has a result: the parent 房屋质量, then the child 墙面开裂.
        waitText(types, "房屋质量").performClick();
        waitText(types, "墙面开裂").performClick();
        shadowOf(d).receiveResult(toType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitText(d, "墙面开裂(点击重选)");
        ((EditText) d.findViewById(R.id.et_report_content)).setText("墙面裂缝渗水");
        d.findViewById(R.id.tv_dispatch_user).performClick();
        // A responsible user has to be chosen before 确定, so the first one is picked.
        pickFirstUser(d);
        d.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(d, "DispatchIncident").get(0);
        assertEquals("墙面裂缝渗水", saved.get("Content"));
        assertEquals("地产类", saved.get("Duty"));
        // CorpTypeID is the picked child's id, D0101, and it is sent together with the duty 地产类.
        assertEquals("D0101", saved.get("CorpTypeID"));
    }

    /** With an assistant picked, re-picking the category clears the responsible user too: nothing is dispatched until one is picked again. */
    @Test
    public void repickedCategoryClearsResponsible() throws Exception {
        ReportDispatchSingleActivity list = fromHome("报事分派", ReportDispatchSingleActivity.class);
        tap(waitText(list, "BS002"));
        ReportDispatchSingleDetailActivity d = start(ReportDispatchSingleDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitText(d, "管道疏通(点击重选)");
        ((RadioButton) d.findViewById(R.id.rb_report_responsible_2)).setChecked(true);
        ((EditText) d.findViewById(R.id.et_report_content)).setText("墙面裂缝渗水");
        d.findViewById(R.id.tv_dispatch_user).performClick();
        pickFirstUser(d);
        // The assistant is picked after the responsible user, through the same picker dialog.
        TextView assistant = d.findViewById(R.id.tv_assistant_man);
        assistant.performClick();
        pickFirstUser(d);
        waitFor(d, () -> assistant.getText().toString().endsWith("(点击可重新选择)"));
        d.findViewById(R.id.tv_report_category).performClick();
        Intent toType = shadowOf(d).getNextStartedActivity();
        ReportTypeSelectActivity types = start(ReportTypeSelectActivity.class, toType);
        waitText(types, "房屋质量").performClick();
        waitText(types, "墙面开裂").performClick();
        shadowOf(d).receiveResult(toType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitText(d, "墙面开裂(点击重选)");
        // After the category result is handled, the responsible user's field reads empty, so the
        // earlier pick was dropped.
        assertEquals("", ((TextView) d.findViewById(R.id.tv_dispatch_user)).getText().toString());
        d.findViewById(R.id.btn_ok).performClick();
        // Pressing 确定 with no responsible user gives the 请选择责任人 toast, and no DispatchIncident is
        // stored.
        waitFor(d, () -> "请选择责任人".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.start().list("DispatchIncident").isEmpty());
    }

    /** A pool row asks 抢单/分派; 抢单 opens the grab detail, whose re-picked category is sent with the grab. */
    @Test
    public void grabFromPoolWithPickedCategory() throws Exception {
        ReportOrderPoolActivity pool = fromHome("工单池", ReportOrderPoolActivity.class);
        // Tapping the row opens an AlertDialog whose positive button is 抢单; idle() runs the tasks
        // that the click posted before the started intent is read.
        tap(waitText(pool, "卫生间堵塞"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportRobSingleDetailActivity d = start(ReportRobSingleDetailActivity.class, shadowOf(pool).getNextStartedActivity());
        waitText(d, "卫生间堵塞");
        d.findViewById(R.id.tv_report_category).performClick();
        Intent toType = shadowOf(d).getNextStartedActivity();
        ReportTypeSelectActivity types = start(ReportTypeSelectActivity.class, toType);
        // One tap on 公共设施 is enough here, and its id T02 is what RobSingle sends as CorpTypeID.
        waitText(types, "公共设施").performClick();
        shadowOf(d).receiveResult(toType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitText(d, "公共设施");
        d.findViewById(R.id.btn_ok).performClick();
        // RobSingle carries the pool incident I002 and its community along with the re-picked
        // category.
        Map<String, String> saved = waitSaved(d, "RobSingle").get(0);
        assertEquals("I002", saved.get("IncidentID"));
        assertEquals("100101", saved.get("CommID"));
        assertEquals("T02", saved.get("CorpTypeID"));
    }

    /** A 受理超时 row opens the dispatch detail from the warning, which dispatches under the warning's community;
     *  a 回访超时 row opens the warning detail. */
    @Test
    public void warningRows() throws Exception {
        ReportWarningActivity w = fromHome("报事预警", ReportWarningActivity.class);
        // The list opens on the 受理超时 rows, so the 回访超时 row 阳台窗户渗水 is absent.
        tap(waitText(w, "卫生间堵塞"));
        assertNull(findText(w.getWindow().getDecorView(), "阳台窗户渗水"));
        ReportDispatchSingleDetailActivity d = start(ReportDispatchSingleDetailActivity.class, shadowOf(w).getNextStartedActivity());
        waitText(d, "卫生间堵塞");
        d.findViewById(R.id.tv_dispatch_user).performClick();
        pickFirstUser(d);
        d.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(d, "DispatchIncident").get(0);
        // The dispatch is made under the warning's community, 100101.
        assertEquals("100101", saved.get("CommID"));
        assertEquals("I002", saved.get("IncidentID"));
        // tv_reply switches to the 回访超时 rows, and these replace the 受理超时 rows.
        w.findViewById(R.id.tv_reply).performClick();
        tap(waitText(w, "阳台窗户渗水"));
        assertNull(findText(w.getWindow().getDecorView(), "卫生间堵塞"));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(ReportWarningDetailActivity.class.getName(), next.getComponent().getClassName());
        // The warning detail receives the community through the CommID extra.
        assertEquals("100101", next.getStringExtra("CommID"));
        waitText(start(ReportWarningDetailActivity.class, next), "报事预警");
    }

    /** A visit done late shows its service quality and the customer's comment in the warning detail's progress. */
    @Test
    public void warningDetailShowsVisit() throws Exception {
        ReportWarningDetailActivity d = lateVisitDetail("卧室插座没电");
        assertTrue(waitText(d, "非常满意").isShown());
        assertTrue(waitText(d, "师傅很耐心").isShown());
    }

    /** A late visit whose record names no source still lists its progress in the warning detail. */
    @Test
    public void warningDetailWithoutSource() throws Exception {
        ReportWarningDetailActivity d = lateVisitDetail("电梯按钮失灵");
        View progress = d.findViewById(R.id.rv_schedule);
        // The progress list is polled for a handler's name, because its rows arrive after the
        // screen opens.
        waitFor(d, () -> findText(progress, "李四") != null);
    }

    /** 报事预警 → 回访超时 → the incident TITLE: answers its warning detail. */
    private static ReportWarningDetailActivity lateVisitDetail(String title) throws Exception {
        ReportWarningActivity w = fromHome("报事预警", ReportWarningActivity.class);
        // Waiting for a 受理超时 row first lets the first tab finish loading before tv_reply switches
        // tabs.
        waitText(w, "卫生间堵塞");
        w.findViewById(R.id.tv_reply).performClick();
        tap(waitText(w, title));
        return start(ReportWarningDetailActivity.class, shadowOf(w).getNextStartedActivity());
    }

    /** Ticks the first user of the responsible picker and confirms it. */
    private static void pickFirstUser(Activity a) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView users = dialog.findViewById(R.id.lv_list);
        // The user list fills after the dialog shows, so the adapter is polled until it has at
        // least one row.
        waitFor(a, () -> users.getAdapter().getCount() > 0);
        // A view for row 0 is built straight from the adapter and its tv_text is clicked to tick
        // that user; the positive button then confirms the pick.
        users.getAdapter().getView(0, null, users).findViewById(R.id.tv_text).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen shows the re-pick hint once a user has been set.
        waitText(a, "(点击可重新选择)");
    }
}
