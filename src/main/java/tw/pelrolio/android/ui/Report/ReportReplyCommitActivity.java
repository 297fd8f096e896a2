/*
 * Records a return visit on an incident. The user writes content and picks a visit type, a result
 * and an evaluation from three pick-list dialogs, then submits. onCreate reads the CommID and
 * IncidentID extras and closes after 1000 ms if the incident id is empty. Each dialog fills the
 * one shared dialogAdapter with its own fixed options, and a tap stores the choice in visitType,
 * visitResult or evaluation and shows it in the matching text view. submitCommit checks the
 * content, type and evaluation, sends everything with PropertyApi.replyIncident, and on success
 * shows the server message and closes 1000 ms later.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.PublicAreaSelectAdapter;
import tw.pelrolio.android.binding.ReplyBinding;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事回访-提交回访
 */

public class ReportReplyCommitActivity extends BaseActivity {

    private ReplyBinding binding;
    private String commId;
    private String incidentId;
    /**
     * Holds the chosen type label exactly as shown, and that text is sent to the server.
     */
    private String visitType;
    /**
     * 1 when the first result option is tapped, 0 for the second. It is not checked on submit, so
     * if the result dialog is never used it is sent as its default 0, the same value as the second
     * option.
     */
    private int visitResult;
    /**
     * Holds the chosen evaluation label text, which is sent as it is.
     */
    private String evaluation;
    /**
     * Created on first use and shared by all three dialogs. Each dialog calls setData, which swaps
     * in its own list, so the adapter holds only the options of the dialog opened last.
     */
    private PublicAreaSelectAdapter dialogAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_reply_commit);
        commId = getIntent().getStringExtra("CommID");
        incidentId = getIntent().getStringExtra("IncidentID");
        // With no incident id the screen cannot submit. It shows an error, finishes after 1000 ms,
        // and skips the toolbar and listener setup.
        if (CommonUtils.isStringEmpty(incidentId)) {
            showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
            return;
        }
        initToolbar();
        bindListeners();
    }

    private void bindListeners() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The etBackInfo field holds the visit content on this screen.
                String content = binding.etBackInfo.getText().toString();
                submitCommit(content);
            }
        });

        binding.tvReplyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVisitTypeDialog();
            }
        });

        binding.tvReplyResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResultDialog();
            }
        });

        binding.tvReplyEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEvaluationDialog();
            }
        });
    }

    /**
     * Reuses the generic selection layout. Hiding fl_et and showing tv_title leaves a titled list
     * of options.
     */
    private void showEvaluationDialog() {
        if (dialogAdapter == null) {
            dialogAdapter = new PublicAreaSelectAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        v.findViewById(R.id.fl_et).setVisibility(View.GONE);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("请选择回访评价");
        ListView listView = (ListView) v.findViewById(R.id.lv_select);
        listView.setAdapter(dialogAdapter);
        builder.setView(v);
        // The dialog is shown before its data is set. The list appears once setData fills the
        // adapter a few lines below.
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The six evaluation labels are wrapped in ReportPublicAreaBean only to carry the text in
        // regionalPlace, which the click handler reads back.
        List<ReportPublicAreaBean> beanList = new ArrayList<>();
        ReportPublicAreaBean bean1 = new ReportPublicAreaBean();
        bean1.setRegionalPlace("非常满意");
        ReportPublicAreaBean bean2 = new ReportPublicAreaBean();
        bean2.setRegionalPlace("满意");
        ReportPublicAreaBean bean3 = new ReportPublicAreaBean();
        bean3.setRegionalPlace("一般");
        ReportPublicAreaBean bean4 = new ReportPublicAreaBean();
        bean4.setRegionalPlace("不满意");
        ReportPublicAreaBean bean5 = new ReportPublicAreaBean();
        bean5.setRegionalPlace("非常不满意");
        ReportPublicAreaBean bean6 = new ReportPublicAreaBean();
        bean6.setRegionalPlace("无效评价");
        beanList.add(bean1);
        beanList.add(bean2);
        beanList.add(bean3);
        beanList.add(bean4);
        beanList.add(bean5);
        beanList.add(bean6);
        dialogAdapter.setData(beanList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to read from the shared adapter here, because this dialog's list is the one
                // it holds while the dialog is open.
                ReportPublicAreaBean bean = (ReportPublicAreaBean) dialogAdapter.getItem(position);
                if (bean != null) {
                    evaluation = bean.getRegionalPlace();
                    binding.tvReplyEvaluate.setText(bean.getRegionalPlace());
                }
                // The dialog closes even when no item was found, leaving the earlier choice in
                // place.
                dialog.dismiss();
            }
        });
    }

    /**
     * Same dialog set-up as the evaluation dialog, with two result options.
     */
    private void showResultDialog() {
        if (dialogAdapter == null) {
            dialogAdapter = new PublicAreaSelectAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        v.findViewById(R.id.fl_et).setVisibility(View.GONE);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("请选择回访结果");
        ListView listView = (ListView) v.findViewById(R.id.lv_select);
        listView.setAdapter(dialogAdapter);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();

        List<ReportPublicAreaBean> beanList = new ArrayList<>();
        ReportPublicAreaBean bean1 = new ReportPublicAreaBean();
        bean1.setRegionalPlace("成功回访");
        ReportPublicAreaBean bean2 = new ReportPublicAreaBean();
        bean2.setRegionalPlace("不成功回访");
        beanList.add(bean1);
        beanList.add(bean2);
        dialogAdapter.setData(beanList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportPublicAreaBean bean = (ReportPublicAreaBean) dialogAdapter.getItem(position);
                if (bean != null) {
                    // Maps the label to a number. Tapping the first row stores 1, any other label
                    // stores 0; for example, the second row gives 0.
                    visitResult = bean.getRegionalPlace().equals("成功回访")?1:0;
                    binding.tvReplyResult.setText(bean.getRegionalPlace());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Same dialog set-up, with two visit-type labels that are stored as text.
     */
    private void showVisitTypeDialog() {
        if (dialogAdapter == null) {
            dialogAdapter = new PublicAreaSelectAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        v.findViewById(R.id.fl_et).setVisibility(View.GONE);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("请选择回访类型");
        ListView listView = (ListView) v.findViewById(R.id.lv_select);
        listView.setAdapter(dialogAdapter);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();

        List<ReportPublicAreaBean> beanList = new ArrayList<>();
        ReportPublicAreaBean bean1 = new ReportPublicAreaBean();
        bean1.setRegionalPlace("管家回访");
        ReportPublicAreaBean bean2 = new ReportPublicAreaBean();
        bean2.setRegionalPlace("内部回访");
        beanList.add(bean1);
        beanList.add(bean2);
        dialogAdapter.setData(beanList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportPublicAreaBean bean = (ReportPublicAreaBean) dialogAdapter.getItem(position);
                if (bean != null) {
                    // The label itself becomes the value sent for the visit type.
                    visitType = bean.getRegionalPlace();
                    binding.tvReplyType.setText(bean.getRegionalPlace());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the content, then the type, then the evaluation. The first missing one is reported
     * and nothing is sent, while the result is not checked.
     */
    private void submitCommit(String content) {
        if (CommonUtils.isStringEmpty(content)) {
            showMsg("请输入回访内容");
            return;
        }
        if (CommonUtils.isStringEmpty(visitType)) {
            showMsg("请选择回访类型");
            return;
        }
        if (CommonUtils.isStringEmpty(evaluation)) {
            showMsg("请选择回访评价");
            return;
        }
        // Sends both ids from the intent extras with the content, the three choices and the result
        // code.
        addRequest(PropertyApi.replyIncident(commId,incidentId,content,visitType,visitResult,evaluation),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResult((String) result);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                        // A failed request shows the observer's message and keeps the form filled
                        // in for another try.
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }

                    protected void handleResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A JSONException is only logged, so a malformed response leaves the
                            // screen open with no message.
                            boolean isSuccess = jsonObject.getBoolean("Result");
                            String data = jsonObject.getString("data");
                            if (isSuccess) {
                                showMsg(data);
                                // After success the screen closes 1000 ms later and returns to
                                // whatever screen was below it, unlike the back screen, which
                                // clears back to the list.
                                x.task().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                },1000);
                            } else {
                                showMsg(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        binding.titleBar.tvTitle.setText("报事回访");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
