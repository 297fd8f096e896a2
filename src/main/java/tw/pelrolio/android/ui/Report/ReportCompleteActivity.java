/*
 * Lets a user type completion text for a report and submit it, with ReportCompletePresenterImpl in
 * between. onCreate binds the layout and hands the launch intent to the presenter; the button
 * passes the current text to presenter.submit, and complete sends it through
 * PropertyApi.completeVerbalIncident. A successful result closes the screen with RESULT_OK after a
 * short delay, while a rejected or failed call only shows a message and leaves the screen open. A
 * text watcher keeps a remaining-characters count against a 500-character budget.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ReportCompletionBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.NavigationView;
import tw.pelrolio.android.ui.Report.presenter2.ReportCompletePresenterImpl;
import tw.pelrolio.android.ui.Report.contract.ReportCompleteView;

/*
 * 报事完成
 */
public class ReportCompleteActivity extends BaseActivity implements ReportCompleteView {
    /**
     * Keys for launch-intent extras; this class never reads them, because the whole intent goes to
     * presenter.handleIntent.
     */
    public final static String IncidentID = "IncidentID";
    public final static String CommID = "CommID";//小区编号

    private NavigationView presenter;

    private ReportCompletionBinding viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_complete);
        this.presenter = new ReportCompletePresenterImpl(this);
        this.presenter.handleIntent(getIntent());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(viewBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        viewBinding.titleBar.tvTitle.setText("口派报事完成");
    }

    @Override
    public void initListener() {
        viewBinding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes out exactly as typed; nothing here trims it or caps its length
                // before submit.
                presenter.submit(viewBinding.reportEditText.getText().toString());
            }
        });

        viewBinding.reportEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 500 minus the current length, e.g. 480 characters shows 20;
                // it is not clamped, so 510 characters shows -10.
                viewBinding.limitText.setText("当前可输入" + (500 - s.length()) + "字");
                // The warning fires on every edit at or above the limit, including exactly 500,
                // where the counter reads 0.
                if (s.length() >= 500) {
                    showMsg("字数超过限制");
                }
            }
        });
    }


    @Override
    public void exit() {
        finish();
    }

    @Override
    public void complete(String commId, String incidentId, String content) {
        // onStart and onFinish show and hide the progress indicator around the request; failures
        // reported by BaseObserver only show a message, while a response with isResult false is
        // handled in handleResponse.
        BaseObserver<BaseResponse<String>> observer = new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String errorMessage) {
                showMsg(errorMessage);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            private void handleResponse(BaseResponse<String> baseResponse) {
                if (baseResponse.isResult()) {
                    showMsg("完成成功");
                    // The runnable waits 1000 ms after the success message; setResult comes before
                    // exit so the caller receives RESULT_OK when the activity finishes.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            exit();
                        }
                    }, 1000);

                } else {
                    // On a rejected result the data string is shown as the message, and the screen
                    // stays open for another try.
                    showMsg(baseResponse.getData());
                }
            }
        };
        addRequest(PropertyApi.completeVerbalIncident(commId, incidentId, content), observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each lifecycle override below calls through to super and writes an error-level log tagged
     * with its own name, which only traces the lifecycle.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
