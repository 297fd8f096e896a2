/*
 * Checks the room filter on the new patrol list. Two tasks in different rooms are written straight
 * to the task store. The screening screen that fab_type starts is built from its intent, a room is
 * picked there, and its result is returned to the list with receiveResult. Once its third tab is
 * selected, the list must show only the task whose SpaceId belongs to the picked room.
 */
package tw.pelrolio.android.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentLineActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.equipment.EquipmentTests.*;

/**
 * The screening screen's room filter, in a class of its own: a download that an earlier test of
 * NewPatrolTest started may still rewrite the task table in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFilterTest {

    /** The room picked on the screening screen keeps that room's tasks only (the task's SpaceId). */
    @Test
    public void roomFilterKeepsThatRoomsTasks() throws Exception {
        login();
        // T0005 sits in SP05 锅炉房 and T0006 in SP06 电梯间, both of TaskType 1.
        new EquipmentTaskBeanModel().saveEquipmentTaskList(new Gson().fromJson("[{TaskType:1,TaskId:'T0005',PlanName:'锅炉房巡检',SpaceId:'SP05',SpaceName:'锅炉房',"
                + "TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59'},{TaskType:1,TaskId:'T0006',PlanName:'电梯巡检',SpaceId:'SP06',"
                + "SpaceName:'电梯间',TaskBeginTime:'2020-01-01 00:00:00',TaskEndTime:'2099-12-31 23:59:59'}]", new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        Activity list = fromHome(MainNewActivity.class, "设备巡检");
        list.findViewById(R.id.fab_type).performClick();
        Intent screen = shadowOf(list).getNextStartedActivity();
        Activity s = start(ScreeningActivity.class, screen);
        // The room entry is matched by its name followed by an opening bracket.
        clickUp(waitText(s, "锅炉房("), 0);
        shadowOf(list).receiveResult(screen, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        waitText(list, "锅炉房巡检");
        assertNull(findText(list.getWindow().getDecorView(), "电梯巡检"));
    }
}
