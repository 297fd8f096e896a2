/*
 * Logs in, opens 员工自查 from the home screen and waits until the basic info page shows the
 * department and the date from the employee record the server sends.
 */
package tw.pelrolio.android.quality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;

import static tw.pelrolio.android.quality.QualityTests.findText;
import static tw.pelrolio.android.quality.QualityTests.root;

/** E 员工自查: the basic info page shows the employee record the server answers. */
@RunWith(RobolectricTestRunner.class)
public class SelfExaminationTest {

    @Test
    public void basicInfoPageShowsServerRecord() throws Exception {
        QualityTests.login();
        SelfExaminationActivity a = QualityTests.fromHome("员工自查", SelfExaminationActivity.class);
        // Each text is polled for, because the record reaches the page only after it has opened.
        QualityTests.waitFor(() -> findText(root(a), "工程部") != null);
        QualityTests.waitFor(() -> findText(root(a), "2020-06-01") != null);
    }
}
