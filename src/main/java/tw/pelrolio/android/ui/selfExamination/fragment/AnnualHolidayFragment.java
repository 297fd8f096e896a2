/*
 * Shows the employee's annual leave as a one-row list inside a pull-to-refresh frame.
 * createContentView binds the layout and starts a presenter; the remaining view methods then do
 * the work: showEmpty builds the adapter and list, loadData wires the pull listener, and
 * dismissDialog sends the annual leave request through the host activity. A successful response
 * with a true Result is parsed into one AnnualHolidayBean, wrapped in a one-element list and
 * passed to presenter.onDataLoaded, while every other outcome passes null. adapter is null until
 * showEmpty runs, so showHolidays and appendHolidays need it to have run first.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.leaverecord.LeaveRecordAdapter;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.binding.RefreshFrameBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.contract.AnnualHolidayView;
import tw.pelrolio.android.ui.selfExamination.presenter.AnnualHolidayPresenter;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.AnnualHolidayPresenterImpl;

public class AnnualHolidayFragment extends BaseFragment
        implements AnnualHolidayView {

    private RefreshFrameBinding binding;

    private AnnualHolidayPresenter presenter;
    private LeaveRecordAdapter adapter;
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
        // Uses the same list layout as the leave and performance pages.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_record, container, false);
        presenter = new AnnualHolidayPresenterImpl(this);
        // Started after the binding exists so view methods reached from start can use it.
        presenter.start();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showHolidays(List<AnnualHolidayBean> holidays) {
        // Hands the list to the adapter built in showEmpty.
        adapter.setHolidays(holidays);

    }

    @Override
    public void showEmpty() {
        // Hides the no-content view while the list is set up; showYear can show it again.
        binding.noContentBinding.rootLayout.setVisibility(View.GONE);
        // Mode 0 here; the leave and performance pages build the same adapter with 1 and 2.
        adapter = new LeaveRecordAdapter(getContext(), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void showYear(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied to the
        // no-content view.
        binding.noContentBinding.rootLayout.setVisibility(visible);
    }

    @Override
    public void loadData() {
        binding.refreshLayout.setSunStyle(true);
        // Only wires the pull listener. onRefresh calls presenter.loadPage and onRefreshLoadMore
        // calls presenter.loadMore.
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
    public void appendHolidays(List<AnnualHolidayBean> holidays) {
        // Adds to the rows already in the adapter instead of replacing them.
        adapter.appendHolidays(holidays);
    }

    @Override
    public void dismissDialog() {
        // Sends the annual leave request through the activity. Every outcome ends in
        // presenter.onDataLoaded.
        activity.addRequest(PropertyApi.getAnnualHolidayInfo(), new BaseObserver() {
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
                        // data is expected to be a single JSON object, which becomes one bean; the
                        // list handed on therefore always has size 1.
                        AnnualHolidayBean infoBeen = gson.fromJson(data, new TypeToken<AnnualHolidayBean>() {
                        }.getType());
                        List<AnnualHolidayBean> beans = new ArrayList<>();
                        beans.add(infoBeen);
                        presenter.onDataLoaded(beans);
                    } else {
                        // null marks a false Result; the catch and onFailure send the same null.
                        presenter.onDataLoaded(null);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and reported to the presenter like a failure.
                    e.printStackTrace();
                    presenter.onDataLoaded(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorBusinessResponse, String msg) {
                // The failure message is dropped here; only null reaches the presenter.
                presenter.onDataLoaded(null);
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
}
