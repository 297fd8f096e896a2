/*
 * Drives the inspection-plan screens under Robolectric. One plan is parsed from a JSON fixture and
 * written through the plan DAO, the list screen is reached from the home screen, and tapping the
 * plan and then a point is checked through the extras of each started intent. Robolectric only
 * records startActivity calls, so each next screen is built by hand from the intent its
 * predecessor recorded. The last step switches the object screen's pager and waits for one visit
 * record to show while another stays absent.
 */
package tw.pelrolio.android.quality;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** I1 巡查计划: a downloaded plan is listed, its detail lists the unfinished points, and a point opens its object screen. */
@RunWith(RobolectricTestRunner.class)
public class InspectionPlanTest {

    /** A plan as the download screen stores it (InspectionPlanDao.savePlans of the server's list). */
    static final String PLANS = "[{\"TaskId\":\"T1\",\"PlanName\":\"东区日常巡查\",\"BeginTime\":\"2026-12-01 08:00:00\","
            + "\"EndTime\":\"2099-12-31 18:00:00\",\"PlanState\":0,\"PointCount\":2,\"MustCheckPointCount\":1,\"OtherPointPercentage\":50,"
            + "\"Point\":[{\"IID\":\"1\",\"TaskId\":\"T1\",\"PointId\":\"CP1-P1\",\"PointName\":\"1号楼大堂\",\"PointSimpleName\":\"大堂\","
            + "\"PointAddress\":\"1号楼\",\"IsMustCheck\":1,\"PointState\":0,\"Sort\":1},"
            + "{\"IID\":\"2\",\"TaskId\":\"T1\",\"PointId\":\"CP1-P2\",\"PointName\":\"2号楼车库\",\"PointSimpleName\":\"车库\","
            + "\"PointAddress\":\"2号楼\",\"IsMustCheck\":0,\"PointState\":0,\"Sort\":2}]}]";

    /**
     * login clears the tables first, so the plan saved below is the only one the list can show.
     */
    @Test
    public void planListOpensDetailWithItsPoints() throws Exception {
        QualityTests.login();
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop, so Gson builds InspectionPlanBean items rather than maps.
        List<InspectionPlanBean> plans = new Gson().fromJson(PLANS, new TypeToken<List<InspectionPlanBean>>() {
        }.getType());
        InspectionPlanDaoImpl.getInstance().savePlans(plans);

        // fromHome already asserts which class the home entry starts, so a wrong entry fails here
        // and not at a later lookup.
        InspectionPlanActivity list = QualityTests.fromHome("巡查计划", InspectionPlanActivity.class);
        // The list fills after the screen starts; waitFor idles the main looper up to 100 times at
        // 50 ms, about five seconds, before timing out.
        QualityTests.waitFor(() -> findText(root(list), "东区日常巡查") != null);
        // The text view itself has no listener; clickUp climbs to the row that owns the click.
        QualityTests.clickUp(findText(root(list), "东区日常巡查"));
        // getNextStartedActivity consumes the recorded intent, so reading it a second time would
        // not return this one.
        Intent next = shadowOf(list).getNextStartedActivity();
        // The plan's TaskId from the fixture must travel as the detail screen's task id extra.
        assertEquals("T1", next.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id));

        InspectionPlanDetailActivity detail = QualityTests.start(InspectionPlanDetailActivity.class, next);
        // Waiting on the first point's name shows the detail read the plan's points for task T1
        // from the DAO.
        QualityTests.waitFor(() -> findText(root(detail), "1号楼大堂") != null);

        // a point opens its inspection object screen; its 近期访客 tab lists the server's scan history
        QualityTests.clickUp(findText(root(detail), "1号楼大堂"));
        // The detail recorded a start for the tapped point, consumed here for its extras.
        Intent object = shadowOf(detail).getNextStartedActivity();
        // The fixture's PointId of the tapped point is what the object screen receives.
        assertEquals("CP1-P1", object.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id));
        InspectionObjectActivity point = QualityTests.start(InspectionObjectActivity.class, object);
        ((ViewPager) point.findViewById(R.id.m_view_pager)).setCurrentItem(3);
        // Page index 3 was selected just above; the wait covers the time the tab needs to load its
        // records.
        QualityTests.waitFor(() -> findText(root(point), "2026-12-10 09:00") != null);
        // The later record must be missing, so the tab is checked to leave entries out and not
        // only to include one.
        assertNull(findText(root(point), "2026-12-11 20:30"));
    }
}
