/*
 * Checks the presenters' rules directly, with no activities: each test builds a presenter on a
 * fake view that writes every view call into calls, then calls the presenter's methods as its
 * callbacks would and asserts on what was written. The entries read as a method name with its
 * arguments, for example setList([],false), and tests take the last entry as the newest call. Some
 * tests first seed or clear the local user or news store, because their presenters read from those
 * stores. JUnit makes a fresh test instance for each method, so calls starts empty in every test.
 */
package tw.pelrolio.android.office;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tw.pelrolio.android.bean.Declare.SelectGoalBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.bean.SectionBean;
import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.NewsDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.CalendarPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.MainPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.OaWorkPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.SectionPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.AskView;
import tw.pelrolio.android.ui.DailyWork.view.DailyWorkView;
import tw.pelrolio.android.ui.DailyWork.view.OaWorkView;
import tw.pelrolio.android.ui.DailyWork.view.ReportView;
import tw.pelrolio.android.ui.Declare.contract.SelectGoalContract;
import tw.pelrolio.android.ui.Declare.contract.UserRegisterContract;
import tw.pelrolio.android.ui.Declare.presenter.GoalPresenter;
import tw.pelrolio.android.ui.Declare.presenter.ScanInfoPresenter;
import tw.pelrolio.android.ui.News.contract.NewsMoreView;
import tw.pelrolio.android.ui.News.contract.NewsView;
import tw.pelrolio.android.ui.News.presenter.impl.NewsMorePresenterImpl;
import tw.pelrolio.android.ui.News.presenter.impl.NewsPresenterImpl;
import tw.pelrolio.android.ui.OnLineSMS.presenter.impl.OnLineSMSPresenterImpl;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSView;
import tw.pelrolio.android.ui.Visitor.presenter.impl.VisitorPresenterImpl;
import tw.pelrolio.android.ui.Visitor.view.VisitorView;
import tw.pelrolio.android.ui.internalInformation.presenter.impl.InternalInformationPresenterImpl;
import tw.pelrolio.android.ui.internalInformation.view.InternalInformationView;
import tw.pelrolio.android.ui.theme.presenter.impl.ResourceThemeIntentHandler;
import tw.pelrolio.android.ui.theme.view.ResourceThemeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.office.OfficeTests.fake;

/** The rules and branches the office jobs rest on, through their presenters with recording views. */
@RunWith(RobolectricTestRunner.class)
public class OfficeRulesTest {
    /**
     * Shared by the fake views of one test, so a test that builds two presenters must clear it
     * between them.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Parses a JSON string into one bean for feeding a presenter's callback.
     */
    private static <T> T json(String s, Class<T> type) {
        return new Gson().fromJson(s, type);
    }

    /** Department picker: only 4-character codes are top level; a pick shows all descendants; a leaf asks for its users by DepCode. */
    @Test
    public void departmentDrillDown() {
        SectionPresenterImpl p = new SectionPresenterImpl(fake(AskView.class, calls));
        // init runs before any data arrives, as the screen would call it.
        p.init();
        // The SortDepCode lengths here are 4, 6, 8 and 4, which is what sets the levels.
        List<SectionBean> all = new Gson().fromJson("[{DepCode:'A',SortDepCode:'0001',DepName:'工程部'},{DepCode:'B',SortDepCode:'000101',DepName:'维修组'},"
                + "{DepCode:'C',SortDepCode:'00010101',DepName:'水电班'},{DepCode:'D',SortDepCode:'0002',DepName:'客服部'}]", new TypeToken<List<SectionBean>>() {
        }.getType());
        p.setSections(all);
        String top = calls.get(calls.size() - 1);
        // Only the two four-character codes, 0001 and 0002, make the top list.
        assertTrue(top.contains("工程部") && top.contains("客服部") && !top.contains("维修组"));
        p.onSectionSelected(all.get(0));
        String sub = calls.get(calls.size() - 1);
        // Picking 0001 lists both 000101 and 00010101, so grandchildren show as well as children,
        // while the other top department is left out.
        assertTrue(sub.contains("维修组") && sub.contains("水电班") && !sub.contains("客服部"));
        p.onSectionSelected(all.get(3));
        // 0002 has no descendants, so the pick becomes a user query by its DepCode D and not by
        // its sort code.
        assertEquals("getNameAsk(D)", calls.get(calls.size() - 1));
        p.setSearchResult(null);
        // A null search result is shown as an empty list with false, not skipped.
        assertEquals("setList([],false)", calls.get(calls.size() - 1));
    }

