/*
 * Customer lookup screen that serves as the view for CustomerSearchPresenter. Every user action
 * goes to the presenter: the search button, tab taps, checkbox filters, pull-to-refresh, scrolling
 * to the bottom, list item taps and picker selections. The presenter then calls back into the view
 * methods here to move the tab cursor, show or hide the classify and exact panels, fill adapters
 * and start requests. Each server call goes through addRequest with a BaseObserver whose onSuccess
 * casts the raw object to the expected BaseResponse type and hands its data to the presenter, so
 * results travel from PropertyApi to the presenter and then to an adapter setter. Four picker
 * dialogs (community, room, telephone, parking) share one layout, and each one refetches
 * suggestions on every keystroke.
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
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustInfoAdapter;
import tw.pelrolio.android.adapter.search.CustomerAdapter;
import tw.pelrolio.android.adapter.search.PlateAdapter;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.adapter.search.TelephoneAdapter;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerSearchPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerSearchView;

/**
 * 客户查询
 */
//查询
//dialog 选择小区    房屋    电话      车位
@ContentView(R.layout.layout_search_customer)
public class CustomerSearchActivity extends BaseActivity implements CustomerAdapter.CustomerActionListener, CustomerSearchView {
    /**
     * Its offset listener in initActionBar switches between the two title TextViews and turns
     * pull-to-refresh on or off.
     */
    @ViewInject(R.id.appbar)
    AppBarLayout appBar;
    //导航条标题1
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    //工具条
    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbar;
    //导航条标题2
    @ViewInject(R.id.toolbar_title_close)
    private TextView toolbarTitleClose;
    //折叠标题栏
    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;
    //nestedscrollview
    @ViewInject(R.id.nsv_main)
    private NestedScrollView scrollView;
    //recyclerview
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    //下拉刷新控件
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;
    /**
     * Created in initPresenter and used by every listener in this class, so no listener may fire
     * before onCreate has run.
     */
    private CustomerSearchPresenter presenter;
    //分类查询
    @ViewInject(R.id.tv_search_classify)
    private TextView classifyTab;
    //精确查询
    @ViewInject(R.id.tv_search_exact)
    private TextView exactTab;
    //tab游标
    @ViewInject(R.id.v_cursor)
    private View cursorView;
    //分类查询组
    @ViewInject(R.id.ll_classify)
    private LinearLayout classifyContainer;
    //精确查询组
    @ViewInject(R.id.ll_exact)
    private LinearLayout exactContainer;
    //欠费
    @ViewInject(R.id.cb_owe)
    private CheckBox oweCheckBox;
    //报事
    @ViewInject(R.id.cb_report)
    private CheckBox reportCheckBox;
    //投诉
    @ViewInject(R.id.cb_complaints)
    private CheckBox complaintsCheckBox;
    //装修
    @ViewInject(R.id.cb_decorate)
    private CheckBox decorateCheckBox;
    //选择内容
    @ViewInject(R.id.tv_select_content)
    private TextView selectContentText;
    //选择合计
    @ViewInject(R.id.tv_Result)
    private TextView resultText;
    /**
     * Set by initCursorPos and multiplied by the tab index in switchView to get the cursor's pixel
     * offset.
     */
    private int cursorWidth;//游标宽度
    /**
     * Index of the tab the cursor currently sits on: 0 for classify and 1 for exact, matching the
     * values the click handler passes to presenter.selectTab. It starts at 0 because the cursor
     * starts at the left edge.
     */
    private int tabIndex = 0;//游标index
    private CustomerAdapter customerListAdapter;//展示查询内容为客户
    //根据小区模糊查询
    private CustInfoAdapter custInfoAdapter;
    /**
     * The room, telephone and plate adapters are also created lazily by their toSelect methods, so
     * their dialogs work even if initAdapter has not run yet.
     */
    private RoomSignAdapter roomSignAdapter;
    private TelephoneAdapter telephoneAdapter;
    private PlateAdapter plateAdapter;

