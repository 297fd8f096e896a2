/*
 * Hosts the form for deferral, assistance and abnormal-close requests on an incident, and acts as
 * the passive view of ApplyPresenterImpl. onCreate binds the layout and hands the launching intent
 * to the presenter, which calls back initActionBar, initListener and the visibility and title
 * setters. Clicks, text changes and the submit button go to the presenter, which validates them
 * and then calls getDelayApply or getAssistApply to send the network request. The watchDeferTime
 * flag is shared between the defer-time watcher and setTvDeferTimeText, so only user edits of the
 * defer time reach the presenter.
 */
package tw.pelrolio.android.ui.apply;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.DeferHelpBinding;
import tw.pelrolio.android.binding.InputDialogBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.apply.presenter.ApplyPresenterImpl;
import tw.pelrolio.android.ui.apply.view.ApplyContract;
import tw.pelrolio.android.view.DatePickDialogView;

public class ApplyActivity extends BaseActivity implements ApplyContract.ApplyView {

    private DeferHelpBinding binding;


    /**
     * When false, afterTextChanged ignores changes to deferTimeText. setTvDeferTimeText clears it
     * before writing and the defer-time click sets it again, so text pushed by the presenter does
     * not bounce back into onDeferTimeChanged and overwrite the hours it just set.
     */
    private boolean watchDeferTime = true;

    private ApplyContract.ApplyPresenter presenter;
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String Title = "mTitle";
    public static final String IncidentId = "mIncidentId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_apply);
        // The presenter is created after the binding exists because loadIntent at once calls back
        // into view methods that touch binding.
        presenter = new ApplyPresenterImpl(this);
        presenter.loadIntent(getIntent());

    }

    @Override
    public void initActionBar(String text) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText(text);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initListener() {
        binding.deferHourText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDeferHourClick();
            }
        });
        binding.deferTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-arms the watcher, since any earlier setTvDeferTimeText call left it off.
                watchDeferTime = true;
                DatePickDialogView dateTimePicKDialog = new DatePickDialogView(ApplyActivity.this);
                // The picker is given deferTimeText and the "yyyy-MM-dd HH:mm:ss" pattern, which
                // is the pattern onDeferTimeChanged uses to parse that text.
                dateTimePicKDialog.dateTimePicKDialog(binding.deferTimeText, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.deferTimeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (watchDeferTime) {
                    presenter.onDeferTimeChanged(binding.deferTimeText.getText().toString());
                }
            }
        });

        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every field is sent trimmed whatever the request type. The presenter uses only
                // the fields for its type and reports the first empty one.
                presenter.submit(binding.deferCauseEdit.getText().toString().trim(),binding.deferHourText.getText().toString().trim(),
                binding.deferTimeText.getText().toString().trim(),binding.helpCauseEdit.getText().toString().trim(),binding.helpNumEdit.getText().toString().trim()
                        , binding.closeCauseEdit.getText().toString().trim());

            }
        });
    }

    @Override
    public void setTvTitleText(String text) {
        binding.titleText.setText(text);
    }

    @Override
    public void getDelayApply(String incidentId, String delayHours, String delayTime, String reason) {
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The observer's response arrives as an Object and is cast to the raw JSON string.
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                // The response's data is shown as the message whether or not the request
                // succeeded. The screen closes only when result is true, after a one-second delay
                // so the message can be seen.
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()){
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    },1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            // Shows the progress indicator for the whole request, and onFinish hides it again.
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(PropertyApi.applyIncidentDelay(incidentId,delayHours,delayTime,reason),observer);
    }

    @Override
    public void getAssistApply(String incidentId, String reason, String sum) {
        // Same flow as getDelayApply: progress shows while the request runs, the data text is
        // shown as a message, and the screen closes one second after a true result.
        BaseObserver observer = new  BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()){
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    },1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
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
        };
        addRequest(PropertyApi.applyIncidentAssist(incidentId,reason,sum),observer);
    }

    @Override
    public void getUnnormalClose(String name, String reason) {
    }

    @Override
    public void setEdDeferHourText(String text) {
        binding.deferHourText.setText(text);
    }

    @Override
    public void setTvDeferTimeText(String text) {
        // Disarms the watcher so this programmatic write does not trigger onDeferTimeChanged. That
        // includes the empty string used to clear a rejected time.
        watchDeferTime = false;
        binding.deferTimeText.setText(text);
    }

    @Override
    public void setLlDeferCauseVisible(int visible) {
        binding.deferCauseLayout.setVisibility(visible);
    }

    @Override
    public void setLlDeferHourVisible(int visible) {
        binding.deferHourLayout.setVisibility(visible);
    }

    @Override
    public void setLlDeferTimeVisible(int visible) {
        binding.deferTimeLayout.setVisibility(visible);
    }

    @Override
    public void setLlHelpCauseVisible(int visible) {
        binding.helpCauseLayout.setVisibility(visible);
    }

    @Override
    public void setLlHelpSumVisible(int visible) {
        binding.helpSumLayout.setVisibility(visible);
    }

    @Override
    public void setLlCloseCauseVisble(int visible) {
        binding.closeCauseLayout.setVisibility(visible);
    }

    @Override
    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Dialog that asks for the deferral hours. The presenter validates the entry and, if it is
        // non-empty, fills both the hours field and the computed defer time.
        final InputDialogBinding binding_dialog = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(binding_dialog.getRoot());
        final AlertDialog dialog = builder.create();

        binding_dialog.tvState.setText("请输入延期时数（小时）");
        binding_dialog.etContent.setHint("");

        binding_dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        binding_dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDeferHourChanged(binding_dialog.etContent.getText().toString().trim());
                // The dialog closes even when the presenter rejects an empty entry, so the earlier
                // values stay in place.
                dialog.dismiss();
            }
        });
        dialog.show();
        return;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so the menu event is consumed even when it is not the home
        // button.
        return true;
    }
}
