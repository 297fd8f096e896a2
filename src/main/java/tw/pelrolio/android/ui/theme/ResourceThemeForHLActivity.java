/*
 * Shows an alternative resource screen inflated from activity_resource_theme_for_hl through
 * SiteOverviewBinding. The launching Intent goes to a BasicIntentHandler that is given this
 * activity as its BaseThemeView. The toolbar setup mirrors ResourceThemeActivity, and exit closes
 * the screen.
 */
package tw.pelrolio.android.ui.theme;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.SiteOverviewBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.theme.presenter.IntentHandler;
import tw.pelrolio.android.ui.theme.presenter.impl.BasicIntentHandler;
import tw.pelrolio.android.ui.theme.view.BaseThemeView;

public class ResourceThemeForHLActivity extends BaseActivity implements BaseThemeView {
    private IntentHandler presenter;
    private SiteOverviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before the presenter handles the Intent, because initActionBar and
        // any later callback read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resource_theme_for_hl);
        presenter = new BasicIntentHandler(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        //去掉标题
        getSupportActionBar().setTitle("");
        //显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //修改返回键的显示的图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("基础信息");
    }

    @Override
    public void getResourceThemeData(String organ) {

    }

    @Override
    public void exit() {
        finish();
    }
}
