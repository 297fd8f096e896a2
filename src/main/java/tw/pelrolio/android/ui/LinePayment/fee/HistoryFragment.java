/*
 * Runs a payment-history search screen where the user picks rooms, a user name, staff members and
 * a start and end time, then searches; the results fill a recycler list and a total amount is
 * shown. The fragment does the Android work: inflating the layout, wiring click listeners,
 * building selection dialogs and sending PropertyApi requests. The PaymentHistoryPresenter held in
 * the presenter field receives every user action and every parsed reply, and calls back into the
 * setters here. Most replies are raw JSON parsed twice with Gson, first as a BaseResponseBean
 * envelope and then its data as a typed list. The binding and presenter are both assigned in
 * onCreateView, before onActivityCreated uses the presenter.
 */
package tw.pelrolio.android.ui.LinePayment.fee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.PaymentHistoryAdapter;
import tw.pelrolio.android.adapter.payment.RoomSelectAdapter;
import tw.pelrolio.android.adapter.payment.UserNameSelectAdapter;
import tw.pelrolio.android.binding.HouseSearchBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentHistoryContract;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentHistoryPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.DatePickDialogView;

public class HistoryFragment extends BaseNewFragment implements PaymentHistoryContract.Presenter {

    /**
     * Generated binding for fragment_history, assigned in onCreateView; every listener and setter
     * reads or writes its views, so none may run before inflation.
     */
    private HouseSearchBinding binding;
    /**
     * Receives all clicks and loaded lists. It is built with this fragment so it can call the
     * setters and request methods below.
     */
    private PaymentHistoryContract.View2 presenter;
    /**
     * Created lazily on the first room dialog and then reused. setRoomList writes into it, so that
     * call is only valid after showRoomDialog has run once.
     */
    private RoomSelectAdapter roomAdapter;
    /**
     * Same lifecycle as roomAdapter: created by the first showUserNameDialog, and needed by
     * setUserNameList.
     */
    private UserNameSelectAdapter userAdapter;
    /**
     * Created in init; setPaymentHistoryList assumes init has already run.
     */
    private PaymentHistoryAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // Passing this gives the presenter its way back into the view methods of this fragment.
        presenter = new PaymentHistoryPresenter(this);


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the host activity exists, so the context and activity used by later callbacks
        // are available.
        presenter.init();
    }

    @Override
    public void init() {
        historyAdapter = new PaymentHistoryAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView's own size does not depend on its contents, so item changes need no
        // relayout of the list itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void initListener() {

        binding.houseCleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearHouse();
            }
        });

        binding.userCleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearUserName();
            }
        });

        binding.houseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectHouse();
            }
        });

        binding.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectUserName();
            }
        });

        binding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen value straight into startTimeText using this
                // pattern. The search button reads that text back, so this pattern is the format
                // sent to the server.
                new DatePickDialogView(getActivity()).dateTimePicKDialog(binding.startTimeText, true, true,
                        "yyyy-MM-dd HH:mm:ss").show();
            }
        });

        binding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(getActivity()).dateTimePicKDialog(binding.endTimeText, true, true,
                        "yyyy-MM-dd HH:mm:ss").show();
            }
        });


        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both times are read from the visible text and trimmed. A field left unset is
                // passed as an empty string.
                presenter.search(binding.startTimeText.getText().toString().trim(), binding.endTimeText.getText().toString().trim());
            }
        });

        binding.staffText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectStaff();
            }
        });
    }

    @Override
    public void showRoomDialog() {
        if (roomAdapter == null) {
            roomAdapter = new RoomSelectAdapter(getContext());
        }
        // Clears rooms left from an earlier dialog, so the list stays empty until setRoomList
        // supplies fresh data. Single-choice mode allows one room per confirm.
        roomAdapter.setRooms(null);
        roomAdapter.setSingleChoice(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        final EditText searchEdit = (EditText) root.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) root.findViewById(R.id.iv_clean);
        ListView listView = (ListView) root.findViewById(R.id.lv_list);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        // Filters the list as the user types; the clean button is only shown for non-empty input
        searchEdit.addTextChangedListener(new TextWatcher() {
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
                roomAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(roomAdapter);

        builder.setView(root);

        // Confirm is the only button. Closing the dialog any other way leaves the presenter's room
        // selection unchanged.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.setSelectedRoom(roomAdapter.getSelectedRooms());
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Loads rooms for the given customer ids and passes the parsed list to the presenter together
     * with those ids.
     */
    @Override
    public void getRoomList(final String custIds) {
        // custIds is final so the reply can be tagged with the customers it was requested for. A
        // slower earlier reply still reports its own ids.
        addRequest(PropertyApi.getRoomList(custIds), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                // For this request the observer delivers the raw response body as a String.
                this.handleResult((String) data);
            }

            protected void handleResult(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    // The envelope's data is turned back into text with toString and parsed a
                    // second time as a list of RoomBean.
                    List<RoomBean> list = new Gson().fromJson(baseResponseBean.getData().toString().trim(), new
                            TypeToken<List<RoomBean>>() {
                            }.getType());

                    presenter.onRoomListLoaded(list, custIds);
                } else {
                    // When the envelope's result flag is false, its data field holds the message
                    // shown to the user.
                    showMsg(baseResponseBean.getData().toString());
                }

            }

            // Network failures for this request are ignored, and no progress indicator is shown or
            // hidden.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {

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
    public void setHouseText(String roomSigns) {
        binding.houseText.setText(roomSigns);
    }

    @Override
    public void setRoomList(List<RoomBean> allRooms) {
        // Hands the list to the adapter created by showRoomDialog; it throws if that dialog has
        // never been opened.
        roomAdapter.setRooms(allRooms);
    }

    /**
     * Mirrors showRoomDialog: it uses the same dialog layout, filters as the user types, uses
     * single choice, and hands the confirmed users to the presenter.
     */
    @Override
    public void showUserNameDialog() {
        if (userAdapter == null) {
            userAdapter = new UserNameSelectAdapter(getContext());
        }
        // Clears the previous user list so the dialog opens empty until setUserNameList fills it.
        userAdapter.setUsers(null);
        userAdapter.setSingleChoice(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        final EditText searchEdit = (EditText) root.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) root.findViewById(R.id.iv_clean);
        ListView listView = (ListView) root.findViewById(R.id.lv_list);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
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
                userAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(userAdapter);

        builder.setView(root);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.setSelectedUserName(userAdapter.getSelectedUsers());
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Loads every selectable user name with no filter and passes the parsed UserNameBean list to
     * the presenter. Failures are silent, as for rooms.
     */
    @Override
    public void getUserNameList() {
        addRequest(PropertyApi.getUserNameList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                this.handleResult((String) data);
            }

            protected void handleResult(String data) {
                BaseResponseBean baseResponseBean = new
                        Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    List<UserNameBean> list = new Gson().fromJson(baseResponseBean.getData().toString().trim(), new
                            TypeToken<List<UserNameBean>>() {
                            }.getType());

                    presenter.onUserNameListLoaded(list);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {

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
    public void setUserNameList(List<UserNameBean> allUsers) {
        // Needs userAdapter, which only exists after showUserNameDialog.
        userAdapter.setUsers(allUsers);
    }

    @Override
    public void setUserNameText(String userName) {
        binding.usernameText.setText(userName);
    }

    /**
     * Sends all five filters unchanged to the server. Unlike the room and user loads, it shows
     * progress from onStart to onFinish and reports network errors to the user.
     */
    @Override
    public void getPaymentHistory(String roomIds, String custIds, String beginDate, String endDate, String userCodes) {
        addRequest(PropertyApi.getPaymentHistory(roomIds, custIds, beginDate, endDate, userCodes), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                this.handleResult((String) data);
            }

            protected void handleResult(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    List<PaymentHistoryBean> list = new Gson().fromJson(baseResponseBean.getData().toString().trim(), new
                            TypeToken<List<PaymentHistoryBean>>() {
                            }.getType());

                    // The presenter decides what reaches the screen, through setPaymentHistoryList
                    // and setAmount.
                    presenter.onPaymentHistoryLoaded(list);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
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
    public void setPaymentHistoryList(List<PaymentHistoryBean> beanList) {
        historyAdapter.setItems(beanList);
    }

    @Override
    public void setStartTime(String start) {
        binding.startTimeText.setText(start);
    }

    @Override
    public void setEndTime(String end) {
        binding.endTimeText.setText(end);
    }

    /**
     * Staff loading differs from the other loads: the observer delivers a BaseResponse object that
     * has already been parsed, so no Gson step is needed.
     */
    @Override
    public void getStaffList() {
        addRequest(PropertyApi.getJhUserList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                // A raw cast. The JhUserBean element type in handleResult is not checked at
                // runtime.
                this.handleResult((BaseResponse) data);
            }

            protected void handleResult(BaseResponse<List<JhUserBean>> data) {

                presenter.onStaffListLoaded(data.getData());

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                // Failure reports null, so the presenter is notified whether or not the request
                // worked.
                presenter.onStaffListLoaded(null);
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
    public void showStaffDialog(List<JhUserBean> allUsers, List<JhUserBean> checkedUsers) {
        // Multi-select dialog that lists allUsers by their UserName field, with checkedUsers
        // ticked in advance. The chosen list goes to the presenter on selection.
        SelectDialog.builder(getContext()).setItems(allUsers).setSelectedItems(checkedUsers).setShowField("UserName")
                .setMultiSelect(true).setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
            @Override
            public void onSelect(List<JhUserBean> list) {

                presenter.setSelectedStaff(list);
            }
        }).build().show();
    }

    @Override
    public void setStaffText(String staffName) {
        binding.staffText.setText(staffName);
    }

    @Override
    public void setAmount(String amount) {
        binding.amountText.setText(amount);
    }
}
