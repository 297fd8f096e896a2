package tw.pelrolio.android.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Equipment.EquipmentStateAddActivity;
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

/** One pass through each search job (issue 4), as DailyWorkActivity starts the screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    /** J1: 欠费 lists only the customer in arrears; tapping its row opens the 12-page info with the basic page filled. */
    @Test
    public void customerLookup() throws Exception {
        CustomerSearchActivity search = start(CustomerSearchActivity.class, new Intent());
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

    /** J2: a keyword lists the matching staff member's phone only; a keyword that matches nobody lists none. */
    @Test
    public void staffContacts() throws Exception {
        CommunicationSearchActivity a = start(CommunicationSearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_keyword)).setText("李");
        click(a, R.id.btn_search);
        waitText(a, "13700000000");
        assertNull(findText(a.getWindow().getDecorView(), "13600000000"));
        ((EditText) a.findViewById(R.id.et_keyword)).setText("赵");
        click(a, R.id.btn_search);
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "13700000000") == null);
    }

    /** J3: the space picker lists what the typed text matches; searching the picked space shows its owner and car. */
    @Test
    public void parking() throws Exception {
        ParkSearchActivity a = start(ParkSearchActivity.class, new Intent());
        click(a, R.id.tv_park_num);
        typeInDialog(a, "", 2); // the first answer is in before the next search goes out
        typeInDialog(a, "P-009", 0);
        typeInDialog(a, "P-002", 1);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "粤B67890");
        waitText(a, "李四");
    }

    /** J4: picking an equipment number searches it and fills the archive tab; the state tab adds a state for it. */
    @Test
    public void equipment() throws Exception {
        EquipmentSearchActivity a = start(EquipmentSearchActivity.class, new Intent());
        click(a, R.id.tv_equipment_num);
        typeInDialog(a, "", 2); // the first answer is in before the next search goes out
        typeInDialog(a, "EQ-9", 0);
        typeInDialog(a, "EQ-001", 1);
        pickInDialog(a, R.id.lv_list);
        waitText(a, "生活水泵");
        assertNull(findText(a.getWindow().getDecorView(), "消防泵"));
        last.pause().resume(); // the state tab takes the equipment on resume, e.g. back from another screen
        a.findViewById(R.id.fab_add).performClick();
        Intent add = started(a);
        assertEquals(EquipmentStateAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("E1", add.getStringExtra("equipmentId"));
    }

    /** J5: with a warehouse picked, the search lists its materials and not another warehouse's. */
    @Test
    public void materials() throws Exception {
        MaterialSearchActivity a = start(MaterialSearchActivity.class, new Intent());
        click(a, R.id.tv_warehouse_name);
        typeInDialog(a, "", 2); // the first answer is in before the next search goes out
        typeInDialog(a, "三号", 0);
        typeInDialog(a, "总仓", 1);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "M-02");
        assertNull(findText(a.getWindow().getDecorView(), "M-03"));
    }

    /** J6: a point number lists its quality standard only; an unknown number lists none. */
    @Test
    public void qualityStandards() throws Exception {
        PointSearchActivity a = start(PointSearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_search_point_num)).setText("Q-02");
        click(a, R.id.btn_search);
        waitText(a, "人员在岗");
        assertNull(findText(a.getWindow().getDecorView(), "地面无污渍"));
        ((EditText) a.findViewById(R.id.et_search_point_num)).setText("Q-09");
        click(a, R.id.btn_search);
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "人员在岗") == null);
    }

    /** J7: a point name lists the matching inspection point only; an unknown name lists none. */
    @Test
    public void inspectionPoints() throws Exception {
        InspectionSearchActivity a = start(InspectionSearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_point)).setText("消防");
        click(a, R.id.btn_search);
        waitText(a, "XJ-02");
        assertNull(findText(a.getWindow().getDecorView(), "XJ-01"));
        ((EditText) a.findViewById(R.id.et_point)).setText("无此点");
        click(a, R.id.btn_search);
        waitFor(a, () -> findText(a.getWindow().getDecorView(), "XJ-02") == null);
    }

    /** J8: the room picked in 投诉查询's picker finds its complaint only; a number that matches nothing finds none. */
    @Test
    public void incidentSearch() throws Exception {
        ReportSearchActivity search = start(ReportSearchActivity.class, new Intent().putExtra("isComplaints", false));
        search.findViewById(R.id.tv_select_room).performClick();
        waitFor(search, () -> dialogText("2-202") != null);
        dialogText("2-202").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        search.findViewById(R.id.btn_search).performClick();
        Activity list = follow(search, ReportSearchDetailActivity.class);
        tap(waitText(list, "BS-002"));
        assertNull(findText(list.getWindow().getDecorView(), "BS-001"));
        Intent next = started(list);
        assertEquals("1002", next.getStringExtra("IncidentID"));
        NewspaperInquiryDetailActivity detail = start(NewspaperInquiryDetailActivity.class, next);
        waitText(detail, "水管漏水");
        ((EditText) search.findViewById(R.id.ed_number)).setText("BS-009");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(search, () -> "没有查询到相关报事".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J9: the complaint counts per organisation: one in 一期物业, none in 二期物业. */
    @Test
    public void incidentStatistics() throws Exception {
        ReportCountQueryActivity a = start(ReportCountQueryActivity.class, new Intent());
        a.findViewById(R.id.rb_report_tousu_2).performClick();
        a.findViewById(R.id.btn_search).performClick();
        Activity counts = follow(a, ReportCountQueryDetailActivity.class);
        RecyclerView rows = counts.findViewById(R.id.rv_main);
        waitFor(counts, () -> rows.getChildCount() == 2);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_report_count)).getText().toString());
        assertEquals("0", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_report_count)).getText().toString());
    }

    /** Lays out the latest dialog and finds a text in it. */
    private static TextView dialogText(String s) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return findText(root, s);
    }

    private Activity follow(Activity a, Class<? extends Activity> expected) throws Exception {
        waitFor(a, () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = started(a);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }
}
