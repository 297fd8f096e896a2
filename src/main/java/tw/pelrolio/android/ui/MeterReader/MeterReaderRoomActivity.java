/*
 * Screen for reading room meters, or public-area meters when the presenter passes false to
 * initActionBar. RoomPresenterImpl gets this activity as its RoomMeterView and reads the launch
 * Intent in init(). Rooms are picked in a dialog whose typing goes to presenter.searchRooms;
 * results from getTopRooms arrive in the presenter via showRoomList. A chosen room's meters come
 * from getCustMeterHistory, and a second dialog picks one locally and hands it to
 * presenter.showMeter. Submitting opens TableRoomActivity with request code 4 and the customer id,
 * and a successful result also closes this screen.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meter.MeterRoomAdapter;
import tw.pelrolio.android.adapter.report.RoomSignAdapter;
import tw.pelrolio.android.binding.RoomMeterBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.RoomPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.RoomPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.RoomMeterView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 房间表信息
 */
public class MeterReaderRoomActivity extends BaseActivity implements RoomMeterView {

    /**
     * Created on the first toSelectRoom call; setRoomList dereferences it, so it relies on the
     * room picker having been opened first.
     */
    private RoomSignAdapter roomSignAdapter;
    /**
     * Created lazily by changDialog and reused for every later meter picker.
     */
    private MeterRoomAdapter meterRoomAdapter;

