/*
 * Screen for reading a public-area meter, driven by MeterListPresenterImpl, which receives this
 * activity as its MeterReaderView. The buttons only forward clicks to the presenter. The activity
 * performs the network calls through PropertyApi and hands each decoded list back to the
 * presenter. It also shows a filterable picker of areas and sets text fields when the presenter
 * supplies values. Submitting opens TableRoomActivity with request code 4, and a successful result
 * closes this screen as well.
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
import tw.pelrolio.android.adapter.meter.MeterAreaAdapter;
import tw.pelrolio.android.binding.MeterReadingBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterListPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.MeterListPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.MeterReaderView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 公区表信息
 */
public class MeterAreaActivity extends BaseActivity implements MeterReaderView {

    /**
     * Created in onCreate and used by every click, dialog and callback afterwards.
     */
    private MeterListPresenter presenter;
    /**
     * Built lazily the first time the picker opens and reused by later pickers.
     */
    private MeterAreaAdapter adapter;
    private MeterReadingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the presenter is created, so any view callback made
        // during init() finds the bound views.
        binding = DataBindingUtil.setContentView(MeterAreaActivity.this, R.layout.activity_meter_area);
        presenter = new MeterListPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        // The system title is blanked because the title is shown in the layout's own toolbarTitle
        // view instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.toolbarTitle.setText("公区表抄表");
    }

    @Override
    public void initOnclic() {
        // Neither button does any work itself; both delegate to the presenter, which decides what
        // to load or open.
        binding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadMeterList();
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
    public void getMeterList() {
        // addRequest ties the call to this activity; onStart and onFinish keep the progress
        // indicator up for exactly the request's lifetime, and a failure only shows its message.
        addRequest(PropertyApi.getPublicMeterList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer is raw, so the result is cast to BaseResponse and the element type
                // is taken on trust in onMeterListLoaded.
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
     * Passes getData() through unchanged, so an empty or null list is the presenter's case to
     * handle.
     */
    protected void onMeterListLoaded(BaseResponse<List<MeterAreaBean>> response) {
        presenter.showMeterList(response.getData());
    }

    @Override
    public void showMeterDialog(final List<MeterAreaBean> list) {
        //初始化列表信息
        if (adapter == null) {
            adapter = new MeterAreaAdapter(this);
        }
        adapter.setAreas(list);
        adapter.updateAreas(list);

        AlertDialog.Builder dialog = new AlertDialog.Builder(MeterAreaActivity.this);
        // Inflated with a null parent because the AlertDialog supplies the container; the same
        // picker layout also serves the room screen.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText et_text = (EditText) view.findViewById(R.id.et_text);
        final ImageView iv_clean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        dialog.setCancelable(true);
        dialog.setView(view);
        // The dialog is created before the listeners so the final reference can be captured and
        // dismissed on item click.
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
                // Clearing via the clean icon sets "" which re-enters this callback, hiding the
                // icon and refiltering with an empty string.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
                // Filtering is local to the adapter; no request is made while typing.
                adapter.filterAreas(s.toString());
            }
        });
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is resolved through the adapter, so after filtering, position 0 means
                // the first visible match, not the first item of the original list.
                MeterAreaBean bean = adapter.getAreaAt(position);
                presenter.selectArea(bean);
                alert.dismiss();
            }
        });
    }

    @Override
    public void getPublicMeterHistory(String meterCode) {
        // Same request pattern as getMeterList; the meter code selects whose history is fetched,
        // and the list goes to presenter.onHistoryLoaded.
        addRequest(PropertyApi.getPublicMeterHistory(meterCode), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
               onHistoryLoaded((BaseResponse)o);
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

    protected void onHistoryLoaded(BaseResponse<List<MeterReaderRoomBean>> response) {
        presenter.onHistoryLoaded(response.getData());
    }

    @Override
    public void setTvPlaceText(String placeText) {
        // These setters only push presenter-supplied strings into the bound views; no formatting
        // happens here.
        binding.tvPlace.setText(placeText);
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
    public void setTvStartCountText(String startCountText) {
        binding.tvStartCount.setText(startCountText);
    }

    @Override
    public void setTvEndCountText(String endCountText) {
        binding.tvEndCount.setText(endCountText);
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
    public void setTvMaterDataText(String tvMaterDataText) {
        binding.tvMeterData.setText(tvMaterDataText);
    }

    @Override
    public void setTvPriceText(String tvPriceText) {
        binding.tvPrice.setText(tvPriceText);
    }

    @Override
    public void setTvAmountText(String tvAmountText) {
        binding.tvAmount.setText(tvAmountText);
    }

    @Override
    public void setTvMeterHintText(String tvMeterHintText) {
        binding.tvMeterHint.setText(tvMeterHintText);
    }

    @Override
    public void setTvFreezeText(String tvFreezeText) {
        binding.tvFreeze.setText(tvFreezeText);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean room) {
        Intent intent = new Intent();
        // With SINGLE_TOP, a TableRoomActivity already on top of the stack is reused rather than
        // stacked again.
        intent.setFlags(intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MeterAreaActivity.this,TableRoomActivity.class);
        intent.putExtra("RoomBean",room);
        // "Area" set to true marks the launch as a public-area reading; the room screen sends a
        // custId instead.
        intent.putExtra("Area",true);
        // Request code 4 is the value onActivityResult matches.
        startActivityForResult(intent,4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from
        // TableRoomActivity, so the presenter can reload its state.
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; every other item falls through to the base class.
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
                // The screen closes only when the result is RESULT_OK and carries a non-null
                // Intent; a cancelled reading leaves it open.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        finish();
                    }
                }
                break;
        }
    }
}
