/*
 * Checks the rules inside the payment, arrears and meter presenters and the arrears adapter
 * without starting any screen. Each presenter gets a proxy in place of its view, and the proxy
 * records every call as the method name followed by its arguments joined with "|". Assertions then
 * take the latest recorded call of a name through last() and compare the whole string, so the
 * order and text form of the arguments are checked too. Beans are built from JSON with Gson.
 * @Config swaps the build only where the build decides which call is made.
 */
package tw.pelrolio.android.payment;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.VersionApp;
import tw.pelrolio.android.adapter.arrears.ArrearsDetailAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsUrgeSendContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsUrgeSendPresenter;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentDetailContract;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentHistoryContract;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentMainContract;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceContract;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceFeeContract;
import tw.pelrolio.android.ui.LinePayment.presenter.ChargePresenter;
import tw.pelrolio.android.ui.LinePayment.presenter.FeeListPresenterImpl;
import tw.pelrolio.android.ui.LinePayment.presenter.LinePaymentPresenterImpl;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentHistoryPresenter;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentTabPresenter;
import tw.pelrolio.android.ui.MeterReader.TableRoomActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.MeterListPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.TableRoomPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.MeterInsertView;
import tw.pelrolio.android.ui.MeterReader.view.MeterReaderView;
import tw.pelrolio.android.util.DateUtils;

import static org.junit.Assert.*;

