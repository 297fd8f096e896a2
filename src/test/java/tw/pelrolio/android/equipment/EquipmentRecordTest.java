/*
 * Adds an equipment event and an equipment state through 设备查询 and checks what StandInServer
 * recorded. addFromSearch opens the search screen from home and picks the first equipment number
 * from its dialog. It waits for 生活水泵, opens the given tab, taps its add button and returns the
 * screen that starts. The shared steps in EquipmentTests log in, wait and find text. Begin and end
 * times are written straight into their text views before commit.
 */
package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.R;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** An equipment event and an equipment state, added with the + of their tab in 设备查询 for the equipment picked. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentRecordTest {

    @Test
    public void eventIsStoredWithItsType() throws Exception {
        StandInServer server = login();
        Activity a = addFromSearch(R.id.tv_equipment_routing, R.id.fab_type);
        // The screen must show 停机检修 first, since that is the type the recorded event has to carry.
        waitText(a, "停机检修");
        ((TextView) a.findViewById(R.id.tv_begin_time)).setText("2024-05-01 08:00:00");
        ((TextView) a.findViewById(R.id.tv_end_time)).setText("2024-05-01 10:00:00");
        a.findViewById(R.id.btn_commit).performClick();
        // Finishing is the sign that the save went through; waitFor throws after 100 rounds if it
        // never does.
        waitFor(a, a::isFinishing);
        assertEquals("停机检修", server.list("AddEquipmentEvent").get(0).get("EventType"));
        // E1 is the equipment picked first in the number dialog.
        assertEquals("E1", server.list("AddEquipmentEvent").get(0).get("EquipmentId"));
    }

    @Test
    public void stateNeedsANoteBeforeItIsStored() throws Exception {
        StandInServer server = login();
        Activity a = addFromSearch(R.id.tv_equipment_state, R.id.fab_add);
        ((TextView) a.findViewById(R.id.tv_begin_time)).setText("2024-05-01 08:00:00");
        ((TextView) a.findViewById(R.id.tv_end_time)).setText("2024-05-02 08:00:00");
        ((EditText) a.findViewById(R.id.et_state)).setText("停用");
        a.findViewById(R.id.btn_commit).performClick();
        // Without a note, the commit is refused and the screen stays. This is checked at once,
        // without waiting.
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_note)).setText("更换轴承");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(a, a::isFinishing);
        List<Map<String, String>> states = server.list("equipmentStates");
        // The newest recorded state is read, which is the one this commit added.
        assertEquals("E1", states.get(states.size() - 1).get("EquipmentId"));
        assertEquals("停用", states.get(states.size() - 1).get("EquipmentStatus"));
        assertEquals("更换轴承", states.get(states.size() - 1).get("Remark"));
    }

    /** Home → 设备查询: picks the first equipment number, opens the tab and taps its +; starts the screen it opens. */
    private static Activity addFromSearch(int tab, int add) throws Exception {
        Activity s = fromHome(MainActivity.class, "设备查询");
        Thread.sleep(350); // xUtils @Event drops a click within 300 ms of the last one
        s.findViewById(R.id.tv_equipment_num).performClick();
        AdapterView<?> numbers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // The number list loads asynchronously, so the test waits for at least one row before
        // clicking the first.
        waitFor(s, () -> numbers.getAdapter().getCount() > 0);
        numbers.performItemClick(null, 0, 0);
        // 生活水泵 showing means the picked equipment has loaded, so the tab opens for it.
        waitText(s, "生活水泵");
        // The same 300 ms guard applies to the tab click that follows the list pick.
        Thread.sleep(350);
        s.findViewById(tab).performClick();
        // The tab's add button exists only once the tab's content is in, so the test waits for a
        // view with that id.
        waitFor(s, () -> s.findViewById(add) != null);
        s.findViewById(add).performClick();
        return next(s);
    }
}
