/*
 * A screen for choosing a report-and-repair fee project. Items are loaded either for a given
 * customer and room or as a full list, shown in a RecyclerView, and the chosen bean is returned to
 * the calling activity. The presenter is built in onCreate and given the launching Intent. Item
 * clicks, dialog choices, Up and Back are all routed to it. Network results also pass through
 * presenter.showProjects rather than going straight to the adapter, so the list view is filled
 * only through setReportServiceFeeProjectList.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ServiceFeeProjectAdapter;
import tw.pelrolio.android.binding.RecyclerPageBinding;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportServiceFeePresenter;
import tw.pelrolio.android.ui.Report.contract.ServiceFeeProjectView;

/**
 * 报事报修费用项目列表
 */
public class ReportServiceFeeProjectSelectActivity extends BaseActivity implements ServiceFeeProjectAdapter.ProjectSelectListener, ServiceFeeProjectView {

    /**
     * Extra key under which onSelect returns the chosen bean with RESULT_OK, for a caller that
     * launched this screen for a result.
     */
    public static final String result_report_service_fee_project_bean = "result_report_service_fee_project_bean";

    public static final String IsLinePayment = "IsLinePayment";
    public static final String CustID = "mCustID";
    public static final String RoomId = "mRoomId";
    private RecyclerPageBinding binding;

    private ServiceFeeProjectAdapter adapter;

    private tw.pelrolio.android.ui.Report.presenter.ServiceFeeProjectView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before the presenter is created and handed the Intent, since the
        // view methods below read binding or adapter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_service_fee_project_select);
        presenter = new ReportServiceFeePresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked because the visible title is the custom TextView in
        // the title bar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("费用项目选择");
    }

    @Override
    public void initRecyclerView() {
        // adapter is created only here, so setReportServiceFeeProjectList must not run before
        // initRecyclerView, or it would hit a null adapter.
        adapter = new ServiceFeeProjectAdapter(this, this);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.mainRecycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainRecycler.setAdapter(adapter);
    }

    @Override
    public void getLinePaymentFeeProject(String customerId, String roomId) {
        // addRequest ties the call to the progress indicator: onStart shows it and onFinish hides
        // it.
        addRequest(PropertyApi.getCostList(customerId, roomId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer receives an untyped Object, which is cast to a raw BaseResponse and
                // passed to the typed overload, so the list's element type is not checked at this
                // point.
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<ReportServiceFeeProjectBean>> response) {
                // 拿到数据以后交给presenter 显示列表
                presenter.showProjects(response.getData());

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures only show the message; the current list is left as it was.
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

    @Override
    public void getReportServiceFeeProject() {

        // Same flow as the customer and room request, but with no filter arguments.
        addRequest(PropertyApi.getFeeProjects(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<ReportServiceFeeProjectBean>> response) {
                // 拿到数据以后交给presenter 显示列表
                presenter.showProjects(response.getData());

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
            }
        });

    }

    @Override
    public void setNoContentVisible(int visibility) {

    }

    @Override
    public void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> projects) {

        // Replaces the adapter's contents with the list the presenter passes down.
        adapter.setData(projects);

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onSelect(ReportServiceFeeProjectBean projectBean) {

        Intent data = new Intent();
        // putExtra with a bean requires the bean to be Serializable or Parcelable.
        data.putExtra(result_report_service_fee_project_bean, projectBean);
        // The caller receives RESULT_OK together with the bean before the activity finishes.
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void showSelectDialog(final ReportServiceFeeProjectBean projectBean, boolean hasNext) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
        // This button is always offered and returns the bean at once through onSelect.
        builder.setNegativeButton("选择此项", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSelect(projectBean);
            }
        });
        // When hasNext is false, the dialog only offers selecting the current project.
        if (hasNext) {
            builder.setPositiveButton("继续下一级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Hands the bean back to the presenter with true, to open its next level
                    // instead of returning a result.
                    presenter.showProjectSelection(projectBean, true);
                }
            });
        }


        builder.create().show();

    }

    @Override
    public void setTitle(String title) {
        // This overload writes to the custom title TextView, not to the action bar title blanked
        // in initActionBar.
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void OnItemClick(ReportServiceFeeProjectBean bean) {

        // The click is not turned into a selection here; the presenter decides what showing this
        // bean means.
        presenter.showProject(bean);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true keeps the default Up handling from also closing the screen, so the
            // presenter controls back navigation.
            presenter.back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed the same way as Up, so both go through presenter.back().
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.back();
            // Returning true stops the default Back action from finishing the activity, so the
            // screen closes only when finish is reached, for example through exit or onSelect.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
