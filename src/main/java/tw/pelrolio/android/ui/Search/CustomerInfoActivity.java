/*
 * Shows one customer's details as twelve pager pages, switched from a full-screen popup menu of
 * function items. onCreate reads the CustID and CommID intent extras and builds a
 * CustomerInfoPopPresenter over this activity. The CustomerPopWindowView overrides set up the bar
 * and the pager, show or dismiss the popup, and select a page. The "more" action, a menu-item
 * click and the Back key all go through presenter.togglePopWindow(), the popup's dismiss listener
 * reports back through onPopWindowDismissed(), and whether the popup is open is read from
 * presenter.isPopWindowShown(). showCallDialog offers to dial a number and falls back to the
 * clipboard when the CALL_PHONE permission is missing.
 */
package tw.pelrolio.android.ui.Search;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.adapter.search.PopWindowAdapter;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerInfoPopPresenter;
import tw.pelrolio.android.ui.Search.fragment.CustomerAdvanceFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerArrearsFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerBasicFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerCardFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerComplaintFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerDecorationFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerDelegateFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerFamilyFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerHousingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerKeyFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerParkingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerReportingFragment;
import tw.pelrolio.android.ui.Search.customer.CustomerPopWindowView;
import tw.pelrolio.android.view.MyViewPager;

/**
 * 客户信息
 */
