/*
 * Shows four payment pages in a ViewPager under a tab row with a sliding cursor line. onCreate
 * binds the layout and starts a PaymentTabPresenter, which drives the screen through the View2
 * methods here. initCursorPos divides the screen width by fragments.size(), so it needs
 * initViewPager to have run first. Taps on the four tab labels and page swipes both go to
 * presenter.selectTab, and switchView moves the cursor and the page together, with currentIndex
 * recording where the cursor sits.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.PaymentViewPagerBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentMainContract;
import tw.pelrolio.android.ui.LinePayment.fee.HistoryFragment;
import tw.pelrolio.android.ui.LinePayment.fee.ParkingFeeFragment;
import tw.pelrolio.android.ui.LinePayment.fee.PaymentFeeFragment;
import tw.pelrolio.android.ui.LinePayment.fee.ServerFragment;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentTabPresenter;

public class LinePaymentActivity extends BaseActivity implements PaymentMainContract.View2 {
    private PaymentViewPagerBinding binding;
    private PaymentMainContract.Presenter presenter;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private ParkingFeeFragment lineStopFragment;
    private ServerFragment serveFragment;
    private PaymentFeeFragment elseHouseFragment;
    private HistoryFragment paymentHouseFragment;

    /**
     * Width of one tab's cursor slot in pixels, set by initCursorPos; it is 0 until then, so
     * switchView would animate from 0 to 0.
     */
    private int cursorWidth;

    // 当前数据页索引
    private int currentIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_payment);

        presenter = new PaymentTabPresenter(this);

        presenter.start();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        //去除默认Title显示
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("在线收费");
    }

    @Override
    public void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        lineStopFragment = new ParkingFeeFragment();
        elseHouseFragment = new PaymentFeeFragment();
        paymentHouseFragment = new HistoryFragment();
        serveFragment = new ServerFragment();

        // List order sets the page indexes: 0 ParkingFeeFragment, 1 ServerFragment, 2
        // PaymentFeeFragment, 3 HistoryFragment. These match the indexes initListener sends for
        // the tab labels.
        fragments.add(lineStopFragment);
        fragments.add(serveFragment);
        fragments.add(elseHouseFragment);
        fragments.add(paymentHouseFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                binding.viewPager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the presenter just like tab taps, so both paths share one
                // selection logic.
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps every page alive instead of recreating pages that
        // go off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initCursorPos() {
        // 获取滚动条的宽度 分辨率宽度/Tab的页数
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp = binding.cursorView.getLayoutParams();
        // With a screen 1080 px wide and four pages, each cursor slot is 270 px.
        cursorWidth = screenW / fragments.size();
        lp.width = cursorWidth;
        binding.cursorView.setLayoutParams(lp);
    }

    @Override
    public void initListener() {
        binding.lineStopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectTab(0);
            }
        });

        binding.serveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectTab(1);
            }
        });

        binding.elseHouseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectTab(2);
            }
        });

        binding.paymentHouseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectTab(3);
            }
        });
    }

    @Override
    public void setTvLineStopTextColor(@ColorRes int colorRes) {
        binding.lineStopText.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvServeTextColor(@ColorRes int colorRes) {
        binding.serveText.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvElseHouseTextColor(@ColorRes int colorRes) {
        binding.elseHouseText.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvPaymentHouseTextColor(@ColorRes int colorRes) {
        binding.paymentHouseText.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void switchView(int index) {
        // Re-selecting the current tab does nothing. setCurrentItem below fires onPageSelected and
        // so calls presenter.selectTab again. Because currentIndex already holds the new index by
        // then, a repeated switchView with that index stops here.
        if (index != currentIndex) {
            // Offsets are multiples of cursorWidth: going from tab 0 to tab 2 with 270 px slots
            // slides the cursor from x 0 to x 540.
            Animation animation = new TranslateAnimation(cursorWidth * currentIndex,
                    cursorWidth * index, 0, 0);
            currentIndex = index;
            // Keeps the cursor drawn at its end position after the animation, since the animation
            // does not change the view's layout position.
            animation.setFillAfter(true);
            animation.setDuration(300);
            binding.cursorView.startAnimation(animation);
            binding.viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no menu event is passed on to the superclass.
        return true;
    }

}
