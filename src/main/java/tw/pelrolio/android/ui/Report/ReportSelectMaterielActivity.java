/*
 * Lists materials page by page and returns the one picked, with a quantity, to the caller. Refresh
 * and load-more gestures go to MaterialCheckOutPresenter. getIncidentMaterialCheckOutList fetches
 * a page, and setList or addList shows it. Tapping a material goes to presenter.selectMaterial.
 * showNumberDialog asks for a quantity, the trimmed input goes to presenter.onQuantityEntered, and
 * setResult(bean, number) returns both values. The dialog field links those last two steps.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.material.MaterialTypeAdapter;
import tw.pelrolio.android.binding.InputDialogBinding;
import tw.pelrolio.android.binding.RefreshListBinding2;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.MaterialCheckOutView;
import tw.pelrolio.android.ui.Report.presenter.MaterialTypeView;
import tw.pelrolio.android.ui.Report.presenter2.MaterialCheckOutPresenter;

public class ReportSelectMaterielActivity extends BaseActivity
        implements MaterialTypeAdapter.MaterialClickListener, MaterialCheckOutView {
    /**
     * Extra key names; commId, Id and SortCode are not read in this class, while MaterialTypeBean
     * and NumBer key the returned result.
     */
    public static final String commId = "commId";
    public static final String Id = "id";
    public static final String SortCode = "sortCode";
    public static final String NumBer = "number";
    public static final String MaterialTypeBean = "MaterialTypeBean";
    private MaterialTypeView presenter;
    private RefreshListBinding2 binding;
    private MaterialTypeAdapter adapter;
    /**
     * Holds the most recent quantity dialog; setResult dismisses it, so setResult relies on
     * showNumberDialog having created it first.
     */
    private AlertDialog dialog;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_materiel);
        presenter = new MaterialCheckOutPresenter(this);
        presenter.handleIntent(getIntent());
    }

    /**
     * 初始化ActionBar
     */
    @Override public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleText.setText("选择物资");
    }

    /**
     * 初始化RecycleView
     */
    @Override public void initRecycleView() {
        adapter = new MaterialTypeAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化RefreshListView
     */
    @Override public void initOnRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override public void onRefresh(MaterialRefreshLayout refreshLayout) {
                presenter.refresh();
            }

            // Runs the listener's base load-more first, then asks the presenter for the next page.
            @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    /**
     * 按住返回键操作
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *  获取领料出库申请详情列表
     */
    @Override public void getIncidentMaterialCheckOutList(String commId, String wareHouseId,
        String sortCode, int pageIndex,int pageSize) {
        // pageIndex and pageSize are passed through unchanged; the result list goes to the presenter.
        addRequest(PropertyApi.getIncidentMaterialCheckOutList(commId, wareHouseId, sortCode, pageIndex
                ,  pageSize),
            new BaseObserver<BaseResponse<List<MaterialTypeBean>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<MaterialTypeBean>> response) {
                    handleResponse(response);
                }

                protected void handleResponse(BaseResponse<List<MaterialTypeBean>> response) {
                    presenter.showMaterialTypes(response.getData());
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    // Only the message is shown on failure, and the current list is left as it
                    // was.
                    showMsg(msg);
                }

                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                    // Both indicators are stopped whatever the outcome, since the same request
                    // serves both the refresh and the load-more gesture.
                    binding.refreshLayout.finishRefreshLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            });
    }

    /**
     * 更新adapter
     */
    @Override public void setList(List<MaterialTypeBean> materials) {
        // Replaces the adapter contents through setMaterialTypes, whereas addList goes through
        // appendMaterialTypes; for example, page two is appended below page one.
        adapter.setMaterialTypes(materials);
    }

    /**
     * 拼接更新adapter
     */
    @Override public void addList(List<MaterialTypeBean> materials) {
        adapter.appendMaterialTypes(materials);
    }

    /**
     * 物资点击事件
     */
    @Override public void onClick(MaterialTypeBean data) {
        presenter.selectMaterial(data);
    }

    /**
     * 弹出输入数量Dialog
     */
    @Override public void showNumberDialog(final int current) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReportSelectMaterielActivity.this);
        final InputDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(dialogBinding.getRoot());
        // A new dialog is built on every call and replaces the field.
        dialog = builder.create();
        // The hint shows the upper bound; for example, current 12 shows "<=12". The dialog does
        // not enforce it and only trims the text before handing it to the presenter.
        dialogBinding.etContent.setHint("<=" + current);
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.onQuantityEntered(dialogBinding.etContent.getText().toString().trim());
            }
        });
        dialog.show();
    }

    /**
     * 数量输入成功回调
     */
    @Override public void setResult(MaterialTypeBean material, int number) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(MaterialTypeBean, material);
        intent.putExtra(ReportSelectMaterielActivity.NumBer, number);
        setResult(RESULT_OK, intent);
        // finish waits half a second after the dialog is dismissed.
        x.task().postDelayed(new Runnable() {
            @Override public void run() {
                finish();
            }
        }, 500);
    }

}
