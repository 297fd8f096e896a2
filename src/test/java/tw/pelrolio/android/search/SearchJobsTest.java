package tw.pelrolio.android.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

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
import static tw.pelrolio.android.search.SearchTests.*;

/** One pass through each search job (issue 4), as DailyWorkActivity starts the screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    /** J1: category search lists the customer; its row opens the 12-page info with the basic page filled. */
    @Test
    public void customerLookup() throws Exception {
        CustomerSearchActivity search = start(CustomerSearchActivity.class, new Intent());
        ((CheckBox) search.findViewById(R.id.cb_owe)).setChecked(true);
        click(search, R.id.btn_search);
        waitText(search, "张三");
        ((RecyclerView) search.findViewById(R.id.rv_main)).getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent next = started(search);
        assertEquals(CustomerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C001", next.getStringExtra("CustID"));
        CustomerInfoActivity info = start(CustomerInfoActivity.class, next);
        waitText(info, "440101199001011234");
    }

    /** J2: a keyword search lists the staff member's phone. */
    @Test
    public void staffContacts() throws Exception {
        CommunicationSearchActivity a = start(CommunicationSearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_keyword)).setText("李");
        click(a, R.id.btn_search);
        waitText(a, "13700000000");
    }

    /** J3: picking a parking space and searching shows its owner and car. */
    @Test
    public void parking() throws Exception {
        ParkSearchActivity a = start(ParkSearchActivity.class, new Intent());
        click(a, R.id.tv_park_num);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "粤A12345");
        waitText(a, "张三");
    }

    /** J4: picking an equipment number searches it and fills the archive tab; the state tab adds a state for it. */
    @Test
    public void equipment() throws Exception {
        EquipmentSearchActivity a = start(EquipmentSearchActivity.class, new Intent());
        click(a, R.id.tv_equipment_num);
        pickInDialog(a, R.id.lv_list);
        waitText(a, "生活水泵");
        last.pause().resume(); // the state tab takes the equipment on resume, e.g. back from another screen
        a.findViewById(R.id.fab_add).performClick();
        Intent add = started(a);
        assertEquals(EquipmentStateAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("E1", add.getStringExtra("equipmentId"));
    }

    /** J5: with a warehouse picked, the search lists its materials. */
    @Test
    public void materials() throws Exception {
        MaterialSearchActivity a = start(MaterialSearchActivity.class, new Intent());
        click(a, R.id.tv_warehouse_name);
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "M-01");
    }

    /** J6: a keyword lists the quality standards. */
    @Test
    public void qualityStandards() throws Exception {
        PointSearchActivity a = start(PointSearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_search_point_num)).setText("大堂");
        click(a, R.id.btn_search);
        waitText(a, "地面无污渍");
    }

    /** J7: the point search lists the inspection points. */
    @Test
    public void inspectionPoints() throws Exception {
        InspectionSearchActivity a = start(InspectionSearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_point)).setText("水泵房");
        click(a, R.id.btn_search);
        waitText(a, "XJ-01");
    }

    /** J8: a search opens the result list; a result opens the incident's detail. */
    @Test
    public void incidentSearch() throws Exception {
        ReportSearchActivity search = start(ReportSearchActivity.class, new Intent().putExtra("isComplaints", false));
        search.findViewById(R.id.btn_search).performClick();
        Activity list = follow(search, ReportSearchDetailActivity.class);
        waitText(list, "BS-001");
        ((RecyclerView) list.findViewById(R.id.rv_main)).getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent next = started(list);
        assertEquals("1001", next.getStringExtra("IncidentID"));
        NewspaperInquiryDetailActivity detail = start(NewspaperInquiryDetailActivity.class, next);
        waitText(detail, "电梯异响");
    }

    /** J9: the statistics search opens the per-organisation counts. */
    @Test
    public void incidentStatistics() throws Exception {
        ReportCountQueryActivity a = start(ReportCountQueryActivity.class, new Intent());
        a.findViewById(R.id.btn_search).performClick();
        waitText(follow(a, ReportCountQueryDetailActivity.class), "一期物业");
    }

    private Activity follow(Activity a, Class<? extends Activity> expected) throws Exception {
        waitFor(a, () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = started(a);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }
}
