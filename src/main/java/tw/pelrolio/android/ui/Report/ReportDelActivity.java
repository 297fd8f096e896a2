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
import tw.pelrolio.android.binding.DeleteReportBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.DealDelView;
import tw.pelrolio.android.ui.Report.presenter.TextIntentView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDeletePresenter;

/*
 * 报事废弃
 */
public class ReportDelActivity extends BaseActivity implements DealDelView {
    /**
     * Keys for the launch intent extras, read by the presenter through handleIntent.
     */
    public final static String IncidentID = "IncidentID";
    public final static String CommID = "CommID";

    private TextIntentView presenter;
    private DeleteReportBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_del);
        presenter = new ReportDeletePresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("报事废弃");
    }

    @Override
    public void initListener() {
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit(binding.delReasonEdit.getText().toString());
            }
        });
        binding.delReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.limitText.setText("当前可输入" + (500 - s.length()) + "字");
            }
        });
    }

    @Override
    public void del(String commId, String incidentId, String reason) {
        addRequest(PropertyApi.abandonIncident(commId, incidentId, reason), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                showMsg("废弃成功");
                // RESULT_OK (request code 15 in the callers) closes the incident screen too.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        exit();
                    }
                }, 1000);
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
    public void exit() {
        finish();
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