@ContentView(R.layout.layout_search_customer_info)
public class CustomerInfoActivity extends BaseActivity implements PopWindowAdapter.OnFunClickListener, CustomerPopWindowView {
    @ViewInject(R.id.viewpager) private MyViewPager viewPager;
    @ViewInject(R.id.toolbar) private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title) private TextView toolbarTitle;

    private CustomerInfoPopPresenter presenter;
    private View popupView;
    private PopupWindow popupWindow;
    private PopWindowAdapter customerPopAdapter;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private String customerId;
    private String commId;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // getStringExtra returns null when the starting intent lacks the key, so either field may
        // be null. Both are read before the presenter is created.
        customerId = getIntent().getStringExtra("CustID");

        commId = getIntent().getStringExtra("CommID");

        initPresenter();
    }


    private void initPresenter() {
        presenter = new CustomerInfoPopPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(""); // 不显示Bar中系统加载的title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //返回键开启
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white); //显示希望显示的图标

        toolbarTitle.setText("客户信息");
    }

    @Override public void initViewpager() {
        // With paging disabled, the shown code changes pages only through setCurrentItem.
        viewPager.setPagingEnabled(false);

        // The fragment list is built only once, so a repeated call reuses the same twelve
        // instances but wraps them in a new TabPagerAdapter. The order fixes the page indices: 0
        // is basic info, 5 is keys and 11 is prepaid fees, and setCusrrentItem and switchView
        // expect these positions.
        if (fragments == null) {
            fragments = new ArrayList<>();

            fragments.add(new CustomerBasicFragment());// 基本信息
            fragments.add(new CustomerHousingFragment());// 房产信息
            fragments.add(new CustomerParkingFragment());// 车位信息
            fragments.add(new CustomerFamilyFragment());// 家人信息
            fragments.add(new CustomerCardFragment());//名片
            fragments.add(new CustomerKeyFragment()); //钥匙
            fragments.add(new CustomerDecorationFragment());// 装修信息
            fragments.add(new CustomerReportingFragment());// 故障报修
            fragments.add(new CustomerComplaintFragment());// 投诉
            fragments.add(new CustomerDelegateFragment());//代办业务
            fragments.add(new CustomerArrearsFragment());//欠费明细
            fragments.add(new CustomerAdvanceFragment());//预缴费用
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");

    }

    @Override protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    //////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    @Override public void onClick(CustomerPopWindowBean bean) {
        // The page is selected first, and only then is isPopWindowShown() checked to decide
        // whether togglePopWindow() runs.
        presenter.onMenuItemSelected(bean,viewPager);
        if(presenter.isPopWindowShown()){
            presenter.togglePopWindow();
        }
    }

    /**
     * The adapter, the inflated view and the PopupWindow are each created on the first call and
     * then reused; only the items change between shows. The grid has three columns, so nine items
     * fill three rows.
     */
    @Override public void showMorePopWindow(List<CustomerPopWindowBean> funcList) {
        if (customerPopAdapter == null) {
            customerPopAdapter = new PopWindowAdapter(this, this);
        }
        customerPopAdapter.setItems(funcList);

        if (popupView == null) {
            popupView = LinearLayout.inflate(this, R.layout.popup_search_custom_mode, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(customerPopAdapter);
        // The window is MATCH_PARENT in both directions and is placed at the top of the window
        // that holds viewPager, so it covers the screen.
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(viewPager, Gravity.TOP, 0, 0);
        // The listener is set again on every show. Any dismissal, from code or by the user, calls
        // presenter.onPopWindowDismissed().
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                presenter.onPopWindowDismissed();
            }
        });
    }

    /**
     * Does nothing before the first show or when the popup is already hidden. A real dismissal
     * fires the listener set in showMorePopWindow.
     */
    @Override public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Jumps to the page without animation. switchView below does the same and is public for
     * callers outside the interface.
     */
    @Override public void setCusrrentItem(int itemID) {
        viewPager.setCurrentItem(itemID, false);
    }

    public void switchView(int index) {
        viewPager.setCurrentItem(index,false);
    }

    /**
     * The dialog always offers to dial. The CALL_PHONE permission is checked only when the
     * positive button is pressed; without it, the number is copied to the clipboard and a message
     * is shown instead of placing the call.
     */
    public void showCallDialog(final String phone){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone+ "?");
        builder.setPositiveButton("拨打",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
                //检查权限
                if (ActivityCompat.checkSelfPermission(CustomerInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    cmb.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }else {
                    startActivity(intent);
                    // Dismissed explicitly only after the call intent has been started.
                    dialogInterface.dismiss();
                }

            }
        });
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //////////////////////////////////////////////////////////////////////////////////

    @Override public long getbasis() {return 0;}

    @Override public long gethouses() {return 0;}

    @Override public long getparking() {return 0;}

    @Override public long getfamily() {return 0;}

    @Override public long getcard() {return 0;}

    @Override public long getkey() {return 0;}

    @Override public long getdecorate() {return 0;}

    @Override public long getporting() {return 0;}

    @Override public long getcomplaint() {return 0;}

    @Override public long getdelegate() {return 0;}

    @Override public long getarrears() {return 0;}

    @Override public long getadvance() {return 0;}

    /**
     * Returns the largest element by scanning from a[0], so a must not be empty. {3, 9, 4} yields
     * 9; an empty array throws ArrayIndexOutOfBoundsException, and null throws
     * NullPointerException. All-negative arrays work because the start value is an element, not 0.
     */
    public int findMax(int[] a){
        int max = a[0];

        for(int x:a){
            if(x>max){
                max = x;
            }
        }
        return max;
    }

    //////////////////////////////////////////////////////////////////////////////////


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // When isPopWindowShown() is true, Back calls togglePopWindow() and consumes the event,
        // so the activity stays open. Otherwise Back keeps its default behaviour.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && presenter.isPopWindowShown()){
            presenter.togglePopWindow();
            handled = true;
        }else{
            // Any other key, or Back while the popup is closed, goes to the default handling.
            handled = super.onKeyDown(keyCode,event);
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false ;
        // The home arrow finishes the activity even while the popup is open; only Back in
        // onKeyDown closes the popup first.
        if(item.getItemId()==android.R.id.home){
            this.finish();
            handled = true;
        }else{
            handled = super.onOptionsItemSelected(item);
        }
        return  handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action_more item's action view is cast to TextView, so the menu layout must supply
        // one. Tapping it toggles the popup directly and bypasses onOptionsItemSelected. Returning
        // true makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_customer_more,menu);
        MenuItem item = menu.findItem(R.id.action_more);
        TextView tv = (TextView) item.getActionView();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.togglePopWindow();
            }
        });

        return true;
    }
}
