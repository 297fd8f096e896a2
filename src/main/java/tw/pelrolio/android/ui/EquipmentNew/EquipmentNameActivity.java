/*
 * Lists equipment so the user can pick one, while the presenter holds search and paging state.
 * onCreate binds the layout, builds an EquipmentListPresenter and passes it the launch intent. The
 * init methods then wire text edits, the clear button, pull-to-refresh, load-more, row taps and
 * back presses to presenter calls. getEquipment loads one page and hands the parsed rows, or null
 * on failure, to presenter.appendFixings. setResult returns a chosen EquipmentFixingBean to the
 * caller and finishes the screen.
 */
package tw.pelrolio.android.ui.EquipmentNew;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentFixingAdapter;
import tw.pelrolio.android.binding.ScanResultBinding4;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentFixingPresenter;
import tw.pelrolio.android.ui.EquipmentNew.presenter.EquipmentListPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentFixingView;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;

public class EquipmentNameActivity extends BaseActivity implements EquipmentFixingView {

    /**
     * Intent extra key under which setResult returns the chosen bean.
     */
    public static final String FixingBean = "FixingBean";
    public static final String CommId = "commid";
    public static final String mSpaceId = "mSpaceId";
    public static final String mRegionalId = "mRegionalId";
    /**
     * Created once and reused if initRecycleview runs again; setFixngList and addFixngList
     * dereference it, so initRecycleview must run before any rows arrive.
     */
    private EquipmentFixingAdapter adapter;

    /**
     * Set in onCreate; every view method reaches the layout through it, so none of them may run
     * before setContentView.
     */
    private ScanResultBinding4 binding;
    private EquipmentFixingPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_new);
        // Created after the binding, because the listeners and request callbacks below read both
        // fields.
        presenter = new EquipmentListPresenter(this);
        presenter.initIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("设备列表");
    }

    @Override
    public void initRecycleview() {
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        // Keeping the existing adapter keeps its rows when the list is set up again; only the
        // layout manager and click listener are reapplied.
        if (adapter == null) {
            adapter = new EquipmentFixingAdapter(this);
        }
        // A row tap only forwards the bean to presenter.selectFixing; this class hands a bean back
        // to its caller only through setResult.
        adapter.setOnFixingClickListener(new EquipmentFixingAdapter.FixingClickListener() {
            @Override
            public void onFixingClick(EquipmentFixingBean bean) {
                presenter.selectFixing(bean);
            }
        });
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void initOncliclisner() {
        binding.edScanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change sends the whole current text, and since setText also fires this
                // watcher, setEdText from code starts a search too.
                presenter.onSearch(editable.toString());
            }
        });
        binding.imClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear button does not empty the field here. It leaves that to the
                // presenter's onClearSearch.
                presenter.onClearSearch();
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down refresh and onResume share loadFixings, so both reload from the first
                // request the presenter makes.
                presenter.loadFixings();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.onLoadMore();
            }
        });
    }

    @Override
    public void setLoadMore(boolean hasMore) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // The toolbar up arrow takes the same path as the back key in onKeyDown instead of
        // finishing directly.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBack();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // 按下返回键时交给presenter处理
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.onBack();
            // Returning true consumes the key-down, so the activity's own back handling does not
            // run and closing is left to the presenter.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void getEquipment(String commId, String keyword, int pageIndex, int pageSize, String spaceId, String regionalId) {
        // pageIndex and pageSize are passed through unchanged, and results are appended. Paging
        // state lives in the presenter.
        addRequest(PropertyApi.getEquipmentList(commId, keyword, pageIndex, pageSize, spaceId, regionalId), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                // The body is parsed twice: first into the envelope, then its data is turned back
                // into text with toString and parsed as a list of EquipmentFixingBean.
                BaseResponseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When result is false, data is shown as the message and appendFixings is not
                // called, while the failure path below does call it with null.
                if (baseBean.isResult()) {
                    List<EquipmentFixingBean> beans = new Gson().fromJson(baseBean.getData().toString(), new TypeToken<List<EquipmentFixingBean>>() {
                    }.getType());
                    presenter.appendFixings(beans);
                } else {
                    showMsg(baseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMsg) {
                // Null marks a failed page, so appendFixings has to accept null.
                presenter.appendFixings(null);
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Both indicators are stopped on every finish, success or failure, since the
                // request does not record whether a pull or a load-more started it.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    public void setList(List<EquipmentNameBean> names) {

    }

    @Override
    public void setFixngList(List<EquipmentFixingBean> fixings) {
        // Replaces all rows, whereas addFixngList appends a page to those already shown.
        adapter.setFixings(fixings);
    }

    @Override
    public void addFixngList(List<EquipmentFixingBean> fixings) {
        adapter.addFixings(fixings);
    }

    @Override
    public void setTvtitleText(String title) {
        binding.includeTitleBar.tvTitle.setText(title);
    }

    @Override
    public void setResult(EquipmentFixingBean fixingBean) {
        Intent intent = new Intent(this, ReportAcceptActivity.class);
        // Only the extras of a result intent reach the caller's onActivityResult. putExtra
        // accepting the bean means EquipmentFixingBean is Serializable or Parcelable.
        intent.putExtra(FixingBean, fixingBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void exti() {
        finish();
    }

    @Override
    public void isVisible(int visible) {
        // Toggles the clear button only; the value is a View visibility constant such as
        // View.VISIBLE or View.GONE.
        binding.imClean.setVisibility(visible);
    }

    @Override
    public void setEdText(String value) {
        binding.edScanResult.setText(value);
    }

    public void hideEdtext() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(binding.edScanResult.getWindowToken(), 0);
    }

    @Override
    public void setNoContent(int visibility) {
        binding.includeNoContent.rootLayout.setVisibility(visibility);
    }

    public void getFixing(String commId, String spaceId) {
        addRequest(PropertyApi.getFixingList(commId, spaceId), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The cast relies on getFixingList emitting an already typed BaseResponse, whereas
                // getEquipmentList emits a raw string that is parsed by hand.
                handleFixings((BaseResponse<List<EquipmentFixingBean>>) response);
            }

            protected void handleFixings(BaseResponse<List<EquipmentFixingBean>> response) {
                presenter.showFixings(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMsg) {
                // On failure the presenter gets null in place of the list, so showFixings has to
                // accept null.
                presenter.showFixings(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator stays up for the whole request and is hidden in onFinish
                // whatever the outcome.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from
        // another screen, so the list is reloaded each time the screen comes back into view.
        presenter.loadFixings();
    }

}
