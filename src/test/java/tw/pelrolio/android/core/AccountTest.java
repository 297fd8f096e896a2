/*
 * Each test starts StandInServer and stores a login user and user info through UserDaoImpl before
 * it runs. Two tests walk screens in order: sign-in, then MainActivity built from the intent
 * sign-in started, then the personal-centre entry found through HomeTest. The other two send push
 * broadcasts to the app and check what opens or how the music volume changes. Asynchronous work is
 * awaited by idling the main looper in bounded sleep loops.
 */
package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;

/**
 * Account and push: changing the password, the push check, and tapping a push.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test, so each one starts with the server up and a saved user already
     * present.
     */
    @Before
    public void signedIn() {
        StandInServer.start();
        LoginUser user = new LoginUser();
        user.setUsername("1000-admin");
        user.setPassword("123456");
        user.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setUserCode("U0001");
        info.setMobileTel("13800000000");
        UserDaoImpl.getInstance().saveUserInfo(info);
    }

    /** 个人中心 → 修改密码: the user is sent to sign in again, where the old password is refused and the new one works. */
    @Test
    public void passwordChangeIsSentThenTheUserSignsInAgain() throws Exception {
        // SignInTest.signIn fills the login screen, and waitForNext hands back the intent it
        // started; that intent builds the home screen.
        Activity login = SignInTest.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "admin", "123456", true);
        Activity home = Robolectric.buildActivity(MainActivity.class, SignInTest.waitForNext(login)).setup().get();
        Activity a = Robolectric.buildActivity(UserCenterActivity.class, HomeTest.openEntry(home, "个人中心", UserCenterActivity.class)).setup().get();
        RecyclerView roles = a.findViewById(R.id.rv_user_role);
        // The role list loads asynchronously; this waits up to 100×50 ms for the first rows.
        for (int i = 0; i < 100 && roles.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The signed-in user's two roles, not the other user's.
        assertEquals(2, roles.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText("654321");
        ((EditText) a.findViewById(R.id.et_confirm_pwd)).setText("654321");
        a.findViewById(R.id.btn_modify_password).performClick();
        // A successful change ends by starting LoginActivity, so that intent is captured here.
        Intent toLogin = SignInTest.waitForNext(a);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        login = SignInTest.signIn(Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get(), "admin", "123456", true);
        // With the old password no screen is started, so waitForNext gives null.
        assertNull(SignInTest.waitForNext(login));
        assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
        // Signs in again on the same login screen, now with the new password.
        SignInTest.signIn(login, "admin", "654321", true);
        assertEquals(MainActivity.class.getName(), SignInTest.waitForNext(login).getComponent().getClassName());
    }

    /** Sign in (it sets the push alias) → 个人中心 → 推送检测 → 开始检测: each of the five steps reports 正常. */
    @Test
    public void pushCheckReportsEachStep() throws Exception {
        Activity login = SignInTest.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "admin", "123456", true);
        Activity home = Robolectric.buildActivity(MainActivity.class, SignInTest.waitForNext(login)).setup().get();
        Activity user = Robolectric.buildActivity(UserCenterActivity.class, HomeTest.openEntry(home, "个人中心", UserCenterActivity.class)).setup().get();
        user.findViewById(R.id.btn_push_check).performClick();
        // Opening the check screen is synchronous, so no waiting loop is needed here.
        Intent toCheck = shadowOf(user).getNextStartedActivity();
        assertEquals(JPushCheckActivity.class.getName(), toCheck.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(JPushCheckActivity.class, toCheck).setup().get();
        a.findViewById(R.id.btn_push_check).performClick();
        TextView step5 = a.findViewById(R.id.tv_seg5);
        // Waits up to 200×50 ms until the fifth line ends with a full-width closing parenthesis,
        // meaning its result is shown.
        for (int i = 0; i < 200 && !step5.getText().toString().endsWith("）"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int id : new int[]{R.id.tv_seg1, R.id.tv_seg2, R.id.tv_seg3, R.id.tv_seg4, R.id.tv_seg5})
            assertTrue(((TextView) a.findViewById(id)).getText().toString().endsWith("（正常）"));
    }

    /** A tapped push (JPush's broadcast to the app's registered receiver) opens the screen its command names. */
    @Test
    public void tappedPushOpensTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // The category must be the package name for the app's receiver to match; the JSON extra
        // carries the command and the incident id that the opened screen receives.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"command\":\"INCIDENT_ASSIGN\",\"incidentid\":\"I1\",\"commid\":\"100101\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportDispatchSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("I1", opened.getStringExtra("IncidentID"));
        // Without a command the home screen opens.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName()).putExtra("x", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A push message plays its alert at full music volume; once the alert ends, the user's music volume is back. */
    @Test
    public void pushAlertGivesTheMusicVolumeBack() {
        // Every media source reports a 1000 ms duration and no preparation delay, so the alert
        // finishes one second after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starts below the maximum so that both the raise and the restore are visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "停水通知"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Two seconds of looper time pass the one-second alert's end, which triggers restoring the
        // earlier volume of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
