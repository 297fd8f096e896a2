package tw.pelrolio.android.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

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
import tw.pelrolio.android.ui.Report.ReportCancelCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportCloseDetailActivity;
import tw.pelrolio.android.ui.Report.ReportReplyCommitActivity;
import tw.pelrolio.android.ui.Report.ReportReplyDetailActivity;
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

/** Issue jobs F (close) and G (return visit) from their detail screens to what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class CloseVisitTest {

    @Before
    public void login() throws Exception {
        new ReportJobsTest().login();
    }

    /**
     * F: in the close detail, 更多 → 回访退回情况 lists the visit returns, 关闭 opens the close form for
     * the incident, and 取消完成 stores the reason and closes the detail.
     */
    @Test
    public void closeFromDetail() throws Exception {
        ReportCloseActivity list = ReportJobsTest.fromHome("报事关闭", ReportCloseActivity.class);
        tap(waitText(list, "大堂地砖破损"));
        assertNull(findText(list.getWindow().getDecorView(), "空调漏水"));
        Intent next = shadowOf(list).getNextStartedActivity();
        ReportCloseDetailActivity detail = startDetail(next);
        waitText(detail, "大堂地砖破损");
        detail.findViewById(R.id.tv_right).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent toVisits = shadowOf(detail).getNextStartedActivity();
        assertEquals(RetreatVisitActivity.class.getName(), toVisits.getComponent().getClassName());
        waitText(start(RetreatVisitActivity.class, toVisits), "业主不认可维修结果");

        assertTrue(detail.findViewById(R.id.btn_close).isShown());
        detail.findViewById(R.id.btn_close).performClick();
        ShadowActivity.IntentForResult shut = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ReportShutActivity.class.getName(), shut.intent.getComponent().getClassName());
        assertEquals("101", shut.intent.getStringExtra("commid"));
        assertEquals("I007", shut.intent.getStringExtra("incidentId"));

        detail.findViewById(R.id.btn_cancel).performClick();
        ShadowActivity.IntentForResult toCancel = shadowOf(detail).getNextStartedActivityForResult();
        ReportCancelCompleteActivity cancel = start(ReportCancelCompleteActivity.class, toCancel.intent);
        ((EditText) cancel.findViewById(R.id.ed_report_retreat)).setText("未修好");
        cancel.findViewById(R.id.btn_retreat).performClick();
        Map<String, String> saved = waitSaved(cancel, "CancelIncident").get(0);
        assertEquals("I007", saved.get("IncidentID"));
        assertEquals("101", saved.get("CommID"));
        assertEquals("未修好", saved.get("Content"));
        waitFor(cancel, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cancel.isFinishing();
        });
        shadowOf(detail).receiveResult(toCancel.intent, shadowOf(cancel).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    /** G: 回访 from the visit detail stores the content, type, result and evaluation picked. */
    @Test
    public void commitVisit() throws Exception {
        ReportReplyDetailActivity detail = start(ReportReplyDetailActivity.class, new Intent()
                .putExtra("IncidentID", "I001").putExtra("CommID", "101"));
        waitText(detail, "厨房水管漏水");
        detail.findViewById(R.id.btn_reply).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ReportReplyCommitActivity c = start(ReportReplyCommitActivity.class, next);
        ((EditText) c.findViewById(R.id.et_back_info)).setText("已电话回访");
        pick(c, R.id.tv_reply_type, 0);
        pick(c, R.id.tv_reply_result, 0);
        pick(c, R.id.tv_reply_evaluate, 1);
        c.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(c, "ReplyIncident").get(0);
        assertEquals("I001", saved.get("IncidentID"));
        assertEquals("已电话回访", saved.get("Content"));
        assertEquals("管家回访", saved.get("VisitType"));
        assertEquals("1", saved.get("VisitResult"));
        assertEquals("满意", saved.get("Evaluation"));
    }

    /**
     * Starts the close detail with its pages in place before its first answer is handled, as a
     * device's first frame puts them: the detail hands the answer straight to its pages.
     */
    private static ReportCloseDetailActivity startDetail(Intent intent) {
        ActivityController<ReportCloseDetailActivity> c = Robolectric.buildActivity(ReportCloseDetailActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ReportCloseDetailActivity.class)).create().start();
        ViewPager pager = c.get().findViewById(R.id.viewpager);
        PagerAdapter pages = pager.getAdapter();
        pages.startUpdate(pager);
        for (int i = 0; i < pages.getCount(); i++) pages.instantiateItem(pager, i);
        pages.finishUpdate(pager);
        return c.postCreate(null).resume().visible().get();
    }

    private static void pick(Activity a, int row, int position) {
        a.findViewById(row).performClick();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        items.performItemClick(null, position, position);
    }
}
