/*
 * Collects a person's declaration (room, name, call-in person, sex, ID, phone, person type,
 * address, remark and answers to extra questions) and registers it with the server. onCreate binds
 * the layout, creates DeclarePresenter and calls start. The View2 methods set up the screen, fetch
 * question lists, fill fields and send the save request, and none of them is called from this
 * class itself. The room is chosen through ReportHouseSelectActivity, the person type through a
 * SelectDialog, and answers arrive through the adapter's change callback. When a save succeeds,
 * the returned pass card id goes to presenter.openUserQrCode, and toUserQrCodeActivity then opens
 * the QR code screen and closes this one.
 */
package tw.pelrolio.android.ui.Declare;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.declare.UserDeclareAdapter;
import tw.pelrolio.android.binding.ResidentFormBinding;
import tw.pelrolio.android.bean.Declare.UserDeclareBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Declare.contract.UserDeclareContract;
import tw.pelrolio.android.ui.Declare.presenter.DeclarePresenter;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 人员申报
 */
public class UserDeclareActivity extends BaseActivity implements UserDeclareAdapter.OnDeclareChangedListener,
        UserDeclareContract.View2 {

    private UserDeclareContract.Presenter presenter;
    private ResidentFormBinding binding;
    /**
     * Built in initRecycleView; setList writes into it, so that method must run first.
     */
    private UserDeclareAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_declare);
        presenter = new DeclarePresenter(this);
        presenter.start();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("人员申报登记");
    }

    @Override
    public void initRecycleView() {
        adapter = new UserDeclareAdapter(this, this);
        // The list never scrolls on its own; its rows move only with whatever contains rvView.
        binding.rvView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvView.setHasFixedSize(true);
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        binding.tvRoomNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room field gets no text input here. The presenter is told of the tap, and
                // toSelectRoom is the view method that opens the picker.
                presenter.selectRoom();
            }
        });
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the checked button. Its label text, not an index or id, is what
                // onSexChecked receives.
                RadioButton rd = findViewById(i);
                presenter.onSexChecked(rd.getText().toString());

            }
        });
        // Tapping the user type field calls presenter.onUserTypeClick, which shows the 人员类型 options.
        binding.tvUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onUserTypeClick();
            }
        });
        binding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The six text fields are read at tap time and passed in the order user, call-in
                // user, ID, phone, site, remark. Room, sex and person type are not read here; the
                // presenter got them earlier through onRoomSelected, onSexChecked and
                // setClassesList.
                presenter.submitDeclare(binding.edUser.getText().toString(), binding.edCallInUser.getText().toString(), binding.edUserId.getText().toString(),
                        binding.edPhone.getText().toString(), binding.edSite.getText().toString(), binding.edRemark.getText().toString());

            }
        });


    }


    @Override
    public void getAdditionalInfoList(int type) {

        // The type number goes unchanged to the API. On success, the parsed question list goes to
        // presenter.setQuestions.
        addRequest(InspectionPlanApi.getAdditionalInfoList(type), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }

            protected void parseResponse(String response) {
                Gson gson = new Gson();
                BaseResponseBean baseResponseBean = gson.fromJson(response,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (baseResponseBean.isResult()) {
                    // The TypeToken keeps List's element type for Gson; a plain List.class would
                    // lose it to erasure, and the items would not come back as UserDeclareBean
                    // objects.
                    List<UserDeclareBean> questions = gson.fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<UserDeclareBean>>() {
                            }.getType());
                    presenter.setQuestions(questions);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasShowText, String message) {
                // A failed fetch only shows the observer's message; the list keeps whatever it
                // showed before.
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
    public void setList(List<UserDeclareBean> list) {
        // Needs the adapter from initRecycleView; before that, adapter is null.
        adapter.setDeclares(list);
    }

    @Override
    public void toSelectRoom() {

        Intent intent = new Intent();
        // SINGLE_TOP reuses the picker when it is already on top of the stack, instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        // Request code 8 is what onActivityResult matches to take the picked room.
        startActivityForResult(intent, 8);


    }

    @Override
    public void setTvRoomNumText(String text) {
        binding.tvRoomNum.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        // The presenter can prefill edUser, but it stays editable, and submit reads back whatever
        // it holds at save time.
        binding.edUser.setText(text);
    }

    @Override
    public void setTvCallInUserText(String text) {
        binding.edCallInUser.setText(text);
    }

    @Override
    public void setRbType1Check(boolean isChecked) {
        binding.typeOne.setChecked(isChecked);
    }

    @Override
    public void setRbType2Check(boolean isChecked) {
        binding.typeTwo.setChecked(isChecked);
    }

    @Override
    public void setTvUserIdText(String text) {
        binding.edUserId.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        binding.edPhone.setText(text);
    }

    @Override
    public void showClassesDialog(List<String> list) {

        SelectDialog.builder(this)

                .setItems(list)
                .setCancelable(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> items) {
                        // The dialog hands back a list of the chosen strings, which goes as a
                        // whole to presenter.setClassesList.
                        presenter.setClassesList(items);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvUserTypeText(String text) {
        binding.tvUserType.setText(text);
    }

    /**
     * The eleven values are forwarded to registerPerson in the same order. On success, the
     * returned data string, the pass card id, goes to presenter.openUserQrCode.
     */
    @Override
    public void getSave(String custId, String roomId, String ownerName, String name, int sex, String idCard, String phone, String personType, String address, String remark, String answers) {

        addRequest(InspectionPlanApi.registerPerson(custId, roomId, ownerName, name, sex, idCard, phone, personType, address, remark, answers), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }

            protected void parseResponse(String response) {
                Gson gson = new Gson();
                BaseResponseBean baseResponseBean = gson.fromJson(response,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (baseResponseBean.isResult()) {
                    // The data field's text is taken as the new pass card id.
                    presenter.openUserQrCode(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasShowText, String message) {
                // A failed save only shows the message and clears nothing, so the form is still
                // there to submit again.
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
    public void toUserQrCodeActivity(String passCardId, String userName, String idCard, String roomName, String userType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UserQrCodeActivity.class);
        // Each value travels under the m-prefixed key UserQrCodeActivity names for it; the user
        // name's key is spelt mUseName.
        intent.putExtra("mPassCardID", passCardId);
        intent.putExtra("mUseName", userName);
        intent.putExtra("mCardId", idCard);
        intent.putExtra("mRoomName", roomName);
        intent.putExtra("mUserType", userType);
        startActivity(intent);
        // Finishing after the start removes the filled form from the back stack, so going back
        // from the QR screen does not reopen it.
        finish();
    }


    @Override
    public void onClick(List<UserDeclareBean> list) {
        // Adapter edits to the declare list are forwarded to presenter.onQuestionsChanged.
        presenter.onQuestionsChanged(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // True is returned for every item; only home closes the form.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the room picker's reply (code 8) with RESULT_OK; null data is ignored.
        if (8 == requestCode && resultCode == RESULT_OK) {
            if (null != data) {
                // The room comes back as a Parcelable under "JhRoomSignBean", so the picker must
                // set its result under that key; if the key is missing, onRoomSelected receives
                // null.
                RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
                presenter.onRoomSelected(roomSignBean);
            }
        }
    }
}