    /** Purpose picker: tab 0 (外出目的) lists the out purposes, tab 1 the in purposes; no data shows the empty view. */
    @Test
    public void purposeTabs() {
        GoalPresenter p = new GoalPresenter(fake(SelectGoalContract.View2.class, calls));
        p.selectTab(0);
        // Before any goals arrive, tab 0 shows the empty view; the 0 is View.VISIBLE.
        assertTrue(calls.contains("setRlNoContentVisible(0)"));
        p.setGoals(json("{InPurpose:['探亲'],OutPurpose:['上班']}", SelectGoalBean.class));
        // Tab 0 takes OutPurpose, so 上班 is shown, not the in-purpose.
        assertEquals("setList([上班])", calls.get(calls.size() - 1));
        p.selectTab(1);
        // Switching to tab 1 redraws from the stored goals with InPurpose, with no new request.
        assertEquals("setList([探亲])", calls.get(calls.size() - 1));
    }

    /** 人员放行: a card that may not pass disables both buttons; a temperature of 100 or more is refused; a normal one is sent. */
    @Test
    public void releaseRegistration() {
        ScanInfoPresenter p = new ScanInfoPresenter(fake(UserRegisterContract.View2.class, calls));
        p.submitRegister("36.5", "", 0);
        // Before a card is scanned, a submit makes no view call.
        assertTrue(calls.isEmpty());
        p.showCheckResult(json("{PassCardID:'PC9',CanRelease:0,Control:{CollectHealthData:1}}", UserCheckScanBean.class));
        // CanRelease 0 disables both the out and the in buttons.
        assertTrue(calls.contains("setOutEnabled(false)") && calls.contains("setIntoEnabled(false)"));
        p.submitRegister("100", "", 1);
        // The limit includes 100 itself: a temperature of 100 is refused.
        assertEquals("showMsg(请输入正常体温，不超过100)", calls.get(calls.size() - 1));
        p.submitRegister("36.5", "送货", 1);
        // The request sends the card ID from the scan, the type, the temperature, an empty fourth
        // value and the purpose, in that order.
        assertEquals("requestRegister(PC9,1,36.5,,送货)", calls.get(calls.size() - 1));
    }

    /** 工作情况: only a close that follows a save uploads, under the downloaded item's file name; bad paths are reported. */
    @Test
    public void wpsSaveThenClose() throws Exception {
        OaWorkPresenterImpl p = new OaWorkPresenterImpl(fake(OaWorkView.class, calls));
        // A real temporary file is used, so the path exists and only the missing download item can
        // fail.
        java.io.File doc = java.io.File.createTempFile("plan", ".doc");
        Intent close = new Intent("cn.wps.moffice.file.close").putExtra("CloseFile", doc.getPath());
        // A close with no save before it is ignored and makes no view call.
        p.handleWpsResult(close);
        assertTrue(calls.isEmpty());
        p.handleWpsResult(new Intent("cn.wps.moffice.file.save"));
        p.handleWpsResult(new Intent("cn.wps.moffice.file.close").putExtra("CloseFile", "/no/such.doc"));
        // With a save, a path that does not exist is reported as a file format error.
        assertEquals("showMsg(保存失败(文件格式错误))", calls.get(calls.size() - 1));
        p.handleWpsResult(new Intent("cn.wps.moffice.file.save"));
        p.handleWpsResult(close);
        // An existing file with no downloaded item gives the data error, so the upload needs
        // onDownload first.
        assertEquals("showMsg(保存失败(数据异常))", calls.get(calls.size() - 1));
        p.onDownload(json("{Url:'http://h/plan.doc',FileName:'plan.doc'}", tw.pelrolio.android.bean.Other.OaWorkBean.class));
        p.handleWpsResult(new Intent("cn.wps.moffice.file.save"));
        p.handleWpsResult(close);
        // After a download, a save and a close, the upload uses the downloaded item's file name
        // and the closed file's path.
        assertEquals("uploadFile(plan.doc," + doc.getPath() + ")", calls.get(calls.size() - 1));
    }

