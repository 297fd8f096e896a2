package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentNameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** D: the incident screens pick an equipment ("commid") and get it back as "FixingBean". */
@RunWith(RobolectricTestRunner.class)
public class PickEquipmentTest {

    @Test
    public void pickedEquipmentIsReturned() throws Exception {
        login();
        Activity a = start(EquipmentNameActivity.class, new Intent().putExtra("commid", "101"));
        waitText(a, "1号生活水泵");
        ((EditText) a.findViewById(R.id.ed_scan_result)).setText("无此设备");
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "水泵") == null);
        ((EditText) a.findViewById(R.id.ed_scan_result)).setText("消防");
        clickUp(waitText(a, "2号消防水泵"), 0);
        assertNull(findText(a.getWindow().getDecorView(), "1号生活水泵"));
        assertTrue(a.isFinishing());
        EquipmentFixingBean bean = shadowOf(a).getResultIntent().getParcelableExtra(EquipmentNameActivity.FixingBean);
        assertEquals("EQ002", bean.getId());
    }
}
