/*
 * Robolectric tests that log in before each case, open 报事关闭 from the home screen and drive one
 * incident's close detail by clicking its views. Screens that the detail asks to start are built
 * by hand from the intents the shadow records. Their results are handed back with receiveResult,
 * so the test sees directly how the detail reacts when a child screen ends. Stored requests are
 * read back from StandInServer by request name and compared field by field. closeDetail builds the
 * detail through startDetail, which puts the pager pages in place before the first answer is
 * handled.
 */
package tw.pelrolio.android.report;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Report.ReportCancelCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportCloseDetailActivity;
import tw.pelrolio.android.ui.Report.ReportShutActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.report.ReportJobsTest.findText;
import static tw.pelrolio.android.report.ReportJobsTest.start;
import static tw.pelrolio.android.report.ReportJobsTest.tap;
import static tw.pelrolio.android.report.ReportJobsTest.waitFor;
import static tw.pelrolio.android.report.ReportJobsTest.waitSaved;
import static tw.pelrolio.android.report.ReportJobsTest.waitText;

/** Closing an incident from 报事关闭 through the close detail to what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class CloseVisitTest {

    @Before
    public void login() throws Exception {
        // Reuses ReportJobsTest's login, so each case starts signed in; the instance exists only
        // for this call.
        new ReportJobsTest().login();
    }

    /**
     * In the close detail, 更多 → 回访退回情况 lists the visit returns, and 取消完成 stores the reason
     * and closes the detail.
     */
    @Test
    public void closeFromDetail() throws Exception {
        ReportCloseDetailActivity detail = closeDetail();
        // tv_right opens the 更多 dialog; position 1 of its list is the visit-returns row, and the
        // detail opens it with a plain start rather than a start for a result.
        detail.findViewById(R.id.tv_right).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent toVisits = shadowOf(detail).getNextStartedActivity();
        assertEquals(RetreatVisitActivity.class.getName(), toVisits.getComponent().getClassName());
        waitText(start(RetreatVisitActivity.class, toVisits), "业主不认可维修结果");

        detail.findViewById(R.id.btn_cancel).performClick();
        // 取消完成 starts its screen for a result, and the recorded intent is kept so the result can
        // be handed back later.
        ShadowActivity.IntentForResult toCancel = shadowOf(detail).getNextStartedActivityForResult();
        ReportCancelCompleteActivity cancel = start(ReportCancelCompleteActivity.class, toCancel.intent);
        ((EditText) cancel.findViewById(R.id.ed_report_retreat)).setText("未修好");
        cancel.findViewById(R.id.btn_retreat).performClick();
        // The first stored CancelIncident request carries the detail's incident, its community and
        // the typed reason.
        Map<String, String> saved = waitSaved(cancel, "CancelIncident").get(0);
        assertEquals("I007", saved.get("IncidentID"));
        assertEquals("100101", saved.get("CommID"));
        assertEquals("未修好", saved.get("Content"));
        // Each check moves the main looper clock on by one second, so work the cancel screen
        // schedules for later can run before isFinishing is read.
        waitFor(cancel, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cancel.isFinishing();
        });
        // Only once the cancel screen's result code is forwarded does the detail have to be
        // finishing.
        shadowOf(detail).receiveResult(toCancel.intent, shadowOf(cancel).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    /** 关闭 in the close detail needs the situation, and an abnormal close also its cause; then the close is stored. */
    @Test
    public void shut() throws Exception {
        ReportCloseDetailActivity detail = closeDetail();
        detail.findViewById(R.id.btn_close).performClick();
        ReportShutActivity a = start(ReportShutActivity.class, shadowOf(detail).getNextStartedActivity());
        // The first 关闭 press has no situation typed, so it must store nothing; the empty-list
        // check below covers this press as well.
        a.findViewById(R.id.btn_close).performClick();
        ((EditText) a.findViewById(R.id.ed_report_situation)).setText("已修复");
        ((RadioButton) a.findViewById(R.id.rb_closetype2)).setChecked(true);
        // The situation is filled and the abnormal type is checked, but no cause is given, so this
        // press must also store nothing.
        a.findViewById(R.id.btn_close).performClick();
        // Runs the tasks pending on the main looper, so any request these presses queued would
        // already show before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandInServer.start().list("CloseIncident").isEmpty());
        ((RadioButton) a.findViewById(R.id.rb_closetype1)).setChecked(true);
        // With the normal type checked the close goes through; rb_closetype1 is sent as CloseType
        // "0".
        a.findViewById(R.id.btn_close).performClick();
        Map<String, String> saved = waitSaved(a, "CloseIncident").get(0);
        assertEquals("I007", saved.get("IncidentID"));
        assertEquals("已修复", saved.get("CloseSituation"));
        assertEquals("0", saved.get("CloseType"));
    }

    /** 报事关闭 from the home: the list shows the incidents to close; 大堂地砖破损 tapped opens its detail. */
    private static ReportCloseDetailActivity closeDetail() throws Exception {
        ReportCloseActivity list = ReportJobsTest.fromHome("报事关闭", ReportCloseActivity.class);
        tap(waitText(list, "大堂地砖破损"));
        // 空调漏水 must not be listed, which shows that the list holds only the incidents waiting to
        // be closed.
        assertNull(findText(list.getWindow().getDecorView(), "空调漏水"));
        ReportCloseDetailActivity detail = startDetail(shadowOf(list).getNextStartedActivity());
        waitText(detail, "大堂地砖破损");
        return detail;
    }

    /**
     * Starts the close detail with its pages in place before its first answer is handled, as a
     * device's first frame puts them: the detail hands the answer straight to its pages.
     */
    private static ReportCloseDetailActivity startDetail(Intent intent) {
        // The intent is pointed at the detail class, and the controller stops after start so the
        // pages can be added before postCreate and resume run.
        ActivityController<ReportCloseDetailActivity> c = Robolectric.buildActivity(ReportCloseDetailActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ReportCloseDetailActivity.class)).create().start();
        ViewPager pager = c.get().findViewById(R.id.viewpager);
        PagerAdapter pages = pager.getAdapter();
        // startUpdate, then instantiateItem for every position, then finishUpdate repeat a pager's
        // own layout pass, so every page exists before the detail hands it the answer.
        pages.startUpdate(pager);
        for (int i = 0; i < pages.getCount(); i++) pages.instantiateItem(pager, i);
        pages.finishUpdate(pager);
        // The rest of the lifecycle runs only now, so the answer finds its pages already in place.
        return c.postCreate(null).resume().visible().get();
    }
}
