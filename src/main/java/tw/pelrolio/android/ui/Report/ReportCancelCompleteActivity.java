/*
 * Screen where the user types a reason and sends a cancel request for an incident. onCreate binds
 * the layout, creates ReportRetreatPresenterImpl and hands it the launching Intent. The button
 * passes the typed text to presenter.submit. getRetreat, a ReportRetreatView callback, sends
 * cancelIncident with the community id, incident id and text. On a true result the server's
 * message is shown, and one second later the activity sets RESULT_OK and finishes; otherwise the
 * message is shown and the screen stays open.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.RetreatBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportRetreatView;
import tw.pelrolio.android.ui.Report.presenter.IntentStringView;
import tw.pelrolio.android.ui.Report.presenter2.ReportRetreatPresenterImpl;

public class ReportCancelCompleteActivity extends BaseActivity implements ReportRetreatView {

    /**
     * Extra key names for the community and incident ids; the Intent itself is read by the
     * presenter, not by this class.
     */
    public static final String CommID = "commID";
    public static final String IncidentId = "incidentId";

    private RetreatBinding binding;

    /**
     * Typed as IntentStringView but built as ReportRetreatPresenterImpl; it reads the Intent and
     * receives the submitted text.
     */
    private IntentStringView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set before the presenter is created, because the view callbacks it may call
        // from handleIntent, such as initActionBar and setOnclicLisner, read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_cancel_complete);
        presenter = new ReportRetreatPresenterImpl(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is cleared so that only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("取消完成");
    }

    @Override
    public void setOnclicLisner() {
        // The watcher only reports; it never trims or blocks the text, and only afterTextChanged
        // does any work.
        binding.retreatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is 500 minus the current length, e.g. 480 typed characters show 20
                // and 510 would show -10.
                binding.inputLimitText.setText("当前可输入" + (500 - editable.length()) + "字");
                // The warning fires on every edit once the length reaches 500, including at
                // exactly 500, not only when the limit is passed.
                if (editable.length() >= 500)
                    showMsg("字数超过限制");
            }
        });
        binding.retreatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text, possibly empty, goes straight to the presenter; this handler does
                // no checking of its own.
                presenter.submit(binding.retreatEdit.getText().toString());
            }
        });
    }

    @Override
    public void getRetreat(String commId, String incidentId, String content) {
        // The observer's onStart shows the progress indicator and onFinish hides it around the
        // cancel request.
        addRequest(PropertyApi.cancelIncident(commId, incidentId, content), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<String> response) {
                // isResult is the server's success flag; in both branches getData() holds a text
                // message that is shown to the user.
                if (response.isResult()) {
                    ReportCancelCompleteActivity.this.showMsg(response.getData());
                    // Finishing waits 1000 ms on the xUtils task handler so the message stays
                    // visible first; RESULT_OK tells a caller that started this screen for a
                    // result that the cancel went through.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ReportCancelCompleteActivity.this.setResult(RESULT_OK);
                            ReportCancelCompleteActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    ReportCancelCompleteActivity.this.showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // A failed request only shows the message; the screen and the typed text stay as
                // they are.
                ReportCancelCompleteActivity.this.showMsg(message);
            }

            @Override
            protected void onStart() {
                ReportCancelCompleteActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ReportCancelCompleteActivity.this.setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen without setting a result; other items fall
        // through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
