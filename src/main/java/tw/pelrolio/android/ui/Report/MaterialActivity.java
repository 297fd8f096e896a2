/*
 * Screen listing the materials recorded against one incident. onCreate binds the layout, builds
 * MaterialPresenterImpl and hands it the launching Intent. Every resume and pull-to-refresh asks
 * the presenter for the list through loadMaterialList. getIncidentMaterialList sends the request
 * through addRequest and passes the response data back to presenter.showMaterials. The init
 * methods, setList, setVisible and setAddVisible are IncidentMaterialView callbacks that this
 * class never calls itself.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.MaterialAdapter;
import tw.pelrolio.android.binding.FreshFabBinding;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.IncidentMaterialView;
import tw.pelrolio.android.ui.Report.presenter.MaterialListView;
import tw.pelrolio.android.ui.Report.presenter2.MaterialPresenterImpl;

public class MaterialActivity extends BaseActivity implements IncidentMaterialView {
    /**
     * Intent extra key names kept public so other code can use the same spellings; this class
     * reads no extras itself but passes the whole Intent to the presenter.
     */
    public static String ReportDealDetailBean = "ReportDealDetailBean";

    public static String CommId = "CommId";

    public static String IsAdd = "IsAdd";

    private MaterialAdapter adapter;

    private FreshFabBinding binding;

    /**
     * Typed as MaterialListView but built as MaterialPresenterImpl in onCreate; loads and the add
     * action are routed through it.
     */
    private MaterialListView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set before the presenter is built and given the Intent, because every view
        // callback the presenter may call from handleIntent reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_material);
        presenter = new MaterialPresenterImpl(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBarBinding.toolbar);
        // The toolbar's own title is cleared so that only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home-up arrow is handled in onOptionsItemSelected, where it finishes the screen.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBarBinding.tvTitle.setText("物资情况");
    }

    @Override
    public void initRecycleView() {
        adapter = new MaterialAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list view
        // itself, so it can skip a full layout pass.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reloads the whole list; the refresh spinner is stopped in the
                // request's onFinish in getIncidentMaterialList.
                presenter.loadMaterialList();
            }
        });
    }

    @Override
    public void initListener() {
        binding.addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button only notifies the presenter; whether the button shows at all is
                // set through setAddVisible.
                presenter.toCheckOut();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getIncidentMaterialList(String commId, String incidentId) {
        // addRequest, from BaseActivity, runs the call with this observer; onStart shows the
        // progress indicator and onFinish hides it again and ends any pull-to-refresh animation.
        addRequest(PropertyApi.getIncidentMaterialList(commId, incidentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The raw Object is cast to BaseResponse and passed to the typed helper; the list
                // type inside is not checked at runtime, since generics are erased.
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<MaterialBean>> response) {
                // getData() is handed over as is, so a null or empty list reaches the presenter
                // unchanged.
                presenter.showMaterials(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // Only the error message is shown; the adapter keeps whatever list it showed
                // before.
                MaterialActivity.this.showMsg(message);
            }

            @Override
            protected void onStart() {
                MaterialActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                MaterialActivity.this.setProgressVisible(false);
                // Without finishRefresh, a pull started by the refresh listener would keep its
                // header spinning after the data arrived.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setVisible(int visible) {
        // Toggles the no-content placeholder; visible is a View visibility constant passed
        // straight to setVisibility.
        binding.noContentBinding.rootLayout.setVisibility(visible);
    }

    @Override
    public void toReportLyLcActivity(String commId, String incidentId, String incidentNum) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses ReportLyLcActivity if it is already on top instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MaterialActivity.this, ReportLyLcActivity.class);
        // These extra keys are lower-case strings, unlike the CommId constant above, so the
        // receiving screen must read these exact names.
        intent.putExtra("commId", commId);
        intent.putExtra("incidentId", incidentId);
        intent.putExtra("incidentNum", incidentNum);
        MaterialActivity.this.startActivity(intent);
    }

    @Override
    public void setAddVisible(int visible) {
        binding.addFab.setVisibility(visible);
    }

    @Override
    public void setList(List<MaterialBean> materials) {
        // Replaces the adapter's data; initRecycleView must have run first, or adapter is still
        // null.
        adapter.setMaterials(materials);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow closes the screen; any other item falls through to the base
            // class.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume fetches the list on first show and again whenever the user returns
        // from any screen opened from here, so changes made there appear.
        presenter.loadMaterialList();
    }

}
