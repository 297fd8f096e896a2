/*
 * Shows a fee-details screen ("费用明细") whose toolbar Home button and its two buttons, tv_raise and
 * tv_keep, all simply close the activity. onCreate binds the layout, runs xUtils injection so the
 * @Event click handler is wired, then creates ReportPresenterImpl and calls init, which lets the
 * presenter drive view setup through the ReportInitView callbacks.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import org.xutils.view.annotation.Event;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.RaiseKeepBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportInitView;
import tw.pelrolio.android.ui.Report.presenter.SimpleActionView;
import tw.pelrolio.android.ui.Report.presenter2.ReportPresenterImpl;

public class ReportDetailActivity extends BaseActivity implements ReportInitView {
    private SimpleActionView presenter;
    private RaiseKeepBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amaount);
        // Registers the @Event-annotated oncLic for tv_raise and tv_keep. It runs after
        // setContentView so those views already exist.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ReportPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // 去掉默认Title显示
        getSupportActionBar().setTitle("");
        // 添加默认的返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("费用明细");
    }

    @Event({R.id.tv_raise, R.id.tv_keep})
    private void oncLic(View view) {
        // Both branches finish without setting a result, so either button just returns the caller
        // to its previous screen.
        switch (view.getId()) {
            case R.id.tv_raise:
                finish();
                break;
            case R.id.tv_keep:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
