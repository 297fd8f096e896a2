/*
 * Follows one work order from the 报事处理 list into its detail screen, then into the equipment picker
 * that the detail's 设备 row starts. It filters the picker through its search box and hands the pick
 * back to the detail, which must then show it. Each activity is built by hand from the intent the
 * previous screen started, and the picker's result code and intent go back through receiveResult.
 */
package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** Picking equipment for an order: 报事处理 → 我的工单 → an order: its 设备 row opens the picker ("commid"), whose pick ("FixingBean") the order shows. */
@RunWith(RobolectricTestRunner.class)
public class PickEquipmentTest {

    @Test
    public void pickedEquipmentIsShown() throws Exception {
        StandInServer server = login();
        Activity list = fromHome(MainActivity.class, "报事处理");
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(1).select();
        clickUp(waitText(list, "客厅灯不亮"), 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity d;
        synchronized (server) { // the detail's pages take the answer once laid out, as on a device
            d = Robolectric.buildActivity(ReportDealDetailActivity.class, open).setup().get();
            waitFor(d, () -> true);
        }
        waitText(d, "客厅灯不亮");
        d.findViewById(R.id.ll_device).performClick();
        Intent pick = shadowOf(d).getNextStartedActivity();
        // The picker's class is read from the started intent rather than named, and the picker is
        // built with that same intent.
        Activity a = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        waitText(a, "1号生活水泵");
        ((EditText) a.findViewById(R.id.ed_scan_result)).setText("无此设备");
        // A term that matches no equipment must empty the list of both pumps; 消防 then leaves only
        // 2号消防水泵 to tap.
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "水泵") == null);
        ((EditText) a.findViewById(R.id.ed_scan_result)).setText("消防");
        clickUp(waitText(a, "2号消防水泵"), 0);
        assertNull(findText(a.getWindow().getDecorView(), "1号生活水泵"));
        shadowOf(d).receiveResult(pick, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        waitText(d, "2号消防水泵");
    }
}
