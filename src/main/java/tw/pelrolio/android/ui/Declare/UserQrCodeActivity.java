/*
 * Shows an electronic pass card screen. onCreate binds the activity_user_qrcode layout, builds a
 * PassCardPresenter around this activity and hands it the launch intent; the presenter then works
 * through the View2 setters, setImageBitmap and exit. getScanPassCard sends a scan request for a
 * pass card id and, when the server reports success, gives the parsed UserCheckScanBean back to
 * the same presenter. Leaving by the toolbar home arrow or by the back key reopens
 * UserDeclareActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
 */
package tw.pelrolio.android.ui.Declare;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.UserCardBinding;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Declare.contract.UserQrCodeContract;
import tw.pelrolio.android.ui.Declare.presenter.PassCardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 描述 : 生成二维码页
 */
public class UserQrCodeActivity extends BaseActivity implements UserQrCodeContract.View2{
    /**
     * Assigned once in onCreate. Every setter below writes through it, so none of them may run
     * before setContentView.
     */
    private UserCardBinding binding;
    private UserQrCodeContract.Presenter presenter;

    /**
     * Public extra key names for starting this screen. No code in this class reads them, because
     * the whole intent goes to the presenter.
     */
    public static final String UserType = "mUserType";
    public static final String UseName = "mUseName";
    public static final String RoomName = "mRoomName";
    public static final String CardId = "mCardId";
    public static final String PassCardID = "mPassCardID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_qrcode);
        // The binding is assigned above, so any view call the presenter makes during parseIntent
        // finds it set.
        presenter = new PassCardPresenter(this);
        presenter.parseIntent(getIntent());
    }

    @Override
    public void initActionBar() {

        setSupportActionBar(binding.titleBar.toolbar);
        // Sets an empty built-in title so that only the custom tvTitle text shows in the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("电子出入证");
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        binding.imCode.setImageBitmap(bitmap);
    }

    @Override
    public void getScanPassCard(String passCardID) {
        // onStart and onFinish switch the progress view. A failure only shows the message text s.
        addRequest(InspectionPlanApi.scanPassCard(passCardID), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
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

            protected void parseResponse(String response) {
                // The reply is first read as a generic envelope. When isResult is true, the string
                // form of its data is parsed again as a UserCheckScanBean and passed to
                // presenter.showCheckResult; otherwise that same data text is shown as the
                // message.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    UserCheckScanBean userCheckBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<UserCheckScanBean>() {
                    }.getType());
                    presenter.showCheckResult(userCheckBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }

            }
        });
    }

    @Override
    public void setTvUserNameText(String s) {
        binding.tvUsername.setText(s);
    }

    @Override
    public void setTvCardIdText(String s) {
        binding.tvCardId.setText(s);
    }

    @Override
    public void setTvRoomNumText(String s) {
        binding.tvRoomNum.setText(s);
    }

    @Override
    public void setTvUserTypeText(String s) {
        binding.tvUserType.setText(s);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow and the back key share one exit path. Every other item also returns true,
        // so no item reaches super.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent();
                // CLEAR_TOP brings an existing UserDeclareActivity in the task to the front and
                // closes the activities above it, rather than stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(UserQrCodeActivity.this, UserDeclareActivity.class);
                startActivity(intent);
                finish();
                return true;
        }
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, super.onKeyDown is not called, so this navigation takes the place of
        // the default back handling. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(UserQrCodeActivity.this, UserDeclareActivity.class);
            startActivity(intent);
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
