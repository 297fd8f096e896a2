package tw.pelrolio.android.payment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.VersionApp;
import tw.pelrolio.android.server.StandInServer;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsDetailActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsHurryActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsRegisterActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchFruitActivity;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.DecisionSupport.DecisionSupportActivity;
import tw.pelrolio.android.ui.LinePayment.LinePaymentActivity;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.MeterReader.TableRoomActivity;

import static org.junit.Assert.*;
import static tw.pelrolio.android.payment.PaymentTests.*;

/** One pass through each job, from the entry that opens it (在线收费 from the jindi home). */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Server of the current test, kept so tests can read back the records the screens stored, by
     * list name.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts logged in and holds the server that fee()
        // and the arrears and meter checks query.
        server = login();
    }

    /** The jindi home's 在线收费 entry, the only home that offers it. */
    private static LinePaymentActivity tabs() throws Exception {
        // Starts the jindi home with an empty intent and opens its 在线收费 entry, giving the tab
        // screen that the online-fee tests drive.
        return open(start(tw.pelrolio.android.ui.Main.MainActivity.class, new Intent()), LinePaymentActivity.class, "在线收费");
    }

    /** Online fees: due fees of a room are ticked and go to payment with their ids. */
    @Test
    @Config(application = VersionApp.Jindi.class)
    public void payDueFeesOnline() throws Exception {
        LinePaymentActivity tabs = tabs();
        // The room list fills asynchronously, so room 1-101 must be shown before its row's
        // im_select, reached through the text's parent, is tapped.
        waitText(tabs, "1-101");
        ExpandableListView list = tabs.findViewById(R.id.ed_view);
        ((android.view.View) findText(list, "1-101").getParent()).findViewById(R.id.im_select).performClick();
        // Waiting for the ticked room's 150.50 makes sure the tick has been taken before tv_pay is
        // tapped.
        waitText(tabs, "150.50");
        tabs.findViewById(R.id.tv_pay).performClick();
        // The pay tap must start the payment screen, and its FeesID extra joins the room's fee ids
        // with commas: 9001 and 9002 here.
        Intent toPay = started(tabs);
        assertEquals("9001,9002", toPay.getStringExtra(PaymentActivity.FeesID));
    }

    /** Online fees, parking tab: the amount and memo typed are stored as a temporary parking fee whose id goes to payment, so its order totals the amount. */
    @Test
    @Config(application = VersionApp.Jindi.class)
    public void payParkingFee() throws Exception {
        LinePaymentActivity tabs = tabs();
        // tv_line_stop switches to the parking tab, and that tab's fragment is then found by its
        // class rather than by its position.
        tabs.findViewById(R.id.tv_line_stop).performClick();
        android.view.View page = page(tabs, tw.pelrolio.android.ui.LinePayment.fee.ParkingFeeFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_due_amount)).setText("20");
        ((EditText) page.findViewById(R.id.et_fee_memo)).setText("夜间停车");
        page.findViewById(R.id.tv_pay).performClick();
        // The fee is looked up on the server by the id the intent sent, so the test checks the
        // stored amount 20 and memo, not the intent.
        Map<String, String> fee = fee(started(tabs));
        assertEquals("20", fee.get("DueAmount"));
        assertEquals("夜间停车", fee.get("Memo"));
    }

    /** The stored fee whose id a payment intent carries, the same text (the id the order's total is summed by; "4.0" finds none). */
    private Map<String, String> fee(Intent toPay) {
        // The match below uses String.equals, so the id must be the same text on both sides: an id
        // sent as "4.0" does not find a fee stored as 4.
        String id = toPay.getStringExtra(PaymentActivity.FeesID);
        for (Map<String, String> f : server.list("chargeFees"))
            if (f.get("FeesID").equals(id)) return f;
        // Reached when the screen sent an id that the server never stored.
        throw new AssertionError("no fee " + id);
    }

    /**
     * Returns the first attached fragment of the tab screen that is an instance of type, or null
     * when there is none.
     */
    private static android.support.v4.app.Fragment page(LinePaymentActivity tabs, Class<?> type) {
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        return null;
    }

    /** Online fees, history tab: a customer is picked in the dialog; the search lists that customer's payments between the dates, with their total. */
    @Test
    @Config(application = VersionApp.Jindi.class)
    public void paymentHistory() throws Exception {
        LinePaymentActivity tabs = tabs();
        tabs.findViewById(R.id.tv_payment_house).performClick();
        android.view.View page = page(tabs, tw.pelrolio.android.ui.LinePayment.fee.HistoryFragment.class).getView();
        page.findViewById(R.id.tv_username).performClick();
        // The customer picker is a dialog, and the latest dialog is the one that the tv_username
        // tap just showed.
        Dialog d = ShadowDialog.getLatestDialog();
        // The wait is done on the dialog's own window, because 张三 is listed there and not in the
        // activity's view tree.
        waitText(tabs, d.getWindow().getDecorView(), "张三").performClick();
        ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        android.widget.TextView house = page.findViewById(R.id.tv_house);
        // Confirming the customer fills tv_house with that customer's room, 1-101, asynchronously.
        waitFor(tabs, () -> house.getText().toString().equals("1-101"));
        ((android.widget.TextView) page.findViewById(R.id.tv_start_time)).setText("2026-11-20 00:00:00");
        ((android.widget.TextView) page.findViewById(R.id.tv_end_time)).setText("2026-12-10 00:00:00");
        page.findViewById(R.id.btn_search).performClick();
        // From 2026-11-20 to 2026-12-10 the total is 150.5. Moving the start to 2026-11-01 below
        // adds 80 more, giving 230.5, which shows that the search filters on the dates.
        waitText(tabs, page, "总计：150.5");
        ((android.widget.TextView) page.findViewById(R.id.tv_start_time)).setText("2026-11-01 00:00:00");
        page.findViewById(R.id.btn_search).performClick();
        waitText(tabs, page, "总计：230.5");
    }

    /** Online fees, add-a-charge tab: customer, fee project and standard picked; the server works out the amount, stores the charge and it goes to payment. */
    @Test
    @Config(application = VersionApp.Jindi.class)
    public void addChargeAndPay() throws Exception {
        LinePaymentActivity tabs = tabs();
        tabs.findViewById(R.id.tv_else_house).performClick();
        // Kept as a Fragment, not only its view, because the fee-project choice is fed back
        // through its onActivityResult.
        android.support.v4.app.Fragment fee = page(tabs, tw.pelrolio.android.ui.LinePayment.fee.PaymentFeeFragment.class);
        android.view.View page = fee.getView();
        page.findViewById(R.id.tv_username).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        waitText(tabs, d.getWindow().getDecorView(), "张三").performClick();
        ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        android.widget.TextView house = page.findViewById(R.id.tv_house);
        waitFor(tabs, () -> house.getText().toString().equals("1-101"));
        page.findViewById(R.id.tv_fee_project).performClick();
        Intent toProject = started(tabs);
        // The fee-project tap must open a picker flagged IsLinePayment. The picker is not run: its
        // result is handed to the fragment below with request code 13 and a project bean parsed
        // from JSON.
        assertTrue(toProject.getBooleanExtra("IsLinePayment", false));
        fee.onActivityResult(13, android.app.Activity.RESULT_OK, new Intent().putExtra("result_report_service_fee_project_bean",
                new com.google.gson.Gson().fromJson("{CostID:'C01',CostName:'物业服务费'}", tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean.class)));
        // The "(点击重选)" suffix after 物业服务费 shows that the fragment took the project.
        waitText(tabs, page, "物业服务费(点击重选)");
        page.findViewById(R.id.tv_fee_standard).performClick();
        android.widget.ListView standards = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // The standard dialog fills asynchronously with two standards. Picking the first one leads
        // to the amount 100.00 in et_due_amount, as worked out by the server.
        waitFor(tabs, () -> standards.getAdapter().getCount() == 2);
        standards.performItemClick(null, 0, 0);
        EditText due = page.findViewById(R.id.et_due_amount);
        waitFor(tabs, () -> due.getText().toString().equals("100.00"));
        page.findViewById(R.id.tv_pay).performClick();
        Intent toPay = started(tabs);
        // The stored charge carries the picked project C01 and the amount 100.00, while customer
        // 3001 travels in the intent's CustID extra.
        Map<String, String> charge = fee(toPay);
        assertEquals("C01", charge.get("CostID"));
        assertEquals("100.00", charge.get("DueAmount"));
        assertEquals("3001", toPay.getStringExtra(PaymentActivity.CustID));
    }

    /** Arrears (huayu home, 欠费管理): 排除已催费 drops the urged customers; search a customer, tick a room's fees and register the arrears reason. */
    @Test
    @Config(application = VersionApp.Huayu.class)
    public void chaseArrears() throws Exception {
        // The arrears entry is opened from the huayu home, MainNewActivity, which this test's
        // huayu build starts.
        ArrearsSearchActivity search = open(start(tw.pelrolio.android.ui.Main.MainNewActivity.class, new Intent()), ArrearsSearchActivity.class, "欠费管理");
        ((android.widget.CheckBox) search.findViewById(R.id.cb_remove_pressed)).setChecked(true);
        search.findViewById(R.id.bt_search).performClick();
        ArrearsSearchFruitActivity unurged = start(ArrearsSearchFruitActivity.class, started(search));
        // With 排除已催费 ticked, the results list 王五 but not 李四, a customer who has already been
        // urged.
        waitText(unurged, "王五");
        assertNull(findText(unurged.getWindow().getDecorView(), "李四"));
        ((android.widget.CheckBox) search.findViewById(R.id.cb_remove_pressed)).setChecked(false);
        search.findViewById(R.id.et_cust_name).performClick();
        // Tapping the customer-name field opens an AlertDialog, whose custom view holds a
        // NumberPicker as its first child.
        waitFor(search, () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) ((android.view.ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).setValue(1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // NumberPicker value 1 selects 李四, and the wait checks that the search screen now shows
        // that name.
        waitText(search, "李四");
        search.findViewById(R.id.bt_search).performClick();
        ArrearsSearchFruitActivity fruit = start(ArrearsSearchFruitActivity.class, started(search));
        // After the search, the result holds only 李四; 张三 must be absent and tapping 李四 opens the
        // detail screen.
        clickText(fruit, "李四");
        assertNull(findText(fruit.getWindow().getDecorView(), "张三"));
        Intent toDetail = started(fruit);
        // The detail intent carries cust_id 3002, the id of 李四.
        assertEquals("3002", toDetail.getStringExtra("cust_id"));

        ArrearsDetailActivity detail = start(ArrearsDetailActivity.class, toDetail);
        waitText(detail, "2-202");
        // iv_select ticks the room's fees, and the collection button must then start
        // PaymentActivity with them.
        detail.findViewById(R.id.iv_select).performClick();
        detail.findViewById(R.id.iv_tool_bar_collection).performClick();
        Intent toPay = started(detail);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        detail.findViewById(R.id.iv_tool_bar_rush_fee).performClick();
        // The rush-fee button opens the reason register screen for this customer.
        ArrearsRegisterActivity register = start(ArrearsRegisterActivity.class, started(detail));
        Spinner reason = register.findViewById(R.id.reason);
        // The reason spinner's adapter is set asynchronously, so the wait also covers a null
        // adapter before it checks for three reasons.
        waitFor(register, () -> reason.getAdapter() != null && reason.getAdapter().getCount() == 3);
        reason.setSelection(1);
        ((EditText) register.findViewById(R.id.content)).setText("约定周五缴费");
        register.findViewById(R.id.save).performClick();
        // A list size of 3 shows that the save reached the server, and the newest record is read
        // at index 2.
        waitFor(register, () -> server.list("urgeHistory").size() == 3);
        Map<String, String> saved = server.list("urgeHistory").get(2);
        assertEquals("约定周五缴费", saved.get("FollowContent"));
        // Spinner position 1 is stored as ArrearsType "01", alongside the typed follow-up content.
        assertEquals("01", saved.get("ArrearsType"));
        detail.findViewById(R.id.tv_right).performClick();
        // tv_right opens the urge history, which must show the home-visit record 上门催缴 and no phone
        // record 电话催缴.
        ArrearsHurryActivity hurry = start(ArrearsHurryActivity.class, started(detail));
        waitText(hurry, "上门催缴");
        assertNull(findText(hurry.getWindow().getDecorView(), "电话催缴"));
    }

    /** Meter reading (home → 日常工作 → 公区抄表): a public meter is picked from the server's list, a new reading is saved and shows when the meter is opened again. */
    @Test
    public void readPublicMeter() throws Exception {
        DailyWorkActivity hub = dailyWork();
        MeterAreaActivity area = pickArea(hub);
        // The picked public meter shows its last end reading, 120.
        waitText(area, "止数：120");
        area.findViewById(R.id.bt_submit).performClick();
        Intent toTable = started(area);
        // The Area extra set to true puts the reading screen into public-meter mode.
        assertTrue(toTable.getBooleanExtra(TableRoomActivity.Area, false));

        TableRoomActivity table = start(TableRoomActivity.class, toTable);
        ((EditText) table.findViewById(R.id.ed_this_end)).setText("130");
        ((EditText) table.findViewById(R.id.ed_loss)).setText("0.5");
        table.findViewById(R.id.bt_submit).performClick();
        // A third stored public reading shows that the save reached the server.
        waitFor(table, () -> server.list("publicMeterReadings").size() == 3);
        // Reopening 公区抄表 from the same hub and picking the area again must show 130, so the saved
        // reading is read back.
        waitText(pickArea(hub), "止数：130");
    }

    private static DailyWorkActivity dailyWork() throws Exception {
        return open(start(tw.pelrolio.android.ui.Main.MainActivity.class, new Intent()), DailyWorkActivity.class, "日常工作");
    }

    /**
     * Opens 公区抄表 from the hub, waits for the area dialog and its two entries, picks the first one
     * and waits for its meter GQ-01 to show.
     */
    private static MeterAreaActivity pickArea(DailyWorkActivity hub) throws Exception {
        MeterAreaActivity area = open(hub, MeterAreaActivity.class, "公区抄表");
        waitFor(area, () -> ShadowDialog.getLatestDialog() != null);
        android.widget.ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        waitFor(area, () -> areas.getAdapter().getCount() == 2);
        areas.performItemClick(null, 0, 0);
        waitText(area, "GQ-01");
        return area;
    }

    /** Meter reading (home → 日常工作 → 户内抄表): the room picker lists the rooms whose sign holds the typed text; the picked room's meters show. */
    @Test
    public void readRoomMeter() throws Exception {
        MeterReaderRoomActivity room = open(dailyWork(), MeterReaderRoomActivity.class, "户内抄表");
        waitFor(room, () -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        android.widget.ListView rooms = d.findViewById(R.id.lv_list);
        ((EditText) d.findViewById(R.id.et_text)).setText("无此房");
        // A filter text that no room sign holds empties the list, while "202" below leaves exactly
        // one room.
        waitFor(room, () -> rooms.getAdapter().getCount() == 0);
        ((EditText) d.findViewById(R.id.et_text)).setText("202");
        waitFor(room, () -> rooms.getAdapter().getCount() == 1);
        rooms.performItemClick(null, 0, 0);
        // Picking that room shows its meter SB-202.
        waitText(room, "SB-202");
    }

    /** Decision support (home → 决策支撑): the grid's entries (titles with a trailing space) open the bundled pages. */
    @Test
    public void resourceDashboard() throws Exception {
        DecisionSupportActivity menu = open(start(tw.pelrolio.android.ui.Main.MainActivity.class, new Intent()), DecisionSupportActivity.class, "决策支撑");
        clickText(menu, "资源动态");
        // The started intent's dynamic extra must name the bundled asset page for 资源动态.
        assertEquals("file:///android_asset/resource_dynamic.html", started(menu).getStringExtra("dynamic"));
    }
}
