/*
 * Runs the in and out registration form for a scanned pass card. onCreateView inflates
 * fragment_user_register and creates a ScanInfoPresenter, and onActivityCreated starts it. The
 * View2 setters let the presenter fill the card details, the last record line, the two edit
 * fields, the button states and the backgrounds. The out and into buttons send the temperature and
 * purpose edits to presenter.submitRegister. requestRegister posts the record and clears both
 * edits on success. openSelectGoal opens SelectGoalActivity for a result, and the chosen text
 * comes back through onActivityResult into the purpose edit.
 */
package tw.pelrolio.android.ui.Declare.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.VisitorFormBinding;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Declare.SelectGoalActivity;
import tw.pelrolio.android.ui.Declare.contract.UserRegisterContract;
import tw.pelrolio.android.ui.Declare.presenter.ScanInfoPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class UserRegisterFragment extends BaseNewFragment implements UserRegisterContract.View2 {

    private VisitorFormBinding binding;

    private UserRegisterContract.Presenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_register, container, false);
        // Started later, in onActivityCreated. The binding assigned above is the field that all
        // the View2 setters write to.
        presenter = new ScanInfoPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void initListener() {
        binding.outButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The out button sends inOutType 1 and the into button sends 0. Both pass the two
                // edit fields as temperature and purpose, in that order.
                presenter.submitRegister(binding.temperatureEdit.getText().toString(), binding.contentEdit.getText().toString(), 1);
            }
        });
        binding.intoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitRegister(binding.temperatureEdit.getText().toString(), binding.contentEdit.getText().toString(), 0);
            }
        });
        // This button opens nothing by itself. It only reports the click through
        // presenter.onCheckClick.
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCheckClick();
            }
        });

    }

    @Override
    public void setTvUserNameText(String s) {
        binding.usernameText.setText(s);
    }

    @Override
    public void setSexText(String s) {
        binding.sexText.setText(s);
    }

    @Override
    public void setCardIdText(String s) {
        binding.cardIdText.setText(s);
    }

    @Override
    public void setInOutNumText(String s) {
        binding.inOutNumText.setText(s);
    }

    @Override
    public void setRoomNumText(String s) {
        binding.roomNumText.setText(s);
    }

    @Override
    public void setLayoutVisible(int visible) {
        // The temperature row and its companion view are shown or hidden together, using one View
        // visibility constant.
        binding.temperatureLayout.setVisibility(visible);
        binding.temperatureView.setVisibility(visible);
    }

    @Override
    public void setLastRecordText(String s) {
        // The last record text is written into the outText view.
        binding.outText.setText(s);
    }

    @Override
    public void setLastRecordTextColor(int color) {
        // color is a color resource id resolved against the context, not an ARGB value. getContext
        // must be non-null here, so the fragment must be attached.
        binding.outText.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void setTemperatureText(String text) {
        binding.temperatureEdit.setText(text);
    }

    @Override
    public void setPurposeText(String text) {
        binding.contentEdit.setText(text);
    }

    @Override
    public void setOutEnabled(boolean isEnable) {
        binding.outButton.setEnabled(isEnable);
    }

    @Override
    public void setIntoEnabled(boolean isEnable) {
        binding.intoButton.setEnabled(isEnable);
    }

    @Override
    public void setOutBackground(int backgroudId) {
        // backgroudId is a drawable resource id, and the same attachment rule applies as for the
        // text color.
        binding.outButton.setBackground(ContextCompat.getDrawable(getContext(), backgroudId));
    }

    @Override
    public void setIntoBackground(int backgroudId) {
        binding.intoButton.setBackground(ContextCompat.getDrawable(getContext(), backgroudId));
    }

    @Override
    public void requestRegister(String passCardId, int inOutType, String temperature, String phone, String purpose) {
        // The arguments go in this order: pass card id, in or out type, temperature, phone,
        // purpose. This differs from submitRegister, which takes only temperature, purpose and
        // type.
        addRequest(InspectionPlanApi.addInOutRecord(passCardId, inOutType, temperature, phone, purpose), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String s) {
                showMsg(s);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
            protected void handleResponse(String response) {
                // The server's data text is shown after both success and failure. Only when
                // isResult is true are the temperature and purpose edits emptied, so a failed
                // attempt keeps what the user typed.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    binding.temperatureEdit.setText("");
                    binding.contentEdit.setText("");
                }
            }

        });
    }

    @Override
    public void openSelectGoal() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses SelectGoalActivity if it is already at the top of the task, instead of
        // creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelectGoalActivity.class);
        // Request code 8 must match the case in onActivityResult; otherwise the chosen goal is
        // ignored.
        startActivityForResult(intent, 8);
    }

    /**
     * Not part of View2. It is a public hook that lets the host screen pass a scan result to the
     * presenter.
     */
    public void showCheckResult(UserCheckScanBean userCheckBean) {
        presenter.showCheckResult(userCheckBean);
    }

    /**
     * Public hook that lets the hosting screen clear the form through the presenter.
     */
    public void clearForm() {
        presenter.clearForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8:
                // Only an OK result with non-null data fills the field, so a cancelled pick leaves
                // the purpose edit as it was. The goal text arrives under the mContent extra and
                // overwrites whatever had been typed.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String goal = data.getStringExtra("mContent");
                    binding.contentEdit.setText(goal);
                }

        }
    }


}
