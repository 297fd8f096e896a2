/*
 * Drives a fee-entry screen as the view half of a model-view-presenter pair: the fragment creates
 * a ChargePresenter bound to itself, forwards each click and text edit to it, and the presenter
 * calls back the FeeView methods to fill labels, toggle inputs, open pickers and start requests.
 * Requests go through addRequest with a BaseObserver whose callbacks parse the reply, usually a
 * JSON envelope whose data payload is parsed again into typed beans, and hand the result to a
 * presenter callback or show the error text. Fee project choice runs in a separate activity under
 * request code 13, answered in onActivityResult. The presenter must exist before init and the
 * listeners run, and the list adapters are created lazily by the dialogs that use them.
 */
package tw.pelrolio.android.ui.LinePayment.fee;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.RoomSelectAdapter;
import tw.pelrolio.android.adapter.payment.UserNameSelectAdapter;
import tw.pelrolio.android.adapter.report.ReportFeeStandardAdapter;
import tw.pelrolio.android.binding.FeeChargeBinding;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceFeeContract;
import tw.pelrolio.android.ui.LinePayment.presenter.ChargePresenter;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.service.PropertyApi;

/**
 * 费用页面
 */

public class PaymentFeeFragment extends BaseNewFragment implements ServiceFeeContract.FeeView {

