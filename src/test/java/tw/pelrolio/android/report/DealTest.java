/*
 * Robolectric tests that open incident I004's deal detail from 报事处理 and work its buttons, its 更多
 * rows and its child screens the way a user would. open builds the detail while holding
 * StandInServer's lock, so the pages are laid out before the answer arrives. more reaches the 更多
 * rows by position. Child screens are started by hand from the intents the shadows record, and
 * their results are passed back with receiveResult. Each case then reads what the server stored
 * under a request or record name; the expected counts and indexes allow for records the server
 * already holds.
 */
package tw.pelrolio.android.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDelActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDepotActivity;
import tw.pelrolio.android.ui.Report.ReportLyLcActivity;
import tw.pelrolio.android.ui.Report.ReportMaterielGenreActivity;
import tw.pelrolio.android.ui.Report.ReportSelectMaterielActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.android.ui.Report.deal.DealServiceFeeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.report.ReportJobsTest.*;

/** Handling an incident from the deal detail (接单, 到场, 完成, 费用情况, 延期/协助, 领料). */
@RunWith(RobolectricTestRunner.class)
public class DealTest {

    @Before
    public void login() throws Exception {
        new ReportJobsTest().login();
    }

    /** The handler confirms 接单 and 到场, then completes the order; the server stores each step. */
    @Test
    public void handle() throws Exception {
        ReportDealDetailActivity d = open().get();
        // 完成 waits for the receiving and arrival times.
        d.findViewById(R.id.btn_complete).performClick();
        // A null next intent shows the press was refused without leaving the detail.
        assertNull(shadowOf(d).getNextStartedActivity());
        // The server answers each with the current time, which the tab shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        d.findViewById(R.id.btn_receiving).performClick();
        // A split with limit -1 keeps trailing empty pieces, so n occurrences of today give n + 1
        // pieces. A length of 2 means the date shows once, after 接单; the 3 below means it shows
        // twice, after 到场.
        waitFor(d, () -> texts(d.getWindow().getDecorView()).split(today, -1).length == 2);
        d.findViewById(R.id.btn_arrive).performClick();
        waitFor(d, () -> texts(d.getWindow().getDecorView()).split(today, -1).length == 3);
        d.findViewById(R.id.btn_complete).performClick();
        // The intent is kept so the completion screen's result can be routed back to the detail.
        Intent next = shadowOf(d).getNextStartedActivity();
        ReportAccomplishActivity a = start(ReportAccomplishActivity.class, next);
        ((EditText) a.findViewById(R.id.et_report_complete_content)).setText("已更换灯泡");
        a.findViewById(R.id.btn_complete).performClick();
        Map<String, String> saved = waitSaved(a, "SubmitReportContent").get(0);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("已更换灯泡", saved.get("DealSituation"));
        // Nothing typed on this screen sets FineCorpTypeID, so its value comes from the incident
        // the detail loaded.
        assertEquals("T0101", saved.get("FineCorpTypeID"));
        // ReceiveIncident and ArriveIncident each hold the request from the earlier press, for the
        // same incident.
        assertEquals("I004", StandInServer.start().list("ReceiveIncident").get(0).get("IncidentID"));
        assertEquals("I004", StandInServer.start().list("ArriveIncident").get(0).get("IncidentID"));
        // The completion closes the screen and, with it, the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The detail has to be finishing only after it receives the completion's result code and
        // intent.
        shadowOf(d).receiveResult(next, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(d.isFinishing());
    }

    /** 完成 with a picked picture that cannot be read: the save fails, a message says so and the progress overlay goes away. */
    @Test
    public void completeWithUnreadablePicture() throws Exception {
        ReportDealDetailActivity d = open().get();
        // These are the same 接单 and 到场 steps as in handle, so 完成 is allowed to open its screen.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        d.findViewById(R.id.btn_receiving).performClick();
        waitFor(d, () -> texts(d.getWindow().getDecorView()).split(today, -1).length == 2);
        d.findViewById(R.id.btn_arrive).performClick();
        waitFor(d, () -> texts(d.getWindow().getDecorView()).split(today, -1).length == 3);
        d.findViewById(R.id.btn_complete).performClick();
        ReportAccomplishActivity a = start(ReportAccomplishActivity.class, shadowOf(d).getNextStartedActivity());
        a.findViewById(R.id.btn_camera).performClick();
        // btn_camera opens a popup, and its btn_to_select button starts the picture picker, whose
        // intent is kept below.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_select).performClick();
        Intent toPicker = shadowOf(a).getNextStartedActivity();
        // A file that is no picture: decoding gives null, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The file sits in the app's cache dir and holds plain text bytes, so it exists but is no
        // picture.
        File picture = new File(a.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("not a picture".getBytes());
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // Hands the picker's result back as RESULT_OK, with the file's path listed under the
        // select_result key.
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        waitFor(a, () -> "图片保存失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The overlay is taken to be the progress bar's parent; GONE means the failure path hid it
        // again.
        View overlay = (View) findProgress(a.getWindow().getDecorView()).getParent();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /**
     * Depth-first search that returns the first ProgressBar met in pre-order below root, or null
     * when the tree has none. A view that is neither a ProgressBar nor a ViewGroup ends its
     * branch.
     */
    static ProgressBar findProgress(View root) {
        if (root instanceof ProgressBar) return (ProgressBar) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ProgressBar bar = findProgress(((ViewGroup) root).getChildAt(i));
                if (bar != null) return bar;
            }
        return null;
    }

    /** 费用情况 → 添加服务费: project and standard picked, 数量 typed, the server's amount is stored, added to the total and listed in 费用情况 with its due date. */
    @Test
    public void addServiceFee() throws Exception {
        ActivityController<ReportDealDetailActivity> detail = open();
        ReportDealDetailActivity d = detail.get();
        Fragment fees = null;
        // Takes the DealServiceFeeFragment from the detail's fragments; if several matched, the
        // last one would be kept.
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof DealServiceFeeFragment) fees = f;
        // The row label is absent at first, so the tab starts with no fee listed for this
        // incident.
        assertNull(findText(fees.getView(), "费用名称"));
        Thread.sleep(400);
        fees.getView().findViewById(R.id.fab_add).performClick();
        // The add screen is started for a result, and its intent is kept for the receiveResult
        // below.
        Intent toAdd = shadowOf(d).getNextStartedActivity();
        ReportDealServiceFeeAddActivity add = start(ReportDealServiceFeeAddActivity.class, toAdd);
        add.findViewById(R.id.tv_fee_project).performClick();
        Intent toProject = shadowOf(add).getNextStartedActivity();
        ReportServiceFeeProjectSelectActivity projects = start(ReportServiceFeeProjectSelectActivity.class, toProject);
        waitText(projects, "维修服务费").performClick();
        // Handing back the picked project lets the add screen offer the standards for that
        // project.
        shadowOf(add).receiveResult(toProject, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        // Two standards: the user picks one.
        waitFor(add, () -> {
            add.findViewById(R.id.tv_fee_standard).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Picking the first standard shows its name and enables the 数量 field.
        waitText(add, "维修工时费");
        assertTrue(add.findViewById(R.id.et_number_1).isEnabled());
        ((EditText) add.findViewById(R.id.et_number_1)).setText("2");
        // After 数量 is set to 2, 应收 is polled until it reads 50.00, because the amount may arrive
        // later.
        waitFor(add, () -> "50.00".equals(((EditText) add.findViewById(R.id.et_due_amount)).getText().toString()));
        add.findViewById(R.id.btn_add_fee).performClick();
        // search.json seeds the fee of a searched incident: the one saved here comes after it.
        waitFor(add, () -> StandInServer.start().list("incidentFees").size() == 2);
        // Index 1 is the record just saved, after the seeded one; it carries I004, the picked
        // standard S10 and the amount.
        Map<String, String> saved = StandInServer.start().list("incidentFees").get(1);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("S10", saved.get("StanID"));
        assertEquals("50.00", saved.get("DueAmount"));
        // The test waits for the add screen to report RESULT_OK before forwarding that result to
        // the detail.
        waitFor(add, () -> shadowOf(add).getResultCode() == Activity.RESULT_OK);
        shadowOf(d).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Once the result is handled, the detail's total shows the added amount as 50.0.
        waitText(d, "金额合计:50.0");
        // Back on the detail, the tab lists the fee just added.
        detail.pause().resume();
        // The tab's view is read after the pause and resume, which replay the detail coming back
        // to the foreground.
        View tab = fees.getView();
        waitFor(d, () -> findText(tab, "费用名称:维修服务费") != null);
        assertNotNull(findText(tab, "标准名称:维修工时费"));
        assertNotNull(findText(tab, "应收:50.0"));
        assertNotNull(findText(tab, "应收日期:2026/12/04"));
    }

    /**
     * 延期 (shown in the zl and dafa builds) hides 协助人数 and sends the hours picked; 协助 (huayu) shows it;
     * each success shows the server's message.
     */
    @Test
    public void applyDelayAndAssist() throws Exception {
        ReportDealDetailActivity d = open().get();
        // btn_delay_apply starts ApplyActivity in its delay form, whose title contains 的延期申请.
        d.findViewById(R.id.btn_delay_apply).performClick();
        ApplyActivity delay = start(ApplyActivity.class, shadowOf(d).getNextStartedActivity());
        waitText(delay, "的延期申请");
        assertFalse(delay.findViewById(R.id.ed_help_num).isShown());
        ((EditText) delay.findViewById(R.id.ed_defer_cause)).setText("配件未到");
        // ed_defer_hour opens an input dialog instead of taking typed text; the 2 entered there is
        // what DelayHours carries.
        delay.findViewById(R.id.ed_defer_hour).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        ((EditText) hours.findViewById(R.id.et_content)).setText("2");
        hours.findViewById(R.id.bt_confirm).performClick();
        delay.findViewById(R.id.btn_ok).performClick();
        Map<String, String> saved = waitSaved(delay, "ApplyIncidentDelay").get(0);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("2", saved.get("DelayHours"));
        waitFor(delay, () -> "延期申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        d.findViewById(R.id.btn_assist_apply).performClick();
        ApplyActivity assist = start(ApplyActivity.class, shadowOf(d).getNextStartedActivity());
        // The assist form of the same screen shows 协助人数, and the count typed there is sent as Sum.
        assertTrue(assist.findViewById(R.id.ed_help_num).isShown());
        ((EditText) assist.findViewById(R.id.ed_help_cause)).setText("需要两人搬运");
        ((EditText) assist.findViewById(R.id.ed_help_num)).setText("2");
        assist.findViewById(R.id.btn_ok).performClick();
        assertEquals("2", waitSaved(assist, "ApplyIncidentAssist").get(0).get("Sum"));
        waitFor(assist, () -> "协助申请已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 更多 → 物资情况 → 领料: a quantity over the stock is refused, one within it is drawn and the check-out is listed in 物资情况. */
    @Test
    public void drawMaterial() throws Exception {
        ReportDealDetailActivity d = open().get();
        // Position 2 of 更多 opens the material list, whose LL002 row is already there before
        // anything is drawn.
        MaterialActivity m = more(d, 2, MaterialActivity.class);
        waitText(m, "LL002");
        m.findViewById(R.id.fab_add).performClick();
        // fab_add starts the 领料 screen, which first needs a depot and then the materials.
        ReportLyLcActivity a = start(ReportLyLcActivity.class, shadowOf(m).getNextStartedActivity());
        a.findViewById(R.id.tv_depot).performClick();
        Intent toDepot = shadowOf(a).getNextStartedActivity();
        // The depot picker is started for a result; its first row, 一号仓, is clicked and the result
        // is handed back.
        ReportDepotActivity depot = start(ReportDepotActivity.class, toDepot);
        waitText(depot, "一号仓");
        findRecycler(depot.getWindow().getDecorView()).getChildAt(0).performClick();
        shadowOf(a).receiveResult(toDepot, Activity.RESULT_OK, shadowOf(depot).getResultIntent());
        // bt_add opens the material category list, and clicking its first row starts the material
        // picker.
        a.findViewById(R.id.bt_add).performClick();
        Intent toGenre = shadowOf(a).getNextStartedActivity();
        ReportMaterielGenreActivity g = start(ReportMaterielGenreActivity.class, toGenre);
        waitText(g, "水暖材料");
        findRecycler(g.getWindow().getDecorView()).getChildAt(0).performClick();
        Intent toSelect = shadowOf(g).getNextStartedActivity();
        ReportSelectMaterielActivity select = start(ReportSelectMaterielActivity.class, toSelect);
        // Tapping 水龙头 opens the quantity dialog that the next lines fill in.
        tap(waitText(select, "水龙头"));
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_content)).setText("6");
        number.findViewById(R.id.bt_confirm).performClick();
        // 6 is refused with 库存不足; the same dialog's EditText is then reused for the second try, 4.
        waitFor(select, () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) number.findViewById(R.id.et_content)).setText("4");
        number.findViewById(R.id.bt_confirm).performClick();
        // Results flow back over two levels: the picker's goes to the category list, then the
        // category list's goes to the 领料 screen, which then shows 4 as the quantity that can be
        // drawn.
        shadowOf(g).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(a).receiveResult(toGenre, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        waitText(a, "可出库数量: 4");
        // tv_application opens a list dialog and its first row is picked; tv_purpose opens another
        // dialog, which is polled until its 维修领用 row appears.
        a.findViewById(R.id.tv_application).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        a.findViewById(R.id.tv_purpose).performClick();
        waitFor(a, () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "维修领用") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "维修领用").performClick();
        a.findViewById(R.id.btn_submit).performClick();
        // Two material records exist before this one, so the new record is the third, at index 2.
        // Its Data is the JSON list of drawn items, here P1 with count 4.
        waitFor(a, () -> StandInServer.start().list("incidentMaterials").size() == 3);
        Map<String, String> saved = StandInServer.start().list("incidentMaterials").get(2);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("[{\"Id\":\"P1\",\"Count\":4}]", saved.get("Data"));
        // Opening the material list again through 更多 shows the new check-out's BS004 row.
        waitText(more(d, 2, MaterialActivity.class), "BS004");
    }

    /** 跟进 in the detail stores the typed follow-up for the incident. */
    @Test
    public void followUp() throws Exception {
        ReportDealDetailActivity d = open().get();
        d.findViewById(R.id.btn_follow_up).performClick();
        ReportFollowActivity f = start(ReportFollowActivity.class, shadowOf(d).getNextStartedActivity());
        ((EditText) f.findViewById(R.id.et_follow_up_info)).setText("已联系业主");
        f.findViewById(R.id.btn_ok).performClick();
        // followHistory already holds two entries, so a size of three means the new one was
        // stored, at index 2.
        waitFor(f, () -> StandInServer.start().list("followHistory").size() == 3);
        Map<String, String> saved = StandInServer.start().list("followHistory").get(2);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("已联系业主", saved.get("ForwardReasons"));
        // Nothing typed sets ForwardType; the screen sends 处理中跟进 for a follow-up made from the
        // deal detail.
        assertEquals("处理中跟进", saved.get("ForwardType"));
    }

    /** 废弃 in the detail needs a reason; then it stores it and the detail closes. */
    @Test
    public void abandon() throws Exception {
        ReportDealDetailActivity d = open().get();
        d.findViewById(R.id.btn_del).performClick();
        Intent toDel = shadowOf(d).getNextStartedActivity();
        ReportDelActivity del = start(ReportDelActivity.class, toDel);
        // Pressing 废弃 with no reason must store nothing.
        del.findViewById(R.id.btn_delete).performClick();
        assertTrue(StandInServer.start().list("AbandonIncident").isEmpty());
        ((EditText) del.findViewById(R.id.et_report_del_reason)).setText("重复报事");
        del.findViewById(R.id.btn_delete).performClick();
        Map<String, String> saved = waitSaved(del, "AbandonIncident").get(0);
        assertEquals("I004", saved.get("IncidentID"));
        assertEquals("重复报事", saved.get("Reason"));
        // Each check moves the main looper clock on by one second, so work scheduled for later can
        // run before isFinishing is read.
        waitFor(del, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return del.isFinishing();
        });
        // The deal detail has to be finishing only after the abandon screen's result reaches it.
        shadowOf(d).receiveResult(toDel, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        assertTrue(d.isFinishing());
    }

    /** 更多 → 关闭退回情况 lists the detail's incident's close returns, not another's. */
    @Test
    public void closeReturns() throws Exception {
        RetreatCloseActivity a = more(open().get(), 0, RetreatCloseActivity.class);
        waitText(a, "关闭资料不全");
        // 照片不清楚 must not show, so only the detail's own incident's returns are listed.
        assertNull(findText(a.getWindow().getDecorView(), "照片不清楚"));
    }

    /** 更多 → the row at position (0 关闭退回情况, 1 回访退回情况, 2 物资情况) of the detail. */
    private static <T extends Activity> T more(ReportDealDetailActivity d, int position, Class<T> cls) {
        // tv_right opens the 更多 dialog; clicking its lv_select row at the given position makes the
        // detail start the matching screen, which is then built from the recorded intent.
        d.findViewById(R.id.tv_right).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, position, position);
        return start(cls, shadowOf(d).getNextStartedActivity());
    }

    /** Opens the detail of I004 from 报事处理 → 我的工单. */
    private static ActivityController<ReportDealDetailActivity> open() throws Exception {
        ReportDealActivity list = fromHome("报事处理", ReportDealActivity.class);
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(1).select();
        // Tab 1 of my_tab shows the list that holds I004's row, 客厅灯不亮.
        tap(waitText(list, "客厅灯不亮"));
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityController<ReportDealDetailActivity> d;
        // The pages take the detail once the pager has laid them out, as on a device where the
        // first frame comes before the answer: the server waits until then.
        synchronized (StandInServer.start()) {
            // setup() drives the detail from create all the way to visible while the lock is held.
            d = Robolectric.buildActivity(ReportDealDetailActivity.class, next).setup();
            waitFor(d.get(), () -> true);
        }
        // Once the lock is released the answer is handled, and the title appears in the detail.
        waitText(d.get(), "客厅灯不亮");
        return d;
    }
}