    private RoomMeterBinding binding;
    private RoomPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MeterReaderRoomActivity.this, R.layout.activity_meter_reader_room);
        presenter = new RoomPresenterImpl(this);
        // The launch Intent is forwarded whole, so the presenter reads its own extras.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar(boolean leaseRoom) {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // The flag only chooses the title; the right-hand toolbar action reads "切换房屋" in both
        // modes.
        if (leaseRoom) {
            binding.toolbarTitle.setText("房间表抄表");
        } else {
            binding.toolbarTitle.setText("公区表抄表");
        }
        binding.toolbarRight.setText("切换房屋");
    }

    @Override
    public void initOncliclisner() {
        // The right-hand toolbar text acts as a button that asks the presenter to reset the room
        // choice.
        binding.toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.resetRoom();
            }
        });
        binding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeMeter();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openTableRoom();
            }
        });
    }

    @Override
    public void toSelectRoom() {
        //初始化列表信息
        if (roomSignAdapter == null) {
            roomSignAdapter = new RoomSignAdapter(MeterReaderRoomActivity.this);
        }
        // The adapter is handed null on each opening, so rows appear only after a later
        // setRoomList call.
        roomSignAdapter.setRooms(null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(MeterReaderRoomActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText et_text = (EditText) view.findViewById(R.id.et_text);
        final ImageView iv_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        dialog.setCancelable(true);
        dialog.setView(view);
        final AlertDialog alert = dialog.create();
        alert.show();

        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_text.setText("");
            }
        });
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
                // Unlike the meter picker, nothing is filtered locally; the text goes to the
                // presenter, and the list changes only when setRoomList delivers new rooms.
                presenter.searchRooms(s.toString());
            }
        });
        lv_list.setAdapter(roomSignAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The room is resolved through the adapter position, so it matches the row on
                // screen in the current result list.
                RoomSignBean bean = roomSignAdapter.getRoom(position);
                presenter.selectRoom(bean);
                alert.dismiss();
            }
        });
    }

    @Override
    public void getRoomSign(String filter) {
        // onStart and onFinish are empty, so search requests triggered while typing show no
        // progress indicator; failures still show their message.
        addRequest(PropertyApi.getTopRooms(filter), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                onRoomSignLoaded((BaseResponse) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancelled, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * Unchecked generic cast: getData() is assumed to hold RoomSignBean entries and is passed to
     * the presenter unchanged, including when it is empty or null.
     */
    protected void onRoomSignLoaded(BaseResponse<List<RoomSignBean>> response) {
        presenter.showRoomList(response.getData());
    }

    @Override
    public void setRoomList(List<RoomSignBean> beans) {
        // Replaces the picker's contents; the dialog's ListView already uses this adapter, so the
        // new rows appear in the open dialog.
        roomSignAdapter.setRooms(beans);
    }

    @Override
    public void btSwitchVisible(int visibility) {
        // The value goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        binding.switchButton.setVisibility(visibility);
    }

    @Override
    public void getCustMeterHistory(String roomId) {
        // Fetches meters for the given room id with the progress indicator shown, then hands the
        // list to presenter.onMeterListLoaded.
        addRequest(PropertyApi.getCustMeterHistory(roomId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                onMeterListLoaded((BaseResponse) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancelled, String msg) {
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

    /**
     * Unchecked cast as in onRoomSignLoaded; the list is expected to hold MeterReaderRoomBean
     * entries.
     */
    protected void onMeterListLoaded(BaseResponse<List<MeterReaderRoomBean>> response) {
        presenter.onMeterListLoaded(response.getData());
    }

    @Override
    public void changDialog(final List<MeterReaderRoomBean> list) {
        // Each opening gives the reused adapter the full meter list through both setters before
        // any filtering applies.
        if (meterRoomAdapter == null) {
            meterRoomAdapter = new MeterRoomAdapter(MeterReaderRoomActivity.this);
        }
        meterRoomAdapter.setRooms(list);
        meterRoomAdapter.updateRooms(list);

        AlertDialog.Builder dialog = new AlertDialog.Builder(MeterReaderRoomActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText et_text = (EditText) view.findViewById(R.id.et_text);
        final ImageView iv_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        dialog.setCancelable(true);
        dialog.setView(view);
        // Created before the listeners so the item-click handler can dismiss the captured dialog.
        final AlertDialog alert = dialog.create();
        alert.show();
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_text.setText("");
            }
        });
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon hides on empty text, and tapping it sets "" which triggers this again
                // and restores the unfiltered list.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
                // Meter filtering stays inside the adapter, unlike room search, which goes through
                // the presenter.
                meterRoomAdapter.filterRooms(s.toString());
            }
        });
        lv_list.setAdapter(meterRoomAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected meter is passed to the presenter before the dialog closes.
                presenter.showMeter(meterRoomAdapter.getRoomAt(position));
                alert.dismiss();
            }
        });
    }

    @Override
    public void setTvRoomNumberText(String roomNumberText) {
        // Like the other setters below, this only writes a presenter-supplied string into its
        // bound view.
        binding.tvRoomNumber.setText(roomNumberText);
    }

    @Override
    public void setTvUserNameText(String usernameText) {
        binding.tvUsername.setText(usernameText);
    }

    @Override
    public void setTvNumberText(String numberText) {
        binding.tvNumber.setText(numberText);
    }

    @Override
    public void setTvNameText(String nameText) {
        binding.tvName.setText(nameText);
    }

    @Override
    public void setTvStyleText(String styleText) {
        binding.tvStyle.setText(styleText);
    }

    @Override
    public void setTvStartCountText(String startCount) {
        binding.tvStartCount.setText(startCount);
    }

    @Override
    public void setTvEndCountText(String endCount) {
        binding.tvEndCount.setText(endCount);
    }

    @Override
    public void setTvRatioText(String ratioText) {
        binding.tvRatio.setText(ratioText);
    }

    @Override
    public void setTvLossText(String lossText) {
        binding.tvLoss.setText(lossText);
    }

    @Override
    public void setTvOldWatchLevelText(String oldWatchLevelText) {
        binding.tvOldWatchLevel.setText(oldWatchLevelText);
    }

    @Override
    public void setTvLevelText(String levelText) {
        binding.tvLevel.setText(levelText);
    }

    @Override
    public void setTvTotalText(String totalText) {
        binding.tvTotal.setText(totalText);
    }

    @Override
    public void setTvMaterDataText(String materDataText) {
        binding.tvMeterData.setText(materDataText);
    }

    @Override
    public void setTvPriceText(String priceText) {
        binding.tvPrice.setText(priceText);
    }

    @Override
    public void setTvAmountText(String amountText) {
        binding.tvAmount.setText(amountText);
    }

    @Override
    public void setTvMeterHintText(String meterHintText) {
        binding.tvMeterHint.setText(meterHintText);
    }

    @Override
    public void setTvFreezeText(String freezeText) {
        binding.tvFreeze.setText(freezeText);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean room, String custId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a TableRoomActivity already on top instead of stacking another.
        intent.setFlags(intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MeterReaderRoomActivity.this, TableRoomActivity.class);
        intent.putExtra("RoomBean", room);
        // Sends the customer id and no "Area" extra, so TableRoomActivity can tell this launch
        // from the public-area one.
        intent.putExtra("custId", custId);
        // Request code 4 ties the reply to the branch in onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after onCreate and after returning from
        // TableRoomActivity.
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the screen; other menu items go to the base class.
        boolean flag = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4://抄表
                // Closes only when the reading returned RESULT_OK with a non-null Intent; a
                // cancelled reading keeps this screen open.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        finish();
                    }
                }
                break;
        }
    }

    public static final String TYPE = "type";
}
