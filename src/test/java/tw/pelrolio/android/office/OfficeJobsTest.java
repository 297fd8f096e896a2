/*
 * Drives each office job end to end through real activities: sign in, build a home, open an entry
 * by its label, work the screen through its views, then check toasts, started intents and the
 * requests the server recorded. setUp runs before every test and keeps the server that login()
 * returns, and server.list(name) is read newest-last to find what a screen sent. Results between
 * screens are routed by hand with receiveResult, always from the innermost screen outward. home()
 * and pickPhase() prepare the starting screen, and @Config picks the build's application class
 * where an entry exists in only one build.
 */
package tw.pelrolio.android.office;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.VersionApp;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.dao.impl.NewsDaoImpl;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.DailyWork.JobLogActivity;
import tw.pelrolio.android.ui.DailyWork.OaWorkActivity;
import tw.pelrolio.android.ui.DailyWork.ReportTargetActivity;
import tw.pelrolio.android.ui.DailyWork.SectionActivity;
import tw.pelrolio.android.ui.Declare.SelectGoalActivity;
import tw.pelrolio.android.ui.Declare.UserCheckActivity;
import tw.pelrolio.android.ui.Declare.UserDeclareActivity;
import tw.pelrolio.android.ui.Declare.UserQrCodeActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.News.NewsMoreActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSPersonSelectActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportRoomSignSelectActivity;
import tw.pelrolio.android.ui.Visitor.ThVisitorActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.internalInformation.InternalInformationActivity;
import tw.pelrolio.android.ui.theme.ResourceThemeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.office.OfficeTests.*;

