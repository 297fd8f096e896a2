/*
 * Shows the employee's leave records for a given year and month in a paged pull-to-refresh list.
 * createContentView binds the layout and starts a paging presenter; hideProgress builds the
 * adapter and list, showEmpty wires the pull listener, and showYearMonth sends the leave list
 * request through the host activity. A true Result has its data parsed into a BaseBean page and
 * passed to presenter.onPageLoaded; a false Result, malformed JSON or a failed request shows the
 * no-content view instead. adapter is null until hideProgress runs, so showRecords and
 * appendRecords need it to have run first.
 */
package tw.pelrolio.android.ui.selfExamination.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.leaverecord.LeaveRecordAdapter;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.binding.RefreshFrameBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.contract.LeaveRecordView;
import tw.pelrolio.android.ui.selfExamination.presenter.PagedAnnualHolidayPresenter;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.PagedAnnualHolidayPresenterImpl;

public class LeaveRecordFragment extends BaseFragment implements LeaveRecordView {

    private RefreshFrameBinding binding;

    private LeaveRecordAdapter adapter;
    private PagedAnnualHolidayPresenter presenter;
    /**
     * Host activity, used for sending requests and toggling its progress indicator.
     */
    private SelfExaminationActivity activity;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {

        // The cast assumes the host is SelfExaminationActivity; any other host throws
        // ClassCastException.
        activity = (SelfExaminationActivity) getActivity();
        if (activity == null) {
            getActivity().finish();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_record, container, false);
        presenter = new PagedAnnualHolidayPresenterImpl(this);
        // Started after the binding exists so view methods reached from start can use it.
        presenter.start();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void loadRecords() {

    }

    @Override
    public void showRecords(List<AnnualHolidayBean> records) {
        // Passes the records to setHolidays, where appendRecords uses appendHolidays.
        adapter.setHolidays(records);
    }

    @Override
    public void showEmpty() {
        // Only wires the pull listener. onRefresh calls presenter.loadPage and onRefreshLoadMore
        // calls presenter.loadMore.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadPage();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The flag goes to setLoadMore, so it switches the layout's pull-up load-more, not a
        // spinner.
        binding.refreshLayout.setLoadMore(isRefreshing);
    }

    @Override
    public void appendRecords(List<AnnualHolidayBean> records) {
        adapter.appendHolidays(records);
    }


    @Override
    public void hideProgress() {
        // Hides the no-content view while the list is set up; showPage can show it again.
        binding.noContentBinding.rootLayout.setVisibility(View.GONE);
        // Mode 1 here; the annual leave and performance pages build the same adapter with 0 and 2.
        adapter = new LeaveRecordAdapter(getContext(), 1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showYearMonth(int year, int month) {

        // year and month are passed to the request unchecked.
        activity.addRequest(PropertyApi.getLeaveList(year, month), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer's result is expected to be the raw response text; any other type
                // throws ClassCastException here.
                parseResponse((String) o);
            }


            protected void parseResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data is read before Result, so a missing data key throws JSONException and
                    // lands in the catch even when Result would be false.
                    String data = jsonObject.getString("data");
                    boolean result = jsonObject.getBoolean("Result");
                    if (result) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic item type, so Gson builds
                        // AnnualHolidayBean items inside the page rather than plain maps.
                        BaseBean<AnnualHolidayBean> page = gson.fromJson(data, new TypeToken<BaseBean<AnnualHolidayBean>>() {
                        }.getType());
                        // The presenter gets the whole page object and decides what the list
                        // shows.
                        presenter.onPageLoaded(page);
                    } else {
                        // This shows the empty view. A false Result and a failure both show it with
                        // no message.
                        showPage(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and shows the empty view, as a failure does.
                    e.printStackTrace();
                    showPage(View.VISIBLE);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorBusinessResponse, String msg) {
                // The failure message is dropped; the user only sees the no-content view.
                showPage(View.VISIBLE);
            }

            @Override
            protected void onStart() {

                // Shows the host's progress indicator while the request runs.
                activity.setProgressVisible(true);

            }

            @Override
            protected void onFinish() {
                // Ends both the pull-down refresh and the load-more indicator, since either
                // gesture can have led to this request.
                activity.setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();

            }
        });
    }

    @Override
    public void showPage(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied to the
        // no-content view.
        binding.noContentBinding.rootLayout.setVisibility(visible);
    }
}
