/*
 * Sends a reported incident back, with a reason the user types. onCreate reads the CommID and
 * IncidentID extras. If the incident id is empty, it shows an error and closes after 1000 ms;
 * otherwise it sets up the toolbar and the OK button. The button checks that the reason is not
 * empty and posts it through PropertyApi.returnIncident. On a server-confirmed success it shows
 * the server message and, 1000 ms later, clears the task back to ReportReplyActivity.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.BackInfoBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事回访-退回
 */

public class ReportReplyBackActivity extends BaseActivity {

    private BackInfoBinding binding;
    private String commId;
    private String incidentId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_reply_back);
        // Only incidentId is checked below, so commId reaches returnIncident even when the extra
        // is missing.
        commId = getIntent().getStringExtra("CommID");
        incidentId = getIntent().getStringExtra("IncidentID");
        // With no incident id there is nothing to return. finish is delayed by 1000 ms so the
        // message can be seen, and the early return skips the toolbar and listener setup.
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
                String content = binding.etBackInfo.getText().toString();
                submitReply(content);
            }
        });
    }

    private void submitReply(String content) {
        // An empty reason stops here before any request is made.
        if (CommonUtils.isStringEmpty(content)) {
            showMsg("请输入退回原因");
            return;
        }
        addRequest(PropertyApi.returnIncident(commId,incidentId,content), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError,String message) {
                // On a failed request the observer's message is shown, and the user stays on the
                // screen to try again.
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
                    // The response carries a boolean Result and a data message. A JSONException is
                    // only logged, so the user sees no message and stays on the screen.
                    boolean isSuccess = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (isSuccess) {
                        showMsg(data);
                        // The server message is shown first, and the navigation back to the list
                        // waits 1000 ms.
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                returnToReplyList();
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

    private void returnToReplyList() {
        Intent intent = new Intent();
        // If ReportReplyActivity is already in the task, CLEAR_TOP finishes every screen above it,
        // this one and the detail screen included. SINGLE_TOP reuses that instance instead of
        // creating a new one, and its onResume then reloads the list.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportReplyBackActivity.this,ReportReplyActivity.class);
        startActivity(intent);
        // Also finishes this screen when no list instance was there to clear back to.
        finish();
    }

    private void initToolbar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        binding.titleBar.tvTitle.setText("报事退回");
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
