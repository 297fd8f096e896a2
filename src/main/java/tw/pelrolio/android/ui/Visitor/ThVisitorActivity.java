/*
 * Runs the visitor pass check screen: the user scans a QR code, the scanned text is looked up on
 * the server, the visitor's details are filled in, and an unused pass can be confirmed. The work
 * is split with VisitorPresenterImpl, which decides what to show. This activity owns the layout
 * binding, starts the scanner and sends both requests, passing parsed results back to the
 * presenter. A lookup runs startScan, openScan, onActivityResult, handleScanResult,
 * getVisitorInfo, then showVisitorInfo. A confirm tap runs confirmVisit, setVisitorConfirm, then
 * onConfirmSuccess.
 */
package tw.pelrolio.android.ui.Visitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.VisitorRegistrationBinding;
import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visitor.presenter.VisitorPresenter;
import tw.pelrolio.android.ui.Visitor.presenter.impl.VisitorPresenterImpl;
import tw.pelrolio.android.ui.Visitor.view.VisitorView;

public class ThVisitorActivity extends BaseActivity implements VisitorView {

    private VisitorRegistrationBinding binding;

    private VisitorPresenter visitorPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before start() below, because the presenter at once calls
        // initActionBar and initListener, which read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_th_visitor);

        visitorPresenter = new VisitorPresenterImpl(this);
        visitorPresenter.start();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so the screen name comes only from the layout's
        // tvTitle text view.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        binding.titleBar.tvTitle.setText("访客通行");
    }

    @Override
    public void initListener() {
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the case in onActivityResult, or the scan result is
                // dropped.
                visitorPresenter.startScan(2);
            }
        });


        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitorPresenter.confirmVisit();
            }
        });
    }

    @Override
    public void openScan(int requestCode) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void getVisitorInfo(String scanResult) {
        // addRequest runs the call, with onStart showing and onFinish hiding the progress
        // indicator around it.
        addRequest(PropertyApi.getVisitorInfo(scanResult), new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                handleVisitorResponse((String) value);
            }

            protected void handleVisitorResponse(String value) {
                // The body is first read as a generic envelope. Its result flag decides whether
                // data holds visitor fields or an error message.
                BaseResponseBean response = new Gson().fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    //成功获取到访客信息
                    VisitorBean bean = new Gson().fromJson(response.getData().toString(), new TypeToken<VisitorBean>() {
                    }.getType());
                    // Hands the bean to the presenter, which stores it for a later confirmation
                    // and fills the screen.
                    visitorPresenter.showVisitorInfo(bean);
                } else {
                    // On a false result the data text is shown as the error message.
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On a request failure the observer's message is shown and the screen keeps
                // whatever it already displayed.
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

    @Override
    public void setSlContainerVisible(int visible) {
        binding.scrollContainer.setVisibility(visible);
    }

    @Override
    public void setTvCustNameText(String text) {
        binding.tvCustName.setText(text);
    }

    @Override
    public void setTvRoomSignText(String text) {
        binding.tvRoomSign.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        binding.tvPhone.setText(text);
    }

    @Override
    public void setTvVisitorNameText(String text) {
        binding.tvVisitorName.setText(text);
    }

    @Override
    public void setTvVisitorSexText(String text) {
        binding.tvVisitorSex.setText(text);
    }

    @Override
    public void setTvScanDateText(String text) {
        binding.tvScanDate.setText(text);
    }

    @Override
    public void setTvCarSignText(String text) {
        binding.tvCarSign.setText(text);
    }

    @Override
    public void setBtnConfirmVisible(int visible) {
        binding.btnConfirm.setVisibility(visible);
    }

    @Override
    public void setVisitorConfirm(String id) {
        // Confirms the pass by its id, which the presenter took from the bean stored at lookup.
        addRequest(PropertyApi.setVisitorConfirm(id), new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                handleConfirmResponse((String) value);
            }

            protected void handleConfirmResponse(String value) {
                // On success the data text is the server's scan time, which onConfirmSuccess
                // parses with the pattern yyyy-MM-dd HH:mm:ss.
                BaseResponse response = new Gson().fromJson(value, BaseResponse.class);
                if (response.isResult()) {
                    visitorPresenter.onConfirmSuccess(response.getData().toString());
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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

    @Override
    public void showDialog(String content) {
        // A modal notice with one button that only dismisses it. The presenter uses it for voided
        // or already used passes.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2, the scanner, is handled here; any other result only reaches the
        // superclass.
        switch (requestCode) {
            case 2:
                // A cancelled scan or missing data leaves the screen unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The scanner returns its decoded text under the extra key result, and the
                    // presenter rejects an empty one.
                    visitorPresenter.handleScanResult(data.getExtras().getString("result"));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
