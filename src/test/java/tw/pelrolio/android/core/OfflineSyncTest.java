package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Main.DownloadActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;

/**
 * Offline sync: the download screen (from the home's 同步) stores the staff list and fills the quality,
 * equipment and inspection plan tables; when Wi-Fi comes up the background service uploads offline work, then
 * downloads again.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

    @Before
    public void signedIn() {
        StandInServer.start().reset(); // the records an earlier test uploaded leave the download
        HomeTest.storeSignedInUser();
        UserDaoImpl.getInstance().deletePersons(); // (this DAO's name for deleting the stored staff)
    }

    /** The database outlives the test's application: empty the downloaded tables for the next tests. */
    @After
    public void clearDownloads() {
        DatabaseHelper.getInstance().clearTables();
        InspectionPlanDaoImpl.getInstance().deleteAllPlans();
    }

    /** Home 同步 → 下载数据 stores the community's staff and fills the tables of the check screens; 品质检查 lists the tasks. */
    @Test
    public void downloadStoresStaffAndTasksThatTheCheckListShows() throws Exception {
        Activity home = download(() -> n(UserDaoImpl.getInstance().listPersons()) == 2
                && n(InspectionPlanDaoImpl.getInstance().listPendingPlans()) == 2
                && n(EquipmentDaoImpl.getInstance().listPatrol(false)) == 2
                && n(EquipmentDaoImpl.getInstance().listMaintenance(false)) == 3
                && n(QualityDataManager.getInstance().listImprovements(false)) == 2
                && n(QualityDataManager.getInstance().findChecks(false)) == 2);
        assertEquals("张三", UserDaoImpl.getInstance().listPersons().get(0).getUserName());
        assertEquals(2, QualityDataManager.getInstance().listDetailPoints("DQ1").size());
        assertEquals(1, QualityDataManager.getInstance().listProblems("保洁").size());
        // The list counts both downloaded tasks as executable now and shows the first (earliest TaskNO).
        Activity list = Robolectric.buildActivity(QualityCheckActivity.class, HomeTest.openEntry(home, "品质检查", QualityCheckActivity.class)).setup().get();
        for (int i = 0; i < 100 && !(shown(list, "当前可执行任务(2)") && shown(list, "PZ101")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shown(list, "当前可执行任务(2)") && shown(list, "PZ101"));
    }

    /**
     * Opens the download screen from the home's 同步 → 下载数据 and lays it out (rows start their download then)
     * until done holds and every row is done; answers the home.
     */
    private static Activity download(Callable<Boolean> done) throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeTest.findText(home.getWindow().getDecorView(), "同步").performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent next = SignInTest.waitForNext(home);
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(DownloadActivity.class, next).setup().get();
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 100 && !(done.call() && ((DownloadActivity) a).isDownloaded()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Thread.sleep(50);
        }
        assertTrue(done.call());
        return home;
    }

    /** Size of a DAO answer (null when the table is empty). */
    private static int n(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static boolean shown(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Offline work, stored as the check screens store it (a downloaded quality task checked in and set 执行中); Wi-Fi
     * comes up while the home is open, and the background sync uploads it, then downloads again.
     */
    @Test
    public void wifiSyncUploadsThenDownloadsAndReportsDone() throws Exception {
        Activity home = download(() -> n(QualityDataManager.getInstance().findChecks(false)) == 2);
        QualityDataManager quality = QualityDataManager.getInstance();
        QualityCheckIn checkIn = new QualityCheckIn();
        checkIn.setId("CI1");
        checkIn.setTaskId("DQ1");
        checkIn.setCheckNote("大堂地面已清洁");
        quality.saveCheckIn(checkIn);
        QualityCheck check = quality.findQualityCheck("DQ1");
        check.setChange(true);
        quality.saveQualityCheck(check);
        QualityDetailTask task = check.getDetailTask();
        task.setTaskStatus("执行中");
        quality.saveDetailTask(task);
        UserDaoImpl.getInstance().deletePersons();
        Robolectric.buildService(AutoUADService.class, wifiUp(home)).create().startCommand(0, 1);
        assertEquals("自动上传下载执行完成", syncText("自动上传下载执行完成"));
        boolean uploaded = false;
        for (Map<String, String> r : StandInServer.start().list("GetQualityInspectSaveNew"))
            uploaded |= r.get("Data").contains("\"TaskId\":\"DQ1\"") && r.get("Data").contains("大堂地面已清洁");
        assertTrue(uploaded);
        assertEquals(2, UserDaoImpl.getInstance().listPersons().size());
    }

    /** A patrol done offline with a note holding a quote mark, a backslash and a line break: the Wi-Fi sync uploads the note as typed. */
    @Test
    public void wifiSyncUploadsAPatrolNoteAsTyped() throws Exception {
        Activity home = download(() -> n(EquipmentDaoImpl.getInstance().listPatrol(false)) == 2);
        EquipmentDaoImpl equipment = EquipmentDaoImpl.getInstance();
        equipment.updateEquipmentPollingResult("DX1", "EQ13", "门\"已关\\好\n", "正常");
        equipment.updatePatrolRegisterState("DX1", "admin");
        UserDaoImpl.getInstance().deletePersons();
        Robolectric.buildService(AutoUADService.class, wifiUp(home)).create().startCommand(0, 1);
        assertEquals("自动上传下载执行完成", syncText("自动上传下载执行完成"));
        assertEquals("门\"已关\\好\n", sentNote("GetQualityInspectSaveNew"));
    }

    /** The same note uploaded from the home's 同步 → 上传数据 reaches the server as typed. */
    @Test
    public void uploadScreenSendsAPatrolNoteAsTyped() throws Exception {
        Activity home = download(() -> n(EquipmentDaoImpl.getInstance().listPatrol(false)) == 2);
        EquipmentDaoImpl.getInstance().updateEquipmentPollingResult("DX1", "EQ13", "门\"已关\\好\n", "正常");
        EquipmentDaoImpl.getInstance().updatePatrolRegisterState("DX1", "admin");
        HomeTest.findText(home.getWindow().getDecorView(), "同步").performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        Intent next = SignInTest.waitForNext(home);
        assertEquals(UploadActivity.class.getName(), next.getComponent().getClassName());
        View root = Robolectric.buildActivity(UploadActivity.class, next).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 100 && StandInServer.start().list("SubmitEquipmentTaskList").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Thread.sleep(50);
        }
        assertEquals("门\"已关\\好\n", sentNote("SubmitEquipmentTaskList"));
    }

    /** The first equipment's PollingNote of patrol DX1, as the server got it under command (null if none came). */
    private static String sentNote(String command) throws JSONException {
        for (Map<String, String> r : StandInServer.start().list(command))
            if (r.get("Data").contains("\"TaskId\":\"DX1\""))
                return new JSONArray(r.get("Data")).getJSONObject(0).getJSONArray("EquipentList").getJSONObject(0).getString("PollingNote");
        return null;
    }

    /** Wi-Fi comes up twice while offline work waits; the first sync's upload is refused (wrong password), the second's passes. */
    @Test
    public void secondSyncReportsOnlyItsOwnRun() throws Exception {
        Activity home = download(() -> n(QualityDataManager.getInstance().findChecks(false)) == 2);
        QualityCheck check = QualityDataManager.getInstance().findQualityCheck("DQ1");
        check.setChange(true);
        QualityDataManager.getInstance().saveQualityCheck(check);
        QualityDetailTask task = check.getDetailTask();
        task.setTaskStatus("执行中");
        QualityDataManager.getInstance().saveDetailTask(task);
        LoginUser user = UserDaoImpl.getInstance().findLoginUser();
        user.setPassword("wrong");
        UserDaoImpl.getInstance().saveLoginUser(user);
        ServiceController<AutoUADService> sync = Robolectric.buildService(AutoUADService.class, wifiUp(home)).create().startCommand(0, 1);
        assertEquals("部分任务上传失败,点击进入操作界面重试", syncText("部分任务上传失败,点击进入操作界面重试"));
        HomeTest.storeSignedInUser();
        sync.withIntent(wifiUp(home)).startCommand(0, 2);
        assertEquals("自动上传下载执行完成", syncText("自动上传下载执行完成"));
    }

    /** Two syncs fail (wrong password), the second with a patrol done since: its notification opens the second run's retry list;
     *  back on that screen, its upload unfinished, asks first and leaves only on 确定. */
    @Test
    public void failedSyncNotificationOpensItsOwnRunsList() throws Exception {
        Activity home = download(() -> n(EquipmentDaoImpl.getInstance().listPatrol(false)) == 2);
        EquipmentDaoImpl.getInstance().updatePatrolRegisterState("DX2", "admin");
        LoginUser user = UserDaoImpl.getInstance().findLoginUser();
        user.setPassword("wrong");
        UserDaoImpl.getInstance().saveLoginUser(user);
        ServiceController<AutoUADService> sync = Robolectric.buildService(AutoUADService.class, wifiUp(home)).create().startCommand(0, 1);
        assertEquals("部分任务上传失败,点击进入操作界面重试", syncText("部分任务上传失败,点击进入操作界面重试"));
        EquipmentDaoImpl.getInstance().updatePatrolRegisterState("DX1", "admin");
        sync.withIntent(wifiUp(home)).startCommand(0, 2);
        assertEquals("正在准备上传数据", syncText("正在准备上传数据"));
        assertEquals("部分任务上传失败,点击进入操作界面重试", syncText("部分任务上传失败,点击进入操作界面重试"));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getNotification(10002).contentIntent.send();
        Intent retry = shadowOf(home.getApplication()).getNextStartedActivity();
        List<String> titles = new ArrayList<>();
        for (AutoUploadBean bean : retry.<AutoUploadBean>getParcelableArrayListExtra("UploadList"))
            titles.add(bean.title);
        assertTrue(titles.toString(), titles.contains("XJ-101") && titles.contains("XJ-102"));
        UploadActivity screen = Robolectric.buildActivity(UploadActivity.class, retry).setup().get();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // while its upload is unfinished
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // 确定
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Wi-Fi comes up: answers the intent that starts the background sync. */
    private static Intent wifiUp(Activity home) {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent sync = shadowOf(home.getApplication()).getNextStartedService();
        while (sync != null && !sync.getComponent().getClassName().equals(AutoUADService.class.getName()))
            sync = shadowOf(home.getApplication()).getNextStartedService();
        assertNotNull(sync);
        return sync;
    }

    /** Runs the sync until its notification reads until (or time is up); answers the notification's text. */
    private static String syncText(String until) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String text = "";
        for (int i = 0; i < 80 && !text.equals(until); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            Notification shown = shadowOf(manager).getNotification(10002);
            text = shown == null ? "" : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return text;
    }
}
