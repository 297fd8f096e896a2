/*
 * Exercises the quality-check flow under Robolectric. Tasks are built as JSON, parsed with Gson
 * and written through QualityDataManager, then the list, detail, screening, check-in and record
 * screens are driven by clicks and by feeding results back with receiveResult. Each test starts
 * with login, which clears the tables, so tasks saved by one test never reach another. saveCheck
 * stores task n and openDetail opens it from the home screen; assertions read stored state back
 * through QualityDataManager as well as the screen.
 */
package tw.pelrolio.android.quality;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckInActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** Q1 品质检查: a downloaded task is listed, opens its detail, a scanned point is signed in, and the task is completed. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckTest {

    /** One open check task Qn (code PZ00n, task RW00n) with the point Pn named point, as the download screen stores it (QualityDao.saveQualityChecks). */
    static void saveCheck(String n, String point) {
        // The pattern includes milliseconds, matching the date shape of the other quality
        // fixtures.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        // Begin is one day (86400000 ms) before now and end ten days after, so the task is current
        // whenever the test runs.
        long now = System.currentTimeMillis();
        // The detail is written for task 1; the replace below rewrites it for task n.
        String detail = "{\"Task\":[{\"TaskId\":\"Q1\",\"TaskNO\":\"RW001\",\"TaskStatus\":\"未开始\",\"TaskTypeName\":\"日常\","
                + "\"PointCoverage\":\"100\",\"Point\":\"10\"}],\"Position\":[{\"TaskId\":\"Q1\",\"PointId\":\"P1\",\"PointName\":\"" + point + "\"}],"
                + "\"Record\":[],\"Files\":[]}";
        // A JsonObject tree is built and handed to Gson directly, with no string round trip.
        JsonObject check = new JsonObject();
        check.addProperty("TaskId", "Q" + n);
        check.addProperty("Code", "PZ00" + n);
        check.addProperty("TypeDescription", "保洁");
        // Only BeginDate has a capital B; the key spellings are left as the bean expects them.
        check.addProperty("BeginDate", f.format(now - 86400000L));
        check.addProperty("endDate", f.format(now + 10 * 86400000L));
        // Replacing every 1 followed by a quote renumbers the detail: for n = 2, Q1 becomes Q2,
        // RW001 becomes RW002 and P1 becomes P2, while 100 and 10 end in 0 and stay, and the point
        // name has no quote after its digit.
        check.addProperty("DataDetail", detail.replace("1\"", n + "\""));
        // saveQualityChecks takes a list, so the one task is wrapped in an array before parsing.
        JsonArray checks = new JsonArray();
        checks.add(check);
        List<QualityCheck> list = new Gson().fromJson(checks, new TypeToken<List<QualityCheck>>() {
        }.getType());
        QualityDataManager.getInstance().saveQualityChecks(list);
    }

    /** Opens 品质检查 from the home and taps the task PZ00n; returns its detail screen. */
    static QualityCheckDetailActivity openDetail(String n) throws Exception {
        QualityCheckActivity list = QualityTests.fromHome("品质检查", QualityCheckActivity.class);
        // The task code PZ00n appears once the list has read the stored task.
        QualityTests.waitFor(() -> findText(root(list), "PZ00" + n) != null);
        QualityTests.clickUp(findText(root(list), "PZ00" + n));
        Intent next = shadowOf(list).getNextStartedActivity();
        // The list passes the task's TaskId, Qn, under the plain key TaskId.
        assertEquals("Q" + n, next.getStringExtra("TaskId"));
        return QualityTests.start(QualityCheckDetailActivity.class, next);
    }

    @Test
    public void listOpensDetailWhereScanSignsInAndTaskCompletes() throws Exception {
        // login runs before saveCheck, because it clears the tables that saveCheck writes.
        QualityTests.login();
        saveCheck("1", "1号楼大堂");
        QualityCheckDetailActivity detail = openDetail("1");
        QualityTests.waitFor(() -> findText(root(detail), "RW001") != null);
        // 标记完成 refuses while the point coverage (100%) is not reached
        QualityTests.click(detail.findViewById(R.id.tv_complete));
        // Idling runs the posted work, so the refusal toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未达到规定的点位覆盖率,请先扫描点位", ShadowToast.getTextOfLatestToast());
        // While coverage is short, no confirmation dialog is opened.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        QualityTests.click(detail.findViewById(R.id.tv_tools));
        // The tools menu is a PopupWindow, read back from the application shadow as the latest one
        // shown.
        PopupWindow tools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tools.getContentView().findViewById(R.id.btn_scan).performClick();
        // The scan button started a scanner activity; its intent is answered below as if the scan
        // returned the code P1 under the key result.
        Intent scan = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(scan, RESULT_OK, new Intent().putExtra("result", "P1"));
        // The scan marks the point signed in: AddTime is set and AddPId is the user code that
        // login stored.
        assertNotNull(QualityDataManager.getInstance().findDetailPoint("Q1", "P1").getAddTime());
        assertEquals("U0001", QualityDataManager.getInstance().findDetailPoint("Q1", "P1").getAddPId());

        // 签到 registers a 不涉及 result (no photo needed), after which the task can be completed
        QualityTests.click(detail.findViewById(R.id.tv_checkin));
        // tv_checkin started the form activity, which is built from that recorded intent.
        QualityCheckInActivity form = QualityTests.start(QualityCheckInActivity.class, shadowOf(detail).getNextStartedActivity());
        ((RadioGroup) form.findViewById(R.id.rg_conculsion)).check(R.id.rb_conclusion_none);
        QualityTests.click(form.findViewById(R.id.btn_checkin));
        // Saving closes the form, which shows the check-in was accepted.
        assertTrue(form.isFinishing());
        assertEquals("不涉及", QualityDataManager.getInstance().listCheckIns("Q1").get(0).getCheckResult());
        // With a check-in stored, completing now asks for confirmation instead of showing the
        // toast.
        QualityTests.click(detail.findViewById(R.id.tv_complete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The task's register state flips after the confirmation, so it is polled rather than read
        // once.
        QualityTests.waitFor(() -> QualityDataManager.getInstance().findQualityCheck("Q1").isTaskRegisterState());
        assertEquals("已完成", QualityDataManager.getInstance().findQualityCheck("Q1").getDetailTask().getTaskStatus());
    }

    /** 筛选 lists the tasks' points with their task counts; a tapped point comes back by id and leaves its task alone in the list. */
    @Test
    public void screeningPointFiltersTheList() throws Exception {
        // Two tasks, P1 in task 1 and P2 in task 2 through saveCheck's renumbering.
        QualityTests.login();
        saveCheck("1", "1号楼大堂");
        saveCheck("2", "2号楼车库");
        QualityCheckActivity list = QualityTests.fromHome("品质检查", QualityCheckActivity.class);
        // The header count 2 covers both stored tasks before any filter.
        QualityTests.waitFor(() -> findText(root(list), "当前可执行任务(2)") != null && findText(root(list), "PZ001") != null);
        QualityTests.click(list.findViewById(R.id.iv_screening));
        Intent screen = shadowOf(list).getNextStartedActivity();
        ScreeningActivity points = QualityTests.start(ScreeningActivity.class, screen);
        // Each task has one point, so the screening list counts two, each shown with its task
        // count of one.
        assertNotNull(findText(root(points), "点位列表(2)"));
        assertNotNull(findText(root(points), "1号楼大堂(任务1)"));
        // Tapping the second point finishes the screening screen with that point's id.
        QualityTests.clickUp(findText(root(points), "2号楼车库(任务1)"));
        assertTrue(points.isFinishing());
        assertEquals("P2", shadowOf(points).getResultIntent().getStringExtra("Id"));
        // The list receives the screening result as onActivityResult would deliver it, with its
        // code and intent.
        shadowOf(list).receiveResult(screen, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        // After filtering by P2 only task 2 remains, so the header drops to 1.
        QualityTests.waitFor(() -> findText(root(list), "当前可执行任务(1)") != null && findText(root(list), "PZ002") != null);
        assertNull(findText(root(list), "PZ001"));
    }

    @Test
    public void recordPageOpensARecordThatCanBeDeleted() throws Exception {
        // openDetailWithRecord stores one record checked 合格 for task 1 before the detail opens.
        QualityCheckDetailActivity detail = openDetailWithRecord();
        QualityTests.click(detail.findViewById(R.id.tv_task_record));
        QualityTests.waitFor(() -> findText(root(detail), "合格") != null);
        // The clickable row is two levels above the result's text view; a change to the item
        // layout would break this lookup.
        View row = (View) findText(root(detail), "合格").getParent().getParent();
        row.performClick();
        // The row click opens the record's detail screen, built below from the recorded intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        QualityCheckInDetailActivity shown = QualityTests.start(QualityCheckInDetailActivity.class, next);
        QualityTests.click(shown.findViewById(R.id.btn_del));
        // Deleting closes the record screen.
        assertTrue(shown.isFinishing());
        // The one stored record is removed from the task's check-ins.
        assertTrue(QualityDataManager.getInstance().listCheckIns("Q1").isEmpty());
    }

    /** 登记 with no result chosen is refused and leaves the task's earlier record. */
    @Test
    public void refusedCheckInKeepsTheEarlierRecord() throws Exception {
        QualityCheckDetailActivity detail = openDetailWithRecord();
        QualityTests.click(detail.findViewById(R.id.tv_checkin));
        QualityCheckInActivity form = QualityTests.start(QualityCheckInActivity.class, shadowOf(detail).getNextStartedActivity());
        // No result is chosen on the form before saving.
        QualityTests.click(form.findViewById(R.id.btn_checkin));
        // The refusal shows a dialog, dismissed through its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier 合格 record is still the first stored check-in.
        assertEquals("合格", QualityDataManager.getInstance().listCheckIns("Q1").get(0).getCheckResult());
    }

    /** Signs in and opens task 1's detail, its one stored record checked 合格. */
    private static QualityCheckDetailActivity openDetailWithRecord() throws Exception {
        QualityTests.login();
        saveCheck("1", "1号楼大堂");
        // The record carries only its task id and result, which is all these tests read.
        QualityCheckIn record = new QualityCheckIn();
        record.setTaskId("Q1");
        record.setCheckResult("合格");
        QualityDataManager.getInstance().saveCheckIn(record);
        return openDetail("1");
    }
}
