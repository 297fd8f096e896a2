package tw.pelrolio.android.office;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.DailyWork.JobLogActivity;
import tw.pelrolio.android.ui.DailyWork.OaWorkActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;

import static org.junit.Assert.assertEquals;
import static tw.pelrolio.android.office.OfficeTests.*;

/** J2: the daily-work hub lists the 物业服务 entries and opens their screens. */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkTest {

    @Test
    public void hubOpensEntries() throws Exception {
        login();
        DailyWorkActivity a = start(DailyWorkActivity.class, new Intent());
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
