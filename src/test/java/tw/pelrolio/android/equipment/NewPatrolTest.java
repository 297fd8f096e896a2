/*
 * Drives the new-home patrol screens under Robolectric. Each test logs in through the shared
 * EquipmentTests helpers and gets its tasks in one of two ways: from the download screen, or by
 * writing beans straight through EquipmentTaskBeanModel. It then opens the list from
 * MainNewActivity and walks on into the detail, line and upload screens. Each new screen is taken
 * with next() on the activity that started it, and the assertions read the shown text back from
 * the view tree. The helpers download, openTask and typeValue hold the steps the tests repeat. The
 * tests that write beans each use their own task ids, since they all share one task store.
 */
package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** New patrol tasks (taskType "1", as MainNewActivity starts them), downloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewPatrolTest {

    /**
     * Downloads the 设备巡检 tasks and expects the patrol task 水泵房周巡检 to be listed, while 水泵房月维保
     * (which roomScanMustMatchTheTask gets from the 设备维保 download) is absent. Opening the task
     * passes TaskId T0001; the detail shows its number XJ-0001 first, and its equipment once tab 1
     * is selected.
     */
    @Test
    public void downloadedPatrolTaskIsListedAndOpens() throws Exception {
        login();
        Activity list = download("设备巡检");
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        clickUp(waitText(list, "水泵房周巡检"), R.id.main_content);
        assertNull(findText(list.getWindow().getDecorView(), "水泵房月维保"));
        Activity detail = next(list);
        assertEquals("T0001", detail.getIntent().getStringExtra("TaskId"));
        waitText(detail, "XJ-0001");
        ((TabLayout) detail.findViewById(R.id.my_tab)).getTabAt(1).select();
        waitText(detail, "1号生活水泵");
    }

    /** The huayu home's entry opens the task list; its 下载设备任务 downloads the tasks of that type. */
    static Activity download(String entry) throws Exception {
        Activity list = fromHome(MainNewActivity.class, entry);
        // tv_right opens a dialog whose 下载设备任务 choice starts the download screen, which next(list)
        // then takes.
        list.findViewById(R.id.tv_right).performClick();
        tapDialog("下载设备任务");
        Activity download = next(list);
        // Waits until the progress text 下载中 is gone and the count line 设备：第1~1条 is shown, so the
        // downloaded rows are stored before anyone reads the list. The list is returned, not the
        // download screen.
        waitFor(download, () -> findText(download.getWindow().getDecorView(), "下载中") == null
                && findText(download.getWindow().getDecorView(), "设备：第1~1条") != null);
        return list;
    }

    /**
     * A checked task is uploaded with its photo's URL (the line screen's save stops at an emptied extra key);
     * a second upload doesn't send the photo again.
     */
    @Test
    public void savedEquipmentCheckIsUploaded() throws Exception {
        // The server returned by login is kept so the test can count what it has received.
        StandInServer server = login();
        EquipmentTaskBeanModel model = new EquipmentTaskBeanModel();
        Gson gson = new Gson();
        model.saveEquipmentTaskList(gson.fromJson("[{TaskType:1,TaskId:'T0009',TaskNO:'XJ-0009',PlanName:'配电房巡检',SpaceId:'SP09',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59',EquipmentCount:1}]",
                new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        List<EquipmentBean> equipments = gson.fromJson("[{TeId:'TE9',TaskId:'T0009',EquipmentId:'EQ9',EquipmentName:'变压器',EquipmentNO:'BY-01'}]",
                new TypeToken<List<EquipmentBean>>() {}.getType());
        model.saveEquipment(equipments, "1");
        model.saveEquipmentLine(gson.fromJson("[{TelId:'L9',TaskId:'T0009',TeId:'TE9',CheckContent:'温度',InputType:'3',Value:'38'}]",
                new TypeToken<List<EquipmentLineBean>>() {}.getType()), "1");
        // Records the result 正常 for TE9 and updates the task bean directly, in place of the line
        // screen's save.
        model.updateEquipmentResult("1", "T0009", "TE9", "", "正常", "", "");
        model.isUpdateTaskBean("T0009", "1");
        // A three-byte file in the app's cache dir serves as the equipment's photo;
        // updateEquipmentBeanFile then links its local path to TE9 of T0009.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "TE9.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        model.updateEquipmentBeanFile("正常设备", "T0009", "TE9", photo.getPath(), "2024-05-01 08:00:00", "1");
        // Counts the pool files before any upload, so the later assertion measures only this
        // test's uploads.
        int pooled = server.list("UploadPoolFile").size();
        Activity list = fromHome(MainNewActivity.class, "设备巡检");
        // Two full upload rounds. Each opens the dialog from tv_right, picks 上传设备任务 and waits for
        // 上传完成 on the upload screen before the next round starts.
        for (int i = 0; i < 2; i++) {
            list.findViewById(R.id.tv_right).performClick();
            tapDialog("上传设备任务");
            waitText(next(list), "上传完成");
        }
        // Two rounds but only pooled + 1 files, not pooled + 2, so the photo goes up once.
        assertEquals(pooled + 1, server.list("UploadPoolFile").size());
        // After the upload, the file's stored path has become the server's file URL.
        String url = model.getFiles("T0009", "TE9").get(0).getFilePath();
        assertTrue(url.startsWith("http://127.0.0.1:18080/files/"));
        List<Map<String, String>> sent = server.list("UploadTaskData");
        // The newest UploadTaskData entry must name that URL, with each '/' written as '\/', the
        // escaped form it takes inside the sent Data string.
        assertTrue(sent.get(sent.size() - 1).get("Data").contains(url.replace("/", "\\/")));
    }

    /** A numeric line whose range reference has no upper bound ("5,10") is shown and takes a typed value. */
    @Test
    public void rangeWithoutUpperBoundTakesAValue() throws Exception {
        login();
        EquipmentTaskBeanModel model = new EquipmentTaskBeanModel();
        Gson gson = new Gson();
        model.saveEquipmentTaskList(gson.fromJson("[{TaskType:1,TaskId:'T0013',PlanName:'水箱巡检',SpaceId:'SP13',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59',EquipmentCount:1}]",
                new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        model.saveEquipment(gson.fromJson("[{TeId:'TE13',TaskId:'T0013',EquipmentId:'EQ13',EquipmentName:'水箱'}]",
                new TypeToken<List<EquipmentBean>>() {}.getType()), "1");
        // InputType '2' makes a numeric line. NumType '5,10' is expected to be labelled 10≤?≤,
        // with 10 as the lower bound and nothing after the second sign.
        model.saveEquipmentLine(gson.fromJson("[{TelId:'L13',TaskId:'T0013',TeId:'TE13',CheckContent:'水位',InputType:'2',NumType:'5,10'}]",
                new TypeToken<List<EquipmentLineBean>>() {}.getType()), "1");
        Activity detail = openTask("水箱巡检");
        ((TabLayout) detail.findViewById(R.id.my_tab)).getTabAt(1).select();
        clickUp(waitText(detail, "登记"), 0);
        Activity line = next(detail);
        waitText(line, "水位(参考值：10≤?≤)");
        typeValue(line, "12");
        waitText(line, "12");
    }

    /** A lone "." typed into a numeric line is checked as 0: the space tab saves up to its photo rule, the line screen shows it. */
    @Test
    public void partialNumberIsTakenBySpaceAndLine() throws Exception {
        login();
        EquipmentTaskBeanModel model = new EquipmentTaskBeanModel();
        Gson gson = new Gson();
        // TsId together with SpaceLineCount 1 gives the task a space line alongside its equipment.
        model.saveEquipmentTaskList(gson.fromJson("[{TaskType:1,TaskId:'T0014',TsId:'TS14',PlanName:'泵房巡检',SpaceId:'SP14',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59',SpaceLineCount:1,EquipmentCount:1}]",
                new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        model.saveSpaceLine(gson.fromJson("[{TslId:'S14',TaskId:'T0014',TsId:'TS14',CheckContent:'水压',InputType:2,NumType:'3,5'}]",
                new TypeToken<List<SpaceLineBean>>() {}.getType()), "1");
        model.saveEquipment(gson.fromJson("[{TeId:'TE14',TaskId:'T0014',EquipmentId:'EQ14',EquipmentName:'水泵'}]",
                new TypeToken<List<EquipmentBean>>() {}.getType()), "1");
        model.saveEquipmentLine(gson.fromJson("[{TelId:'L14',TaskId:'T0014',TeId:'TE14',CheckContent:'电流',InputType:'2',NumType:'3,5'}]",
                new TypeToken<List<EquipmentLineBean>>() {}.getType()), "1");
        Activity detail = openTask("泵房巡检");
        ((TabLayout) detail.findViewById(R.id.my_tab)).getTabAt(1).select();
        // Tab 1 holds the space line, where NumType '3,5' is expected to read ≥5.
        waitText(detail, "水压(参考值：≥5)");
        typeValue(detail, ".");
        detail.findViewById(R.id.rb_conclusion_true).performClick();
        detail.findViewById(R.id.tv_complete).performClick();
        // The message 任务要求必须拍一张 shows that the save went past the typed '.' and stopped only at
        // the photo rule.
        waitText(detail, "任务要求必须拍一张");
        ((TabLayout) detail.findViewById(R.id.my_tab)).getTabAt(2).select();
        clickUp(waitText(detail, "登记"), 0);
        Activity line = next(detail);
        waitText(line, "电流(参考值：≥5)");
        typeValue(line, ".");
        // The view is looked up inside the condition because it may not exist yet, and it must
        // show the '.' exactly as typed.
        waitFor(line, () -> line.findViewById(R.id.tracter_value) != null
                && ".".equals(((android.widget.TextView) line.findViewById(R.id.tracter_value)).getText().toString()));
    }

    /** 巡检空间 with only a numeric line: 报修, tapped before any value is typed, opens the report screen. */
    @Test
    public void spaceReportBeforeAnyValueIsTyped() throws Exception {
        login();
        EquipmentTaskBeanModel model = new EquipmentTaskBeanModel();
        Gson gson = new Gson();
        // The task has SpaceLineCount but no equipment, so tab 1 shows the space line alone.
        model.saveEquipmentTaskList(gson.fromJson("[{TaskType:1,TaskId:'T0015',TsId:'TS15',PlanName:'风机房巡检',SpaceId:'SP15',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59',SpaceLineCount:1}]",
                new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        model.saveSpaceLine(gson.fromJson("[{TslId:'S15',TaskId:'T0015',TsId:'TS15',CheckContent:'风量',InputType:2,NumType:'3,5'}]",
                new TypeToken<List<SpaceLineBean>>() {}.getType()), "1");
        Activity detail = openTask("风机房巡检");
        ((TabLayout) detail.findViewById(R.id.my_tab)).getTabAt(1).select();
        waitText(detail, "风量(参考值：≥5)");
        // tv_report is tapped before any value is typed, and the next started activity must be
        // ReportAcceptActivity.
        detail.findViewById(R.id.tv_report).performClick();
        assertEquals(ReportAcceptActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** 设备巡检 (new home) → 更多任务 → the task PLAN: answers its detail screen. */
    private static Activity openTask(String plan) throws Exception {
        // Selects the tab at index 2, as the other list tests do, clicks the plan's card and
        // returns the detail screen that the card starts.
        Activity list = fromHome(MainNewActivity.class, "设备巡检");
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        clickUp(waitText(list, plan), R.id.main_content);
        return next(list);
    }

    /** Taps the screen's value row and confirms TEXT in the dialog that it opens. */
    private static void typeValue(Activity a, String text) throws Exception {
        // The value row opens a dialog. ShadowDialog.getLatestDialog gives the newest dialog,
        // whose et_content takes the text before bt_confirm is clicked.
        a.findViewById(R.id.tracter_value).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        clickUp(dialog.findViewById(R.id.bt_confirm), 0);
    }

    /** Typing a room in the list's search box keeps that room's tasks, also when a task has no room name. */
    @Test
    public void searchBoxSkipsTaskWithoutRoomName() throws Exception {
        login();
        // T0012 has no SpaceName, which is the case the search must get past.
        new EquipmentTaskBeanModel().saveEquipmentTaskList(new Gson().fromJson("[{TaskType:1,TaskId:'T0011',PlanName:'锅炉房巡检',SpaceId:'SP11',SpaceName:'锅炉房',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59'},{TaskType:1,TaskId:'T0012',PlanName:'屋面巡检',SpaceId:'SP12',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59'}]", new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        Activity list = fromHome(MainNewActivity.class, "设备巡检");
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        // Waiting for 屋面巡检 makes sure both tasks are listed before the search narrows them.
        waitText(list, "屋面巡检");
        ((android.widget.EditText) list.findViewById(R.id.et_scan_result)).setText("锅炉");
        // Part of the room name, 锅炉, must keep 锅炉房巡检 and drop the task that has no room name.
        waitText(list, "锅炉房巡检");
        assertNull(findText(list.getWindow().getDecorView(), "屋面巡检"));
    }

    /** Scanning a task's room opens its detail only when the code is that task's room. */
    @Test
    public void roomScanMustMatchTheTask() throws Exception {
        login();
        // The 设备维保 download supplies 水泵房月维保, whose TaskId is expected to be T0002.
        Activity list = download("设备维保");
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        clickUp(waitText(list, "水泵房月维保"), R.id.main_content);
        // Drops the detail start that the card click queued, so the later checks see only what the
        // scans start.
        shadowOf(list).getNextStartedActivity();
        // Two parents up from the title text is the card that holds this task's own ll_scan
        // button.
        View card = (View) findText(list.getWindow().getDecorView(), "水泵房月维保").getParent().getParent();
        card.findViewById(R.id.ll_scan).performClick();
        assertEquals(2, shadowOf(list).getNextStartedActivityForResult().requestCode);
        // Clears the plain start queue, so the null check after the wrong scan sees only what that
        // scan starts.
        shadowOf(list).getNextStartedActivity();
        // SP99 is not this task's room and must start nothing; SP01 must then open T0002.
        shadowOf(list).receiveResult(new Intent(list, CaptureActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", "SP99"));
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(list).receiveResult(new Intent(list, CaptureActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", "SP01"));
        assertEquals("T0002", shadowOf(list).getNextStartedActivity().getStringExtra("TaskId"));
    }
}