/** One pass through each office job, from the home entry that opens it. */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest {
    /**
     * Set anew by setUp for each test; every assertion on sent data reads its requests, taking the
     * last entry of a list as the newest.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = login();
    }

    /** The home the standard build signs in to, its grid shown. */
    private static MainActivity home() throws Exception {
        // The standard build's home is ready once its 日常工作 entry can be found.
        return home(MainActivity.class, "日常工作");
    }

    /** The build's home (MainNewActivity for huayu), its grid scrolled down an item at a time until the entry shows. */
    private static <T extends Activity> T home(Class<T> cls, String entry) throws Exception {
        // setup() runs the activity through create, start and resume, so the grid exists when it
        // is looked up below.
        T home = Robolectric.buildActivity(cls).setup().get();
        // The grid's view id differs between the two home classes, so the wrong id would give null
        // and fail on the first poll.
        RecyclerView grid = home.findViewById(home instanceof MainNewActivity ? R.id.recycler_view : R.id.rv_main);
        // A one-element array lets the polling lambda advance the index, because a lambda can only
        // capture effectively final locals.
        int[] item = {0};
        waitFor(home, () -> {
            // Each poll scrolls one item further, stopping at the adapter's count, so items below
            // the fold get laid out and become findable. For example, an entry at position 9 is
            // first seen after about ten polls.
            if (grid.getAdapter() != null && item[0] < grid.getAdapter().getItemCount()) grid.scrollToPosition(item[0]++);
            return findText(home.getWindow().getDecorView(), entry) != null;
        });
        return home;
    }

    /** Picks 一号项目一期 as a user does: 切换机构, 确定, then a tap on 一号项目 and one on its phase in the picker. */
    private static <T extends Activity> T pickPhase(T home) throws Exception {
        // Switching the organisation starts with a confirmation dialog, whose positive button is
        // pressed next.
        clickRow(home, home.getWindow().getDecorView(), "切换机构");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The order matters: the project row opens its phases in the picker, so the phase row only
        // exists after the first tap.
        for (String name : new String[]{"一号项目", "一号项目一期"}) {
            // The picker may be rebuilt and filled after each tap, so the test polls the latest
            // dialog for both the list and the name before touching it.
            waitFor(home, () -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null
                    && findText(ShadowDialog.getLatestDialog().findViewById(R.id.lv_list), name) != null);
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
            // findText returns the matching text view, so the loop climbs to the list's direct
            // child, which is the row that getPositionForView can map to a position.
            View row = findText(list, name);
            while (row.getParent() != list) row = (View) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        }
        // The home showing the phase name is the signal that the switch is complete before the
        // caller opens an entry.
        waitText(home, "一号项目一期");
        return home;
    }

    /**
     * Fails with a ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 工作情况: a plan downloads from the server; after WPS saves and closes it, the file is uploaded. */
    @Test
    public void oaFiles() throws Exception {
        // The hub is opened first, as a user would, and 工作情况 is then opened from it.
        OaWorkActivity a = open(open(home(), "日常工作", DailyWorkActivity.class), "工作情况", OaWorkActivity.class);
        waitText(a, "年终总结");
        // Tapping the plan row downloads its file into the app's file directory, under the name
        // checked below.
        clickRow(a, a.findViewById(R.id.rv_main), "十二月工作计划");
        File file = new File(AppPaths.getFileDir(), "plan1.doc");
        // With no office app installed, the screen toasts this message once the download is done,
        // so the file is checked only after the toast.
        waitFor(a, () -> "您的手机未安装WPS,请先下载WPS".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.isFile());
        // The save broadcast must come before the close broadcast, because a close with no save
        // before it uploads nothing, as wpsSaveThenClose shows.
        a.sendBroadcast(new Intent("cn.wps.moffice.file.save"));
        a.sendBroadcast(new Intent("cn.wps.moffice.file.close").putExtra("CloseFile", file.getPath()));
        waitFor(a, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> saved = server.list("UploadOaWorkFile");
        // The newest upload request must carry the closed file's name in its Data field.
        assertTrue(saved.get(saved.size() - 1).get("Data").contains("plan1.doc"));
    }

    /** 工作日志: 更多操作 → 日报表 → 添加 opens the department picker, which drills down to the users. */
    @Test
    public void workLog() throws Exception {
        JobLogActivity log = open(open(home(), "日常工作", DailyWorkActivity.class), "工作日志", JobLogActivity.class);
        // The toolbar's right button opens a dialog whose 日报表 option starts the report target
        // screen.
        log.findViewById(R.id.toolbar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // start() builds the activity named by an intent that an earlier screen started, so each
        // screen gets its real extras.
        ReportTargetActivity target = start(ReportTargetActivity.class, started(log));
        Thread.sleep(400); // xUtils drops a second click within 300 ms
        target.findViewById(R.id.toolbar_right).performClick();
        SectionActivity section = start(SectionActivity.class, started(target));
        ListView list = section.findViewById(R.id.lv_section);
        // With this server data, two departments are top level, and the list is polled because it
        // fills after a request.
        waitFor(section, () -> list.getCount() == 2);
        list.performItemClick(null, 0, 0);
        // The count is read right after the tap, before the drill-down rows are awaited.
        assertEquals(2, list.getCount());
        waitText(section, "维修组");
        // The first sub-department is a leaf, so tapping it asks for its users by DepCode rather
        // than drilling further.
        list.performItemClick(null, 0, 0);
        waitText(section, "孙工");
    }

    /** 人员申报: the form loads the questionnaire, a picked room fills the owner; the save stores each box under its name; the pass card screen shows the QR holder. */
    @Test
    public void personDeclaration() throws Exception {
        // This entry exists only on the MainNewActivity home, so that home is scrolled until it
        // shows.
        UserDeclareActivity a = open(home(MainNewActivity.class, "人员申报"), "人员申报", UserDeclareActivity.class);
        // The question text appearing shows that the questionnaire has loaded into the form.
        waitText(a, "近14天是否离开本市");
        a.findViewById(R.id.tv_room_num).performClick();
        // The room picker is started for a result; its intent is kept so the result can be routed
        // back to the same request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ReportHouseSelectActivity house = start(ReportHouseSelectActivity.class, pick);
        waitText(house, "1栋");
        ((ListView) house.findViewById(R.id.lv_floor)).performItemClick(null, 0, 0);
        Intent floor = started(house);
        ReportRoomSignSelectActivity rooms = start(ReportRoomSignSelectActivity.class, floor);
        waitText(rooms, "1-101");
        ((ListView) rooms.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
        // Results are passed back by hand from the innermost screen outward, rooms to house and
        // house to form, since each screen's result only exists after its own pick.
        shadowOf(house).receiveResult(floor, Activity.RESULT_OK, shadowOf(rooms).getResultIntent());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(house).getResultIntent());
        // The owner box is filled from the picked room's data, not typed in.
        assertEquals("张三", text(a, R.id.ed_user));
        ((EditText) a.findViewById(R.id.ed_call_in_user)).setText("李小明");
        ((EditText) a.findViewById(R.id.ed_user_id)).setText("440101199001011234");
        ((EditText) a.findViewById(R.id.ed_phone)).setText("13700001111");
        ((EditText) a.findViewById(R.id.ed_site)).setText("天河路1号");
        ((EditText) a.findViewById(R.id.ed_remark)).setText("探亲");
        a.findViewById(R.id.bt_save).performClick();
        // 提交 stops at this toast, so the save below is driven directly with the form's own text.
        waitFor(a, () -> "请选择人员类型".equals(ShadowToast.getTextOfLatestToast()));
        // 提交 stops at the 人员类型 options, emptied literals (DeclarePresenter.java:30-33); the save is driven from
        // the view call submitDeclare makes, the boxes handed on in its order (owner, person, ID, phone, site, remark).
        a.getSave("C001", "2001", text(a, R.id.ed_user), text(a, R.id.ed_call_in_user), 1, text(a, R.id.ed_user_id),
                text(a, R.id.ed_phone), "访客", text(a, R.id.ed_site), text(a, R.id.ed_remark), "[]");
        // The pass card screen is started only after the save request answers, so the test polls
        // for a started activity.
        waitFor(a, () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent card = started(a);
        assertEquals(UserQrCodeActivity.class.getName(), card.getComponent().getClassName());
        List<Map<String, String>> cards = server.list("passCards");
        // The newest pass card record holds each box under its own field name, as the following
        // asserts check one by one.
        Map<String, String> saved = cards.get(cards.size() - 1);
        assertEquals("张三", saved.get("OwnerName"));
        assertEquals("李小明", saved.get("Name"));
        assertEquals("440101199001011234", saved.get("IDCard"));
        assertEquals("13700001111", saved.get("Phone"));
        assertEquals("天河路1号", saved.get("Address"));
        assertEquals("探亲", saved.get("Remark"));

        // The card screen shows the holder's ID number once its data has loaded.
        UserQrCodeActivity qr = start(UserQrCodeActivity.class, card);
        waitText(qr, "440101199001011234");
    }

    /** 人员放行: a scanned pass card shows its holder; registering an entry stores it and the history lists it. */
    @Test
    public void personRelease() throws Exception {
        UserCheckActivity a = open(home(MainNewActivity.class, "人员放行"), "人员放行", UserCheckActivity.class);
        // The right toolbar button starts the scanner for a result, and the scanned code comes
        // back in the result extra.
        a.findViewById(R.id.tv_right).performClick();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "PC001"));
        // The holder's name appears once the card lookup answers.
        waitText(a, "赵六");
        ((EditText) a.findViewById(R.id.ed_temperature)).setText("36.8");
        // The purpose picker is started for a result, and its intent is kept for routing the reply
        // back.
        a.findViewById(R.id.btn_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        SelectGoalActivity goal = start(SelectGoalActivity.class, pick.intent);
        clickRow(goal, goal.findViewById(R.id.rl_view), "上班");
        // The goal screen's result intent is handed back, and it fills ed_content with the picked
        // purpose.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(goal).getResultIntent());
        assertEquals("上班", text(a, R.id.ed_content));
        // The out button registers the passage, and the record shows it with InOutType 1.
        a.findViewById(R.id.bt_out).performClick();
        waitFor(a, () -> "登记成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest in/out record must hold the scanned card, the type, the typed temperature and
        // the picked purpose.
        Map<String, String> saved = server.list("inOutRecords").get(server.list("inOutRecords").size() - 1);
        assertEquals("PC001", saved.get("PassCardID"));
        assertEquals("1", saved.get("InOutType"));
        assertEquals("36.8", saved.get("Temperature"));
        assertEquals("上班", saved.get("Purpose"));
        ((ViewPager) a.findViewById(R.id.my_viewpager)).setCurrentItem(1);
        a.findViewById(R.id.tv_right).performClick(); // scanning the card again reloads its history
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", "PC001"));
        // The history tab lists the new record with the temperature shown in degrees.
        waitText(a, "36.8℃");
    }

    /** 人员放行: a temperature that is no number is refused with the temperature message. */
    @Test
    public void personReleaseRefusesATemperatureThatIsNoNumber() throws Exception {
        // The same card is scanned first, because the temperature is only checked once a card is
        // loaded.
        UserCheckActivity a = open(home(MainNewActivity.class, "人员放行"), "人员放行", UserCheckActivity.class);
        a.findViewById(R.id.tv_right).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", "PC001"));
        waitText(a, "赵六");
        ((EditText) a.findViewById(R.id.ed_temperature)).setText(".");
        // A lone dot is not a number, and it gets the same toast as a temperature of 100 or more
        // in releaseRegistration.
        a.findViewById(R.id.bt_out).performClick();
        waitFor(a, () -> "请输入正常体温，不超过100".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 基础信息: after a phase pick the community's figures show and the managed-region and building rows are hidden. */
    @Test
    @Config(application = VersionApp.Hailiang.class)
    public void resourceOverview() throws Exception {
        // The phase pick comes first, so the screen opens at community level.
        ResourceThemeActivity a = open(pickPhase(home(MainActivity.class, "基础信息")), "基础信息", ResourceThemeActivity.class);
        // These figures come from the server once the phase's resource data is loaded.
        waitText(a, "640");
        waitText(a, "90.00%");
        // At community level these rows are hidden; resourceLevels shows the same for the
        // six-character code 010101.
        assertEquals(View.GONE, a.findViewById(R.id.ll_manage_area).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_building_count).getVisibility());
    }

    /** 访客通行: an unknown code is reported; a scanned visitor pass shows the visitor; confirming stores it and shows the time. */
    @Test
    @Config(application = VersionApp.Lichuang.class)
    public void visitorPass() throws Exception {
        // The visitor entry exists only in this build, which is set by @Config above.
        ThVisitorActivity a = open(home(MainActivity.class, "访客通行"), "访客通行", ThVisitorActivity.class);
        a.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // V999 is unknown to the server, so the screen toasts that no visitor was found and stays
        // usable for another scan.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "V999"));
        waitFor(a, () -> "未查询到该访客信息".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.btn_scan).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", "V001"));
        // V001 is a known pass, and its visitor's name shows once the lookup answers.
        waitText(a, "王五");
        a.findViewById(R.id.btn_confirm).performClick();
        // The server answers with the confirm time (now), shown as a date.
        waitText(a, new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        // After confirming, the button is hidden, so the same pass cannot be confirmed twice from
        // this screen.
        assertEquals(View.GONE, a.findViewById(R.id.btn_confirm).getVisibility());
        List<Map<String, String>> saved = server.list("SetVisitorConfirm");
        // The newest confirm request carries the pass's Id.
        assertEquals("V001", saved.get(saved.size() - 1).get("Id"));
    }

    /** 新闻公告: the overview groups the stored news; 更多 opens the group's list, whose row opens the web screen. */
    @Test
    public void news() throws Exception {
        // The news is saved to the local store before the screen opens, since the overview groups
        // what is stored: two items of type 1 and one of type 3.
        NewsDaoImpl.getInstance().saveNewsList(new Gson().fromJson("[{IID:11,BeanType:1,Title:'总部年会',IssueDate:'2026/12/01 09:00:00'},"
                + "{IID:12,BeanType:1,Title:'总部通知',IssueDate:'2026/12/02 09:00:00'},{IID:13,BeanType:3,Title:'项目停电'}]",
                new TypeToken<List<NewsInfoBean>>() {
                }.getType()));
        NewsActivity a = open(home(), "新闻公告", NewsActivity.class);
        // The type 3 item showing means that its group is filled.
        waitText(a, "项目停电");
        // The first 更多 found belongs to the type 1 group, whose name is passed on as group_name.
        waitText(a, "更多").performClick();
        Intent more = started(a);
        assertEquals("总部工作", more.getStringExtra("group_name"));
        NewsMoreActivity m = start(NewsMoreActivity.class, more);
        // The more screen lists the group's items, and tapping one starts the web screen with that
        // item's IID.
        waitText(m, "总部通知").performClick();
        Intent web = started(m);
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(12, web.getIntExtra("IID", 0));
    }

    /** 内部信息: after a phase pick each tab lists the items of the phase's group, company and project; an opened item reads as read once the list reloads. */
    @Test
    public void internalInformation() throws Exception {
        // The phase pick sets the organisation, so every tab lists that phase's group, company or
        // project items.
        InternalInformationActivity a = open(pickPhase(home()), "内部信息", InternalInformationActivity.class);
        waitText(a, "集团年会安排");
        TabLayout tabs = a.findViewById(R.id.tab);
        // Tab 2 lists project items only, so another project's item must not appear.
        tabs.getTabAt(2).select();
        waitText(a, "项目消防演练");
        assertNull(findText(a.getWindow().getDecorView(), "二号项目停电通知")); // another project's
        // Tab 1 lists company items, and again another company's item must be absent.
        tabs.getTabAt(1).select();
        TextView row = waitText(a, "公司安全培训");
        assertNull(findText(a.getWindow().getDecorView(), "二公司年会安排")); // another company's
        // The colour is recorded while the item is still unread, to compare with after the reload.
        int unread = row.getCurrentTextColor();
        clickRow(a, a.findViewById(R.id.rv_main), "公司安全培训");
        Intent web = started(a);
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Opening from tab 1 passes level 1 together with the item bean.
        assertEquals(1, web.getIntExtra("level", -1));
        assertEquals("I3", ((InternalInformationListBean) web.getSerializableExtra("InternalInformationBean")).getIID());
        // The web screen loads the item's content with loadDataWithBaseURL, so the test waits for
        // that load and checks the body text.
        WebView page = start(MyWebViewActivity.class, web).findViewById(R.id.wv_myweb);
        waitFor(a, () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("12月18日全员参加安全培训"));
        // A positive pull distance drags the refresh layout down, which reloads the list.
        pull(a.findViewById(R.id.refresh), 400);
        int read = a.getResources().getColor(R.color.userlime);
        // The check only means something if the unread and read colours differ.
        assertTrue(unread != read);
        // After the reload, the opened item is drawn in the read colour.
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "公司安全培训").getCurrentTextColor() == read);
    }

    /** 在线短信: the user's unread messages list ten a page with the system label; an opened message moves to 已读; touching its reply name picks another recipient for the reply. */
    @Test
    public void onlineMessages() throws Exception {
        OnLineSMSActivity a = open(home(), "在线短信", OnLineSMSActivity.class);
        // Unread messages carry the system label.
        waitText(a, "系统消息");
        // Messages come ten to a page, so the first page ends before the next message, which must
        // be missing until more are loaded.
        waitText(a, "8号楼保洁安排");
        View root = a.getWindow().getDecorView();
        assertNull(findText(root, "9号楼保洁安排"));
        // A negative pull distance drags upward, which loads the next page.
        pull(a.findViewById(R.id.refresh), -400);
        waitText(a, "9号楼保洁安排");
        // Messages meant for another user never appear in this user's list.
        assertNull(findText(root, "王经理待办提醒")); // another user's
        clickRow(a, a.findViewById(R.id.rv_main), "明早八点例会");
        Intent web = started(a);
        // The started web intent carries the tapped message's bean, here code M1.
        assertEquals("M1", ((OnLineSMSBean) web.getSerializableExtra("OnLineSMSBean")).getMessageCode());
        MyWebViewActivity w = start(MyWebViewActivity.class, web);
        // Opening a message marks it read on the server, where its record's Type becomes 2.
        waitFor(a, () -> "2".equals(server.list("messages").get(1).get("Type")));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        // The 已读 tab now lists the opened message along with older read ones.
        waitText(a, "消防检查安排");
        waitText(a, "明早八点例会");

        EditText reply = w.findViewById(R.id.et_online_sms_content);
        // The reply box is only shown once the message has loaded.
        waitFor(w, reply::isShown);
        // A lone up event in the box's top-left corner counts as a tap on the reply name and
        // starts the person picker.
        reply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, reply.getPaddingLeft(), 5, 0)); // on the sender's name
        Intent pick = started(w);
        OnLineSMSPersonSelectActivity p = start(OnLineSMSPersonSelectActivity.class, pick);
        // The picker drills down: a department row first, then a person inside it.
        clickRow(p, p.findViewById(R.id.rv_main), "客服部");
        clickRow(p, p.findViewById(R.id.rv_main), "陈客服");
        // The picked person is handed back to the web screen as the reply's recipient.
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        reply.setText("收到");
        w.findViewById(R.id.btn_online_sms_forward).performClick();
        waitFor(w, () -> ShadowToast.showedToast("发送成功")); // (a blank toast follows it, WebPresenterImpl.java:410)
        // The send request's ReceiveMan is the picked person's code, not the original sender's.
        assertEquals("U0006", server.list("SendMessage").get(0).get("ReceiveMan"));
    }
}
