/*
 * Lets the user pick a warehouse from a list, possibly stepping down through nested levels, and
 * returns the choice to the calling screen as an activity result. onCreate binds the layout,
 * builds ReportDepotPresenter around this activity and passes it the launch intent. The activity
 * implements the contract DepotView so the presenter can drive it: loading the warehouse list,
 * filling the adapter, asking whether to descend, and finishing. Taps on list rows, Home and Back
 * are all forwarded to the presenter rather than handled here.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportDepotAdapter;
import tw.pelrolio.android.binding.RecyclerViewBinding;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.DepotView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDepotPresenter;

public class ReportDepotActivity extends BaseActivity implements ReportDepotAdapter.DepotClickListener, DepotView {


    public final static String CommId = "commId";
    /**
     * Extra key under which setResult stores the chosen ReportDepotBean in the result intent, so
     * the caller must read the result back with this same key.
     */
    public static final String ReportDepotBean = "ReportDepotBean";

    private RecyclerViewBinding binding;
    /**
     * Typed by the DepotView interface from the presenter package, which is a different type from
     * the contract DepotView this activity implements.
     */
    private tw.pelrolio.android.ui.Report.presenter.DepotView presenter;
    private ReportDepotAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_depot);
        presenter = new ReportDepotPresenter(this);
        // The whole launch intent is handed over, so any extras it carries are read by the
        // presenter, not by this activity.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // 去掉默认Title显示
        getSupportActionBar().setTitle("");
        // 添加默认的返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("选择仓库");
    }

    @Override
    public void initRecycleView() {
        adapter = new ReportDepotAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void getIncidentMaterialWareHouseList(String commId) {
        // Progress is shown in onStart and hidden in onFinish. On success the data list goes to
        // presenter.setDepotList, and on failure the message string s is shown to the user.
        addRequest(PropertyApi.getIncidentMaterialWareHouseList(commId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<ReportDepotBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<ReportDepotBean>> response) {
                // getData() is passed on unchecked, so the presenter decides what to do with an
                // empty or null list before anything reaches setList.
                presenter.setDepotList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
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

    @Override
    public void setList(List<ReportDepotBean> depots) {
        adapter.setItems(depots);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * This one-argument method overloads Activity.setResult. The call below is the two-argument
     * framework version, not a recursive call, and it must run before finish() for the result to
     * reach the caller.
     */
    @Override
    public void setResult(ReportDepotBean depotBean) {
        Intent intent = new Intent();
        intent.putExtra(ReportDepotBean, depotBean);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void dialogNext(final ReportDepotBean depotBean, final List<ReportDepotBean> childs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否进入下一级");
        builder.setCancelable(true);
        builder.setNegativeButton("选本级",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(depotBean);
                        builder.create().dismiss();
                    }

                });

        builder.setPositiveButton("进入下一级",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.showNextLevel(childs);
                        builder.create().dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home does not finish directly. Like back, it goes through presenter.back, so both
        // exits follow one path.
        if (item.getItemId() == android.R.id.home) {
            presenter.back();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the presenter calls exit or
        // setResult.
        presenter.back();
    }

    @Override
    public void onClick(ReportDepotBean depotBean) {
        presenter.onDepotClick(depotBean);
    }
}
