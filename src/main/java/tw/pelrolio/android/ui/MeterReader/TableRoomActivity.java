/*
 * Shows a meter reading entry form and sends the reading to the server. onCreate binds the layout
 * and hands the launching intent to TableRoomPresenterImpl. The presenter calls back the setters
 * here to fill the form. On submit it validates the inputs and then calls custMeterInsUpdate or
 * publicMeterInsUpdate. Those two methods post the request through addRequest, show progress while
 * it runs, and close the screen one second after a successful result.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.MeterEntryBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.TableRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.TableRoomPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.MeterInsertView;

public class TableRoomActivity extends BaseActivity implements MeterInsertView {
    /**
     * Intent extra keys: RoomBean carries the meter object, CustId the customer id and Area the
     * public-area flag. TableRoomPresenterImpl.init reads all three from the launching intent.
     */
    public static final String RoomBean="RoomBean";
    public static final String CustId="custId";
    public static final String Area="Area";
    /**
     * Created in onCreate and used later by the submit click handler.
     */
    private TableRoomPresenter presenter;
    private MeterEntryBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created, because presenter.init
        // immediately calls back initActionBar, initOnclick and the text setters, which all use
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_room);
        presenter=new TableRoomPresenterImpl(this);
        presenter.init(getIntent());
    }

    /**
     * Called from presenter.init. The bar's own title is blanked so that only toolbarTitle shows:
     * 公区抄表 for a public-area meter and 房间抄表 otherwise.
     */
    @Override
    public void initActionBar(boolean isPublicArea) {
        //将Toolbar显示到界面
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        if (isPublicArea){
            binding.toolbarTitle.setText("公区抄表");
        }else {
            binding.toolbarTitle.setText("房间抄表");
        }
    }

    @Override
    public void initOnclick() {
            // The four field texts are passed in the order submit expects: this reading's end
            // value, new meter start, new meter end, then loss. Empty fields go through as empty
            // strings and are checked by the presenter.
            binding.btSubmit.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//                         提交
                            presenter.submit(binding.edThisEnd.getText().toString(),binding.edTableStart.getText().toString(),binding.edTableEnd.getText().toString(),binding.edLoss.getText().toString());
                        }
                    }
            );

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvThisEndHint(String s) {
        binding.edThisEnd.setHint(s);
    }

    @Override
    public void setTvNameText(String s) {
        binding.tvName.setText(s);
    }

    @Override
    public void setTvStyleText(String s) {
        binding.tvStyle.setText(s);
    }

    @Override
    public void setTvRatioText(String s) {
        binding.tvRatio.setText(s);
    }

    @Override
    public void setTvStartCountText(String s) {
        binding.tvStartCount.setText(s);
    }

    @Override
    public void setTvEndCountText(String s) {
        binding.tvEndCount.setText(s);;
    }

    @Override
    public void setMeterDataText(String s) {
        binding.tvMeterData.setText(s);;
    }

    /**
     * Fills the loss input itself rather than a label, so the stored loss value appears as
     * editable text that the user can keep or change.
     */
    @Override
    public void setTvLossText(String s) {
        binding.edLoss.setText(s);
    }
    /**
     * 抄表
     *
     * @param meterId
     * 表ID
     * @param customerId
     * 客户ID
     * @param meterNum
     * 上次止数
     * @param presentNum
     * 本次止数
     * @param newBaseNum
     * 新表起数
     * @param newMeterNum
     * 新表止数
     * @param stranLoss
     * 损耗
     */
    @Override
    public void custMeterInsUpdate(String meterId, String customerId, String meterNum, String presentNum, String newBaseNum, String newMeterNum, String stranLoss) {
        // Called by the presenter once submit passes validation. onStart shows the progress
        // indicator and onFinish hides it. onSuccess casts the payload to BaseResponse<String>
        // before checking it.
        addRequest(PropertyApi.custMeterInsUpdate(meterId, customerId, meterNum, presentNum, newBaseNum, newMeterNum, stranLoss), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<String>) o);
            }


            protected void handleResponse(BaseResponse<String> response) {
                // A true result shows 操作成功 and closes the screen after 1000 ms, so the message is
                // seen first. A false result shows the response's data string as the error text.
                if (response.isResult()) {
                    showMsg("操作成功");
                    x.task().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000
                    );

                }else{
                    showMsg(response.getData());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean falg, String s) {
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
        });
    }

    /**
     * 公区抄表
     *
     * @param meterId     表ID
     * @param meterNum  上次止数
     * @param presentNum  本次止数
     * @param newBaseNum  新表起数
     * @param newMeterNum 新表止数
     * @param stranLoss    损耗 必填
     */
    @Override
    public void publicMeterInsUpdate(String meterId, String meterNum, String presentNum, String newBaseNum, String newMeterNum, String stranLoss) {
        // Same flow as custMeterInsUpdate, but for a public-area meter, so no customer id is sent.
        addRequest(PropertyApi.publicMeterInsUpdate(meterId, meterNum,presentNum, newBaseNum, newMeterNum, stranLoss), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<String>) o);
            }
            protected void handleResponse(BaseResponse<String> response) {
                // Success and a false result are handled exactly as in custMeterInsUpdate,
                // including the one-second delayed close.
                if (response.isResult()) {
                    showMsg("操作成功");
                    x.task().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000
                    );

                }else{
                    showMsg(response.getData());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean falg, String s) {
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
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initActionBar arrives as android.R.id.home and closes the
        // screen. Every other item goes to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
