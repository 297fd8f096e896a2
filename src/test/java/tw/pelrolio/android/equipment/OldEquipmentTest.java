/*
 * Exercises the old home's equipment screens under Robolectric. The tests write old-model beans
 * (EquipmentMaintenance, EquipmentPatrol, EquipmentBean and EquipmentLineBean) straight through
 * the shared EquipmentDaoImpl instance, either directly or through openPatrolLine. They then open
 * a list from MainActivity and move on by clicks, fed-back scan results and next(). Outcomes are
 * read back from the same DAO, so the store serves as both the input and the result. The helper
 * maintenance builds maintenance records. openPatrolLine goes all the way from the list through
 * the space scan to an equipment's line screen, which the number tests then drive by touch.
 */
package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** The old maintenance and patrol lists (MainActivity), their details and the equipment line screen. */
@RunWith(RobolectricTestRunner.class)
public class OldEquipmentTest {

    /** 设备维保 on the home: the screening lists the rooms of the downloaded tasks; the room picked keeps its tasks. */
    @Test
    public void maintenanceListOpensDetail() throws Exception {
        login();
        // Two old maintenance tasks in different rooms: SP01 水泵房 and SP02 配电房.
        EquipmentDaoImpl.getInstance().saveMaintenanceList(Arrays.asList(maintenance("M01", "WB-OLD-01", "SP01", "水泵房"),
                maintenance("M03", "WB-OLD-03", "SP02", "配电房")));
        // A new-model task of TaskType 2 exists in SP01 only, and the screening is expected to
        // list just one room, 机房列表(1), so 配电房 is not offered there.
        new EquipmentTaskBeanModel().saveEquipmentTaskList(new Gson().fromJson("[{TaskType:2,TaskId:'T0007',SpaceId:'SP01',SpaceName:'水泵房'}]",
                new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        Activity list = fromHome(MainActivity.class, "设备维保");
        list.findViewById(R.id.tv_right).performClick();
        // tv_right starts the screening screen. The test builds that screen itself from the
        // started intent and later hands its result back to the list.
        Intent screen = shadowOf(list).getNextStartedActivity();
        Activity s = start(ScreeningActivity.class, screen);
        waitText(s, "机房列表(1)");
        clickUp(waitText(s, "水泵房("), 0);
        shadowOf(list).receiveResult(screen, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        list.findViewById(R.id.tv_other).performClick();
        // Under tv_other the list, now filtered to 水泵房, must no longer show 配电房, and the detail it
        // opens shows WB-OLD-01 of M01.
        clickUp(waitText(list, "水泵房"), R.id.main_content);
        assertNull(findText(list.getWindow().getDecorView(), "配电房"));
        waitText(next(list), "WB-OLD-01");
    }

    /**
     * Builds an unfinished (未完成) maintenance task for one room. Its begin and end times carry a
     * millisecond part, in the same wide window as the other old tasks.
     */
    private static EquipmentMaintenance maintenance(String id, String no, String spaceId, String room) {
        EquipmentMaintenance m = new EquipmentMaintenance();
        m.setTaskId(id);
        m.setTaskNO(no);
        m.setSpaceId(spaceId);
        m.setMacRoName(room);
        m.setStatue("未完成");
        m.setBeginTime("2020-01-01 00:00:00.000");
        m.setEndTime("2099-12-31 23:59:59.000");
        return m;
    }

    /** 设备巡检 → a task, its room scanned → 巡检设备 → an equipment: the line screen ("Type" 2) shows the server's state and stores the result and note. */
    @Test
    public void patrolEquipmentCheckIsStored() throws Exception {
        login();
        EquipmentPatrol p = new EquipmentPatrol();
        // Patrol P02 in space SP02, the code that is later fed back as the scan result.
        p.setTaskId("P02");
        p.setSpaceId("SP02");
        p.setMacRoName("电梯机房");
        p.setBeginTime("2020-01-01 00:00:00.000");
        p.setEndTime("2099-12-31 23:59:59.000");
        EquipmentBean e = new EquipmentBean();
        e.setTaskId("P02");
        e.setEquiId("EQ001");
        e.setEquiIdName("1号曳引机");
        e.setFiles("/sdcard/a.jpg");
        EquipmentLineBean line = new EquipmentLineBean();
        line.setTaskId("P02");
        line.setEquiId("EQ001");
        line.setTaskLineId("L1");
        // Line L1 is of InputType 3 with value 38; the line screen is then awaited until it shows
        // 运行.
        line.setInputType(3);
        line.setValue("38");
        EquipmentDaoImpl.getInstance().savePatrolList(Collections.singletonList(p));
        EquipmentDaoImpl.getInstance().saveBeans(Collections.singletonList(e));
        EquipmentDaoImpl.getInstance().saveLines(Collections.singletonList(line));
        Activity list = fromHome(MainActivity.class, "设备巡检");
        list.findViewById(R.id.tv_other).performClick();
        clickUp(waitText(list, "电梯机房"), R.id.main_content);
        Activity detail = next(list);
        // tv_camera starts the scanner. Rather than running it, the test returns a result whose
        // "result" extra is SP02, the task's space.
        detail.findViewById(R.id.tv_camera).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SP02"));
        clickUp(waitText(detail, "巡检设备"), 0);
        clickUp(waitText(detail, "1号曳引机"), 0);
        Activity a = next(detail);
        waitText(a, "运行");
        // With the conclusion set to true and a note typed, tv_complete must finish the screen and
        // leave 正常 and the note on the stored equipment.
        a.findViewById(R.id.rb_conclusion_true).performClick();
        ((android.widget.EditText) a.findViewById(R.id.et_note)).setText("运转平稳");
        a.findViewById(R.id.tv_complete).performClick();
        assertTrue(a.isFinishing());
        EquipmentBean stored = EquipmentDaoImpl.getInstance().listEquipment("P02").get(0);
        assertEquals("正常", stored.getPollingResult());
        assertEquals("运转平稳", stored.getPollingNote());
    }

    /** The line screen of 设备巡检, scrolled through many text lines: each line keeps and stores its own value. */
    @Test
    public void scrolledLinesKeepTheirValues() throws Exception {
        login();
        EquipmentPatrol p = new EquipmentPatrol();
        p.setTaskId("P03");
        p.setSpaceId("SP03");
        p.setMacRoName("水箱间");
        p.setBeginTime("2020-01-01 00:00:00.000");
        p.setEndTime("2099-12-31 23:59:59.000");
        EquipmentBean e = new EquipmentBean();
        e.setTaskId("P03");
        e.setEquiId("EQ001");
        e.setEquiIdName("3号水箱");
        e.setFiles("/sdcard/a.jpg");
        List<EquipmentLineBean> lines = new java.util.ArrayList<>();
        // Forty lines, more than a screen holds, each with id L<i> and value v<i>, for example L7
        // holding v7.
        for (int i = 0; i < 40; i++) {
            EquipmentLineBean line = new EquipmentLineBean();
            line.setTaskId("P03");
            line.setEquiId("EQ001");
            line.setTaskLineId("L" + i);
            line.setInputType(3);
            line.setValue("v" + i);
            lines.add(line);
        }
        EquipmentDaoImpl.getInstance().savePatrolList(Collections.singletonList(p));
        EquipmentDaoImpl.getInstance().saveBeans(Collections.singletonList(e));
        EquipmentDaoImpl.getInstance().saveLines(lines);
        Activity list = fromHome(MainActivity.class, "设备巡检");
        list.findViewById(R.id.tv_other).performClick();
        clickUp(waitText(list, "水箱间"), R.id.main_content);
        Activity detail = next(list);
        detail.findViewById(R.id.tv_camera).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SP03"));
        clickUp(waitText(detail, "巡检设备"), 0);
        clickUp(waitText(detail, "3号水箱"), 0);
        Activity a = next(detail);
        waitText(a, "运行");
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.rv_line);
        // Scrolls 100 px forty times, 4000 px in all, so rows leave the screen and the
        // RecyclerView rebinds their views; the always-true waitFor lets each scroll settle before
        // the next.
        for (int i = 0; i < 40; i++) {
            rv.scrollBy(0, 100);
            waitFor(a, () -> true);
        }
        a.findViewById(R.id.rb_conclusion_true).performClick();
        a.findViewById(R.id.tv_complete).performClick();
        assertTrue(a.isFinishing());
        List<EquipmentLineBean> stored = EquipmentDaoImpl.getInstance().listEquipment("P03").get(0).getEquipmentLines();
        // Each stored value must still match its own id: L17 must hold v17 and not a value taken
        // from a rebound row.
        for (EquipmentLineBean line : stored) {
            assertEquals("v" + line.getTaskLineId().substring(1), line.getValue());
        }
    }

    /** The line screen of 设备巡检: holding + on a number line steps it, and a drag that turns into a list scroll stops the stepping. */
    @Test
    public void numberStepStopsWhenTheListTakesTheDrag() throws Exception {
        Activity a = openPatrolLine("P04", "风机房", "2号风机", null, "5");
        // et_input may appear only after layout, hence the wait. The stored 5 is expected to show
        // with two decimals as 5.00.
        waitFor(a, () -> a.findViewById(R.id.et_input) != null);
        android.widget.EditText input = a.findViewById(R.id.et_input);
        assertEquals("5.00", input.getText().toString());
        int[] at = new int[2];
        // Gets iv_add's window coordinates; the touch lands 5 px inside its top-left corner.
        a.findViewById(R.id.iv_add).getLocationInWindow(at);
        View root = a.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // Presses + and holds it, with the main looper idled so whatever the hold posted can run.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the same pointer 395 px further down, a drag the list is expected to take as a
        // scroll.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_MOVE, at[0] + 5, at[1] + 400, 0));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        String held = input.getText().toString();
        // The hold must have stepped the value above 5 before the drag took over.
        assertTrue(Double.parseDouble(held) > 5);
        // After another 400 ms with the looper idled, the value must be unchanged, which shows the
        // stepping stopped with the drag.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(held, input.getText().toString());
    }

    /** The line screen of 设备巡检: a range reference without its upper bound ("5|10") shows the line and judges it by its lower bound. */
    @Test
    public void rangeWithoutUpperBoundIsJudged() throws Exception {
        // With reference 5|10 and value 8, the number shows as 8.00 and the screen must have
        // checked rb_conclusion_false.
        Activity a = openPatrolLine("P05", "空调机房", "1号空调", "5|10", "8");
        waitFor(a, () -> a.findViewById(R.id.et_input) != null);
        assertEquals("8.00", ((android.widget.EditText) a.findViewById(R.id.et_input)).getText().toString());
        assertTrue(((android.widget.CompoundButton) a.findViewById(R.id.rb_conclusion_false)).isChecked());
    }

    /**
     * Stores patrol TASK (room ROOM, space SP + the task's number) with one equipment and one number line of
     * REFERENCE and VALUE; opens 设备巡检 → 其他任务 → ROOM, scans the space and opens the equipment's line screen.
     */
    private static Activity openPatrolLine(String task, String room, String equipment, String reference, String value) throws Exception {
        login();
        // For example, task P04 gives space SP04, which is fed back as the scan result.
        String space = "SP" + task.substring(1);
        EquipmentPatrol p = new EquipmentPatrol();
        p.setTaskId(task);
        p.setSpaceId(space);
        p.setMacRoName(room);
        p.setBeginTime("2020-01-01 00:00:00.000");
        p.setEndTime("2099-12-31 23:59:59.000");
        EquipmentBean e = new EquipmentBean();
        e.setTaskId(task);
        e.setEquiId("EQ001");
        e.setEquiIdName(equipment);
        EquipmentLineBean line = new EquipmentLineBean();
        line.setTaskId(task);
        line.setEquiId("EQ001");
        line.setTaskLineId("L1");
        line.setInputType(2);
        // The reference may be null, as numberStepStopsWhenTheListTakesTheDrag passes it.
        line.setReferenceValue(reference);
        line.setValue(value);
        EquipmentDaoImpl.getInstance().savePatrolList(Collections.singletonList(p));
        EquipmentDaoImpl.getInstance().saveBeans(Collections.singletonList(e));
        EquipmentDaoImpl.getInstance().saveLines(Collections.singletonList(line));
        Activity list = fromHome(MainActivity.class, "设备巡检");
        list.findViewById(R.id.tv_other).performClick();
        clickUp(waitText(list, room), R.id.main_content);
        Activity detail = next(list);
        detail.findViewById(R.id.tv_camera).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", space));
        clickUp(waitText(detail, "巡检设备"), 0);
        clickUp(waitText(detail, equipment), 0);
        return next(detail);
    }

    /** 设备维保 → a scanned task → 完成: refused while its checked equipment has no photo, done once it has one. */
    @Test
    public void maintenanceCompletionNeedsAPhoto() throws Exception {
        login();
        EquipmentDaoImpl dao = EquipmentDaoImpl.getInstance();
        EquipmentMaintenance m = maintenance("M02", "WB-OLD-02", "SP03", "锅炉房");
        // setScan(true) lets the test reach 完成 on the detail without any scan step.
        m.setScan(true);
        EquipmentBean e = new EquipmentBean();
        e.setTaskId("M02");
        e.setEquiId("EQ001");
        // The equipment has a result of 正常 but no file, so it is checked equipment without a
        // photo.
        e.setPollingResult("正常");
        dao.saveMaintenanceList(Collections.singletonList(m));
        dao.saveBeans(Collections.singletonList(e));
        Activity list = fromHome(MainActivity.class, "设备维保");
        list.findViewById(R.id.tv_other).performClick();
        clickUp(waitText(list, "锅炉房"), R.id.main_content);
        Activity a = next(list);
        a.findViewById(R.id.tv_complete).performClick();
        // Without the photo, the task's register state must stay false.
        assertFalse(dao.findMaintenance("M02").isTaskRegisterState());
        dao.updateEquipmentFiles("M02", "EQ001", "/sdcard/a.jpg"); // the photo the line screen stores
        a.findViewById(R.id.tv_complete).performClick();
        assertTrue(dao.findMaintenance("M02").isTaskRegisterState());
        // The screen is expected to finish only after a delay, which two seconds of idled looper
        // time cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
    }
}
