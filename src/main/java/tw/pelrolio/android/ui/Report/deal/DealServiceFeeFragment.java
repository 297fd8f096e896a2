/*
 * Lists the service fees charged against one incident, and lets the user add or delete fees. The
 * view is built with xUtils injection through the BaseFragment hooks createContentView,
 * initArguments and initView, and ReportDetailPresenter drives it through the ServiceFeeListView
 * callbacks. The whole list is fetched in one request, with no paging, and is reloaded on resume
 * and after a delete. Adding a fee opens ReportDealServiceFeeAddActivity with request code 51.
 * Amount changes are reported to the host ReportDealDetailActivity, through addAmount and
 * subtractAmount, so the host's total follows the list.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportServiceFeeAdapter;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.contract.ServiceFeeListView;
import tw.pelrolio.android.ui.Report.presenter.ServiceFeeView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDetailPresenter;
import tw.pelrolio.android.util.ConfirmDialog;

/**
 * The layout named here is the one that x.view().inject inflates in createContentView.
 */
@ContentView(R.layout.fragment_report_deal_service_fee)
public class DealServiceFeeFragment extends BaseFragment implements ReportServiceFeeAdapter.ServiceFeeClickListener, ServiceFeeListView {


    /**
     * These view fields are filled by xUtils during createContentView and stay null until then.
     */
    @ViewInject(R.id.fab_add)
    private FloatingActionButton addButton;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;


    private ReportServiceFeeAdapter adapter;
    private ServiceFeeView presenter;

    /**
     * xUtils binds this private method to fab_add, and the switch acts only on that id.
     */
    @Event(R.id.fab_add)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                presenter.onAddFeeClick();
                break;
            default:
                break;

        }

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The inject call inflates the layout and also fills the @ViewInject fields and @Event
        // handlers in one step.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // The presenter is created here, and the public entry points of this fragment forward to
        // it, so they depend on this hook having run.
        presenter = new ReportDetailPresenter(this);
        presenter.init();
    }

    public void showDealDetail(String commId, ReportDealDetailBean detail, boolean canAdd) {
        presenter.setDetail(commId, detail, canAdd);
    }

    @Override
    public void initView() {
        // The fragment passes itself as the click listener, so a row tap reaches onItemClick.
        adapter = new ReportServiceFeeAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getServiceFeeList(String incidentId, String commId) {
        // The parameters arrive as incidentId then commId, and are passed to the API in the
        // opposite order.
        addRequest(PropertyApi.getIncidentServiceList(commId, incidentId), new
                BaseObserver<BaseResponse<List<ReportServiceFeeBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<ReportServiceFeeBean>> response) {
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<List<ReportServiceFeeBean>>
                                                          response) {
                        presenter.onServiceFeeListLoaded(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Null is reported on failure so the presenter can finish its load step,
                        // and the error text is then shown.
                        presenter.onServiceFeeListLoaded(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        ((BaseActivity) getActivity()).setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        ((BaseActivity) getActivity()).setProgressVisible(false);
                    }
                });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        noContentLayout.setVisibility(visibility);
    }

    @Override
    public void toAddServiceFee(String customId, String roomId, String incidentId, String
            meterId, String commId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealServiceFeeAddActivity.class);
        // These extra keys are what the add screen reads; meterId goes under
        // "param_coordinate_num".
        intent.putExtra("param_cust_id", customId);
        intent.putExtra("param_room_id", roomId);
        intent.putExtra("param_incident_id", incidentId);
        intent.putExtra("param_coordinate_num", meterId);
        intent.putExtra("commId", commId);
        // Request code 51 is matched in onActivityResult to pick up the added amount.
        startActivityForResult(intent, 51);
    }

    @Override
    public void delServiceFee(String commId, String feeId, double amount) {
        // The delete call returns a raw JSON string, which handleResult parses by hand rather than
        // through BaseResponse.
        addRequest(PropertyApi.deleteIncidentFees(feeId, commId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                handleResult(jsonStr);
            }

            protected void handleResult(String jsonStr) {
                try {
                    // The reply must be an object with a boolean "Result" and a string "data"; the
                    // data text is shown whether or not the delete succeeded.
                    JSONObject json = new JSONObject(jsonStr);
                    boolean result = json.getBoolean("Result");
                    String data = json.getString("data");
                    showMsg(data);
                    if (result) {
                        // Calling onResume directly reruns presenter.loadServiceFeeList, the same step a
                        // real resume takes. The host must be a ReportDealDetailActivity, which is
                        // given the deleted fee's amount.
                        DealServiceFeeFragment.this.onResume();
                        ((ReportDealDetailActivity) getActivity()).subtractAmount(amount);
                    }
                } catch (JSONException e) {
                    // A missing key or a reply that is not JSON lands here and shows a fixed
                    // failure message instead of the server's text.
                    showMsg("操作失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    @Override
    public void setOperateEnable(boolean enable) {
        // Shows or hides the per-row action controls in the adapter.
        adapter.setActionVisible(enable);
    }

    @Override
    public void setEditable(boolean editable) {
        adapter.setActionVisible(editable);
    }

    @Override
    public void setServiceFeeList(List<ReportServiceFeeBean> items) {
        adapter.setItems(items);
    }

    @Override
    public void setOperateVisible(int visibility) {
        // Shows or hides the add button, with a View visibility constant.
        addButton.setVisibility(visibility);
    }

    /**
     * Forwards the two permission flags to the presenter, which sets the button and row actions
     * from them.
     */
    public void loadData(boolean canCall, boolean canAdd) {
        presenter.setOperateStatus(canCall, canAdd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The full fee list is refetched on every resume, and this is also the method the delete
        // success path triggers.
        presenter.loadServiceFeeList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 51:
                // Without the amount extra, 0 is passed on. Adding goes through addAmount on the
                // host, while deleting goes through subtractAmount.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //金额刷新
                    double amount = data.getDoubleExtra("amount", 0);
                    ((ReportDealDetailActivity) getActivity()).addAmount(amount);
                }
                break;
        }
    }

    /**
     * A row tap only asks for confirmation; the presenter is told about the fee only when the
     * dialog's action runs, with the fee's cost name shown in the prompt.
     */
    @Override
    public void onItemClick(final ReportServiceFeeBean serviceFee) {
        // serviceFee is final so the anonymous callback can still pass it on after the dialog
        // closes.
        ConfirmDialog.getInstance().showDialog(getContext(), new
                        ConfirmDialog.ActionCallback() {
                            @Override
                            public void onAction() {
                                presenter.onServiceFeeClick(serviceFee);
                            }
                        }, "提示",
                "是否确认删除【" + serviceFee.getCostName() + "】这条记录", R.color.material_blue, false);
    }
}