    /** 工作日志: the title reads 今天(…) for today, month and day this year, and adds the year otherwise. */
    @Test
    public void workLogTitle() {
        CalendarPresenterImpl p = new CalendarPresenterImpl(fake(ReportView.class, calls));
        p.init();
        // With today's date, the title reads 今天 followed by the month and day, the month shown
        // one-based.
        p.updateTitle();
        Calendar now = Calendar.getInstance();
        assertEquals("setTitle(今天(" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日))", calls.get(calls.size() - 1));
        // A date in the current year gives month and day without the year; nothing is asserted on
        // it here.
        p.setDate(now.get(Calendar.YEAR), 0, 5);
        p.setDate(2020, 2, 5);
        // Months are zero-based here, so (2020, 2, 5) is shown as 2020年3月5日 because the year
        // differs from now.
        assertEquals("setTitle(2020年3月5日)", calls.get(calls.size() - 1));
    }

    /** 访客通行: a voided pass warns 已作废 first; a used pass warns 已被使用 and hides confirm; an empty scan is refused. */
    @Test
    public void visitorPassStates() {
        VisitorPresenterImpl p = new VisitorPresenterImpl(fake(VisitorView.class, calls));
        p.handleScanResult("");
        // An empty scan string is refused with a message before any lookup.
        assertEquals("showMsg(扫描的结果有误)", calls.get(0));
        p.confirmVisit();
        // Confirming with no visitor shown makes no call, so the count stays at the one message.
        assertEquals(1, calls.size());
        p.showVisitorInfo(json("{Id:'V1',IsDelete:1,ScanDate:'2026-12-16 09:30:00'}", VisitorBean.class));
        // IsDelete 1 is checked before ScanDate, so a voided pass that was also scanned warns 已作废
        // and not 已被使用.
        assertEquals("showDialog(二维码已作废)", calls.get(calls.size() - 1));
        // The 8 is View.GONE: the confirm button is hidden for the voided pass.
        assertTrue(calls.contains("setBtnConfirmVisible(8)"));
        p.showVisitorInfo(json("{Id:'V2',ScanDate:'2026-12-16 09:30:00'}", VisitorBean.class));
        // A set ScanDate without IsDelete means the pass was already used.
        assertEquals("showDialog(二维码已被使用)", calls.get(calls.size() - 1));
        p.confirmVisit();
        // confirmVisit sends the Id of the last visitor shown, here V2.
        assertEquals("setVisitorConfirm(V2)", calls.get(calls.size() - 1));
    }

    /** 访客通行: a voided pass that was never scanned hides confirm. */
    @Test
    public void voidedPassHidesConfirm() {
        VisitorPresenterImpl p = new VisitorPresenterImpl(fake(VisitorView.class, calls));
        p.showVisitorInfo(json("{Id:'V3',IsDelete:1,ScanDate:''}", VisitorBean.class));
        // An empty ScanDate does not bring the confirm button back for a voided pass; it is hidden
        // and never shown.
        assertTrue(calls.contains("setBtnConfirmVisible(8)"));
        assertFalse(calls.contains("setBtnConfirmVisible(0)"));
    }

    /** 在线短信: a tab picked while more is loading asks for its first page and replaces the list. */
    @Test
    public void onLineSMSTabDuringLoadMore() {
        OnLineSMSPresenterImpl p = new OnLineSMSPresenterImpl(fake(OnLineSMSView.class, calls));
        p.init();
        p.loadMore();
        // The arguments read as list type, page and page size: type 1 for tab 0, page 2 for more.
        assertEquals("getOnLineSMSList(1,2,10)", calls.get(calls.size() - 1));
        p.onTabChanged(1);
        // Tab 1 gives type 2 and starts again at page 1, even while the page-2 load is still open.
        assertEquals("getOnLineSMSList(2,1,10)", calls.get(calls.size() - 1));
        p.onListLoaded(new ArrayList<>());
        assertTrue(calls.contains("setOnLineSMSList([])"));
        // The answer after the tab change replaces the list rather than appending to the old tab's
        // items.
        assertFalse(calls.contains("addOnLineSMSList([])"));
    }

    /** 内部信息: a tab picked while more is loading asks for its first page and replaces the list. */
    @Test
    public void internalInformationTabDuringLoadMore() {
        InternalInformationPresenterImpl p = new InternalInformationPresenterImpl(fake(InternalInformationView.class, calls));
        UserInfo info = new UserInfo();
        info.setOrganCode("0101");
        // The presenter reads the organ code from the stored user, so that user is saved before
        // loading.
        UserDaoImpl.getInstance().saveUserInfo(info);
        p.loadMore();
        // Tab 0 asks for page 2 with the four-character organ code sent as it is.
        assertTrue(calls.contains("getInformationList(0,0101,2,10)"));
        p.setType(1);
        // Choosing a type restarts at page 1.
        assertTrue(calls.contains("getInformationList(1,0101,1,10)"));
        p.onDataLoaded(null);
        // A null answer counts as an empty list and replaces the old list instead of being
        // appended.
        assertTrue(calls.contains("setInformationList([])"));
        assertFalse(calls.contains("addInformationList([])"));
    }

    /** 内部信息: long organ codes send the community id; more pages are appended; a short page ends loading more. */
    @Test
    public void internalInformationPaging() {
        InternalInformationPresenterImpl p = new InternalInformationPresenterImpl(fake(InternalInformationView.class, calls));
        UserDaoImpl.getInstance().deleteUserInfo(); // (deletes the stored user info)
        p.loadData();
        // With no stored user, loading stops with the login message before any request.
        assertEquals("showMsg(请先登陆账号)", calls.get(0));
        UserInfo info = new UserInfo();
        info.setCommID(100101);
        info.setOrganCode("010203");
        UserDaoImpl.getInstance().saveUserInfo(info);
        p.setType(2);
        // With the six-character organ code 010203, the community id 100101 is sent instead, where
        // the four-character code above went out as it is.
        assertTrue(calls.contains("getInformationList(2,100101,1,10)"));
        List<InternalInformationListBean> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) page.add(new InternalInformationListBean());
        p.onDataLoaded(page);
        // A full page of ten items keeps loading more enabled.
        assertTrue(calls.contains("setLoadMore(true)"));
        p.loadMore();
        assertTrue(calls.contains("getInformationList(2,100101,2,10)"));
        p.onDataLoaded(null);
        // A page-2 answer is appended, even when it is null and becomes empty.
        assertEquals("addInformationList([])", calls.get(calls.size() - 1));
        // Fewer than ten items, here none, turns loading more off.
        assertTrue(calls.contains("setLoadMore(false)"));
    }

    /** 基础信息: no code exits with 参数错误; a community code hides four rows before asking for its data. */
    @Test
    public void resourceLevels() {
        new ResourceThemeIntentHandler(fake(ResourceThemeView.class, calls)).handleIntent(new Intent());
        // With no organCode extra, the handler reports a parameter error and sends no request.
        assertEquals("showMsg(参数错误)", calls.get(0));
        assertFalse(calls.toString().contains("getResourceThemeData"));
        // The list is cleared, because both handlers write into the same calls list.
        calls.clear();
        new ResourceThemeIntentHandler(fake(ResourceThemeView.class, calls)).handleIntent(new Intent().putExtra("organCode", "010101"));
        // The whole order is asserted: the action bar is set up, the four rows are hidden with
        // GONE, and only then is the data requested.
        assertEquals("[initActionBar(), setLLManageAreaVisible(8), setLLBuildingCountVisible(8), setLLManageProjectVisible(8), "
                + "setLLResidenceProjectVisible(8), getResourceThemeData(010101)]", calls.toString());
    }

    /** 新闻公告: each of the three fixed groups keeps at most five items of its type; the more screen maps a group name to its type. */
    @Test
    public void newsGroups() {
        StringBuilder json = new StringBuilder("[");
        // Seven type 1 items get IIDs 101 to 107, and their issue dates fall as i rises, so the
        // stored order runs newest first; one type 2 item follows.
        for (int i = 1; i <= 7; i++) json.append("{IID:").append(100 + i).append(",BeanType:1,Title:'t").append(i).append("',IssueDate:'2026/12/0").append(8 - i).append(" 09:00:00'},");
        NewsDaoImpl.getInstance().saveNewsList(new Gson().fromJson(json + "{IID:200,BeanType:2,Title:'c'}]", new TypeToken<List<NewsInfoBean>>() {
        }.getType()));
        List<NewsBean> groups = new ArrayList<>();
        new NewsPresenterImpl(new NewsView() {
            public void initActionBar() {
            }

            public void initRecyclerView() {
            }

            public void toNewsMore(String url) {
            }

            public void setNewsList(List<NewsBean> list) {
                groups.addAll(list);
            }

            public void toWebView(int position) {
            }
        }).loadNewsList();
        // Three groups always come back, even though no type 3 item is stored.
        assertEquals(3, groups.size());
        // The type 1 group keeps five of its seven items.
        assertEquals(5, groups.get(0).tagInfoList.size());
        for (int i = 1; i < 5; i++) // ascending by issue date
            assertTrue(groups.get(0).tagInfoList.get(i - 1).getIssueDate().compareTo(groups.get(0).tagInfoList.get(i).getIssueDate()) <= 0);
        // The second group holds the single type 2 item.
        assertEquals(1, groups.get(1).tagInfoList.size());
        NewsMorePresenterImpl more = new NewsMorePresenterImpl(fake(NewsMoreView.class, calls));
        more.initWithIntent(new Intent().putExtra("group_name", "公司工作"));
        more.loadNews();
        // 公司工作 maps to a type with a stored item, so the no-content view is hidden (8 is
        // View.GONE).
        assertTrue(calls.contains("setNoContentVisible(8)"));
    }

    /** 日常工作: customer search needs a community; meter reading needs user info; 工作日志 opens. */
    @Test
    public void dailyWorkMenu() {
        // The stored user is cleared first, so the rules that need user data are tested without
        // it.
        UserDaoImpl.getInstance().deleteUserInfo(); // (deletes the stored user info)
        MainPresenterImpl p = new MainPresenterImpl(fake(DailyWorkView.class, calls));
        // onMenuClick picks its branch by funName, so one item is reused with its name changed.
        MainInfoBean item = new MainInfoBean(0, "");
        item.funName = "户内抄表";
        p.onMenuClick(item);
        // Meter reading with no user info makes no view call at all.
        assertTrue(calls.isEmpty());
        item.funName = "客户查询";
        p.onMenuClick(item);
        // Customer search asks the user to switch to a community first.
        assertEquals("showMsg(请先切换到小区再操作)", calls.get(0));
        item.funName = "工作日志";
        p.onMenuClick(item);
        // 工作日志 opens whether or not a user is stored.
        assertEquals("toJobLogActivity()", calls.get(calls.size() - 1));
    }
}
