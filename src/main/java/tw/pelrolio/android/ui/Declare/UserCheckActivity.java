/*
 * Runs the 人员放行 screen: it scans a pass card, looks the card up on the server, and shows the
 * outcome in two tabs. onCreate binds the layout, creates ScanPresenter and calls start. The View2
 * methods for the action bar, tabs and listener are not called from this class. The 扫码 text in the
 * title bar goes to presenter.onScanClick, toScan opens CaptureActivity, and the scanned string
 * returns through onActivityResult to presenter.requestPassCard. getScanPassCard hands a found
 * UserCheckScanBean to presenter.showCheckResult, setFragment pushes a bean into both tabs, and
 * showDialog's buttons either clear the register form or call presenter.release.
 */
package tw.pelrolio.android.ui.Declare;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter2;
import tw.pelrolio.android.binding.TabPagerBinding;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Declare.contract.UserCheckScanContract;
import tw.pelrolio.android.ui.Declare.fragment.UserHistoryFragment;
import tw.pelrolio.android.ui.Declare.fragment.UserRegisterFragment;
import tw.pelrolio.android.ui.Declare.presenter.ScanPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 * 人员放行
 */
public class UserCheckActivity extends BaseActivity implements UserCheckScanContract.View2 {

    private TabPagerBinding binding;
    private UserCheckScanContract.Presenter presenter;
    /**
     * Created in initTabLayout. getScanPassCard's error paths, showDialog and setFragment all call
     * into these two, so initTabLayout must have run before any of them.
     */
    private UserRegisterFragment registerFragment;
    private UserHistoryFragment recordFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_check);

        presenter = new ScanPresenter(this);
        presenter.start();


    }

    @Override
    public void initActionBar() {

        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("人员放行");
        binding.titleBar.tvRight.setText("扫码");
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter2.TabItem> list = new ArrayList<>();
        registerFragment = new UserRegisterFragment();
        // Both fragments are kept in fields as well as in the tab list, so the activity can call
        // clearForm and showCheckResult on them directly.
        recordFragment = new UserHistoryFragment();

        // The register tab comes first and the record tab second, which is also the order of the
        // tabs setupWithViewPager shows.
        list.add(new TabPagerAdapter2.TabItem("出入信息登记", registerFragment));
        list.add(new TabPagerAdapter2.TabItem("人员出入记录", recordFragment));
        // The adapter is not stored; it is built around myViewPager, and the tab layout is then
        // linked to that same pager.
        new TabPagerAdapter2(getSupportFragmentManager(), binding.myViewPager, list);
        binding.tabLayout.setupWithViewPager(binding.myViewPager);

    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes to the presenter rather than straight to toScan, so the presenter
                // decides whether scanning starts.
                presenter.onScanClick();
            }
        });
    }

    @Override
    public void toScan() {

        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 2 is the value onActivityResult checks to recognise this scan.
        startActivityForResult(intent, 2);

    }

    @Override
    public void getScanPassCard(String passCard) {
        // The data field is parsed as a UserCheckScanBean only when result is true. On false, the
        // register tab's form is cleared (clearForm) before the message is shown.
        addRequest(InspectionPlanApi.scanPassCard(passCard), new BaseObserver() {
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
                    UserCheckScanBean scanBean = gson.fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<UserCheckScanBean>() {
                            }.getType());
                    // Only a successful lookup reaches the presenter; the failure paths in this
                    // observer stop at clearing the form and showing a message.
                    presenter.showCheckResult(scanBean);
                } else {
                    registerFragment.clearForm();
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasShowText, String message) {
                // A failed request is treated like a false result: the register form is cleared,
                // but the message here is the one the observer supplies.
                registerFragment.clearForm();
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
    public void showDialog(String content) {
        // 取消 only clears the register form, while 确定 leaves the form as it is and calls
        // presenter.release.
        new AlertDialogBuilder(this).build().reset()
                .setTitle("提示")
                .setMessage(content)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        registerFragment.clearForm();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.release();
                    }
                }).show();

    }

    @Override
    public void setFragment(UserCheckScanBean bean) {
        // The same bean goes to both tabs, the register tab first and then the record tab.
        registerFragment.showCheckResult(bean);
        recordFragment.showCheckResult(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // As in the other screens, true is returned for every item and only home finishes.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            // The decoded text is read from the extra named "result" in CaptureActivity's reply
            // and passed unchanged to the presenter.
            String scanResult = bundle.getString("result");
            presenter.requestPassCard(scanResult);

        }
    }
}
