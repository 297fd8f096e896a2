package tw.pelrolio.android.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.android.ui.Report.deal.DealServiceFeeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.report.ReportJobsTest.*;

/** D: handling an incident from the deal detail (接单, 到场, 完成, 费用情况). */
@RunWith(RobolectricTestRunner.class)
public class DealTest {

    @Before
    public void login() throws Exception {
        new ReportJobsTest().login();
    }

    /** D: the handler confirms 接单 and 到场, then completes the order; the server stores each step. */
    @Test
    public void handle() throws Exception {
        ReportDealDetailActivity d = open();
        // 更多 offers 物资情况, which opens the incident's materials.
        d.findViewById(R.id.tv_right).performClick();
        ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        assertNotNull(findText(more.getAdapter().getView(2, null, more), "物资情况"));
        more.performItemClick(null, 2, 2);
        Intent material = shadowOf(d).getNextStartedActivity();
        assertEquals(MaterialActivity.class.getName(), material.getComponent().getClassName());
        assertEquals("I004", ((ReportDealDetailBean) material.<ReportDealDetailBean>getParcelableExtra(MaterialActivity.ReportDealDetailBean)).getIncidentID());
        // 完成 waits for the receiving and arrival times.
        d.findViewById(R.id.btn_complete).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        // The server answers each with the current time, which the tab shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        d.findViewById(R.id.btn_receiving).performClick();
        waitFor(d, () -> texts(d.getWindow().getDecorView()).split(today, -1).length == 2);
        d.findViewById(R.id.btn_arrive).performClick();
        waitFor(d, () -> texts(d.getWindow().getDecorView()).split(today, -1).length == 3);
        d.findViewById(R.id.btn_complete).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        ReportAccomplishActivity a = start(ReportAccomplishActivity.class, next);
        ((EditText) a.findViewById(R.id.et_report_complete_content)).setText("已更换灯泡");
        a.findViewById(R.id.btn_complete).performClick();
        Map<String, String> saved = waitSaved(a, "SubmitReportContent").get(0);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("已更换灯泡", saved.get("DealSituation"));
        assertEquals("T0101", saved.get("FineCorpTypeID"));
        assertEquals("I004", StandInServer.start().list("ReceiveIncident").get(0).get("IncidentID"));
        assertEquals("I004", StandInServer.start().list("ArriveIncident").get(0).get("IncidentID"));
        // The completion closes the screen and, with it, the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(d).receiveResult(next, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(d.isFinishing());
    }

    /** D: 费用情况 → 添加服务费: project and standard picked, the server's amount is stored and added to the total. */
    @Test
    public void addServiceFee() throws Exception {
        ReportDealDetailActivity d = open();
        Fragment fees = null;
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof DealServiceFeeFragment) fees = f;
        Thread.sleep(400);
        fees.getView().findViewById(R.id.fab_add).performClick();
        Intent toAdd = shadowOf(d).getNextStartedActivity();
        ReportDealServiceFeeAddActivity add = start(ReportDealServiceFeeAddActivity.class, toAdd);
        add.findViewById(R.id.tv_fee_project).performClick();
        Intent toProject = shadowOf(add).getNextStartedActivity();
        ReportServiceFeeProjectSelectActivity projects = start(ReportServiceFeeProjectSelectActivity.class, toProject);
        waitText(projects, "维修服务费").performClick();
        shadowOf(add).receiveResult(toProject, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        // Two standards: the user picks one.
        waitFor(add, () -> {
            add.findViewById(R.id.tv_fee_standard).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitText(add, "维修工时费");
        ((EditText) add.findViewById(R.id.et_number_1)).setText("2");
        waitFor(add, () -> "50.00".equals(((EditText) add.findViewById(R.id.et_due_amount)).getText().toString()));
        add.findViewById(R.id.btn_add_fee).performClick();
        Map<String, String> saved = waitSaved(add, "AddIncidentFee").get(0);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("S10", saved.get("StanID"));
        assertEquals("50.00", saved.get("DueAmount"));
        waitFor(add, () -> shadowOf(add).getResultCode() == Activity.RESULT_OK);
        shadowOf(d).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitText(d, "金额合计:50.0");
    }

    /** Opens the detail of I004 as 我的工单 does. */
    private static ReportDealDetailActivity open() throws Exception {
        ReportDealDetailActivity d;
        // The pages take the detail once the pager has laid them out, as on a device where the
        // first frame comes before the answer: the server waits until then.
        synchronized (StandInServer.start()) {
            d = start(ReportDealDetailActivity.class, new Intent()
                    .putExtra("IncidentID", "I004").putExtra("IsAll", false).putExtra("Commid", "101"));
            waitFor(d, () -> true);
        }
        waitText(d, "客厅灯不亮");
        return d;
    }
}
