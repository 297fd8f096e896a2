/*
 * Shows the detail of one rectification work order and lets the user accept, urge or return it.
 * ReformDetailPresenter reads the intent extras named by State and InspectionReformBean, then
 * fills the screen through the setTv* setters and sets the button row's weight sum and
 * check-button visibility. Both buttons send their current label text to presenter.handleAction,
 * so the presenter chooses the action from what the button says. The return path goes through
 * showDialog to collect a reason, then presenter.returnRectification. The presenter triggers the
 * three request methods; each shows the server's "data" message and closes the screen one second
 * after a successful Result.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.IncidentDetailBinding3;
import tw.pelrolio.android.binding.StateInputBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.RectificationView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.ReformDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.ReformDetailPresenterImpl;

/**
 * 巡查整改工单详情
 */
public class InspectionReformDetailActivity extends BaseActivity implements RectificationView {


    /**
     * Bound to activity_inspection_reform_detail in onCreate; every setter and listener writes
     * through it.
     */
    private IncidentDetailBinding3 binding;

    /**
     * Built in onCreate and used by the button listeners and the dialog's confirm button.
     */
    private ReformDetailPresenter presenter;

    /**
     * Public extra key; InspectionReformActivity writes the work-order state under it.
     */
    public static final String State = "state";
    /**
     * Public extra key for the work-order bean put in by InspectionReformActivity.
     */
    public static final String InspectionReformBean = "InspectionReformBean";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout is bound, but initFromIntent runs only after
        // both exist, since it calls back into view setters that use the binding.
        presenter = new ReformDetailPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_reform_detail);
        presenter.initFromIntent(getIntent());

    }


    @Override
    public void initActionBar() {
        //第二步 设置toolbar
        setSupportActionBar(binding.includeTitleBar.toolbar);
        // An empty toolbar title leaves only the custom tvTitle visible.
        getSupportActionBar().setTitle("");
        //第三步 设置显示HomeItem
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //第四部 设置HomeAsUp的指示图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("整改工单详情");
    }

    @Override
    public void initListener() {
        binding.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is picked from the button's visible text, so a label change must
                // match what handleAction expects.
                presenter.handleAction(binding.checkButton.getText().toString());
            }
        });
        binding.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button's label is set at run time through setTvUpdateText, so the same
                // button can start different actions.
                presenter.handleAction(binding.updateButton.getText().toString());
            }
        });

    }

    @Override
    public void setTvTitleText(String content) {
        binding.titleText.setText(content);
    }

    @Override
    public void setTvPlanTimeText(String content) {
        binding.planTimeText.setText(content);
    }

    @Override
    public void setTvIncidentNumText(String content) {
        binding.incidentNumText.setText(content);
    }

    @Override
    public void setTvIncidentTypeText(String content) {
        binding.incidentTypeText.setText(content);
    }

    @Override
    public void setTvIncidentPtText(String content) {
        binding.incidentPtText.setText(content);
    }

    @Override
    public void setTvAreaText(String content) {
        binding.areaText.setText(content);
    }

    @Override
    public void setTvIncidentGenreText(String content) {
        binding.incidentGenreText.setText(content);
    }

    @Override
    public void setTvIncidentTimeText(String content) {
        binding.incidentTimeText.setText(content);
    }

    @Override
    public void setTvTimeLimitText(String content) {
        binding.timeLimitText.setText(content);
    }

    @Override
    public void setTvStateText(String content) {
        binding.stateText.setText(content);
    }

    @Override
    public void setTvIncidentContentText(String content) {
        binding.incidentContentText.setText(content);
    }

    @Override
    public void setTvNameText(String content) {
        binding.nameText.setText(content);
    }

    @Override
    public void setTvInformationText(String content) {
        binding.informationText.setText(content);
    }

    @Override
    public void setTvCompleteTimeText(String content) {
        binding.completeTimeText.setText(content);
    }

    @Override
    public void setTvUpdateText(String content) {
        // Writes to the update button rather than a TextView, which changes what its click sends
        // to handleAction.
        binding.updateButton.setText(content);
    }


    @Override
    public void setLlHandleSum(int sum) {
        // The children's layout weights are divided against this sum, which controls how the
        // button row is shared.
        binding.llHandle.setWeightSum(sum);
    }

    @Override
    public void setBtCheckVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        binding.checkButton.setVisibility(visibility);
    }

    @Override
    public void showDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent and attachToParent false, since the AlertDialog takes
        // ownership of the view through setView.
        final StateInputBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select, null, false);
        builder.setView(dialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        // Cancel only dismisses; nothing is sent to the presenter.
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed reason goes to the presenter as-is, even when empty, before the dialog
                // is dismissed.
                presenter.returnRectification(dialogBinding.etContent.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 整改验收
     *
     * @param taskId 任务ID(String)
     * @param remark 验收备注情况(String)
     */
    @Override
    public void rectificationAcceptance(String taskId, String remark) {
        // The task id and remark are passed unchanged to InspectionPlanApi.acceptRectification.
        addRequest(InspectionPlanApi.acceptRectification(taskId, remark), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    // The server's "data" text is shown on success and failure alike, so the user
                    // always sees its message.
                    showMsg(data);
                    if (result) {
                        //延时1秒关闭页面
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks "Result" or "data" is shown as raw text,
                    // and the screen stays open.
                    showMsg(response);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String message) {
                // On a failed request only the message is shown; the screen stays open so the user
                // can retry.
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
        });
    }

    /**
     *  整改催办
     *
     * @param taskId 任务ID(String)
     */
    @Override
    public void rectificationUrge(String taskId) {
        // Handled in the same way as acceptance: the server message is shown, and on Result true
        // the screen closes after one second.
        addRequest(InspectionPlanApi.getRectificationUrge(taskId), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    showMsg(data);
                    if (result) {
                        //延时1秒关闭页面
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    showMsg(response);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String message) {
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
        });
    }

    /**
     * 整改退回
     *
     * @param taskId     任务ID(String)
     * @param cause      退回原因(String)
     * @param name       退回人员(String)
     * @param createTime 退回时间(String)
     */
    @Override
    public void rectificationReturn(String taskId, String cause, String name, String createTime) {
        // All four values go to InspectionPlanApi.returnRectification; the response handling
        // matches acceptance and urging.
        addRequest(InspectionPlanApi.returnRectification(taskId, cause, name, createTime), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    showMsg(data);
                    if (result) {
                        //延时1秒关闭页面
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    showMsg(response);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String message) {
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
        });
    }

    @Override
    public void exit() {
        // Lets the presenter close the screen, for example when it cannot build the detail from
        // the intent.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; other items fall through to the base handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
