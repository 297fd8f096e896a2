package tw.pelrolio.android.quality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** Q1 品质核查: a downloaded task is listed, opens its detail, and a scanned point is signed in. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckTest {

    /** One open check task as the download screen stores it (QualityDao.saveQualityChecks). */
    static void saveCheck() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        long now = System.currentTimeMillis();
        String detail = "{\"Task\":[{\"TaskId\":\"Q1\",\"TaskNO\":\"RW001\",\"TaskStatus\":\"未开始\",\"TaskTypeName\":\"日常\","
                + "\"PointCoverage\":\"100\"}],\"Position\":[{\"TaskId\":\"Q1\",\"PointId\":\"P1\",\"PointName\":\"1号楼大堂\"}],"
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
    public void listOpensDetailWhereScanSignsInThePoint() throws Exception {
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
        detail.findViewById(R.id.tv_tools).performClick();
        PopupWindow tools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tools.getContentView().findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(scan, RESULT_OK, new Intent().putExtra("result", "P1"));
        assertNotNull(QualityDataManager.getInstance().findDetailPoint("Q1", "P1").getAddTime());
        assertEquals("U0001", QualityDataManager.getInstance().findDetailPoint("Q1", "P1").getAddPId());
    }
}