    /**
     * Holds every widget of the fee layout; it is assigned in onCreateView, so view callbacks that
     * touch it need the view to have been created first.
     */
    private FeeChargeBinding binding;
    /**
     * Created together with the binding and used by every listener and callback, so it receives
     * all user input and all network results.
     */
    private ServiceFeeContract.Presenter presenter;
    /**
     * Created on the first room dialog and reused afterwards, so the list filled in by setRoomList
     * is whichever dialog last opened.
     */
    private RoomSelectAdapter roomAdapter;
    /**
     * Created on the first customer dialog and reused in the same way as the room adapter.
     */
    private UserNameSelectAdapter userNameAdapter;
    /**
     * Created on the first fee standard dialog; its items are replaced each time that dialog
     * opens.
     */
    private ReportFeeStandardAdapter feeStandardAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates into the fragment_else layout without attaching to the container, because the
        // fragment returns the root itself and the framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_else, container, false);
        // The presenter is built here with this fragment as its view, so it exists before
        // onActivityCreated calls init on it.
        presenter = new ChargePresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Init runs only after onCreateView has assigned the binding, so presenter callbacks that
        // write into widgets find them in place.
        presenter.init();
    }

    /**
     * Click targets either delegate the next step to the presenter or open a date picker that
     * writes straight into the label; text watchers then report edits back. A picked start or end
     * date therefore travels picker, label, watcher, presenter. The fee date and due-by date
     * labels have no watcher and are only read when pay is pressed.
     */
    @Override
    public void initListener() {
        binding.houseLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides whether the room dialog can open; the fragment only
                // reports the tap.
                presenter.selectRoom();
            }
        });

        binding.usernameLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectUserName();
            }
        });
        binding.feeProjectLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads to toFeeProjectSelect when the presenter allows it, with the answer coming
                // back through onActivityResult.
                presenter.selectFeeProject();
            }
        });
        binding.feeStandardLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectFeeStandard();
            }
        });
        binding.feeStartDateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes its result into the label text in the given pattern, for
                // example "2000-01-31 08:30:00"; the two boolean flags are passed through
                // unchanged.
                new DatePickDialogView(getActivity()).dateTimePicKDialog(binding.feeStartDateLabel, true, true,
                        "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.feeEndDateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(getActivity()).dateTimePicKDialog(binding.feeEndDateLabel, true, true,
                        "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.feeDateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(getActivity()).dateTimePicKDialog(binding.feeDateLabel, true, true,
                        "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.shouldFeeDateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(getActivity()).dateTimePicKDialog(binding.shouldFeeDateLabel, true, true,
                        "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        // afterTextChanged fires for programmatic setText too, so setNumber1 from the presenter is
        // reported straight back through onNumber1Changed.
        binding.number1Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text goes over untrimmed, unlike the due amount, so surrounding spaces reach
                // the presenter.
                presenter.onNumber1Changed(s.toString());
            }
        });
        binding.number2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onNumber2Changed(s.toString());
            }
        });
        // Also fires when setFeeStartDate writes the label, so the presenter hears both picked and
        // pushed start dates.
        binding.feeStartDateLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onFeeStartDateChanged(s.toString());
            }
        });
        // Fires for the picker, setFeeEndDate and updateFeeEndDate alike, since all three change
        // this label's text.
        binding.feeEndDateLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onFeeEndDateChanged(s.toString());
            }
        });
        binding.dueAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so a value like " 120 " reaches the presenter as "120"; setDueAmount
                // also triggers this path.
                presenter.onDueAmountChanged(s.toString().trim());
            }
        });
        binding.payLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the six free-form fields are read at tap time; room, customer, fee project
                // and standard are not passed here, so the presenter must already hold them from
                // earlier selection callbacks.
                presenter.pay(binding.feeStartDateLabel.getText().toString().trim(),
                        binding.feeEndDateLabel.getText().toString().trim(),
                        binding.feeDateLabel.getText().toString().trim(),
                        binding.shouldFeeDateLabel.getText().toString().trim(),
                        binding.dueAmountInput.getText().toString().trim(),
                        binding.feeMemoInput.getText().toString().trim());
            }
        });
    }

    /**
     * Opens a searchable single-choice room list; the rooms themselves arrive later through
     * loadRoomList and setRoomList, which fill the adapter after the dialog is shown. Only the
     * positive button reports a choice, so closing the dialog any other way leaves the presenter's
     * selection as it was.
     */
    @Override
    public void showRoomSelectDialog() {
        // Reusing the adapter keeps the reference that setRoomList writes into, so that method
        // needs this one to have run at least once.
        if (roomAdapter == null) {
            roomAdapter = new RoomSelectAdapter(getContext());
        }
        //清空数据
        roomAdapter.setRooms(null);
        //设置单选
        roomAdapter.setSingleChoice(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the dialog, not a view group, owns this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        final EditText searchInput = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which hides this button and resets
                // the filter to the empty string.
                searchInput.setText("");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears only while there is search text, so an empty box shows
                // no button.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
                // Filters on every edit, so the list always matches the current box content.
                roomAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(roomAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Selected rooms are read at confirm time, after any filtering, and handed
                        // to the presenter in one call.
                        presenter.onRoomsSelected(roomAdapter.getSelectedRooms());
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Fetches the rooms of one customer. The reply is parsed twice: first into the envelope, then
     * the envelope's data payload, turned back into text, into a list of RoomBean. The custID is
     * passed back with the list so the presenter can tell which customer it belongs to. Failures
     * show no message, and start and finish show no progress.
     */
    @Override
    public void loadRoomList(final String custID) {
        addRequest(PropertyApi.getRoomList(custID), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String data){
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Only a true result is treated as a room list; otherwise the data field carries
                // the error text.
                if (response.isResult()){
                    List<RoomBean> list = new Gson().fromJson(response.getData().toString().trim(), new TypeToken<List<RoomBean>>() {
                    }.getType());
                    presenter.onRoomListLoaded(list, custID);
                }else {
                    // The error path does not call the presenter, so nothing is added to the room
                    // list.
                    showMsg(response.getData().toString());
                }
            }


            @Override
            protected void onFailure(Throwable t, boolean errorToast, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setRoomList(List<RoomBean> beans) {
        // Writes into the adapter created by showRoomSelectDialog; that dialog must have been
        // opened before this runs.
        roomAdapter.setRooms(beans);
    }

    @Override
    public void setHouse(String roomSigns) {
        binding.houseLabel.setText(roomSigns);
    }

    @Override
    public void setUserName(String custNames) {
        binding.usernameLabel.setText(custNames);
    }

    /**
     * Same flow as the room dialog on the same dialog layout, but over customers and reporting
     * through onUsersSelected.
     */
    @Override
    public void showUserNameSelectDialog() {
        if (userNameAdapter == null) {
            userNameAdapter = new UserNameSelectAdapter(getContext());
        }
        //清空数据
        userNameAdapter.setUsers(null);
        //设置单选
        userNameAdapter.setSingleChoice(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        final EditText searchInput = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
                userNameAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(userNameAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Selected customers are read at confirm time and handed to the presenter
                        // in one call.
                        presenter.onUsersSelected(userNameAdapter.getSelectedUsers());
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Loads the full customer list with no filter argument and parses it like the room list;
     * failures are silent and no progress is shown.
     */
    @Override
    public void loadUserNameList() {
        addRequest(PropertyApi.getCustomerList(), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String data){
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()){
                    // The data payload is turned back into JSON text and parsed into the typed
                    // list.
                    List<UserNameBean> list = new Gson().fromJson(response.getData().toString().trim(), new TypeToken<List<UserNameBean>>() {
                    }.getType());
                    presenter.onUserNameListLoaded(list);
                }else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean errorToast, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setUserNameList(List<UserNameBean> beans) {
        // Needs showUserNameSelectDialog to have created the adapter first.
        userNameAdapter.setUsers(beans);
    }

    /**
     * Opens the fee project picker with the selected room and customer, flagged as a line-payment
     * caller, under request code 13 so onActivityResult can recognise the answer.
     */
    @Override
    public void toFeeProjectSelect(String houseID, String custID) {
        Intent intent = new Intent();
        // Single-top reuses the picker if it is already at the top of the task instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportServiceFeeProjectSelectActivity.class);
        intent.putExtra("IsLinePayment", true);
        intent.putExtra("mRoomId", houseID);
        intent.putExtra("mCustID", custID);
        startActivityForResult(intent, 13);
    }

    @Override
    public void setFeeStandard(String stanName) {
        binding.feeStandardLabel.setText(stanName);
    }

    /**
     * This and the next three setters only copy presenter text into read-only fields of the chosen
     * fee standard.
     */
    @Override
    public void setStandardFormula(String stanFormulaName) {
        binding.standardFormulaInput.setText(stanFormulaName);
    }

    @Override
    public void setChargeCalc(String chargeCycle) {
        binding.chargeCalcInput.setText(chargeCycle);
    }

    @Override
    public void setStandardAmount(String stanAmount) {
        binding.standardAmountInput.setText(stanAmount);
    }

    @Override
    public void setDueAmount(String dueAmount) {
        // Setting the text fires the due amount watcher, so the presenter receives this value back
        // trimmed.
        binding.dueAmountInput.setText(dueAmount);
    }

    @Override
    public void setDueAmountEnabled(boolean isEnabled) {
        // Lets the presenter lock the due amount when the standard fixes it and unlock it when the
        // user must type it.
        binding.dueAmountInput.setEnabled(isEnabled);
    }

    @Override
    public void setFeeStartDate(String feesStartDate) {
        binding.feeStartDateLabel.setText(feesStartDate);
    }

    @Override
    public void setFeeEndDate(String feesEndDate) {
        binding.feeEndDateLabel.setText(feesEndDate);
    }

    @Override
    public void setFeeProject(String feeProject) {
        binding.feeProjectLabel.setText(feeProject);
    }

    /**
     * Uses an observer typed to the decoded response, so no Gson step happens here and the list
     * goes straight to the presenter. On failure the message is shown and the presenter receives
     * null, so onFeeStandardsLoaded must accept a null list. Progress is visible between onStart
     * and onFinish.
     */
    @Override
    public void loadFeeStandards(String costId) {
        addRequest(PropertyApi.getCostStandards(costId), new BaseObserver<BaseResponse<List<ReportFeeStandardSettingBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportFeeStandardSettingBean>> data) {
                handleResponse(data);
            }

            protected void handleResponse(BaseResponse<List<ReportFeeStandardSettingBean>> data){
                // No result flag is checked on this path; whatever list getData returns, possibly
                // null, is passed on.
                presenter.onFeeStandardsLoaded(data.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean errorToast, String message) {
                showMsg(message);
                presenter.onFeeStandardsLoaded(null);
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
     * Fetches standards for incidental fees as raw text and parses the envelope with Gson. A true
     * result hands the parsed list to the presenter; a false result shows the data text and leaves
     * the presenter uncalled; a transport failure shows the message and passes null.
     */
    @Override
    public void loadIncidentFeeStandards(String costId) {
        addRequest(PropertyApi.getIncidentCostItemStandardList(costId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String data){
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {}.getType());
                if(response.isResult()){
                    // The payload is parsed from its text form without trimming, unlike the room
                    // and customer lists.
                    List<ReportFeeStandardSettingBean> list = new Gson().fromJson(response.getData().toString(),
                            new TypeToken<List<ReportFeeStandardSettingBean>>() {
                            }.getType());
                    presenter.onIncidentFeeStandardsLoaded(list);
                }else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean errorToast, String message) {
                showMsg(message);
                presenter.onIncidentFeeStandardsLoaded(null);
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
     * Shows the given standards in a searchable list with no buttons; tapping a row selects it and
     * closes the dialog. Items are replaced on every call, so the list always matches the latest
     * load.
     */
    @Override
    public void showFeeStandardSelectDialog(List<ReportFeeStandardSettingBean> beans) {
        if (feeStandardAdapter == null) {
            feeStandardAdapter = new ReportFeeStandardAdapter(getContext());
        }
        feeStandardAdapter.setItems(beans);
        // Built with the support-library dialog, unlike the room and customer dialogs that use the
        // platform one.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_service_fee_standard, null);
        final EditText searchInput = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
                // Filters by name only, so the row positions below refer to the filtered display
                // that the adapter resolves.
                feeStandardAdapter.filterByName(s.toString());
            }
        });
        listView.setAdapter(feeStandardAdapter);
        builder.setView(view);
        // 创建对话框
        final android.support.v7.app.AlertDialog dialog = builder.create();
        // 把对话框显示出来
        dialog.show();
        // Registered after show so the listener can capture the final dialog and dismiss it from
        // inside the tap handler.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getFeeStandard maps the tapped row of the current, possibly filtered, list to
                // its bean.
                presenter.onFeeStandardSelected(feeStandardAdapter.getFeeStandard(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the same label as setFeeEndDate and fires the same end-date watcher, so the presenter
     * hears its own update.
     */
    @Override
    public void updateFeeEndDate(String feesEndDate) {
        binding.feeEndDateLabel.setText(feesEndDate);
    }

    @Override
    public void setFeeDate(String feeDate) {
        binding.feeDateLabel.setText(feeDate);
    }

    @Override
    public void setShouldFeeDate(String shouldFeeDate) {
        binding.shouldFeeDateLabel.setText(shouldFeeDate);
    }

    /**
     * Submits a new fee record with every value the presenter collected. On a true result the
     * trimmed data payload, the server's reply for the created fee, goes to onCostAdded; a false
     * result shows the data text; a failure shows the message. The payload is also written to the
     * log at error level.
     */
    @Override
    public void addCost(String roomIds, String custIds, String costId, String stanId, String feesStartDate, String feesEndDate, String feeDate, String shouldFeeDate,
                  String dueAmount, String memo) {

        addRequest(PropertyApi.addCost(roomIds, custIds, costId, stanId, feesStartDate, feesEndDate, feeDate, shouldFeeDate,
                dueAmount, memo), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String data){
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    Log.e("查看生成的费用信息", response.getData().toString().trim());
                    presenter.onCostAdded(response.getData().toString().trim());
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean errorToast, String message) {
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
     * Opens the payment screen for the created fee with its room and customer; no result is
     * expected back.
     */
    @Override
    public void toPayment(String feeID, String houseID, String custID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        intent.putExtra("mFeesID", feeID);
        intent.putExtra("mRoomID", houseID);
        intent.putExtra("mCustID", custID);
        startActivity(intent);
    }

    /**
     * Writes into a plain label rather than an input, so it fires no watcher.
     */
    @Override
    public void setAmount(String amountText) {
        binding.amountLabel.setText(amountText);
    }

    @Override
    public void setNumber1Enabled(boolean isEnabled) {
        binding.number1Input.setEnabled(isEnabled);
    }

    /**
     * Setting the text triggers the number1 watcher and thus onNumber1Changed.
     */
    @Override
    public void setNumber1(String number1) {
        binding.number1Input.setText(number1);
    }

    @Override
    public void setNumber2Enabled(boolean isEnabled) {
        binding.number2Input.setEnabled(isEnabled);
    }

    @Override
    public void setNumber2(String number2) {
        binding.number2Input.setText(number2);
    }

    /**
     * The yes and no radios are enabled and checked through separate setters, so the presenter
     * keeps the pair consistent.
     */
    @Override
    public void setYesEnabled(boolean isEnabled) {
        binding.yesRadio.setEnabled(isEnabled);
    }

    @Override
    public void setYesChecked(boolean checked) {
        binding.yesRadio.setChecked(checked);
    }

    @Override
    public void setNoEnabled(boolean isEnabled) {
        binding.noRadio.setEnabled(isEnabled);
    }

    @Override
    public void setNoChecked(boolean checked) {
        binding.noRadio.setChecked(checked);
    }

    /**
     * Asks the server for the fee period dates and reads the reply with org.json instead of Gson.
     * "Result" is read first and "data" second; getString yields the payload text, which Gson
     * turns into the date bean for onFeeDateInfoLoaded. A false result shows the data text without
     * calling the presenter.
     */
    @Override
    public void calcCostBeginEndDate(String custIds, String costId, String roomIds, int chargeCycle, String stanFormula, String calcBaseId) {
        addRequest(PropertyApi.calcCostBeginEndDate(custIds, costId, roomIds, chargeCycle, stanFormula, calcBaseId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String data){
                JSONObject jsonObject = null;
                boolean result = false;
                String msg = "";
                // If the text is not JSON or has no "Result", the exception is caught, result
                // stays false and msg stays "", so an empty message is shown.
                try {
                    jsonObject = new JSONObject(data);
                    result = jsonObject.getBoolean("Result");
                    // When "Result" is true but "data" is missing, result is already true and msg
                    // stays "", and Gson returns null for empty input, so the presenter receives a
                    // null bean.
                    msg = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result) {
                    ReportServiceFeeDateInfoBean item = new Gson().fromJson(msg, new TypeToken<ReportServiceFeeDateInfoBean>() {
                    }.getType());
                    presenter.onFeeDateInfoLoaded(item);
                } else {
                    showMsg(msg);
                }
            }


            @Override
            protected void onFailure(Throwable t, boolean errorToast, String message) {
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
     * Asks the server to calculate an incidental fee and returns the result as a list of
     * calculation beans. Parsing follows calcCostBeginEndDate, including the same result and msg
     * fallbacks when a key is missing.
     */
    @Override
    public void calcIncidentAmount(String custIds, String costId, String roomIds, String stanId, String feesStartDate, String feesEndDate,
                  int quantity, int area, String calcBaseId) {
        // Arguments pass through unchanged, including quantity and area as ints.
        addRequest(PropertyApi.calcIncidentAmount(custIds, costId, roomIds, stanId, feesStartDate, feesEndDate,quantity , area, calcBaseId),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        handleResponse(data);
                    }

                    protected void handleResponse(String data){
                        JSONObject jsonObject = null;
                        boolean result = false;
                        String msg = "";
                        try {
                            jsonObject = new JSONObject(data);
                            result = jsonObject.getBoolean("Result");
                            msg = jsonObject.getString("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result) {
                            List<ReportDealServiceCalcFeeBean> list = new Gson().fromJson(msg,
                                    new TypeToken<List<ReportDealServiceCalcFeeBean>>() {
                                    }.getType());
                            // The presenter receives the whole list; with a true result and a
                            // missing "data" key this is null, since Gson returns null for an
                            // empty string.
                            presenter.onCalcFeeLoaded(list);
                        } else {
                            // Unlike the other error paths, the message goes through
                            // BaseActivity.delHTMLTag before it is shown.
                            showMsg(BaseActivity.delHTMLTag(msg));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean errorToast, String message) {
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
     * Receives the fee project picker's answer; any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used in toFeeProjectSelect.
            case 13:
                //选择服务费项目
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A cancel or empty result skips this step, keeping the current project; if
                    // the key is absent, getParcelableExtra returns null and the presenter gets
                    // null.
                    ReportServiceFeeProjectBean feeProjectBean = data.getParcelableExtra("result_report_service_fee_project_bean");
                    presenter.onFeeProjectSelected(feeProjectBean);
                }
                break;
            default:
                break;
        }
    }
}
