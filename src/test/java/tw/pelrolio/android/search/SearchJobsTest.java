package tw.pelrolio.android.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentStateAddActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.InspectionSearchActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.NewspaperInquiryDetailActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportCountQueryActivity;
import tw.pelrolio.android.ui.Search.ReportCountQueryDetailActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tw.pelrolio.android.search.SearchTests.*;

/** One pass through each search job, from the home grid or 日常工作 entry that opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    /** Customer lookup: 欠费 lists only the customer in arrears; tapping its row opens the 12-page info with the basic page filled. */
    @Test
    public void customerLookup() throws Exception {
        CustomerSearchActivity search = open(DailyWorkActivity.class, "客户查询", CustomerSearchActivity.class);
        ((CheckBox) search.findViewById(R.id.cb_owe)).setChecked(true);
        click(search, R.id.btn_search);
        tap(waitText(search, "张三"));
        assertNull(findText(search.getWindow().getDecorView(), "李梅"));
        Intent next = started(search);
        assertEquals(CustomerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C001", next.getStringExtra("CustID"));
        CustomerInfoActivity info = start(CustomerInfoActivity.class, next);
        waitText(info, "440101199001011234");
    }

    /** Staff contacts, from 日常工作 → 通讯查询: a keyword lists the matching staff member's phone only, another keyword another's. */
    @Test
    public void staffContacts() throws Exception {
        CommunicationSearchActivity a = open(DailyWorkActivity.class, "通讯查询", CommunicationSearchActivity.class);
        ((EditText) a.findViewById(R.id.et_keyword)).setText("李");
        click(a, R.id.btn_search);
        waitText(a, "13700000000");
        assertNull(findText(a.getWindow().getDecorView(), "13600000000"));
        ((EditText) a.findViewById(R.id.et_keyword)).setText("王");
        click(a, R.id.btn_search);
        waitText(a, "13600000000");
        assertNull(findText(a.getWindow().getDecorView(), "13700000000"));
    }

    /** Parking spaces: the space picker lists what the typed text matches; searching the picked space shows its owner and car, another space its own. */
    @Test
    public void parking() throws Exception {
        ParkSearchActivity a = open(DailyWorkActivity.class, "车位查询", ParkSearchActivity.class);
        click(a, R.id.tv_park_num);
        typeInDialog(a, "", 2); // the first answer is in before the next search goes out
        typeInDialog(a, "P-009", 0);
        typeInDialog(a, "P-002", 1);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "粤B67890");
        waitText(a, "李四");
        click(a, R.id.tv_park_num);
        typeInDialog(a, "", 2);
        typeInDialog(a, "P-001", 1);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "张三");
        assertNull(findText(a.getWindow().getDecorView(), "李四"));
    }

    /** Equipment: picking an equipment number fills every tab with its records (the state tab adds a state for it); another number replaces them. */
    @Test
    public void equipment() throws Exception {
        EquipmentSearchActivity a = open(MainActivity.class, "设备查询", EquipmentSearchActivity.class);
        String[] first = {"开始时间 : 2026-12-01 08:00:00", "巡检人:李四", "更换密封圈", "维保人:李四", "水泵漏水"};
        pickEquipment(a, "EQ-9", "EQ-001");
        waitText(a, "生活水泵");
        for (String row : first) waitText(a, row);
        a.findViewById(R.id.fab_add).performClick();
        Intent add = started(a);
        assertEquals(EquipmentStateAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("E1", add.getStringExtra("equipmentId"));
        pickEquipment(a, "", "EQ-002");
        for (String row : new String[]{"备注 : 检修", "巡检人:王五", "试运行", "维保人:王五", "消防泵无法启动"}) waitText(a, row);
        for (String row : first) assertNull(row, findText(a.getWindow().getDecorView(), row));
    }

    /** Picks a number in the equipment number picker, first typing one that matches nothing. */
    private static void pickEquipment(Activity a, String none, String num) throws Exception {
        click(a, R.id.tv_equipment_num);
        typeInDialog(a, "", 2); // the first answer is in before the next search goes out
        if (!none.isEmpty()) typeInDialog(a, none, 0);
        typeInDialog(a, num, 1);
        pickInDialog(a, R.id.lv_list);
    }

    /** Materials: with a warehouse picked, the search lists its materials and not another warehouse's. */
    @Test
    public void materials() throws Exception {
        MaterialSearchActivity a = open(DailyWorkActivity.class, "物料查询", MaterialSearchActivity.class);
        click(a, R.id.tv_warehouse_name);
        typeInDialog(a, "", 2); // the first answer is in before the next search goes out
        typeInDialog(a, "三号", 0);
        typeInDialog(a, "总仓", 1);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "M-02");
        assertNull(findText(a.getWindow().getDecorView(), "M-03"));
        click(a, R.id.tv_warehouse_name);
        typeInDialog(a, "", 2);
        typeInDialog(a, "二号", 1);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "M-03");
        assertNull(findText(a.getWindow().getDecorView(), "M-02"));
    }

    /** Quality standards: a point number lists its quality standard only; an unknown number lists none. */
    @Test
    public void qualityStandards() throws Exception {
        PointSearchActivity a = open(DailyWorkActivity.class, "品质点位查询", PointSearchActivity.class);
        ((EditText) a.findViewById(R.id.et_search_point_num)).setText("Q-02");
        click(a, R.id.btn_search);
        waitText(a, "人员在岗");
        assertNull(findText(a.getWindow().getDecorView(), "地面无污渍"));
        ((EditText) a.findViewById(R.id.et_search_point_num)).setText("Q-09");
        click(a, R.id.btn_search);
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "人员在岗") == null);
    }

    /** Inspection points: a point name lists the matching inspection point only; an unknown name lists none. */
    @Test
    public void inspectionPoints() throws Exception {
        InspectionSearchActivity a = open(DailyWorkActivity.class, "综合巡查点位查询", InspectionSearchActivity.class);
        ((EditText) a.findViewById(R.id.et_point)).setText("消防");
        click(a, R.id.btn_search);
        waitText(a, "XJ-02");
        assertNull(findText(a.getWindow().getDecorView(), "XJ-01"));
        ((EditText) a.findViewById(R.id.et_point)).setText("无此点");
        click(a, R.id.btn_search);
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "XJ-02") == null);
    }

    /** Incident search: 报事查询 lists the incidents in the state picked: 已完成 one, 处理中 another; a row opens its detail, whose 费用情况 shows its fee. */
    @Test
    public void incidentSearch() throws Exception {
        ReportSearchActivity search = open(MainActivity.class, "报事查询", ReportSearchActivity.class);
        ((Spinner) search.findViewById(R.id.spinner_report_state)).setSelection(2); // 已完成
        search.findViewById(R.id.btn_search).performClick();
        Activity done = follow(search, ReportSearchDetailActivity.class);
        tap(waitText(done, "BS-002"));
        assertNull(findText(done.getWindow().getDecorView(), "BS-001"));
        Intent next = started(done);
        assertEquals("1002", next.getStringExtra("IncidentID"));
        Activity detail = start(NewspaperInquiryDetailActivity.class, next);
        waitText(detail, "水管漏水");
        touch(detail, waitText(detail, "费用情况")); // 户内: the fourth tab lists the incident's fees
        ViewPager pages = detail.findViewById(R.id.viewpager);
        waitFor(detail, () -> pages.getCurrentItem() == 3);
        waitText(detail, "欠费:30.0");
        ((Spinner) search.findViewById(R.id.spinner_report_state)).setSelection(1); // 处理中
        search.findViewById(R.id.btn_search).performClick();
        Activity open = follow(search, ReportSearchDetailActivity.class);
        waitText(open, "BS-001");
        assertNull(findText(open.getWindow().getDecorView(), "BS-002"));
    }

    /** Incident search's project picker: typing in its search field keeps only the communities whose name has the text. */
    @Test
    public void incidentSearchProjectFilter() throws Exception {
        ReportSearchActivity search = open(MainActivity.class, "报事查询", ReportSearchActivity.class);
        click(search, R.id.tv_community);
        typeInDialog(search, "", 2);
        typeInDialog(search, "二", 1);
        assertNull(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一期"));
    }

    /** Incident statistics (huayu home → 单量查询), times cleared: complaints count one in 一期物业 and none in 二期物业; reports two and one. */
    @Test
    public void incidentStatistics() throws Exception {
        ReportCountQueryActivity a = open(MainNewActivity.class, "单量查询", ReportCountQueryActivity.class);
        a.findViewById(R.id.iv_start_time_clean).performClick();
        a.findViewById(R.id.iv_end_time_clean).performClick();
        a.findViewById(R.id.rb_report_tousu_2).performClick();
        assertEquals("1,0", counts(a));
        a.findViewById(R.id.rb_report_tousu_1).performClick();
        assertEquals("2,1", counts(a));
    }

    /** Searches and reads the count of each organisation row. */
    private String counts(ReportCountQueryActivity a) throws Exception {
        a.findViewById(R.id.btn_search).performClick();
        Activity counts = follow(a, ReportCountQueryDetailActivity.class);
        RecyclerView rows = counts.findViewById(R.id.rv_main);
        waitFor(counts, () -> rows.getChildCount() == 2);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_report_count)).getText() + ","
                + ((TextView) rows.getChildAt(1).findViewById(R.id.tv_report_count)).getText();
    }

    private Activity follow(Activity a, Class<? extends Activity> expected) throws Exception {
        waitFor(a, () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = started(a);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }
}
