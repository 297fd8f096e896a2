/*
 * A screen for looking up one piece of equipment by scanned code, number or name, then showing the
 * result across six swipeable pages. The EquipmentSearchPresenter created in onCreate drives the
 * screen by calling back into the view methods here: action bar and pager setup, tab colours and
 * backgrounds, pager switching, and the two picker dialogs. Header taps and pager swipes both go
 * through presenter.selectTab. The network calls getEquipmentNum, getEquipmentName and search hand
 * their results to the presenter's on… callbacks through addRequest. A search result reaches the
 * screen in setEquipmentSearchBean, which passes it to all six fragment fields, so initViewpager
 * has to have run first.
 */
package tw.pelrolio.android.ui.Search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.adapter.search.EquipmentNumAdapter;
import tw.pelrolio.android.adapter.search.EquipmentNumListAdapter;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.EquipmentNumView;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentSearchPresenter;
import tw.pelrolio.android.ui.Search.fragment.EquipmentArchivesFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentDeedsFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentMainFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentRepairFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentRoutingFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentStateFragment;
import tw.pelrolio.android.ui.Search.view.EquipmentSearchView;
import tw.pelrolio.android.util.CommonUtils;

@ContentView(R.layout.layout_search_equipment)
public class EquipmentSearchActivity extends BaseActivity implements EquipmentSearchView {

    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;
    @ViewInject(R.id.appbarlayout)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.equi_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbarClose;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_title_close)
    private TextView toolbarTitleClose;
    @ViewInject(R.id.tv_equipment_id)
    private TextView tvEquipmentId;//扫描后结果
    @ViewInject(R.id.tv_equipment_num)
    private TextView tvEquipmentNum;//编码
    @ViewInject(R.id.tv_equipment_state)
    private TextView tvState;//状态信息
    /**
     * The six header labels act as tabs; their text colour and background are set only through the
     * setTv…TextColor and setTv…Backgrund methods, which the presenter calls.
     */
    @ViewInject(R.id.tv_equipment_archives)
    private TextView tvArchives;//档案信息
    @ViewInject(R.id.tv_equipment_routing)
    private TextView tvRouting;//巡检路线
    @ViewInject(R.id.tv_equipment_deeds)
    private TextView tvDeeds;//证件信息
    @ViewInject(R.id.tv_equipment_maintenance_record)
    private TextView tvMaintenanceRecord;//保养详细
    @ViewInject(R.id.tv_equipment_repair_record)
    private TextView tvRepairRecord;//维修记录

    /**
     * Holds the pager pages in the fixed order used by every selectTab index. It is filled in
     * initViewpager.
     */
    private List<Fragment> fragments;
    /**
     * Declared as the EquipmentNumView interface but created as EquipmentSearchPresenter; every
     * user action on this screen is forwarded to it.
     */
    private EquipmentNumView presenter;
    private TabPagerAdapter pagerAdapter;
    /**
     * Both picker adapters are created the first time their dialog opens and reused by later
     * dialogs, so a reopened dialog still shows the last list loaded.
     */
    private EquipmentNumListAdapter equipmentNumAdapter;
    private EquipmentNumAdapter equipmentNameAdapter;
    /**
     * Kept as fields so setEquipmentSearchBean can push a result into each page directly; they
     * stay null until initViewpager runs.
     */
    private EquipmentArchivesFragment baseInfoFragment;
    private EquipmentDeedsFragment deedsFragment;
    private EquipmentMainFragment maintenanceFragment;
    private EquipmentRepairFragment repairFragment;
    private EquipmentStateFragment stateFragment;
    private EquipmentRoutingFragment routingFragment;
    /**
     * Page last requested through switchView; it starts at 0 to match the pager's first page.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be injected before the presenter is created and initialised, because the
        // view methods it can call dereference the injected fields.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new EquipmentSearchPresenter(this);
        presenter.init();
    }

    /**
     * Sets the collapsing toolbar as the action bar and swaps the two titles as the app bar
     * scrolls. With a scroll range of 300, offset 0 shows only the large title, offsets -150 to
     * -299 show both, -300 shows only the small one, and -1 to -149 match no branch, so the titles
     * stay as they were.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbarClose);
        getSupportActionBar().setTitle("");//去掉App Title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置Toolbar左上角按钮
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white); //设置返回按钮的样式
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        toolbarTitle.setText("设备查询");
        toolbarTitleClose.setText("查询结果");
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Each branch compares the current texts first, so setText runs only when the
                // state changes, even though this listener fires on every scroll step.
                if (verticalOffset == 0) {//完全展开状态
                    if (!"".equals(toolbarTitleClose.getText().toString()) || !"设备查询".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("");
                        toolbarTitle.setText("设备查询");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//完全收缩状态
                    if (!"查询结果".equals(toolbarTitleClose.getText().toString()) || !"".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("查询结果");
                        toolbarTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {//收缩超过一半
                    if (!"查询结果".equals(toolbarTitleClose.getText().toString()) || !"设备查询".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("查询结果");
                        toolbarTitle.setText("设备查询");
                    }
                }
            }
        });
    }

    /**
     * Builds the six pages and wires swipes back to the presenter so the highlighted header
     * follows the visible page.
     */
    @Override
    public void initViewpager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        baseInfoFragment = new EquipmentArchivesFragment();
        deedsFragment = new EquipmentDeedsFragment();
        maintenanceFragment = new EquipmentMainFragment();
        repairFragment = new EquipmentRepairFragment();
        stateFragment = new EquipmentStateFragment();
        routingFragment = new EquipmentRoutingFragment();
        // Pager order: 0 EquipmentArchivesFragment, 1 EquipmentStateFragment, 2
        // EquipmentDeedsFragment, 3 EquipmentRoutingFragment, 4 EquipmentMainFragment, 5
        // EquipmentRepairFragment. The page numbers passed to selectTab index into this order.
        fragments.add(baseInfoFragment);
        fragments.add(stateFragment);
        fragments.add(deedsFragment);
        fragments.add(routingFragment);
        fragments.add(maintenanceFragment);
        fragments.add(repairFragment);
        // The adapter is given the fragment manager, the pager and the ordered list.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe is reported as a tab selection, which is the same path a header tap
                // takes.
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count, so with six pages every fragment stays attached when
        // off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Highlights the first header on first display.
        presenter.selectTab(0);
    }

    @Override
    public void setTvArchivesTextColor(int color) {
        tvArchives.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvArchivesBackgrund(int res) {
        tvArchives.setBackgroundResource(res);
    }

    @Override
    public void setTvDeedsTextColor(int color) {
        tvDeeds.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDeedsBackgrund(int res) {
        tvDeeds.setBackgroundResource(res);
    }

    @Override
    public void setTvRoutingTextColor(int color) {
        tvRouting.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRoutingBackgrund(int res) {
        tvRouting.setBackgroundResource(res);
    }

    @Override
    public void setTvRecordTextColor(int color) {
        tvMaintenanceRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRecordBackgrund(int res) {
        tvMaintenanceRecord.setBackgroundResource(res);
    }

    @Override
    public void setTvRepairRecordTextColor(int color) {
        tvRepairRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRepairRecordBackgrund(int res) {
        tvRepairRecord.setBackgroundResource(res);
    }

    /**
     * Moves the pager only when the page differs from currentIndex. For example, with currentIndex
     * 0, switchView(3) animates to page 3 and records 3, and a second switchView(3) does nothing.
     * A page reached by swiping is not recorded here.
     */
    @Override
    public void switchView(int position) {
        if (position != currentIndex) {
            currentIndex = position;
            viewPager.setCurrentItem(position, true);
        }
    }

    /**
     * One handler for every header view. Tab taps become page numbers for presenter.selectTab, and
     * the other views go to their own presenter calls.
     */
    @Event({R.id.tv_equipment_archives, R.id.tv_equipment_deeds,
            R.id.tv_equipment_routing, R.id.tv_equipment_maintenance_record,
            R.id.tv_equipment_repair_record, R.id.iv_equipment_scan,
            R.id.tv_equipment_id, R.id.tv_equipment_num,
            R.id.btn_search, R.id.tv_equipment_state})
    private void onClic(View view) {
        // Header ids map to the pager order: archives 0, state 1, deeds 2, routing 3, maintenance
        // 4, repair 5.
        switch (view.getId()) {
            case R.id.tv_equipment_state:
                presenter.selectTab(1);
                break;
            case R.id.tv_equipment_archives:
                presenter.selectTab(0);
                break;
            case R.id.tv_equipment_routing:
                presenter.selectTab(3);
                break;
            case R.id.tv_equipment_deeds:
                presenter.selectTab(2);
                break;
            case R.id.tv_equipment_maintenance_record:
                presenter.selectTab(4);
                break;
            case R.id.tv_equipment_repair_record:
                presenter.selectTab(5);
                break;
            case R.id.tv_equipment_id:
                presenter.selectEquipmentName();
                break;
            case R.id.tv_equipment_num:
                presenter.selectEquipmentNum();
                break;
            case R.id.btn_search:
                // presenter.search runs before page 0 is selected, so the pager returns to the
                // first page on each search.
                presenter.search();
                presenter.selectTab(0);
                break;
            // 2 is the request code that onActivityResult matches for scan results.
            case R.id.iv_equipment_scan:
                presenter.scan(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void toScanView(int requestCode) {
        // CaptureActivity's result comes back to onActivityResult with this requestCode.
        Intent intent = new Intent(EquipmentSearchActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setTvScanResultText(String text) {
        tvEquipmentId.setText(text);
    }

    /**
     * Opens a new searchable dialog on each call, backed by the shared number adapter. Each edit
     * goes to presenter.loadEquipmentNum, and the rows arrive later through setEquipmentNumList. A
     * tap hands the chosen bean to the presenter and closes the dialog.
     */
    @Override
    public void toSelectEquipmentNum() {
        if (equipmentNumAdapter == null) {
            equipmentNumAdapter = new EquipmentNumListAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_equipment_num, null);

        final EditText searchEditText = (EditText) v.findViewById(R.id.et_text);
        final ImageView cleanIcon = (ImageView) v.findViewById(R.id.iv_clean);
        ListView listView = (ListView) v.findViewById(R.id.lv_list);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();
        //清空text按钮
        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanIcon.setVisibility(View.GONE);
                } else {
                    cleanIcon.setVisibility(View.VISIBLE);
                }
                // Every change is forwarded, including clearing the field, which sends an empty
                // keyword.
                presenter.loadEquipmentNum(s.toString());
            }
        });
        listView.setAdapter(equipmentNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped row is read from the adapter by position, so it matches what the list
                // shows.
                presenter.onEquipmentNumSelected(equipmentNumAdapter.getItemAt(position));

                dialog.dismiss();
            }
        });

    }

    @Override
    public void toSelectEquipmentName() {
        if (equipmentNameAdapter == null) {
            equipmentNameAdapter = new EquipmentNumAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_equipment_num, null);

        final EditText searchEditText = (EditText) v.findViewById(R.id.et_text);
        final ImageView cleanIcon = (ImageView) v.findViewById(R.id.iv_clean);
        ListView listView = (ListView) v.findViewById(R.id.lv_list);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();
        //清空text按钮
        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanIcon.setVisibility(View.GONE);
                } else {
                    cleanIcon.setVisibility(View.VISIBLE);
                }
                // Every change is forwarded to presenter.loadEquipmentName, including the empty
                // string.
                presenter.loadEquipmentName(s.toString());
            }
        });
        listView.setAdapter(equipmentNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen item goes to presenter.onEquipmentNameSelected before the dialog
                // closes.
                presenter.onEquipmentNameSelected(equipmentNameAdapter.getItemAt(position));

                dialog.dismiss();
            }
        });
    }

    /**
     * Number lookup for the picker dialog. The typed response's data goes straight to
     * presenter.onEquipmentNumList. onStart and onFinish are empty, so these per-keystroke
     * requests show no progress indicator.
     */
    @Override
    public void getEquipmentNum(String keyword) {
        addRequest(PropertyApi.searchEquipmentNum(keyword),
                new BaseObserver<BaseResponse<List<EquipmentNumBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<EquipmentNumBean>> response) {
                        handleNumResponse(response);
                    }

                    protected void handleNumResponse(BaseResponse<List<EquipmentNumBean>> response) {
                        presenter.onEquipmentNumList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // On failure a null list is passed, so presenter.onEquipmentNumList has to
                        // accept null.
                        presenter.onEquipmentNumList(null);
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
     * Name lookup that receives the raw body as a String and parses it twice: first the whole body
     * into BaseResponseBean, then the data field's text into a list of EquipmentNumBean.
     */
    @Override
    public void getEquipmentName(String keyword) {
        addRequest(PropertyApi.searchEquipmentName(keyword),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        handleNameResponse(response);
                    }

                    protected void handleNameResponse(String json) {
                        BaseResponseBean bean = new Gson()
                                .fromJson(json, new TypeToken<BaseResponseBean>() {}.getType());
                        // When the result flag is false the presenter is not called, so the dialog
                        // keeps its previous rows.
                        if (bean.isResult()) {
                            List<EquipmentNumBean> list = new Gson()
                                    .fromJson(bean.getData().toString(), new TypeToken<List<EquipmentNumBean>>() {}.getType());
                            presenter.onEquipmentNameList(list);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // On failure a null list is passed, so presenter.onEquipmentNameList has to
                        // accept null.
                        presenter.onEquipmentNameList(null);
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
     * equipmentNumAdapter is created only in toSelectEquipmentNum, so this needs that dialog to
     * have been opened at least once. setEquipmentNameList has the same precondition for
     * toSelectEquipmentName.
     */
    @Override
    public void setEquipmentNumList(List<EquipmentNumBean> list) {
        equipmentNumAdapter.setItems(list);
    }

    @Override
    public void setEquipmentNameList(List<EquipmentNumBean> list) {
        equipmentNameAdapter.setItems(list);
    }


    @Override
    public void setTvEquipmentNumText(String s) {
        tvEquipmentNum.setText(s);
    }

    /**
     * Runs the main equipment search with a progress indicator shown between onStart and onFinish;
     * the outcome is passed to presenter.onEquipmentSearchResult.
     */
    @Override
    public void search(String keyword) {
        addRequest(PropertyApi.searchEquipment(keyword),
                new BaseObserver<BaseResponse<EquipmentSearchBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<EquipmentSearchBean> response) {
                        handleSearchResponse(response);
                    }

                    protected void handleSearchResponse(BaseResponse<EquipmentSearchBean> response) {
                        presenter.onEquipmentSearchResult(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Clears the result through the presenter before showing the failure
                        // message.
                        presenter.onEquipmentSearchResult(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Returns to the first page, then gives the same bean to all six pages: archives and state
     * through loadData, the other four through search.
     */
    @Override
    public void setEquipmentSearchBean(EquipmentSearchBean bean) {
        presenter.selectTab(0);
        baseInfoFragment.loadData(bean);
        deedsFragment.search(bean);
        maintenanceFragment.search(bean);
        repairFragment.search(bean);
        stateFragment.loadData(bean);
        routingFragment.search(bean);//巡检路线
        // Replaces whatever was typed or scanned with the number from the result.
        // A failed search passes null (the tabs above clear themselves on null), so there is no
        // number to show then.
        if (bean != null) tvEquipmentId.setText(bean.getEquipmentNO());//设置二维码结果
    }

    @Override
    public void setTvStateTextColor(int color) {
        tvState.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvStateBackgrund(int res) {
        tvState.setBackgroundResource(res);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the one used for scanning, is handled; other codes fall through
        // with no action.
        switch (requestCode) {
            case 2://扫描结果
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    // CaptureActivity returns the decoded text under the "result" extra.
                    String result = bundle.getString("result");
                    presenter.onScanResult(result);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is the back arrow set in initActionBar, so tapping it closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // Each lifecycle override only logs its own name at error level after calling super.
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

}
