package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Equipment.EquipmentEventAddActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentStateAddActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** E: an equipment event and an equipment state, started from the Search tabs with "equipmentId". */
@RunWith(RobolectricTestRunner.class)
public class EquipmentRecordTest {

    @Test
    public void eventIsStoredWithItsType() throws Exception {
        StandInServer server = login();
        Activity a = start(EquipmentEventAddActivity.class, new Intent().putExtra("equipmentId", "EQ001"));
        waitText(a, "停机检修");
        ((TextView) a.findViewById(R.id.tv_begin_time)).setText("2024-05-01 08:00:00");
        ((TextView) a.findViewById(R.id.tv_end_time)).setText("2024-05-01 10:00:00");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(a, a::isFinishing);
        assertEquals("停机检修", server.list("AddEquipmentEvent").get(0).get("EventType"));
        assertEquals("EQ001", server.list("AddEquipmentEvent").get(0).get("EquipmentId"));
    }

    @Test
    public void stateNeedsANoteBeforeItIsStored() throws Exception {
        StandInServer server = login();
        Activity a = start(EquipmentStateAddActivity.class, new Intent().putExtra("equipmentId", "EQ001"));
        ((TextView) a.findViewById(R.id.tv_begin_time)).setText("2024-05-01 08:00:00");
        ((TextView) a.findViewById(R.id.tv_end_time)).setText("2024-05-02 08:00:00");
        ((EditText) a.findViewById(R.id.et_state)).setText("停用");
        a.findViewById(R.id.btn_commit).performClick();
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_note)).setText("更换轴承");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(a, a::isFinishing);
        List<Map<String, String>> states = server.list("equipmentStates");
        assertEquals("停用", states.get(states.size() - 1).get("EquipmentStatus"));
        assertEquals("更换轴承", states.get(states.size() - 1).get("Remark"));
    }
}
