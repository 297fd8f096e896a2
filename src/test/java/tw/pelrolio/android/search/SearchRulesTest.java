package tw.pelrolio.android.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.fragment.EquipmentDeedsFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentRoutingFragment;

import static org.junit.Assert.assertEquals;
import static tw.pelrolio.android.search.SearchTests.click;
import static tw.pelrolio.android.search.SearchTests.login;
import static tw.pelrolio.android.search.SearchTests.pickInDialog;
import static tw.pelrolio.android.search.SearchTests.start;
import static tw.pelrolio.android.search.SearchTests.typeInDialog;
import static tw.pelrolio.android.search.SearchTests.waitText;

/** The rules the search screens rest on: what a search needs, and which tab shows which page. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    @Test
    public void searchesRefuseWithoutCriteria() throws Exception {
        // Each screen refuses an empty search with its own toast, so each assertion pins the
        // message for one screen.
        assertEquals("请至少选择一种分类", searchWithNothing(CustomerSearchActivity.class));
        assertEquals("请选择仓库", searchWithNothing(MaterialSearchActivity.class));
        assertEquals("请扫描设备二维码或者选择设备编号", searchWithNothing(EquipmentSearchActivity.class));
        assertEquals("至少要有一种条件才能查询", searchWithNothing(ParkSearchActivity.class));
    }

    /** Exact search: a name picked from the server's matches finds that customer. */
    @Test
    public void exactNameSearchFindsTheCustomer() throws Exception {
        CustomerSearchActivity a = start(CustomerSearchActivity.class, new Intent());
        // Each click helper call sleeps 350 ms first, so these back-to-back taps all reach their
        // handlers.
        click(a, R.id.tv_search_exact);
        click(a, R.id.rb_conclusion_name);
        click(a, R.id.tv_select_content);
        // Typing a name with no match must leave the list at exactly 0 rows before the next query
        // is typed, so the list is shown to refresh for each query.
        typeInDialog(a, "无此人", 0);
        typeInDialog(a, "张", 1);
        // Picks row 0, the one match for "张", which fills the search content.
        pickInDialog(a, R.id.lv_list);
        click(a, R.id.btn_search);
        waitText(a, "房屋数量: 2");
    }

    /** 巡检路线 and 履历 each open their own page. */
    @Test
    public void equipmentTabsOpenTheirPages() throws Exception {
        EquipmentSearchActivity a = start(EquipmentSearchActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.equi_viewpager);
        click(a, R.id.tv_equipment_routing);
        // The pager's current item is mapped back through its adapter, and only the fragment class
        // is compared.
        assertEquals(EquipmentRoutingFragment.class, current(pager));
        click(a, R.id.tv_equipment_deeds);
        assertEquals(EquipmentDeedsFragment.class, current(pager));
    }

    /** 更多 → 欠费信息 opens the arrears page, which shows each date under its own label. */
    @Test
    public void arrearsDatesUnderTheirLabels() throws Exception {
        CustomerInfoActivity a = openMorePage(10, "欠费信息");
        // waitText returns the view holding the date, so comparing its id checks which field shows
        // that date.
        assertEquals(R.id.tvAccountsDueDate, waitText(a, "2024-01-31").getId());
        assertEquals(R.id.tvFeesStateDate, waitText(a, "2024-01-01").getId());
    }

    /** 更多 → 办卡信息: a card shows its owner's room sign, also one without "<". */
    @Test
    public void cardShowsOwnerRoomSign() throws Exception {
        // The text's parent is taken as the card row, and the room sign is looked up inside that
        // same row.
        View card = (View) waitText(openMorePage(4, "办卡信息"), "MJ0001").getParent();
        assertEquals("1-101", ((TextView) card.findViewById(R.id.tvYzRoomSign)).getText().toString());
    }

    /** 更多 → 办卡信息: a card that came without an owner room sign is listed with that field blank. */
    @Test
    public void cardWithoutOwnerRoomSignIsListed() throws Exception {
        View card = (View) waitText(openMorePage(4, "办卡信息"), "MJ0003").getParent();
        assertEquals("", ((TextView) card.findViewById(R.id.tvYzRoomSign)).getText().toString());
    }

    /** Opens customer C001's info and, through 更多, its page at the index (checking the entry's title). */
    private static CustomerInfoActivity openMorePage(int index, String title) throws Exception {
        CustomerInfoActivity a = start(CustomerInfoActivity.class,
                new Intent().putExtra("CustID", "C001").putExtra("CommID", "100101"));
        // Runs posted main-thread work so the toolbar menu and its action view exist before they
        // are looked up.
        ShadowLooper.idleMainLooper();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_more).getActionView().performClick();
        RecyclerView menu = org.robolectric.Shadows.shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_main);
        // The RecyclerView creates row views only after it is measured and laid out: 1080 wide
        // exactly, and at most 1920 high.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        // Only rows that fit in the laid-out height get child views, so the index must be one of
        // them.
        Button page = (Button) menu.getChildAt(index).findViewById(R.id.btn_fun);
        // The title check stops the test if the index no longer points at the expected entry.
        assertEquals(title, page.getText().toString());
        page.performClick();
        return a;
    }

    private static Class<?> current(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass();
    }

    private static String searchWithNothing(Class<? extends Activity> cls) throws Exception {
        Activity a = start(cls, new Intent());
        click(a, R.id.btn_search);
        // Runs the main looper so the refused search's toast is shown before its text is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}
