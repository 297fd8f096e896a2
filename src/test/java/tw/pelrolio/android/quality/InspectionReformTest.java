/*
 * Checks the inspection-rectification list and detail against the rectifications the test server
 * returns, then confirms that accepting one posts an AcceptRectification request. The list is
 * reached from the home screen, and each detail is started by hand from the intent the list
 * recorded. The server's AcceptRectification log is counted before and after the tap, so entries
 * left by earlier requests don't change the outcome.
 */
package tw.pelrolio.android.quality;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** I2 巡查整改: the server's rectification opens its detail; 验收 shows once it is handled and is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class InspectionReformTest {

    @Test
    public void listOpensDetailAndAcceptanceReachesServer() throws Exception {
        // login also clears the local tables, so the list can only fill from the server's answer.
        QualityTests.login();
        InspectionReformActivity list = QualityTests.fromHome("巡查整改", InspectionReformActivity.class);
        // The list loads asynchronously; waiting on one title ensures the rows exist before the
        // presence checks below.
        QualityTests.waitFor(() -> findText(root(list), "东区日常巡查") != null);
        // 处理中工单 lists the open rectifications only
        assertNotNull(findText(root(list), "西区夜间巡查"));
        // findText skips views that are not VISIBLE, so a row on a hidden tab counts as absent
        // too.
        assertNull(findText(root(list), "南区周末巡查"));
        // a rectification not handled yet (DealState 0) offers no 验 收
        QualityTests.clickUp(findText(root(list), "西区夜间巡查"));
        // This consumes the first recorded start, so the getNextStartedActivity below sees only
        // the second tap.
        InspectionReformDetailActivity open = QualityTests.start(InspectionReformDetailActivity.class, shadowOf(list).getNextStartedActivity());
        QualityTests.waitFor(() -> findText(root(open), "岗亭灯不亮") != null);
        // The text carries the space as the button shows it; a hidden button also reads as null
        // here.
        assertNull(findText(root(open), "验 收"));
        // The list activity still exists after the first detail starts, so its row can be tapped
        // again.
        QualityTests.clickUp(findText(root(list), "东区日常巡查"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InspectionReformDetailActivity.class.getName(), next.getComponent().getClassName());

        // The baseline count of logged AcceptRectification requests, taken before this detail can
        // send one.
        int before = StandInServer.start().list("AcceptRectification").size();
        InspectionReformDetailActivity detail = QualityTests.start(InspectionReformDetailActivity.class, next);
        QualityTests.waitFor(() -> findText(root(detail), "地面有积水") != null);
        QualityTests.clickUp(findText(root(detail), "验 收"));
        // Sending happens off the main thread; the wait ends only when exactly one more request
        // has been logged.
        QualityTests.waitFor(() -> StandInServer.start().list("AcceptRectification").size() == before + 1);
        // The new entry sits at index before, so it was appended; its TaskID must be the accepted
        // rectification's.
        assertEquals("T1", StandInServer.start().list("AcceptRectification").get(before).get("TaskID"));
        // The server's first rectification must read State 1 once the acceptance is in.
        assertEquals("1", StandInServer.start().list("rectifications").get(0).get("State"));
    }
}
