/*
 * Shows the employee's basic profile as a set of labelled text fields. createContentView binds the
 * layout and starts a presenter; showProgress sends the basic info request through the host
 * activity, toggling its progress indicator in onStart and onFinish. A true Result has its data
 * parsed into a BasicInfoBean and passed to presenter.showBasicInfo; a false Result shows the data
 * text as a message, and a failure shows the message the observer supplies. showBasicInfo copies
 * each bean field into its text view.
 */
package tw.pelrolio.android.ui.selfExamination.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.PersonInfoBinding;
import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.contract.BasicInfoView;
import tw.pelrolio.android.ui.selfExamination.presenter.BasicInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.BasicInfoPresenterImpl;

public class BasicInfoFragment extends BaseFragment
        implements BasicInfoView {

    private PersonInfoBinding binding;
    private BasicInfoPresenter presenter;
    private SelfExaminationActivity activity;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The cast assumes the host is SelfExaminationActivity; any other host throws
        // ClassCastException.
        activity = (SelfExaminationActivity) getActivity();
        if (activity == null) {
            getActivity().finish();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basic_info, container, false);
        presenter = new BasicInfoPresenterImpl(this);
        // Started after the binding exists so view methods reached from start can use it.
        presenter.start();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void showProgress() {
        // The request is sent through the host activity.
        activity.addRequest(PropertyApi.getBaseInfo(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer's result is expected to be the raw response text; any other type
                // throws ClassCastException here.
                parseResponse((String) o);
            }


            protected void parseResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data is taken as text so Gson can parse it; on a false Result that same text
                    // is the message shown.
                    String data = jsonObject.getString("data");
                    boolean result = jsonObject.getBoolean("Result");
                    if (result) {
                        Gson gson = new Gson();
                        BasicInfoBean infoBeen = gson.fromJson(data, new TypeToken<BasicInfoBean>() {
                        }.getType());
                        // The bean goes to the presenter rather than straight to the views.
                        presenter.showBasicInfo(infoBeen);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and its parse error is shown; nothing is bound.
                    e.printStackTrace();
                    showMsg(e.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorBusinessResponse, String msg) {
                // Shows the message the observer supplies for a failed request.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The host's progress indicator covers the request from start to finish.
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showBasicInfo(BasicInfoBean info) {
        // info must not be null. Every field is read without a check.
        binding.tvName.setText(info.getName());
        binding.tvSex.setText(info.getSex());
        // The age number is turned into text first, because setText with an int would look up a
        // string resource instead.
        binding.tvAge.setText(String.valueOf(info.getAge()));
        binding.tvOrgan.setText(info.getDepName());
        binding.tvStation.setText(info.getPersonRoleName());
        binding.tvEducation.setText(info.getEducationName());
        binding.tvPersonCategory.setText(info.getPersonTypeName());
        binding.tvEntryDate.setText(info.getEntryDate());
        binding.tvCorrectionTime.setText(info.getFormalDate());
    }

}
