/*
 * Covers the quality-rectification screens with one rectification fixture, parsed by Gson and
 * stored through QualityDataManager. The first test takes the record as it is, finds it in the 待整改
 * tab and completes it with a result remark. The second rewrites the fixture into a second record
 * that shows in 待验收 and rejects it there. Both tests end by reading the record back through
 * QualityDataManager, so they check what was stored and not only what was shown.
 */
package tw.pelrolio.android.quality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.QualityImprovementActivity;
import tw.pelrolio.android.ui.Quality.QualityImprovementDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** Q2 品质整改: a downloaded rectification waits in 待整改, opens its detail and is completed with its result. */
@RunWith(RobolectricTestRunner.class)
public class QualityImprovementTest {

    /** One rectification as the download screen stores it (QualityDao.saveImprovements). */
    static final String IMPROVEMENTS = "[{\"AbarbeitungId\":\"A1\",\"TaskId\":\"Q1\",\"TaskNO\":\"RW002\",\"Code\":\"PZ002\","
            + "\"TypeDescription\":\"绿化\",\"OutAbarbeitung\":\"1\",\"BeginDate\":\"2026-12-01 08:00:00.000\","
            + "\"endDate\":\"2099-12-31 18:00:00.000\",\"AddPName\":\"管理员\","
            + "\"DataDetail\":\"[{\\\"AbarbeitungId\\\":\\\"A1\\\",\\\"TaskId\\\":\\\"Q1\\\",\\\"CheckNote\\\":\\\"草坪枯黄\\\","
            + "\\\"AbarPId\\\":\\\"U0001\\\",\\\"AbarPIdName\\\":\\\"管理员\\\"}]\"}]";

    /**
     * The fixture's DataDetail is itself a JSON string, which is why its quotes are escaped twice.
     */
    @Test
    public void waitingRectificationIsCompletedFromItsDetail() throws Exception {
        QualityTests.login();
        // TypeToken keeps the QualityImprovement element type through erasure.
        List<QualityImprovement> list = new Gson().fromJson(IMPROVEMENTS, new TypeToken<List<QualityImprovement>>() {
        }.getType());
        QualityDataManager.getInstance().saveImprovements(list);

        QualityImprovementActivity a = QualityTests.fromHome("品质整改", QualityImprovementActivity.class);
        // The row and the tab count are awaited separately; each may appear on a different pass of
        // the looper.
        QualityTests.waitFor(() -> findText(root(a), "RW002") != null);
        QualityTests.waitFor(() -> findText(root(a), "待整改(1)") != null);
        // The fixture holds one rectification, so the first child of the list is its row and takes
        // the click directly.
        RecyclerView rv = a.findViewById(R.id.rv_main);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The detail receives the AbarbeitungId A1 under its param key.
        assertEquals("A1", next.getStringExtra(QualityImprovementDetailActivity.param));

        QualityImprovementDetailActivity detail = QualityTests.start(QualityImprovementDetailActivity.class, next);
        // The check note comes from the nested DataDetail, so its showing means the detail parsed
        // it.
        QualityTests.waitFor(() -> findText(root(detail), "草坪枯黄") != null);

        // 完成 stores the rectification result and closes the task
        ((EditText) detail.findViewById(R.id.et_reduce_remark)).setText("已补种");
        // The remark typed just above is read when completing.
        QualityTests.click(detail.findViewById(R.id.tv_complete));
        // Completing closes the detail screen.
        assertTrue(detail.isFinishing());
        QualityImprovement saved = QualityDataManager.getInstance().findImprovement("A1");
        // The stored record is marked as registered after completing.
        assertTrue(saved.isTaskRegisterState());
        // The typed remark is stored as the rectification's ReduceResult.
        assertEquals("已补种", saved.getQualityImprovementDetail().getReduceResult());
    }

    @Test
    public void rectifiedTaskIsAcceptedFromTheAcceptanceTab() throws Exception {
        QualityTests.login();
        // Three rewrites make a second record: A1 becomes A2 in both the outer and nested ids,
        // OutAbarbeitung goes from 1 to 2, and an AddTime is inserted before AddPName; with these
        // the record is counted under 待验收 instead of 待整改.
        List<QualityImprovement> list = new Gson().fromJson(IMPROVEMENTS.replace("A1", "A2").replace("OutAbarbeitung\":\"1", "OutAbarbeitung\":\"2")
                .replace("\"AddPName\"", "\"AddTime\":\"2026-12-12 10:00:00\",\"AddPName\""), new TypeToken<List<QualityImprovement>>() {
        }.getType());
        QualityDataManager.getInstance().saveImprovements(list);

        QualityImprovementActivity a = QualityTests.fromHome("品质整改", QualityImprovementActivity.class);
        // The count in the tab title shows the rewritten record is waiting for acceptance.
        QualityTests.waitFor(() -> findText(root(a), "待验收(1)") != null);
        // The tab is switched before the row can be found, since findText skips hidden views.
        QualityTests.click(findText(root(a), "待验收(1)"));
        QualityTests.waitFor(() -> findText(root(a), "RW002") != null);
        // The row is tapped through its text; clickUp climbs to the clickable ancestor.
        QualityTests.clickUp(findText(root(a), "RW002"));
        QualityImprovementDetailActivity detail = QualityTests.start(QualityImprovementDetailActivity.class, shadowOf(a).getNextStartedActivity());
        ((EditText) detail.findViewById(R.id.et_acceptance_remark)).setText("草皮未成活");
        // the choice the code takes as 不合格 says so, and is stored as not passed
        findText(root(detail), "不合格").performClick();
        // Completing from the acceptance tab stores the acceptance remark and result.
        QualityTests.click(detail.findViewById(R.id.tv_complete));
        assertTrue(detail.isFinishing());
        // The acceptance remark is stored as ReduceCheckResult.
        assertEquals("草皮未成活", QualityDataManager.getInstance().findImprovement("A2").getQualityImprovementDetail().getReduceCheckResult());
        // Choosing 不合格 stores IsOk as 0.
        assertEquals("0", QualityDataManager.getInstance().findImprovement("A2").getQualityImprovementDetail().getIsOk());
    }
}
