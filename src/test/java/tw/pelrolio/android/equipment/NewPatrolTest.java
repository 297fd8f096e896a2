package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/** A: new patrol tasks (taskType "1", as MainNewActivity starts them), downloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewPatrolTest {

    @Test
    public void downloadedPatrolTaskIsListedAndOpens() throws Exception {
        login();
        Activity download = start(DownloadNewActivity.class, new Intent().putExtra("mTypeName", "设备巡检"));
        waitFor(download, () -> findText(download.getWindow().getDecorView(), "下载中") == null
                && findText(download.getWindow().getDecorView(), "设备：第1~1条") != null);
        Activity list = start(EquipmentPatrolActivity.class, new Intent().putExtra("taskType", "1"));
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        clickUp(waitText(list, "水泵房周巡检"), R.id.main_content);
        assertNull(findText(list.getWindow().getDecorView(), "水泵房月维保"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("T0001", next.getStringExtra("TaskId"));
        Activity detail = start(EquipmentPatrolDetailActivity.class, next);
        waitText(detail, "XJ-0001");
        ((TabLayout) detail.findViewById(R.id.my_tab)).getTabAt(1).select();
        waitText(detail, "1号生活水泵");
    }

    /** A checked task is uploaded to the server (the line screen's save stops at an emptied extra key). */
    @Test
    public void savedEquipmentCheckIsUploaded() throws Exception {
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
        model.updateEquipmentResult("1", "T0009", "TE9", "", "正常", "", "");
        model.isUpdateTaskBean("T0009", "1");
        Activity upload = start(UploadNewActivity.class, new Intent().putExtra("mTypeName", "设备巡检"));
        waitText(upload, "上传完成");
        assertTrue(server.list("UploadTaskData").get(0).get("Data").contains("T0009"));
    }

    /** Scanning a task's room opens its detail only when the code is that task's room. */
    @Test
    public void roomScanMustMatchTheTask() throws Exception {
        login();
        waitText(start(DownloadNewActivity.class, new Intent().putExtra("mTypeName", "设备维保")), "水泵房月维保");
        Activity list = start(EquipmentPatrolActivity.class, new Intent().putExtra("taskType", "2"));
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        clickUp(waitText(list, "水泵房月维保"), R.id.main_content);
        shadowOf(list).getNextStartedActivity();
        View card = (View) findText(list.getWindow().getDecorView(), "水泵房月维保").getParent().getParent();
        card.findViewById(R.id.ll_scan).performClick();
        assertEquals(2, shadowOf(list).getNextStartedActivityForResult().requestCode);
        shadowOf(list).getNextStartedActivity();
        shadowOf(list).receiveResult(new Intent(list, CaptureActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", "SP99"));
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(list).receiveResult(new Intent(list, CaptureActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", "SP01"));
        assertEquals("T0002", shadowOf(list).getNextStartedActivity().getStringExtra("TaskId"));
    }
}
