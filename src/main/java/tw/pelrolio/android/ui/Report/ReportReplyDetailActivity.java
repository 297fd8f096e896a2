/*
 * Shows the details of one incident for a return visit or confirmation, and lets the user go on to
 * either the commit screen or the back screen. onCreate reads the IncidentID and CommID extras. If
 * IncidentID is missing it shows an error and closes one second later. Otherwise it sets up the
 * toolbar and buttons and starts loadDetail. The request's result goes to showDetail, which fills
 * the bound text views from the first list element or closes the screen when there is nothing to
 * show. Both buttons forward the same two ids unchanged.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ReportDetailBinding2;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事回访
 */

public class ReportReplyDetailActivity extends BaseActivity{

    /**
     * Read once from the launching intent and passed unchanged to the detail request and to both
     * follow-up screens. Only incidentId is validated, so commId may be null here.
     */
    private String commId;
    private String incidentId;
    /**
     * First element of the loaded list, set only when showDetail receives a non-empty list.
     */
    private ReportDealDetailBean reportDetail;

    /**
     * Typed view references from the data-binding layout; every UI access in this class goes
     * through it.
     */
    private ReportDetailBinding2 binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created first, because initToolbar, initClickListeners and
        // showDetail all read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_reply_detail);

        commId = getIntent().getStringExtra("CommID");
        incidentId = getIntent().getStringExtra("IncidentID");

        // Only the incident id is required. When it is missing or empty the screen shows a message
        // and skips the toolbar, the listeners and the request.
        if(CommonUtils.isStringEmpty(incidentId)){
            showMsg("参数错误");
            // The one-second delay keeps the message visible before the activity closes.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }else {
            initToolbar();

            // Listeners are attached before the detail arrives, so either button can be tapped
            // while loading; they only need the two ids, not reportDetail.
            initClickListeners();
            loadDetail(commId,incidentId);
        }

    }

    private void initClickListeners() {
        binding.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyCommitActivity();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyBackActivity();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top of the task instead of
     * stacking a second copy.
     */
    private void openReplyBackActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,ReportReplyBackActivity.class);
        intent.putExtra("IncidentID",incidentId);
        intent.putExtra("CommID",commId);
        startActivity(intent);
    }

    private void openReplyCommitActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,ReportReplyCommitActivity.class);
        intent.putExtra("IncidentID",incidentId);
        intent.putExtra("CommID",commId);
        startActivity(intent);

    }

    /**
     * The companyCode parameter receives commId from onCreate. onStart and onFinish bracket the
     * request with the progress indicator. Success hands over the data list; failure hands over
     * null, so showDetail shows its own message and schedules the exit before errorInfo is shown.
     */
    private void loadDetail(String companyCode,String incidentId) {
        addRequest(PropertyApi.getIncidentDetail(companyCode, incidentId), new BaseObserver<BaseResponse<List<ReportDealDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> stringBaseResponse) {
                showDetail(stringBaseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorInfo) {
                showDetail(null);
                showMsg(errorInfo);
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

    /**
     * Only index 0 is used; for a list of three beans the last two are ignored. When
     * CommonUtils.isListEmpty reports the list empty, including the null passed on failure, the
     * screen closes after one second.
     */
    private void showDetail(List<ReportDealDetailBean> detail) {
        if (CommonUtils.isListEmpty(detail)) {
            showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitActivity();
                }
            },1000);
        } else {
            reportDetail = detail.get(0);
            if (reportDetail == null) {
                showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitActivity();
                    }
                },1000);
                // Without this return, the setText calls below would dereference the null bean.
                return;
            }

            // Every text field shows "无" (none) when CommonUtils.isStringEmpty reports the value
            // empty, so no view is left blank.
            binding.roomSignText.setText(CommonUtils.isStringEmpty(reportDetail.getRoomSign()) ? "无" : reportDetail.getRoomSign());
            binding.customNameText.setText(CommonUtils.isStringEmpty(reportDetail.getCustName()) ? "无" : reportDetail.getCustName());
            binding.reportPhoneText.setText(CommonUtils.isStringEmpty(reportDetail.getPhone()) ? "无" : reportDetail.getPhone());
            binding.reportTypeText.setText(CommonUtils.isStringEmpty(reportDetail.getBigTypeName()) ? "无" : reportDetail.getBigTypeName());
            binding.reportSourceText.setText(CommonUtils.isStringEmpty(reportDetail.getIncidentSource()) ? "无" : reportDetail.getIncidentSource());
            binding.reportAddrText.setText(CommonUtils.isStringEmpty(reportDetail.getIncidentPlace()) ? "无" : reportDetail.getIncidentPlace());
            binding.placeNameText.setText(CommonUtils.isStringEmpty(reportDetail.getRegionalPlace()) ? "无" : reportDetail.getRegionalPlace());
            binding.reportContentText.setText(CommonUtils.isStringEmpty(reportDetail.getIncidentContent()) ? "无" : reportDetail.getIncidentContent());
            binding.askDealTimeText.setText(CommonUtils.isStringEmpty(reportDetail.getReserveDate()) ? "无" : reportDetail.getReserveDate());
            binding.doneTimeText.setText(CommonUtils.isStringEmpty(reportDetail.getMainEndDate()) ? "无" : reportDetail.getMainEndDate());
            // A due amount of exactly 0 shows "否" (no); any other value, for example 12.5 or a
            // negative amount, shows "是" (yes).
            binding.isChargeText.setText(reportDetail.getDueAmount() == 0 ? "否" : "是");


        }
    }

    private void exitActivity() {
        finish();
    }

    /**
     * The system title is blanked so that only the custom tvTitle text appears. The white back
     * arrow is the home item handled in onOptionsItemSelected.
     */
    private void initToolbar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("回访/确认");
    }

    /**
     * The toolbar's home arrow closes the screen. Every other menu item falls through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
