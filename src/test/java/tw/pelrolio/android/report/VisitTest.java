/*
 * Runs the return-visit screens under the hailiang app build and checks what the server stored.
 * Each test first reaches a closed incident's detail through the home list, then drives either the
 * return form or the visit commit form. Login, screen starting, waiting and text lookup all come
 * from ReportJobsTest's shared helpers.
 */
package tw.pelrolio.android.report;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.VersionApp;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Report.ReportReplyActivity;
import tw.pelrolio.android.ui.Report.ReportReplyBackActivity;
import tw.pelrolio.android.ui.Report.ReportReplyCommitActivity;
import tw.pelrolio.android.ui.Report.ReportReplyDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.report.ReportJobsTest.findText;
import static tw.pelrolio.android.report.ReportJobsTest.start;
import static tw.pelrolio.android.report.ReportJobsTest.tap;
import static tw.pelrolio.android.report.ReportJobsTest.waitFor;
import static tw.pelrolio.android.report.ReportJobsTest.waitSaved;
import static tw.pelrolio.android.report.ReportJobsTest.waitText;

/**
 * The return visit from 回访/确认, which only the hailiang home offers. A class of its own: xUtils
 * keeps the first app of a test process, so every test here runs as that build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VersionApp.Hailiang.class)
public class VisitTest {

    @Before
    public void login() throws Exception {
        // Reuses ReportJobsTest's setup, which logs in and resets the server's stored records, so
        // the record counts read below start from the server's seeded state in every test.
        new ReportJobsTest().login();
    }

    /** 回访/确认 (hailiang home) lists the closed incidents; 退回 from a row's detail stores the return. */
    @Test
    public void returnVisit() throws Exception {
        ReportReplyDetailActivity detail = visitDetail();
        detail.findViewById(R.id.btn_back).performClick();
        ReportReplyBackActivity back = start(ReportReplyBackActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) back.findViewById(R.id.et_back_info)).setText("客户不满意");
        back.findViewById(R.id.btn_ok).performClick();
        // Waits for exactly three records instead of any record, because waitSaved would return at
        // once if replyBacks already holds entries; index 2, the third, is then the return just
        // sent.
        waitFor(back, () -> StandInServer.start().list("replyBacks").size() == 3);
        Map<String, String> saved = StandInServer.start().list("replyBacks").get(2);
        assertEquals("I001", saved.get("IncidentID"));
        assertEquals("客户不满意", saved.get("ReplyGoBackReasons"));
    }

    /** 回访 from the visit detail stores the content, type, result and evaluation picked. */
    @Test
    public void commitVisit() throws Exception {
        ReportReplyDetailActivity detail = visitDetail();
        detail.findViewById(R.id.btn_reply).performClick();
        ReportReplyCommitActivity c = start(ReportReplyCommitActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) c.findViewById(R.id.et_back_info)).setText("已电话回访");
        // The type row's first choice is what arrives as VisitType "管家回访" in the saved record.
        pick(c, R.id.tv_reply_type, 0);
        // Position 0 of the result picker is stored as VisitResult "1", so the server gets a code
        // here rather than the label shown.
        pick(c, R.id.tv_reply_result, 0);
        // Position 1, not 0, of the evaluation picker is what gives Evaluation "满意".
        pick(c, R.id.tv_reply_evaluate, 1);
        c.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(c, "ReplyIncident").get(0);
        assertEquals("I001", saved.get("IncidentID"));
        assertEquals("已电话回访", saved.get("Content"));
        assertEquals("管家回访", saved.get("VisitType"));
        assertEquals("1", saved.get("VisitResult"));
        assertEquals("满意", saved.get("Evaluation"));
    }

    /** 回访/确认 on the hailiang home: the list shows the closed incidents only; 厨房水管漏水 tapped opens its detail. */
    private static ReportReplyDetailActivity visitDetail() throws Exception {
        ReportReplyActivity list = ReportJobsTest.fromHome("回访/确认", ReportReplyActivity.class);
        waitText(list, "马桶漏水");
        // An incident that other report lists show must be missing here, proving the list keeps
        // closed incidents only.
        assertNull(findText(list.getWindow().getDecorView(), "客厅灯不亮"));
        tap(waitText(list, "厨房水管漏水"));
        ReportReplyDetailActivity detail = start(ReportReplyDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitText(detail, "厨房水管漏水");
        return detail;
    }

    /**
     * Clicking the row opens a selection dialog; the item is clicked in whichever dialog opened
     * last, passing the position as the id too and no item view.
     */
    private static void pick(Activity a, int row, int position) {
        a.findViewById(row).performClick();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        items.performItemClick(null, position, position);
    }
}