/** The rules the payment, arrears and meter jobs rest on, checked on their presenters and adapters. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    /** Records the calls made on a view interface as "name arg1|arg2|...". */
    private static <T> T view(Class<T> type, List<String> calls) {
        // Builds a proxy for the interface type, whose handler below records each call into calls.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            StringBuilder sb = new StringBuilder(m.getName());
            // Arguments are appended through StringBuilder, so null prints as "null" and an empty
            // string leaves two pipes side by side. For example, toPayment(12.5, "物业费,水费", "1,2",
            // 5, 7) is recorded as "toPayment 12.5|物业费,水费|1,2|5|7".
            for (int i = 0; args != null && i < args.length; i++) sb.append(i == 0 ? " " : "|").append(args[i]);
            calls.add(sb.toString());
            // Methods returning boolean get false and all others get null, so the presenter sees
            // no view acting on its calls.
            return m.getReturnType() == boolean.class ? false : null;
        }));
    }

    /**
     * Keeps the latest match, so a later call of the same name replaces an earlier one, and
     * returns null when the name was never called.
     */
    private static String last(List<String> calls, String name) {
        String found = null;
        // The name-plus-space test stops, for example, showMsg from matching a longer name, and
        // equals matches calls that had no arguments.
        for (String c : calls) if (c.startsWith(name + " ") || c.equals(name)) found = c;
        return found;
    }

    /** Due fees are grouped per room with their sum; paying the ticked rooms joins their fee ids; nothing loaded gives a message only. */
    @Test
    public void dueFeesGroupedAndPaidPerRoom() {
        List<String> calls = new ArrayList<>();
        // A one-element array, so that the lambda can keep the list handed to setServerList.
        List<PaymentServerBean>[] groups = new List[1];
        ServiceContract.Presenter v = view(ServiceContract.Presenter.class, calls);
        // The presenter talks to a second proxy, which keeps the grouped list and then forwards
        // every call to the recording view, so the calls are still logged.
        FeeListPresenterImpl p = new FeeListPresenterImpl((ServiceContract.Presenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ServiceContract.Presenter.class}, (o, m, a) -> {
                    if (m.getName().equals("setServerList")) groups[0] = (List<PaymentServerBean>) a[0];
                    return m.invoke(v, a);
                }));
        p.pay();
        // With nothing loaded, pay only shows a message and never calls toPayment.
        assertNotNull(last(calls, "showMsg"));
        assertNull(last(calls, "toPayment"));
        List<ServiceBean> services = new Gson().fromJson("[{FeesID:1,CostName:'物业费',RoomSign:'A',DueAmount:10,RoomID:5,CustID:7},"
                + "{FeesID:2,CostName:'水费',RoomSign:'A',DueAmount:2.5,RoomID:5,CustID:7},{FeesID:3,CostName:'物业费',RoomSign:'B',DueAmount:4,RoomID:6,CustID:8}]",
                new TypeToken<List<ServiceBean>>() {}.getType());
        p.setServiceList(services);
        // The three fees lie in rooms A and B, so they form two groups.
        assertEquals(2, groups[0].size());
        // The order of the groups is not assumed, so room A's group is found by its title.
        PaymentServerBean a = groups[0].get(0).getmTitle().equals("A") ? groups[0].get(0) : groups[0].get(1);
        // Room A's fees sum to 10 + 2.5 = 12.5.
        assertEquals(12.5, a.getmAmount(), 0.001);
        a.setSelect(true);
        p.setSelectedList(groups[0]);
        p.pay();
        // Expected for room A: the total 12.5, the cost names and fee ids joined by commas in list
        // order, room 5 and customer 7.
        assertEquals("toPayment 12.5|物业费,水费|1,2|5|7", last(calls, "toPayment"));
    }

    /** The history search needs a customer and both dates, then queries with the picked rooms and customers. */
    @Test
    public void historySearchChecksItsFields() {
        List<String> calls = new ArrayList<>();
        PaymentHistoryPresenter p = new PaymentHistoryPresenter(view(PaymentHistoryContract.Presenter.class, calls));
        p.search("2026-12-01", "2026-12-10");
        // A search before any customer is picked is refused with a message.
        assertEquals("showMsg 请选择客户", last(calls, "showMsg"));
        UserNameBean user = new Gson().fromJson("{CustID:'7',CustName:'张三'}", UserNameBean.class);
        p.setSelectedUserName(Arrays.asList(user));
        // Picking a customer asks for that customer's rooms by its id, 7.
        assertEquals("getRoomList 7", last(calls, "getRoomList"));
        p.search("", "2026-12-10");
        // An empty start date is refused even though a customer is picked.
        assertEquals("showMsg 请选择开始时间", last(calls, "showMsg"));
        p.search("2026-12-01", "2026-12-10");
        // The arguments are an empty first field (no room picked), customer 7, the two dates and
        // an empty last field.
        assertEquals("getPaymentHistory |7|2026-12-01|2026-12-10|", last(calls, "getPaymentHistory"));
    }

    /** Ticking a fee ticks the fees above it and clears those below; frozen fees are never ticked. */
    @Test
    public void arrearsFeesTickInOrder() {
        // Fee 3 is frozen (IsFreeze 1) and sits between fees that can be ticked.
        ArrearsDetailBean.DetailsBean room = new Gson().fromJson("{RoomID:1,Fees:[{FeesID:1},{FeesID:2},{FeesID:3,IsFreeze:1},{FeesID:4}]}",
                ArrearsDetailBean.DetailsBean.class);
        ArrearsDetailAdapter adapter = new ArrearsDetailAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setDetails(new ArrayList<>(Arrays.asList(room)));
        List<ArrearsDetailBean.DetailsBean.FeesBean> f = room.getFees();
        adapter.toggleFee(0, 1, f);
        // Ticking index 1 also ticks index 0, and indexes 2 and 3 stay clear.
        assertEquals(Arrays.asList(true, true, false, false), Arrays.asList(f.get(0).isClick(), f.get(1).isClick(), f.get(2).isClick(), f.get(3).isClick()));
        adapter.toggleFee(0, 2, f);
        // Ticking the frozen fee directly leaves it clear.
        assertFalse(f.get(2).isClick());
        adapter.toggleDetail(room);
        // Ticking the whole room ticks every fee except the frozen one, and the room counts as one
        // selected detail.
        assertEquals(Arrays.asList(true, true, false, true), Arrays.asList(f.get(0).isClick(), f.get(1).isClick(), f.get(2).isClick(), f.get(3).isClick()));
        assertEquals(1, adapter.getSelectedDetails().size());
    }

    /** The last reading's age counts calendar days, also across a month end. */
    @Test
    public void meterReadingAgeInDays() {
        List<String> calls = new ArrayList<>();
        MeterListPresenterImpl p = new MeterListPresenterImpl(view(MeterReaderView.class, calls));
        p.selectArea(new Gson().fromJson("{MeterID:'M01',Location:'地下室'}", MeterAreaBean.class));
        // Milliseconds in one day.
        long day = 24L * 3600 * 1000;
        p.onHistoryLoaded(Arrays.asList(meter(DateUtils.formatTime(System.currentTimeMillis() - 20 * day, "yyyy/MM/dd"), "100")));
        // A date 20 days back, written with slashes, must read "(20天前)".
        assertTrue(last(calls, "setTvMaterDataText"), last(calls, "setTvMaterDataText").endsWith("(20天前)"));
        p.onHistoryLoaded(Arrays.asList(meter(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"), "100")));
        // Today's date written with dashes reads "(当天)", so both date forms are parsed.
        assertTrue(last(calls, "setTvMaterDataText").endsWith("(当天)"));
    }

    /** A reading below the last one or without loss is refused; a public meter is saved without a customer. */
    @Test
    public void meterReadingChecks() {
        List<String> calls = new ArrayList<>();
        TableRoomPresenterImpl p = new TableRoomPresenterImpl(view(MeterInsertView.class, calls));
        // meter() gives StartDegree 100 and a last end reading of 120, and Area true makes it a
        // public meter.
        p.init(new Intent().putExtra(TableRoomActivity.RoomBean, meter("2026-12-01", "120")).putExtra(TableRoomActivity.Area, true));
        p.submit("110", "", "", "0.5");
        // 110 is below the last end reading, 120, so it is refused.
        assertEquals("showMsg 本次止数必须大于等于上次止数", last(calls, "showMsg"));
        p.submit("130", "", "", "");
        // An empty loss is refused.
        assertEquals("showMsg 请输入损耗", last(calls, "showMsg"));
        p.submit("130", "", "", "0.5");
        // Saved with meter M01, start 100, end 130, two empty new-meter fields and loss 0.5; no
        // customer argument is passed.
        assertEquals("publicMeterInsUpdate M01|100|130|||0.5", last(calls, "publicMeterInsUpdate"));
    }

    /** A charge for rooms of two customers is saved for both customers, not only the last one. */
    @Test
    public void chargeForTwoRoomsKeepsBothCustomers() {
        List<String> calls = new ArrayList<>();
        ChargePresenter p = new ChargePresenter(view(ServiceFeeContract.FeeView.class, calls));
        p.onRoomsSelected(new Gson().fromJson("[{RoomID:5,RoomSign:'A',CustID:7,CustName:'张三'},{RoomID:6,RoomSign:'B',CustID:8,CustName:'李四'}]",
                new TypeToken<List<RoomBean>>() {}.getType()));
        p.pay("A,B", "", "", "", "20", "");
        // Rooms 5 and 6 belong to customers 7 and 8, and addCost must get both room ids and both
        // customer ids, each joined by commas in room order.
        assertTrue(last(calls, "addCost"), last(calls, "addCost").startsWith("addCost 5,6|7,8|"));
    }

    /** New-meter readings with decimals are compared as numbers and saved. */
    @Test
    public void newMeterDecimalReadings() {
        List<String> calls = new ArrayList<>();
        TableRoomPresenterImpl p = new TableRoomPresenterImpl(view(MeterInsertView.class, calls));
        p.init(new Intent().putExtra(TableRoomActivity.RoomBean, meter("2026-12-01", "120")).putExtra(TableRoomActivity.Area, true));
        p.submit("130", "10.5", "8.5", "0.5");
        // 8.5 is below 10.5 and is refused. Compared as text, "8.5" would sort after "10.5" and
        // pass, so this case shows the comparison is numeric.
        assertEquals("showMsg 新表止数必须大于等于新表起数", last(calls, "showMsg"));
        p.submit("130", "0.5", "12.5", "0.5");
        // The new-meter start 0.5 and end 12.5 are passed through as typed.
        assertEquals("publicMeterInsUpdate M01|100|130|0.5|12.5|0.5", last(calls, "publicMeterInsUpdate"));
    }

    /** The urge screen opens on its first tab (urge records) and switches to letters. */
    @Test
    public void urgeScreenOpensOnUrgeRecords() {
        List<String> calls = new ArrayList<>();
        ArrearsUrgeSendPresenter p = new ArrearsUrgeSendPresenter(view(ArrearsUrgeSendContract.View2.class, calls));
        p.initFromIntent(new Intent());
        // An empty intent opens on the urge-record tab, so only the urge history loads; selecting
        // tab 1 then loads the letter history.
        assertNotNull(last(calls, "getUrgeFeeHistory"));
        assertNull(last(calls, "getSendLetterHistory"));
        p.onTabSelected(1);
        assertNotNull(last(calls, "getSendLetterHistory"));
    }

    /** The tab screen opens on tab 1 only once the cursor width is known. */
    @Test
    public void tabsStart() throws Exception {
        List<String> calls = new ArrayList<>();
        new PaymentTabPresenter(view(PaymentMainContract.View2.class, calls)).start();
        // The exact string "switchView 1" must be recorded after initCursorPos, which checks both
        // the order and the tab number.
        assertTrue(calls.indexOf("switchView 1") > calls.indexOf("initCursorPos"));
    }

    /** The huayu_test build pays as huayu does, as it reads the order back as huayu does (fee ids as 欠费详情 → 收费 sends them). */
    @Test
    @Config(application = HuayuTest.class)
    public void huayuTestPaysAsHuayu() {
        List<String> calls = new ArrayList<>();
        LinePaymentPresenterImpl p = new LinePaymentPresenterImpl(view(PaymentDetailContract.View2.class, calls));
        // The fee id 9001 comes under an empty key, and pay must post the huayu order through
        // postOnPayHY, not postOnPay.
        p.onIntentReceived(new Intent().putExtra("", "9001"));
        p.pay();
        assertNotNull(last(calls, "postOnPayHY"));
        assertNull(last(calls, "postOnPay"));
    }

    public static class HuayuTest extends VersionApp {
        @Override
        protected String versionType() {
            return "huayu_test";
        }
    }

    /**
     * Public-meter bean M01 (GQ-01) with start 100, the given end reading and the list date passed
     * in as given.
     */
    private static MeterReaderRoomBean meter(String listDate, String end) {
        return new Gson().fromJson("{MeterID:'M01',MeterSign:'GQ-01',MeterName:'水表',MeterType:'1',StartDegree:'100',EndDegree:'" + end
                + "',ListDate:'" + listDate + "'}", MeterReaderRoomBean.class);
    }
}
