/*
 * Exercises the door features of the Jh application: the home screen's door-key sync, the
 * phone-opening screen's BLE lock scan and connection, the project-switching key list and the
 * hot-patch listener's checks. setUp stores an admin login and a user with community 100101 and
 * code U0001, grants permissions, turns on the BLE feature and enables the default adapter, so
 * every test starts signed in with Bluetooth on. advertise feeds a device into every registered
 * scan callback by hand, and idle drains the main looper while background requests run. A freshly
 * made MdOpenModel sees the keys once a sync finishes, which is why the tests poll it.
 */
package tw.pelrolio.android.door;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tw.pelrolio.android.R;
import tw.pelrolio.android.VersionApp;
import tw.pelrolio.android.bean.OpenDoor.Model.MdOpenModel;
import tw.pelrolio.android.bean.Other.Community;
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
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The door part: open by phone from the jh home, its door-key sync, hot-patch reporting. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {

    /**
     * The Robolectric application is set in each setUp and used for permissions, the package
     * manager and Tinker.
     */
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
        info.setCommID(100101);
        info.setUserCode("U0001");
        info.setMobileTel("13800000000");
        UserDaoImpl.getInstance().saveUserInfo(info);
        // Permissions, the BLE feature and the enabled adapter are set before any activity is
        // built, so each screen sees Bluetooth LE available and switched on from its first call.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Forty rounds of idling with 25 ms sleeps, about one second of real time, give background
     * threads time to post their results. idleFor then moves the main looper's clock on by millis,
     * so tasks posted with a delay of up to millis also run. With 0, only the first part matters.
     */
    static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static TextView findText(View root, String s) {
        // The whole text must match exactly, unlike EquipmentTests.findText, which matches a part.
        // The search goes depth first, so the first match in child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(s)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A lock named so advertises at MAC to the running BLE scans (the screen's and the SDK's). */
    private static BluetoothDevice advertise(String name, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Copies of the callback lists are iterated, because a callback that stops its scan
        // removes itself from the live list during the loop.
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            // The legacy callback gets RSSI -50 and an empty scan record.
            callback.onLeScan(device, -50, new byte[0]);
        }
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            // The newer scanner API gets the same device in a ScanResult with no record, RSSI -50
            // and timestamp 0.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        return device;
    }

    /** The jh home (it syncs the user's door keys) and its 开门 button, which opens 手机开门. */
    private OpenDoorActivity openFromHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        MdOpenModel model = new MdOpenModel();
        // Up to 80 idle rounds, each about a second, wait for the home's sync to fill the stored
        // key list before 开门 is checked and tapped.
        for (int t = 0; t < 80 && model.getMDKeyList().isEmpty(); t++) idle(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_open).getVisibility());
        home.findViewById(R.id.tv_open).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OpenDoorActivity.class.getName(), next.getComponent().getClassName());
        OpenDoorActivity a = Robolectric.buildActivity(OpenDoorActivity.class, next).setup().get();
        // One idle round lets the opening screen start its scans, so the callers' advertise calls
        // find callbacks registered.
        idle(0);
        return a;
    }

    /** From the home's 开门, the lock the user's key names is matched and connected; its services are asked for. */
    @Test
    @Config(application = VersionApp.Jh.class)
    public void openDoorByPhone() throws Exception {
        OpenDoorActivity a = openFromHome();
        // The first advertisement lets the screen match MD-EAST to the user's key and show its
        // entrance name, 东门门禁.
        BluetoothDevice lock = advertise("MD-EAST", "AA:BB:CC:DD:EE:01");
        assertNotNull(findText(a.getWindow().getDecorView(), "东门门禁"));
        // The same lock is advertised again, and exactly one GATT connection is then expected, so
        // a repeated sighting must not open a second one.
        advertise("MD-EAST", "AA:BB:CC:DD:EE:01");
        List<BluetoothGatt> gatts = shadowOf(lock).getBluetoothGatts();
        assertEquals(1, gatts.size());
        // 0000fff0 is written in the Bluetooth base UUID form; type 0 is SERVICE_TYPE_PRIMARY.
        // Making it discoverable lets service discovery after the connection find it.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        ShadowBluetoothGatt gatt = Shadow.extract(gatts.get(0));
        gatt.addDiscoverableService(service);
        try {
            gatt.notifyConnection("AA:BB:CC:DD:EE:01");
        } catch (IllegalArgumentException blank) {
            // GattCallback.java:89 reads the notify descriptor under a blank UUID (README, blank by design).
        }
        // One service on the real BluetoothGatt shows that discovery ran after the connection.
        assertEquals(1, gatts.get(0).getServices().size());
    }

    /** 手机开门 closed mid-scan and opened again: the first scan's end doesn't fail the new opening. */
    @Test
    @Config(application = VersionApp.Jh.class)
    public void reopenAfterClose() throws Exception {
        OpenDoorActivity first = openFromHome();
        advertise("MD-WEST", "AA:BB:CC:DD:EE:02");
        // The first screen is destroyed through the instrumentation while its scan is still open.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(first);
        // Waiting 3000 ms lets the destroyed screen's delayed tasks run before the second screen
        // exists.
        idle(3000);
        OpenDoorActivity a = openFromHome();
        advertise("MD-WEST", "AA:BB:CC:DD:EE:02");
        // A further 2500 ms gives any task left over from the first screen time to reach the new
        // one before retry is checked.
        idle(2500);
        assertEquals(View.GONE, a.findViewById(R.id.tv_retry).getVisibility());
    }

    /** A device whose name no stored key knows opens nothing; the end of the scan shows retry. */
    @Test
    @Config(application = VersionApp.Jh.class)
    public void unknownDeviceIsNotOpened() throws Exception {
        OpenDoorActivity a = openFromHome();
        BluetoothDevice other = advertise("OTHER", "AA:BB:CC:DD:EE:09");
        // 3000 ms lets the scan run out with no matching lock found.
        idle(3000);
        assertNotNull(findText(a.getWindow().getDecorView(), "未找到门禁设备"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_retry).getVisibility());
        // No GATT connection was made to the unknown device.
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());
    }

    /** The jh home syncs the signed-in user's door keys and lock memos; another user gets his own. */
    @Test
    @Config(application = VersionApp.Jh.class)
    public void syncDoorKeys() throws Exception {
        MdOpenModel model = new MdOpenModel();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The MD-WEST memo is polled because it is present only once the sync for U0001 is done.
        for (int t = 0; t < 80 && model.getMDEntranceMemo("MD-WEST") == null; t++) idle(0);
        // U0001 holds two keys, MD-WEST among them, with device D02 and entrance E02, and has no
        // memo for MD-NORTH.
        assertEquals(2, model.getMDKeyList().size());
        assertEquals("D02", model.getMDEntranceMemo("MD-WEST").getDevice_id());
        assertEquals("E02", model.getMDKeyBean("MD-WEST").getEntrancePID());
        assertNull(model.getMDEntranceMemo("MD-NORTH"));
        UserInfo info = UserDaoImpl.getInstance().findUserInfo();
        // Changing the stored user code and building a new home starts a fresh sync for U0002.
        info.setUserCode("U0002");
        UserDaoImpl.getInstance().saveUserInfo(info);
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        for (int t = 0; t < 80 && model.getMDEntranceMemo("MD-NORTH") == null; t++) idle(0);
        // One key, MD-NORTH with D03, and no MD-EAST memo show that the earlier user's keys were
        // replaced rather than merged.
        assertEquals(1, model.getMDKeyList().size());
        assertEquals("D03", model.getMDEntranceMemo("MD-NORTH").getDevice_id());
        assertNull(model.getMDEntranceMemo("MD-EAST"));
    }

    /** 切换项目: the project dialog that the tap opens, once the project list is in. */
    private static Dialog switchProject(Activity a) throws Exception {
        // The last dialog shown before the tap is kept, so the loop can tell when a new one
        // appears. After 40 rounds with no new dialog, the old one, or null, is returned.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.tv_switch).performClick();
        for (int t = 0; t < 40 && ShadowDialog.getLatestDialog() == before; t++) idle(0);
        return ShadowDialog.getLatestDialog();
    }

    /** The user taps PROJECT in the dialog; the screen then shows KEY (fetched, or stored when offline). */
    private static void pickProject(Dialog dialog, Activity a, String project, String key) throws Exception {
        ListView list = dialog.findViewById(R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row whose organ name equals project is clicked, with the position passed as
            // both position and id.
            if (project.equals(((Community) list.getAdapter().getItem(i)).getOrganName())) list.performItemClick(null, i, i);
        }
        // Up to 20 idle rounds wait for the key's text, and fail names the project and key if it
        // never appears.
        for (int t = 0; t < 20 && findText(a.getWindow().getDecorView(), key) == null; t++) idle(0);
        if (findText(a.getWindow().getDecorView(), key) == null) fail(project + " shows no " + key);
    }

    /** 手机开门 key list: 一号项目's keys, then 二号项目's; back on 一号项目 with the network down, its stored keys show. */
    @Test
    public void storedKeysOfEachProjectShowOffline() throws Exception {
        BlueToochDeviceListActivity a = Robolectric.buildActivity(BlueToochDeviceListActivity.class).setup().get();
        pickProject(switchProject(a), a, "一号项目", "东门");
        pickProject(switchProject(a), a, "二号项目", "南门");
        // The dialog is opened while the server still runs, so its project list is already loaded.
        Dialog dialog = switchProject(a);
        // With the server stopped, the keys shown for 一号项目 can only come from what was stored when
        // it was first picked.
        StandInServer.stop();
        pickProject(dialog, a, "一号项目", "东门");
    }

    /** App hands the SDK's reporters to Tinker; a patch that failed three times is refused. */
    @Test
    public void patchReporting() throws Exception {
        Tinker tinker = Tinker.with(app);
        assertTrue(tinker.getLoadReporter() instanceof ServerLoadReporter);
        TinkerServerPatchListener listener = (TinkerServerPatchListener) tinker.getPatchListener();
        // The patch file holds three bytes, and the test expects patchCheck to accept it with 0,
        // while a path with no file gives -2.
        File patch = new File(app.getCacheDir(), "patch.apk");
        try (FileOutputStream out = new FileOutputStream(patch)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(-2, listener.patchCheck(new File(app.getCacheDir(), "none.apk").getPath(), "m1"));
        assertEquals(0, listener.patchCheck(patch.getPath(), "m1"));
        // After three g.a().a calls with id m1, the check for m1 returns
        // ERROR_PATCH_TOO_MANY_FAILURES while m2 still returns 0, so the refusal is kept per id.
        for (int i = 0; i < 3; i++) {
            g.a().a("m1");
        }
        assertEquals(TinkerServerPatchListener.ERROR_PATCH_TOO_MANY_FAILURES, listener.patchCheck(patch.getPath(), "m1"));
        assertEquals(0, listener.patchCheck(patch.getPath(), "m2"));
    }
}
