/*
 * Shows one incident's detail across swipeable pages, driven by a presenter that calls back into
 * this activity through the ReportDealDetailView methods. onCreate hands the launching intent to
 * the presenter. The init* methods build the action bar, the fee label, the pager, the cursor and
 * the click listeners. getTaskDetails loads the record and passes the list to
 * presenter.onReportDealDetailList, and setReportDealDetailBean pushes a record into each
 * fragment. Page changes from any source meet in presenter.selectTab, which answers through
 * switchView and the setTv*TextColor methods; tabWidth and currentIndex tie the cursor animation
 * to the selected index.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaSelectAdapter;
import tw.pelrolio.android.binding.DealInfoBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Report.deal.DealFollowUpFragment;
import tw.pelrolio.android.ui.Report.deal.DealForwardFragment;
import tw.pelrolio.android.ui.Report.deal.DealServiceFeeFragment;
import tw.pelrolio.android.ui.Search.contract.ReportPublicAreaView;
import tw.pelrolio.android.ui.Search.presenter2.DealDetailPresenter;
import tw.pelrolio.android.ui.Search.fragment.NewspaperInquiryFragment;
import tw.pelrolio.android.ui.Search.view.ReportDealDetailView;

/**
 * Incident detail screen: a ViewPager with info, follow-up and forward pages, plus a fee page
 * added only by addServiceFeeView. Tab clicks, swipes and the fee label all go through
 * presenter.selectTab instead of moving the pager directly.
 */
public class NewspaperInquiryDetailActivity extends BaseActivity implements ReportDealDetailView {

    /**
     * Public string keys whose values equal their own names; this class never reads them itself,
     * since the whole intent goes to presenter.init.
     */
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";

    private DealInfoBinding binding;
    /**
     * Pixel width of one tab, set by initCursorPos as screen width divided by the page count;
     * switchView multiplies it by page indexes to place the cursor.
     */
    private int tabWidth;
    /**
     * Index of the page the cursor sits on; switchView uses it as the animation's start point and
     * compares against it to skip a repeat selection of the same page.
     */
    private int currentIndex = 0;

    private NewspaperInquiryFragment inquiryFragment;
    private DealFollowUpFragment followUpFragment;
    private DealForwardFragment forwardFragment;
    /**
     * Created in initViewPager with the other three but kept out of the initial pager list; only
     * addServiceFeeView hands it to the adapter.
     */
    private DealServiceFeeFragment serviceFeeFragment;

    /**
     * initCursorPos divides by this list's size and both offscreen-limit calls read it, so
     * initViewPager must fill it before those run.
     */
    private ArrayList<Fragment> fragments;       // 保存Fragment
    private TabPagerAdapter pagerAdapter;

    /**
     * Every tab change, dialog choice and loaded result is routed through this presenter, which
     * answers through the view methods below.
     */
    private ReportPublicAreaView presenter;

    private PublicAreaSelectAdapter selectAdapter;
    /**
     * Built by initServiceFeeView but attached to the tab bar only by addServiceFeeView;
     * setTvServiceFeeTextColor dereferences it, so initServiceFeeView has to run before any colour
     * update for it.
     */
    private TextView tvServiceFee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the presenter is created, so any view callback made
        // during presenter.init finds the toolbar, pager and labels in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newspaper_inuirt_detail);

        presenter = new DealDetailPresenter(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //设置Home键可点击
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("报事搜索详情");
        binding.titleBar.tvRight.setText("更多");
    }

