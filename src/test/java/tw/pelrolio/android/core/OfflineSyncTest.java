package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Main.DownloadActivity;

/**
 * Job C, offline sync: the download screen and the background service store the staff list.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

    @Before
    public void signedIn() {
        StandInServer.start();
        LoginUser user = new LoginUser();
        user.setUsername("1000-admin");
        user.setPassword("123456");
        user.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setCommID(101);
        UserDaoImpl.getInstance().saveUserInfo(info);
        UserDaoImpl.getInstance().hasUserInfo(); // (this DAO's name for deleting the stored staff)
    }

    @Test
    public void downloadStoresTheStaffOfTheCommunity() throws Exception {
        Activity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        List<Person> persons = null;
        // Rows start their download when they are laid out.
        for (int i = 0; i < 100 && (persons == null || persons.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            persons = UserDaoImpl.getInstance().listPersons();
            Thread.sleep(50);
        }
        assertEquals(2, persons.size());
        assertEquals("张三", persons.get(0).getUserName());
    }

    @Test
    public void backgroundServiceUploadsThenDownloadsAndReportsDone() throws Exception {
        Robolectric.buildService(AutoUADService.class).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String text = "";
        for (int i = 0; i < 80 && !text.equals("自动上传下载执行完成"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            text = shown.isEmpty() ? "" : String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertEquals("自动上传下载执行完成", text);
        assertEquals(2, UserDaoImpl.getInstance().listPersons().size());
    }
}
