/*
 * Lists the incidents reported at the current inspection point and starts new reports from it.
 * Each fab tap calls presenter.reportIncident. The view then either fetches the standards' check
 * results in loadStandardInfo and formats the failed ones into text, or shows
 * showTooManyUnqualified; both paths end in presenter.toReport. toReportView opens
 * ReportAcceptActivity with request code 6, the incident bean it returns goes to
 * presenter.saveIncident, and setIncidentList fills the list after loadIncidents runs on resume.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionIncidentAdapter;
import tw.pelrolio.android.binding.FabAddRecyclerBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.IncidentView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.IncidentPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PointIncidentPresenterImpl;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ConfirmDialog;

/**
 * 巡检过程中的上报问题
 */

public class PlanIncidentFragment extends BaseNewFragment implements IncidentView {
    /**
     * Cached host; onCreate guarantees its type, and it supplies the point bean and delayExit.
     */
    private InspectionObjectActivity activity;
    private IncidentPresenter presenter;
    private FabAddRecyclerBinding binding;
    private InspectionIncidentAdapter adapter;

    public static Fragment newInstance() {
        return new PlanIncidentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at creation with any other host, so the cast and later calls on activity can rely
        // on the type.
        if (!(getActivity() instanceof InspectionObjectActivity)) {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanIncidentFragment");
        }
        activity = (InspectionObjectActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the host's onCreate has finished, so the point bean can be read from it.
        presenter = new PointIncidentPresenterImpl(this);
        presenter.setPoint(activity.getInspectionPlanPointBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        return binding.getRoot();
    }

    @Override
    public void initRecyclerView() {
        // The adapter must be created here before setIncidentList can be called.
        adapter = new InspectionIncidentAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置adapter
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The fab is wired only once initListener has run, and each tap calls
        // presenter.reportIncident.
        binding.addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.reportIncident();
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void setIncidentList(List<InspectionPlanIncidentBean> list) {
        adapter.setIncidents(list);
    }

    @Override
    public void toReportView(String regionalId, String regionalPlace, String planFile, String planContent) {
        // The extra keys are the contract with ReportAcceptActivity. "isPlan" true marks the
        // report as coming from an inspection plan, and the result comes back under request code
        // 6.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportAcceptActivity.class);
        intent.putExtra("RegionalID", regionalId);// id
        intent.putExtra("RegionalPlace", regionalPlace);// 上报地址
        intent.putExtra("isPlan", true); //是否是从巡检计划中上报的问题
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        startActivityForResult(intent, 6);
    }

    /**
     * The reply's "data" string is turned into a list of failed items paired with the
     * comma-separated standardNames. Every path that reaches the presenter hands it a string,
     * with "" meaning no items.
     */
    @Override
    public void loadStandardInfo(String standardIds, final String standardNames) {
        // onStart and onFinish show and hide the progress indicator around the request. Success, a
        // failed parse and a failed request all end in presenter.toReport.
        addRequest(InspectionPlanApi.getStandardInfo(standardIds), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                // The response body must be a String; any other type throws ClassCastException
                // here.
                parseResult((String) data);
            }

            protected void parseResult(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Stays empty when "Result" is false, so the report opens with no prefilled
                    // items.
                    String errorInfo = "";
                    // A missing "Result" or "data" field throws JSONException, which passes an
                    // empty string like a failure.
                    boolean result = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (result) {
                        // Drops the enclosing first and last characters, the brackets of a list
                        // such as ["x","y"], leaving "x","y". data must be at least two characters
                        // long.
                        String temp = data.substring(1, data.length() - 1);
                        StringBuilder builder = new StringBuilder();
                        if (!CommonUtils.isStringEmpty(temp)) {
                            // The split is on bare commas, so each entry still has its quotes;
                            // these are removed inside the loop.
                            String[] checkResult = temp.split(",");
                            // Item names pair with results by index. standardNames needs at
                            // least as many comma-separated entries as checkResult, and no value
                            // may contain a comma.
                            String[] inspectionItemNames = standardNames.split(",");
                            builder.append("综合巡查不合格项:");
                            for (int i = 0, len = checkResult.length; i < len; i++) {
                                builder.append("\n");
                                String entry = checkResult[i];
                                // Each entry loses its first and last character. For example, data
                                // ["x","y"] with standardNames "A,B" gives a header, then "A-x;"
                                // and "B-y;" on separate lines.
                                String value = entry.substring(1, entry.length() - 1);
                                builder.append(inspectionItemNames[i]).append("-").append(value).append(";");
                            }
                            // This last newline is immediately removed again below, so the text
                            // ends with the last item's ";".
                            builder.append("\n");
                            // 去掉尾部的换行号
                            if (!CommonUtils.isStringEmpty(builder.toString())) {
                                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                            }
                        }
                        errorInfo = builder.toString();
                    }
                    presenter.toReport(errorInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bad JSON still lets the report proceed, only without prefilled text.
                    presenter.toReport("");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                // Network and server failures also fall back to an empty text, so reporting is
                // never blocked by this request.
                presenter.toReport("");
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
    public void showTooManyUnqualified() {
        // The message says more than 5 items are unqualified and the report content must be
        // written by hand. Confirming continues the report with empty text.
        ConfirmDialog.getInstance().showDialog(getContext(), new ConfirmDialog.ActionCallback() {
            @Override
            public void onAction() {
                presenter.toReport("");
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.loadIncidents runs on every resume, including after returning from the report
        // screen.
        presenter.loadIncidents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 添加编辑上报事件结束
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A missing extra passes null to saveIncident; a wrong type throws
                        // ClassCastException on the cast.
                        InspectionPlanIncidentBean bean = (InspectionPlanIncidentBean) data
                                .getSerializableExtra("InspectionPlanIncidentBean");
                        presenter.saveIncident(bean);
                    }
                }
                break;
        }
    }
}