    /**
     * Gates the watcher on selectContentText in initEdContent. The exact-type radio handlers set
     * it to true before calling presenter.selectExactType.
     */
    private boolean textWatchEnabled = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        //初始化注解
        x.view().inject(this);
        //初始化Presenter
        initPresenter();
    }

    /**
     * The presenter receives this activity as its view. The field is assigned before init() runs,
     * so callbacks registered during init that read the presenter field will find it set.
     */
    private void initPresenter() {
        presenter = new CustomerSearchPresenter(this);
        presenter.init();
    }

    /**
     * The action bar title is blanked because the visible titles come from two separate TextViews
     * that the offset listener swaps. The built-in collapsing title is disabled for the same
     * reason.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        //标题
        getSupportActionBar().setTitle("");
        //回退按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //替换图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        //折叠标题关闭
        collapsingToolbar.setTitleEnabled(false);
        //折叠标题在展开时居左
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        //折叠标题在折叠时居左
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        //设置导航条标题1
        toolbarTitle.setText("客户查询");
        //设置导航条标题2
        toolbarTitleClose.setText("查询结果");

        // verticalOffset is 0 when the bar is fully expanded and reaches minus getTotalScrollRange
        // when it is fully collapsed. For example, with a range of 400: an offset of 0 shows
        // "客户查询", -400 shows "查询结果", and -250 falls in the middle branch and passes its halfway
        // test (250 >= 200).
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            //偏移监听用于监听当前的展开状态
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //展开AppBar
                if (verticalOffset == 0) {//展开
                    // The equals checks skip setText when the text already matches, because this
                    // callback fires on every pixel of scrolling.
                    if (!"".equals(toolbarTitleClose.getText().toString()) || !"客户查询".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("");
                        toolbarTitle.setText("客户查询");
                    }
                }
                //关闭AppBar
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//折叠
                    if (!"查询结果".equals(toolbarTitleClose.getText().toString()) || !"".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("查询结果");
                        toolbarTitle.setText("");
                    }
                }
                //中间状态，正在滚动
                else {
                    // The halfway point uses integer division, so a range of 401 gives a threshold
                    // of 200. Below that, the middle branch leaves the titles as they are.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                        if (!"查询结果".equals(toolbarTitleClose.getText().toString()) || !"报事查询".equals(toolbarTitle.getText().toString())) {
                            toolbarTitleClose.setText("查询结果");
                            toolbarTitle.setText("客户查询");
                        }
                    }
                }
                //只有完全展开时才允许下拉刷新
                if (verticalOffset == 0) {
                    // Pull-to-refresh is enabled only at offset 0. Both the collapsed and the
                    // middle branches disable it, so a downward pull inside the scrolled content
                    // cannot start a refresh.
                    refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    refreshLayout.setRefreshEnable(false);
                } else {
                    refreshLayout.setRefreshEnable(false);
                }
            }

        });
    }

    @Override
    public void initCursorPos() {//初始化游标位置
        // Reads the default display's width in pixels. Half of it is the cursor width because
        // there are two tabs, so on a 1080px screen the cursor is 540px wide.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
        cursorWidth = width / 2;//屏幕宽度的一半
        lp.width = cursorWidth;
        cursorView.setLayoutParams(lp);
    }
    @Override
    public void initMaterialRefresh() {//初始化下拉刷新控件
        // The listener set below turns a pull into a fresh search with the same arguments as the
        // search button.
        refreshLayout.setSunStyle(true);//设置太阳
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {//刷新
                // Rebuilds the query from the current checkbox states and the selected content
                // text, exactly as the search button does.
                presenter.search(oweCheckBox.isChecked(), reportCheckBox.isChecked(), complaintsCheckBox.isChecked(), decorateCheckBox.isChecked(), selectContentText.getText().toString());
            }

            // Left empty: paging is driven by the NestedScrollView listener in initRecyclerView,
            // not by this layout's load-more gesture.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
    }

    @Override
    public void setTvSearchClassifyTextColor(int colorRes) {
        // colorRes is a color resource id, which ContextCompat resolves to a color int. The same
        // applies to the exact tab setter below.
        classifyTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvSearchExactTextColor(int colorRes) {
        exactTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void switchView(int tabIndex) {//切换视图
        // Tapping the tab that is already current does nothing, so the animation is not restarted
        // from the same spot.
        if (tabIndex == this.tabIndex) {
            return;
        }
        // The from and to X values are pixel offsets from the cursor's laid-out position, computed
        // before tabIndex is overwritten. With cursorWidth 540, going from tab 0 to tab 1 animates
        // from 0 to 540, and going back animates from 540 to 0.
        TranslateAnimation animation = new TranslateAnimation(cursorWidth * this.tabIndex, cursorWidth * (tabIndex), 0, 0);
        this.tabIndex = tabIndex;
        // The layout position never changes, so without fillAfter the cursor would jump back to
        // the left tab when the animation ends.
        animation.setFillAfter(true);//True:图片停在动画结束位置
        animation.setDuration(300);
        cursorView.startAnimation(animation);
    }

    @Override
    public void initRecyclerView() {
        // This activity is passed as both arguments. It implements CustomerActionListener, whose
        // onCall and onCustomerClick below receive the row actions.
        customerListAdapter = new CustomerAdapter(this,this);
        //线性布局，默认垂直
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //固定大小
        recyclerView.setHasFixedSize(true);
        //默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        //设置适配器
        recyclerView.setAdapter(customerListAdapter);
        //无滑动事件
        recyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off on the RecyclerView, so the outer NestedScrollView does
        // the scrolling and bottom detection happens here. The test is strict equality: with a
        // 3000px child and an 1800px viewport, it fires only when scrollY is exactly 1200.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑到底部时加载更多
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // presenter.hasMore decides whether another page exists. loadMore receives the
                    // same filter arguments as the search button.
                    if (presenter.hasMore()) {//有更多
                        presenter.loadMore(oweCheckBox.isChecked(), reportCheckBox.isChecked(), complaintsCheckBox.isChecked(), decorateCheckBox.isChecked(), selectContentText.getText().toString());
                    }
                }
            }
        });

    }
    //显示客户点击实现接口1
    @Override
    public void onCall(String phone) {
        // The presenter decides what tapping a row's phone action does. showCallDialog below is
        // the confirmation dialog this view offers.
        presenter.callPhone(phone);

    }
    //显示客户点击实现接口2  点击每一项，跳转
    @Override
    public void onCustomerClick(CustomerSearchBean customer) {
        // The presenter receives the tapped row. toCustomerDetail below is the view method that
        // opens the detail screen.
        presenter.openCustomer(customer);
    }

    /**
     * Replaces the adapter contents directly, without going through the presenter.
     */
    public void setTestData(List<CustomerSearchBean> customers){
        customerListAdapter.setCustomers(customers);
    }

    @Override
    public void showCallDialog(final String tel) {//拨号
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        // The number is shown in the prompt so the user can check it before dialling.
        builder.setMessage("拨打:" + tel + "?");

        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials immediately and needs the CALL_PHONE permission, so the
                // permission is checked at tap time before starting it.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                //检查权限
                if (ActivityCompat.checkSelfPermission(CustomerSearchActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //复制到剪切板
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Without the permission, the number is copied to the clipboard under a
                    // plain-text label, and a message tells the user to dial it themselves. The
                    // call intent is not started in this branch.
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", tel);
                    cm.setPrimaryClip(mClipData);

                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");

                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The negative button only dismisses the dialog. Nothing is dialled or copied.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 跳转到客户详情界面
     */
    @Override
    public void toCustomerDetail(CustomerSearchBean customer) {
        // SINGLE_TOP reuses an existing CustomerInfoActivity if one is already on top. The
        // customer is identified by the CustID and CommID extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CustID",customer.getCustID());
        intent.putExtra("CommID",customer.getCommID());
        intent.setClass(this,CustomerInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Begin 搜索相关
     */
    @Override
    public void search(final boolean oweCheckBox, final boolean reportCheckBox, final boolean complaintsCheck, final boolean decorateCheckBox, final int page) {//搜索  更多都调用这个
        // Called for both the first search and later pages, which differ only in page. The four
        // booleans are the checkbox filters, and the result list goes to presenter.onCustomerList.
        addRequest(PropertyApi.getCustomerListAll(oweCheckBox, reportCheckBox, complaintsCheck, decorateCheckBox, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer receives a plain Object, so the response type is asserted here to
                // match what getCustomerListAll returns.
                handleResponse((BaseResponse<List<CustomerSearchBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<CustomerSearchBean>> result) {
                presenter.onCustomerList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {//开始
                // Shows the page-level progress indicator for the duration of the request.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {//结束
                setProgressVisible(false);
                // Stops the pull-to-refresh animation that onRefresh may have started.
                refreshLayout.finishRefresh();
            }
        });
    }
    //获取客户总数
    public void searchSum(final boolean oweCheckBox, final boolean reportCheckBox, final boolean complaintsCheck, final boolean decorateCheckBox, final int page) {
        // Fetches the total count for the same filters and page.
        addRequest(PropertyApi.getCustomerListAllCount(oweCheckBox, reportCheckBox, complaintsCheck, decorateCheckBox,page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<String>) o);
            }

            protected void handleResponse(BaseResponse<String> result) {
                // When isResult is true, the data string is the count and goes to
                // presenter.showCount. Otherwise the same data field holds a message that is shown
                // to the user.
                if (result.isResult()) {
                    presenter.showCount(result.getData());
                } else {
                    showMsg(result.getData());
                }
            }

            // A failed count request shows nothing. Only the indicators are reset in onFinish.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

                // Both the refresh and load-more indicators are stopped, whichever one started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Lets the presenter stop both indicators without making a request.
     */
    @Override
    public void custfinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshLoadMore();
    }

    /**
     * Begin DialogAdapter相关
     */
    @Override
    public void initAdapter() {
        // Each picker dialog's ListView is bound to one of these adapters, and the setCustList,
        // setRoosmign, setTelephone and setPlate methods refill them.
        custInfoAdapter = new CustInfoAdapter(this);
        roomSignAdapter = new RoomSignAdapter(this);
        telephoneAdapter = new TelephoneAdapter(this);
        plateAdapter = new PlateAdapter(this);
    }

    /**
     * Begin 精确查询相关
     */
    @Override
    public void initEdContent() {
        //对selectContentText添加文本变化监听
        selectContentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextWatcher callbacks also fire on setText from code, so setTvClean and
                // setTvContentText pass through here as well. While textWatchEnabled is true,
                // every change goes to presenter.loadChoices.
                if (textWatchEnabled) {
                    // The current text of the selected-content field is forwarded, not the
                    // Editable passed in, so the presenter always receives the full value.
                    presenter.loadChoices(selectContentText.getText().toString());
                } else {
                    // Logged when the gate is off, and the presenter is not asked for choices.
                    Log.e("xxx", "ccc");
                }
            }
        });

    }

    @Override
    public void setTvClean() {
        // Setting empty text also passes through the watcher in initEdContent.
        selectContentText.setText("");
    }

    @Override
    public void exactSearch(int type, String content) {
        // type and content come from the exact-search panel. This request has no page argument, so
        // its results arrive in a single response.
        addRequest(PropertyApi.getCustomerList(type, content), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<CustomerSearchBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<CustomerSearchBean>> result) {
                // The same presenter callback receives both exact-search results and classify
                // results.
                presenter.onCustomerList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                // Both indicators are stopped, matching searchSum and custfinish.
                refreshLayout.finishRefreshLoadMore();
            }
        });

    }

    @Override
    public void addCustomerList(List<CustomerSearchBean> customers) {
        // Appends to the current list, for a following page. setCustomerList below replaces the
        // whole list instead.
        customerListAdapter.addCustomers(customers);
    }

    @Override
    public void setCustomerList(List<CustomerSearchBean> customers) {
        customerListAdapter.setCustomers(customers);
    }

    public void setTvSelectContentHintText(String text) {
        // Only the placeholder shown while the field is empty changes. The text and the watcher
        // are left alone.
        selectContentText.setHint(text);
    }


    /**
     * Begin 点击放大镜触发
     */

    @Override
    public void toSelectCust() {//点击弹出对话框，选择小区
        // An empty fragment with type 1 is fetched first, so suggestions start loading as the
        // dialog opens. The response goes to presenter.onCustInfoList, and setCustList fills the
        // custInfoAdapter that this dialog's list shows.
        getSelectCustList(1, "");//显示小区对话框
        //获取
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // All four pickers inflate the same dialog_select_park_num layout with a null root. The
        // clear icon, the input field and the list are looked up inside the inflated view, not the
        // activity.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView img_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(custInfoAdapter);
        // Setting a custom body view replaces the usual message and list areas of the AlertDialog.
        builder.setView(view);//此处并非setContextView
        final AlertDialog dialog = builder.create();
        dialog.show();
        //输入框清除
        img_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清空搜索
                // Clearing the text also fires afterTextChanged below, which re-requests the
                // unfiltered list with an empty fragment.
                editText.setText("");
            }
        });
        //输入框查询
        //对editText添加文本变化监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a new fuzzy query with the fixed type code 1 and the whole
                // current text.
                getSelectCustList(1, s.toString());
            }
        });
        //对listView添加点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter by the clicked position. The presenter handles
                // the selection before the dialog is dismissed.
                presenter.onCustInfoSelected(custInfoAdapter.getCustInfoAt(position));
                dialog.dismiss();
            }
        });


    }

    @Override
    public void toSelectRoomSign() {//房屋
        // Created here if initAdapter has not run, so the ListView below is never given a null
        // adapter.
        if (roomSignAdapter == null) {
            roomSignAdapter = new RoomSignAdapter(this);
        }
        // The room picker uses type code 2 for both the initial empty query and each keystroke,
        // just as the community picker uses 1.
        getSelectRoomSign(2, "");//显示房号对话框
        //获取
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView img_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(roomSignAdapter);
        builder.setView(view);//此处并非setContextView
        final AlertDialog dialog = builder.create();
        dialog.show();
        //输入框清除
        img_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清空搜索
                editText.setText("");
            }
        });
        //输入框查询
        //对editText添加文本变化监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the room query with the current text.
                getSelectRoomSign(2, s.toString());
            }
        });
        //对listView添加点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getRoomSignAt picks the row by position, and the dialog closes once the
                // presenter has it.
                presenter.onRoomSignSelected(roomSignAdapter.getRoomSignAt(position));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void toSelectTelephone() {//电话
        // Lazily created here too, for the same reason as in toSelectRoomSign.
        if (telephoneAdapter == null) {
            telephoneAdapter = new TelephoneAdapter(this);
        }
        // The telephone picker uses type code 3 for its initial and per-keystroke queries.
        getSelectTelephone(3, "");//显示电话对话框
        //获取
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView img_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(telephoneAdapter);
        builder.setView(view);//此处并非setContextView
        final AlertDialog dialog = builder.create();
        dialog.show();
        //输入框清除
        img_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清空搜索
                editText.setText("");
            }
        });
        //输入框查询
        //对editText添加文本变化监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the telephone query with the full text.
                getSelectTelephone(3, s.toString());
            }
        });
        //对listView添加点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected telephone row goes to the presenter, then the dialog closes.
                presenter.onTelephoneSelected(telephoneAdapter.getTelephoneAt(position));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void toSelectPlate() {//车位
        // Lazily created, like the other picker adapters.
        if (plateAdapter == null) {
            plateAdapter = new PlateAdapter(this);
        }
        // The parking picker uses type code 4 for its initial and per-keystroke queries.
        getSelectPlate(4, "");//显示车位对话框
        //获取
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView img_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(plateAdapter);
        builder.setView(view);//此处并非setContextView
        final AlertDialog dialog = builder.create();
        dialog.show();
        //输入框清除
        img_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清空搜索
                editText.setText("");
            }
        });
        //输入框查询
        //对editText添加文本变化监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the parking query with the current text.
                getSelectPlate(4, s.toString());
            }
        });
        //对listView添加点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This adapter's accessor is getPlate, not a getXAt name like the others. It still
                // reads the row by position.
                presenter.onPlateSelected(plateAdapter.getPlate(position));
                dialog.dismiss();
            }
        });

    }


    //模糊查询小区
    @Override
    public void getSelectCustList(final int type, String frag) {//获取小区
        // frag is the partial text typed in the dialog, and type selects what kind of record the
        // server matches.
        addRequest(PropertyApi.searchCustInfo(type, frag), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<CustInfoBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<CustInfoBean>> result) {
                presenter.onCustInfoList(result.getData());
                presenter.onCustInfoList(result.getData());
                presenter.onCustInfoList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            // onStart and onFinish are empty, so suggestion fetches show no page progress
            // indicator while the user types.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    //模糊查询房屋
    @Override
    public void getSelectRoomSign(int type, String frag) {
        // The room query follows the same pattern: the list goes to presenter.onRoomSignList and
        // errors are shown as messages.
        addRequest(PropertyApi.searchRoomSign(type, frag), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<RoomSignBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<RoomSignBean>> result) {
                presenter.onRoomSignList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            // No progress indicator is shown for room suggestions.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getSelectTelephone(int type, String frag) {
        // The telephone suggestions go to presenter.onTelephoneList, and failures show the
        // message.
        addRequest(PropertyApi.searchTelephone(type, frag), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<TelephoneBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<TelephoneBean>> result) {
                presenter.onTelephoneList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getSelectPlate(int type, String frag) {
        // The parking suggestions go to presenter.onPlateList, and failures show the message.
        addRequest(PropertyApi.searchPlate(type, frag), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<PlateBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<PlateBean>> result) {
                presenter.onPlateList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * Begin 刷新适配器
     */
    @Override
    public void setCustList(List<CustInfoBean> list) {
        // Replaces the rows of the community picker's list. The room, telephone and plate setters
        // below do the same for their own adapters.
        custInfoAdapter.setCustInfos(list);
    }

    @Override
    public void setRoosmign(List<RoomSignBean> list) {
        // Fills the adapter that the room picker dialog's ListView is bound to.
        roomSignAdapter.setRoomSigns(list);
    }

    @Override
    public void setTelephone(List<TelephoneBean> list) {
        // Fills the telephone picker's adapter.
        telephoneAdapter.setTelephones(list);
    }

    @Override
    public void setPlate(List<PlateBean> list) {
        // Fills the parking picker's adapter.
        plateAdapter.setPlateList(list);
    }

    @Override
    public void setTvContentText(String text) {
        // Setting the text from code also runs the watcher in initEdContent.
        selectContentText.setText(text);
    }

    @Override
    public void setResuleText(String text) {
        // Shows the text the presenter prepares for the result line.
        resultText.setText(text);
    }

    @Override
    public void setLlSearchClassifyVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through. The exact panel setter below works the same way.
        classifyContainer.setVisibility(visible);
    }

    @Override
    public void setLlSearchExactVisible(int visible) {
        exactContainer.setVisibility(visible);
    }
    //搜索按钮

    /**
     * Begin 所有点击事件的注解等同于setOnclickListener(new View.OnclickListener(){})的复写等同于onClick 导包org.xutils.view.annotation.Event;
     */
    @Event(value = {R.id.btn_search,
                    R.id.tv_search_classify,
                    R.id.tv_search_exact,
                    R.id.tv_select_content})
    private void click(View v) {
        // The search button runs the full search with the current filters. The two tabs select
        // index 0 or 1, and tapping the content field lets the presenter decide which picker or
        // action follows.
        switch (v.getId()) {
            case R.id.btn_search://搜索
                presenter.search(oweCheckBox.isChecked(), reportCheckBox.isChecked(), complaintsCheckBox.isChecked(), decorateCheckBox.isChecked(), selectContentText.getText().toString());
                break;
            case R.id.tv_search_classify:
                presenter.selectTab(0);
                break;
            case R.id.tv_search_exact:
                presenter.selectTab(1);
                break;
            case R.id.tv_select_content:
                presenter.selectContent();
                break;
        }
    }
    /**
     * Each radio button re-enables the content watcher, then passes an index from 0 to 3 (name,
     * room, mobile, car, as the log labels show) to presenter.selectExactType.
     */
    @Event(value = {  R.id.rb_conclusion_name ,
                R.id.rb_conclusion_room_sign,
                R.id.rb_conclusion_mobile,
                R.id.rb_conclusion_car })
    private void Onclic(View v) {
        switch (v.getId()) {

            case R.id.rb_conclusion_name:
                Log.e("sss","姓名");
                textWatchEnabled = true;
                presenter.selectExactType(0);
                break;
            case R.id.rb_conclusion_room_sign:
                Log.e("sss","房屋");
                textWatchEnabled = true;
                presenter.selectExactType(1);
                break;
            case R.id.rb_conclusion_mobile:
                Log.e("sss","电话");
                textWatchEnabled = true;
                presenter.selectExactType(2);
                break;
            case R.id.rb_conclusion_car:
                Log.e("sss","车位");
                textWatchEnabled = true;
                presenter.selectExactType(3);
                break;
        }
    }

    /**
     * End 工具条回退按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in initActionBar, and tapping it closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 生命周期
     */
    @Override
    protected void onStart() {
        // The lifecycle overrides below only call through to the superclass and log the callback
        // name.
        super.onStart();
        Log.e("onStart","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }
}
