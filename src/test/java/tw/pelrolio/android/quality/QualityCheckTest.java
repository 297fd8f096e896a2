package tw.pelrolio.android.quality;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** Q1 品质核查: a downloaded task is listed, opens its detail, a scanned point is signed in, and the task is completed. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckTest {

    /** One open check task as the download screen stores it (QualityDao.saveQualityChecks). */
    static void saveCheck() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        long now = System.currentTimeMillis();
        String detail = "{\"Task\":[{\"TaskId\":\"Q1\",\"TaskNO\":\"RW001\",\"TaskStatus\":\"未开始\",\"TaskTypeName\":\"日常\","
                + "\"PointCoverage\":\"100\",\"Point\":\"10\"}],\"Position\":[{\"TaskId\":\"Q1\",\"PointId\":\"P1\",\"PointName\":\"1号楼大堂\"}],"
                + "\"Record\":[],\"Files\":[]}";
        JsonObject check = new JsonObject();
        check.addProperty("TaskId", "Q1");
        check.addProperty("Code", "PZ001");
        check.addProperty("TypeDescription", "保洁");
        check.addProperty("BeginDate", f.format(now - 86400000L));
        check.addProperty("endDate", f.format(now + 10 * 86400000L));
        check.addProperty("DataDetail", detail);
        JsonArray checks = new JsonArray();
        checks.add(check);
        List<QualityCheck> list = new Gson().fromJson(checks, new TypeToken<List<QualityCheck>>() {
        }.getType());
        QualityDataManager.getInstance().saveQualityChecks(list);
    }

    @Test
    public void listOpensDetailWhereScanSignsInAndTaskCompletes() throws Exception {
        QualityTests.login();
        saveCheck();
        QualityCheckActivity list = QualityTests.start(QualityCheckActivity.class, new Intent());
        QualityTests.waitFor(() -> findText(root(list), "PZ001") != null);
        RecyclerView rv = list.findViewById(R.id.rv_main);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QualityCheckDetailActivity.class.getName(), next.getComponent().getClassName());

        QualityCheckDetailActivity detail = QualityTests.start(QualityCheckDetailActivity.class, next);
        QualityTests.waitFor(() -> findText(root(detail), "RW001") != null);
        // 标记完成 refuses while the point coverage (100%) is not reached
        QualityTests.click(detail.findViewById(R.id.tv_complete));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        QualityTests.click(detail.findViewById(R.id.tv_tools));
        PopupWindow tools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tools.getContentView().findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(scan, RESULT_OK, new Intent().putExtra("result", "P1"));
        assertNotNull(QualityDataManager.getInstance().findDetailPoint("Q1", "P1").getAddTime());
        assertEquals("U0001", QualityDataManager.getInstance().findDetailPoint("Q1", "P1").getAddPId());

        // 签到 registers a 不涉及 result (no photo needed), after which the task can be completed
        QualityTests.click(detail.findViewById(R.id.tv_checkin));
        QualityCheckInActivity form = QualityTests.start(QualityCheckInActivity.class, shadowOf(detail).getNextStartedActivity());
        ((RadioGroup) form.findViewById(R.id.rg_conculsion)).check(R.id.rb_conclusion_none);
        QualityTests.click(form.findViewById(R.id.btn_checkin));
        assertTrue(form.isFinishing());
        assertEquals("不涉及", QualityDataManager.getInstance().listCheckIns("Q1").get(0).getCheckResult());
        QualityTests.click(detail.findViewById(R.id.tv_complete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        QualityTests.waitFor(() -> QualityDataManager.getInstance().findQualityCheck("Q1").isTaskRegisterState());
        assertEquals("已完成", QualityDataManager.getInstance().findQualityCheck("Q1").getDetailTask().getTaskStatus());
    }

    @Test
    public void recordPageOpensARecordThatCanBeDeleted() throws Exception {
        QualityTests.login();
        saveCheck();
        QualityCheckIn record = new QualityCheckIn();
        record.setTaskId("Q1");
        record.setCheckResult("合格");
        QualityDataManager.getInstance().saveCheckIn(record);
        QualityCheckDetailActivity detail = QualityTests.start(QualityCheckDetailActivity.class, new Intent().putExtra("TaskId", "Q1"));
        QualityTests.click(detail.findViewById(R.id.tv_task_record));
        QualityTests.waitFor(() -> findText(root(detail), "合格") != null);
        View row = (View) findText(root(detail), "合格").getParent().getParent();
        row.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        QualityCheckInDetailActivity shown = QualityTests.start(QualityCheckInDetailActivity.class, next);
        QualityTests.click(shown.findViewById(R.id.btn_del));
        assertTrue(shown.isFinishing());
        assertTrue(QualityDataManager.getInstance().listCheckIns("Q1").isEmpty());
    }
}
