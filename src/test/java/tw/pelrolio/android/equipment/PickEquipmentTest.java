package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentNameActivity;

import static org.junit.Assert.assertEquals;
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
        clickUp(waitText(a, "2号消防水泵"), 0);
        assertTrue(a.isFinishing());
        EquipmentFixingBean bean = shadowOf(a).getResultIntent().getParcelableExtra(EquipmentNameActivity.FixingBean);
        assertEquals("EQ002", bean.getId());
    }
}