    @Override
    public void initServiceFeeView() {
        tvServiceFee = new TextView(this);
        // Zero width with weight 1 gives this label an equal share of the tab bar's weight sum
        // once addServiceFeeView adds it; until then it is not in any layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        tvServiceFee.setLayoutParams(layoutParams);
        tvServiceFee.setGravity(Gravity.CENTER);
        tvServiceFee.setText("费用情况");
        tvServiceFee.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvServiceFee.setTextSize(14);

        tvServiceFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 3 is the position the fee fragment takes when addServiceFeeView appends it
                // after the three fixed pages.
                presenter.selectTab(3);
            }
        });
    }

    @Override
    public void initViewPager() {
        // The list is only created when it is missing; an existing list is kept.
        if (null == fragments) {
            fragments = new ArrayList<>();
        }

        inquiryFragment = new NewspaperInquiryFragment();  //工单信息
        followUpFragment = new DealFollowUpFragment();     //任务跟单
        forwardFragment = new DealForwardFragment();       //转办
        serviceFeeFragment = new DealServiceFeeFragment(); //服务费

        // This order sets page indexes 0, 1 and 2, which the tab listeners and selectTab calls rely
        // on.
        fragments.add(inquiryFragment);
        fragments.add(followUpFragment);
        fragments.add(forwardFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding
                .viewPager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The presenter answers with switchView and the colour setters, so the cursor and
                // tab colours follow swipes as well as taps.
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps every page's fragment alive, so swiping between
        // pages does not tear down and rebuild their views.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Selecting page 0 at the end puts the tab colours and the cursor in step with
        // currentIndex, which starts at 0.
        presenter.selectTab(0);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        // The full display width is used, so the cursor width assumes the tab bar spans the whole
        // screen.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int deviceWidth = dm.widthPixels; // 屏幕宽度
        ViewGroup.LayoutParams params = binding.cursor.getLayoutParams();// 获取指示器的参数
        // 游标显示根据页面数目设置宽度
        tabWidth = deviceWidth / fragments.size();
        // For example, a 1080-pixel screen with three pages gives 360 pixels per tab; the width is
        // computed from the page count at the moment this runs.
        params.width = tabWidth;// 设置指示器的宽度
        binding.cursor.setLayoutParams(params);
    }

    @Override
    public void initListener() {
        // Each label maps to the page index set by the order of fragments.add in initViewPager.
        binding.tvDealInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(0);
            }
        });

        binding.tvDealFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(1);
            }
        });

        binding.tvDealForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(2);
            }
        });

        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示有几个操作选项
                presenter.showRetreatDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // exit is part of the view interface as well, so the back arrow and a
            // presenter-requested close end the screen the same way.
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskDetails(String commId, String incidentId) {
        // The progress indicator is shown in onStart and hidden in onFinish, around both success
        // and failure.
        addRequest(PropertyApi.getIncidentDetail(commId, incidentId), new BaseObserver<BaseResponse<List<ReportDealDetailBean>>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> data) {
                handleResponse(data);
            }

            protected void handleResponse(BaseResponse<List<ReportDealDetailBean>> response) {
                // getData may be null; the presenter receives it as is.
                presenter.onReportDealDetailList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // After the message is shown, failure is reported as a null list, so the presenter
                // handles both outcomes through onReportDealDetailList.
                showMsg(msg);
                // 默认为空
                presenter.onReportDealDetailList(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvDealInfoTextColor(@ColorRes int resId) {
        // Each colour setter takes a colour resource id and resolves it to a colour value through
        // ContextCompat before applying it.
        binding.tvDealInfo.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvDealFollowUpTextColor(@ColorRes int resId) {
        binding.tvDealFollowUp.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvDealForwordTextColor(@ColorRes int resId) {
        binding.tvDealForword.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvServiceFeeTextColor(@ColorRes int resId) {
        tvServiceFee.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void switchView(int position) {
        if (position != currentIndex) {
            // Start and end offsets are computed before currentIndex changes: with tabWidth 360,
            // moving from page 0 to page 2 slides the cursor from x 0 to x 720.
            TranslateAnimation animation = new TranslateAnimation(tabWidth * currentIndex, tabWidth * position, 0, 0);
            currentIndex = position;
            // 将此属性设置为true可以使得图片停在动画结束时的位置
            animation.setFillAfter(true);
            // 设置动画时间
            animation.setDuration(300);
            binding.cursor.startAnimation(animation);
            // Changing the page fires onPageSelected, which calls selectTab again. currentIndex is
            // already updated, so the position check above makes that repeat call a no-op.
            binding.viewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> publicAreas) {
        // The adapter is kept between calls, while a new dialog and list view are inflated on each
        // call.
        if (selectAdapter == null) {
            selectAdapter = new PublicAreaSelectAdapter(this);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        listView.setAdapter(selectAdapter);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        dialog.show();

        // The choices are set after the dialog is shown; the list is already bound to this
        // adapter, so it shows the new data.
        selectAdapter.setData(publicAreas);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is skipped, but the dialog closes on every tap.
                ReportPublicAreaBean bean = (ReportPublicAreaBean) selectAdapter.getItem(position);
                if (bean != null) {
                    presenter.onDialogItemSelected(bean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second copy if the target screen is already
        // on top; the two other launch methods below use the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, bean);
        intent.putExtra(MaterialActivity.CommId, commId);
        // IsAdd is set to false here; the two retreat screens receive only the record and the
        // community id.
        intent.putExtra(MaterialActivity.IsAdd, false);
        startActivity(intent);
    }

    @Override
    public void addServiceFeeView() {
        // The weight sum is raised to 4 to make room for the fee label's weight of 1; this needs
        // initServiceFeeView and initViewPager to have run, since it uses their label and adapter.
        binding.selectBar.setWeightSum(4);
        binding.selectBar.addView(tvServiceFee);
        pagerAdapter.addFragment(serviceFeeFragment);
        // The offscreen limit is reapplied from fragments.size() after the fee page has been given
        // to the adapter.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean mDealDetailBean, boolean isGetServiceFeeDatas) {
        // The info, follow-up and forward pages always get the record, while the fee page gets it
        // only when the flag is set; the follow-up and fee pages receive false and true as their
        // third argument.
        inquiryFragment.loadDetail(commId, mDealDetailBean);
        followUpFragment.showDealDetail(commId, mDealDetailBean, false);
        forwardFragment.showDealDetail(commId, mDealDetailBean);
        if (isGetServiceFeeDatas) {
            serviceFeeFragment.showDealDetail(commId, mDealDetailBean, true);
        }
    }
}
