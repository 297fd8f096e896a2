/*
 * Shows one employee's wage breakdown for a chosen time and lets the user pick another time
 * through a date dialog. The presenter's start calls hideProgress first, which wires the date text
 * to the picker. It then calls showProgress, which fills in the current time and asks for data.
 * Each request goes from presenter.loadSalaryInfo to setSalaryMonth, which queues a wage call on
 * the hosting activity. The JSON reply is checked, parsed into a SalaryInfoBean and passed back
 * through presenter.showSalaryInfo, which fills the fields or shows a no-data message.
 */
package tw.pelrolio.android.ui.selfExamination.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;
import tw.pelrolio.android.binding.SalaryDetailBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.contract.SalaryInfoView;
import tw.pelrolio.android.ui.selfExamination.presenter.SalaryInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.SalaryInfoPresenterImpl;
import tw.pelrolio.android.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 功能：工资信息
 */
public class SalaryInfoFragment extends BaseFragment implements SalaryInfoView {
    /**
     * Inflated in createContentView. Every other method reads or writes the layout's text views
     * through it, so none of them may run before that.
     */
    private SalaryDetailBinding binding;
    /**
     * Created in createContentView with this fragment as its view. Requests and results both pass
     * through it, and it calls back into this class.
     */
    private SalaryInfoPresenter presenter;
    /**
     * Hosting activity. setSalaryMonth uses it to queue the wage request and to toggle its
     * progress indicator.
     */
    private SelfExaminationActivity activity;

    /**
     * Reads nothing from the Bundle; the query time comes only from the date text.
     */
    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        activity = (SelfExaminationActivity) getActivity();
        if (activity == null) {
            getActivity().finish();
        }
        // The binding must exist before presenter.start(), because start immediately calls
        // hideProgress and showProgress, and both of them touch binding.dateText.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_salary_info, container, false);
        presenter = new SalaryInfoPresenterImpl(this);
        presenter.start();
        return binding.getRoot();
    }

    @Override
    public void hideProgress() {
        // Despite its name, this only installs the click handler that opens the date-time picker
        // on the date text. It is the first step of presenter.start().
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialogView datePickDialogView = new DatePickDialogView(getActivity());
                // The picker is handed the same pattern string that showProgress formats with.
                AlertDialog alert = datePickDialogView.dateTimePicKDialog(binding.dateText, true, true, "yyyy-MM-dd HH:mm:ss");
                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismissal and sends whatever the date text holds at that
                        // moment. If the text is unchanged, the same request is simply repeated;
                        // if it is empty, nothing is sent.
                        if (!CommonUtils.isStringEmpty(binding.dateText.getText().toString())) {
                            presenter.loadSalaryInfo(binding.dateText.getText().toString());
                        }
                    }
                });
                alert.show();
            }
        });
    }

    @Override
    public void showProgress() {
        // Despite its name, this seeds the date text with the current moment and fires the first
        // request. The full pattern yields a date-and-time value, and that whole string, not a
        // month alone, is what loadSalaryInfo and getWageInfo receive.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Calendar time = Calendar.getInstance();
        binding.dateText.setText(sdf.format(time.getTime()));

        if (!CommonUtils.isStringEmpty(binding.dateText.getText().toString())) {
            presenter.loadSalaryInfo(binding.dateText.getText().toString());
        }
    }

    @Override
    public void setSalaryMonth(String month) {
        // Only issues the request. Progress is shown in onStart and hidden in onFinish, and the
        // reply is handled in handleResponse.
        activity.addRequest(PropertyApi.getWageInfo(month), new BaseObserver() {
            @Override
            protected void onSuccess(Object obj) {
                // The success payload is cast to String, so this observer expects the raw response
                // body text here.
                handleResponse((String) obj);
            }

            protected void handleResponse(String response) {
                try {
                    // The object must contain both "data" and "Result". If either is missing, a
                    // JSONException is thrown, logged, and the screen is shown as having no data.
                    JSONObject object = new JSONObject(response);
                    // getString returns a nested JSON value as its text, which is what lets Gson
                    // parse data below. When Result is false, the same field is shown to the user
                    // as the message.
                    String data = object.getString("data");
                    boolean result = object.getBoolean("Result");
                    if (result) {
                        // The bean goes through the presenter rather than straight to
                        // showSalaryInfo, so the presenter's null check decides between filling
                        // the fields and showing the no-data message.
                        SalaryInfoBean salaryInfoBean = new Gson().fromJson(data, new TypeToken<SalaryInfoBean>() {
                        }.getType());
                        presenter.showSalaryInfo(salaryInfoBean);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    presenter.showSalaryInfo(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A network or server failure only shows a message. The fields keep whatever the
                // previous successful load put there.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });
    }

    @Override
    public void showSalaryInfo(SalaryInfoBean bean) {
        // Called only by the presenter, and only with a non-null bean. Amounts go through
        // String.valueOf, so they appear in their plain Java string form with no formatting
        // applied here.
        binding.nameText.setText(bean.getName());//姓名
        binding.salaryDateText.setText(bean.getDate());//日期
        binding.salaryMonthText.setText(String.valueOf(bean.getMonthWage()));//当月工资
        binding.basicSalaryText.setText(String.valueOf(bean.getBaseWage()));//基本工资
        binding.stationText.setText(String.valueOf(bean.getJobWage()));//岗位工资
        binding.absenceMoneyText.setText(String.valueOf(bean.getAbsenceDeduction()));//事假扣款
        binding.compassionateLeaveMoneyText.setText(String.valueOf(bean.getPALDeduction()));//产检假扣款
        binding.sickLeaveMoneyText.setText(String.valueOf(bean.getSLDeduction()));//病假扣款
        binding.absenteeismMoneyText.setText(String.valueOf(bean.getAbsenteeismDeduction()));//旷工扣款
        binding.laterOrEarlyLeaveMoneyText.setText(String.valueOf(bean.getLADeduction()));//迟到早退扣款
        binding.maternityLeaveMoneyText.setText(String.valueOf(bean.getMLDeduction()));//孕产假扣款
        binding.injuryLeaveMoneyText.setText(String.valueOf(bean.getIIVDeduction()));//工伤假扣款
        binding.dailyMoneyText.setText(String.valueOf(bean.getDailyDeduction()));//日常扣款
        binding.otherMoneyText.setText(String.valueOf(bean.getOtherDeduction()));//其他扣款
        binding.shouldPayText.setText(String.valueOf(bean.getShouldPayWage()));//应付工资
        binding.pensionMoneyText.setText(String.valueOf(bean.getPPDeduction()));//养老保险金额
        binding.medicalMoneyText.setText(String.valueOf(bean.getMPDeduction()));//医疗保险金额
        binding.unemployedMoneyText.setText(String.valueOf(bean.getUIDeduction()));//失业保险金额
        binding.accumulationFundMoneyText.setText(String.valueOf(bean.getPFPDeduction()));//公积金金额
        binding.personalIncomeTaxText.setText(String.valueOf(bean.getIncomeTax()));//个人所得税
        binding.totalMoneyText.setText(String.valueOf(bean.getAFSSTotal()));//保险进项合计
        binding.realSalaryText.setText(String.valueOf(bean.getRealWage()));//实发工资
    }
}
