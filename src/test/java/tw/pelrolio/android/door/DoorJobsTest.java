package tw.pelrolio.android.door;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.taltarix.baseview.dialog.SelectDialog;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tordavex.sdk.tinker.report.ServerLoadReporter;
import com.tordavex.sdk.tinker.report.TinkerServerPatchListener;
import com.tordavex.sdk.util.g;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.main.CommunityAdapter;
import tw.pelrolio.android.bean.OpenDoor.Model.MdOpenModel;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.BlueToochDeviceList.BlueToochDeviceListActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.OpenDoor.OpenDoorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door part (issue 9): open by phone, door keys, the baseview picker, hot-patch reporting. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        LoginUser user = new LoginUser();
        user.setUsername("admin");
        user.setPassword("123456");
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setCommID(101);
        info.setUserCode("U0001");
        info.setMobileTel("13800000000");
        UserDaoImpl.getInstance().saveUserInfo(info);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static TextView findText(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(s)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A lock named so advertises to the running BLE scans. */
    private static void advertise(String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName(name);
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
    }

    /** A: the screen fetches the user's keys, scans, finds the east-gate lock and tries it; the lock never answers, so retry shows. */
    @Test
    public void openDoorByPhone() throws Exception {
        OpenDoorActivity a = Robolectric.buildActivity(OpenDoorActivity.class, new Intent()).setup().get();
        idle(0);
        assertEquals(2, new MdOpenModel().getMDKeyList().size());
        advertise("MD-EAST");
        assertNotNull(findText(a.getWindow().getDecorView(), "东门门禁"));
        idle(11000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_retry).getVisibility());
        assertNotNull(findText(a.getWindow().getDecorView(), "开门失败"));
    }

    /** A: a device whose name no stored key knows opens nothing; the end of the scan shows retry. */
    @Test
    public void unknownDeviceIsNotOpened() throws Exception {
        OpenDoorActivity a = Robolectric.buildActivity(OpenDoorActivity.class, new Intent()).setup().get();
        idle(0);
        advertise("OTHER");
        idle(3000);
        assertNotNull(findText(a.getWindow().getDecorView(), "未找到门禁设备"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_retry).getVisibility());
    }

    /** B: the home screen's door-key sync (jh builds) stores the keys and lock memos; a second sync replaces them. */
    @Test
    public void syncDoorKeys() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        String url = app.getString(R.string.DOOR_SERVICE_URL) + "MdDoor/GetKeyByUserCode?UserCode=U0001";
        MdOpenModel model = new MdOpenModel();
        for (int i = 0; i < 2; i++) {
            a.getMdList(url);
            for (int t = 0; t < 80 && model.getMDKeyList().size() != 2; t++) idle(0);
        }
        idle(0);
        assertEquals(2, model.getMDKeyList().size());
        assertEquals("D02", model.getMDEntranceMemo("MD-WEST").getDevice_id());
        assertEquals("E02", model.getMDKeyBean("MD-WEST").getEntrancePID());
        assertNull(model.getMDEntranceMemo("MD-NORTH"));
    }

    /** C: the key list loads the picked project's keys only; a tap asks the SDK, which refuses without the app key; a failed reload shows the cached keys. */
    @Test
    public void openFromKeyList() throws Exception {
        BlueToochDeviceListActivity a = Robolectric.buildActivity(BlueToochDeviceListActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        idle(0);
        ListView projects = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            ListView list = d.findViewById(R.id.lv_list);
            if (d.isShowing() && list != null && list.getAdapter() != null) projects = list;
        }
        CommunityAdapter communities = (CommunityAdapter) projects.getAdapter();
        int pos = 0;
        while (!"101".equals(communities.getCommunity(pos).getInPopedom())) pos++;
        layout(projects.getRootView());
        View row = projects.getChildAt(pos);
        assertNotNull(findText(row, communities.getCommunity(pos).getOrganName()));
        projects.performItemClick(row, pos, projects.getItemIdAtPosition(pos));
        idle(0);
        RecyclerView keys = a.findViewById(R.id.rv_main);
        assertEquals(2, keys.getAdapter().getItemCount());
        layout(a.getWindow().getDecorView());
        findText(keys, "东门").performClick();
        idle(0);
        assertTrue(ShadowLog.getLogsForTag("onError2").get(0).msg.endsWith("err -1000"));
        StandInServer.stop();
        ((MaterialRefreshLayout) a.findViewById(R.id.refresh)).autoRefresh();
        idle(0);
        layout(a.getWindow().getDecorView());
        assertEquals(2, keys.getAdapter().getItemCount());
        assertNotNull(findText(keys, "西门"));
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static class User {
        String UserName;

        User(String name) {
            UserName = name;
        }
    }

    /** D: the picker labels beans by their field, filters by the search text and hands back the ticked ones. */
    @Test
    public void selectDialog() throws Exception {
        OpenDoorActivity a = Robolectric.buildActivity(OpenDoorActivity.class, new Intent()).setup().get();
        List<User> users = Arrays.asList(new User("张三"), new User("李四"));
        final List<User> chosen = new ArrayList<>();
        SelectDialog.builder(a).setItems(users).setShowField("UserName").setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<User>() {
                    @Override
                    public void onSelect(List<User> selectedItems) {
                        chosen.addAll(selectedItems);
                    }
                }).build().show();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.lv_list);
        ((TextView) d.findViewById(R.id.et_text)).setText("李");
        assertEquals(1, list.getAdapter().getCount());
        layout(d.getWindow().getDecorView());
        View row = list.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        row.findViewById(R.id.tv_text).performClick();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(1, chosen.size());
        assertEquals("李四", chosen.get(0).UserName);
    }

    /** E: App hands the SDK's reporters to Tinker; a patch that failed three times is refused. */
    @Test
    public void patchReporting() throws Exception {
        Tinker tinker = Tinker.with(app);
        assertTrue(tinker.getLoadReporter() instanceof ServerLoadReporter);
        TinkerServerPatchListener listener = (TinkerServerPatchListener) tinker.getPatchListener();
        File patch = new File(app.getCacheDir(), "patch.apk");
        try (FileOutputStream out = new FileOutputStream(patch)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(-2, listener.patchCheck(new File(app.getCacheDir(), "none.apk").getPath(), "m1"));
        assertEquals(0, listener.patchCheck(patch.getPath(), "m1"));
        for (int i = 0; i < 3; i++) {
            g.a().a("m1");
        }
        assertEquals(TinkerServerPatchListener.ERROR_PATCH_TOO_MANY_FAILURES, listener.patchCheck(patch.getPath(), "m1"));
        assertEquals(0, listener.patchCheck(patch.getPath(), "m2"));
    }
}
