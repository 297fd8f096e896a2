/*
 * Signs in, builds the home screen and opens the 日常工作 hub from it. It then taps four of the hub's
 * rows in turn and checks after each tap that the started intent names the expected screen, so one
 * test covers the hub's whole menu routing.
 */
package tw.pelrolio.android.office;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.DailyWork.JobLogActivity;
import tw.pelrolio.android.ui.DailyWork.OaWorkActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;

import static org.junit.Assert.assertEquals;
import static tw.pelrolio.android.office.OfficeTests.*;

/** The home's 日常工作 hub lists the 物业服务 entries and opens their screens. */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkTest {

    @Test
    public void hubOpensEntries() throws Exception {
        login();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitText(home, "日常工作");
        // open() finds the hub entry by its label, so the label is awaited first and the lookup
        // does not run against a grid that is still filling.
        DailyWorkActivity a = open(home, "日常工作", DailyWorkActivity.class);
        // Rows are matched by visible label inside rv_main, so renaming a menu entry breaks the
        // assertion that follows it.
        clickRow(a, a.findViewById(R.id.rv_main), "客户查询");
        assertEquals(CustomerSearchActivity.class.getName(), started(a).getComponent().getClassName());
        clickRow(a, a.findViewById(R.id.rv_main), "户内抄表");
        assertEquals(MeterReaderRoomActivity.class.getName(), started(a).getComponent().getClassName());
        clickRow(a, a.findViewById(R.id.rv_main), "工作情况");
        assertEquals(OaWorkActivity.class.getName(), started(a).getComponent().getClassName());
        clickRow(a, a.findViewById(R.id.rv_main), "工作日志");
        assertEquals(JobLogActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
