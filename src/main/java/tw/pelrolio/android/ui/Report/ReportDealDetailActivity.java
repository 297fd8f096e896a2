/*
 * Shows the detail screen for one written report as a tabbed pager and acts as a passive view for
 * a presenter. onCreate binds the layout and hands the launch Intent to the presenter. The
 * presenter then calls back the init*, color, switchView, dialog and navigation methods. Tab
 * clicks and page swipes both go through presenter.onTabSelected, so the presenter decides the
 * highlighted tab and the visible page. The loaded report and the permission flags fan out to the
 * page fragments. A fourth service-fee tab and page are added only when addServiceFeeView is
 * called.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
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
import tw.pelrolio.android.binding.DealInfoBinding2;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportDealDetailView;
import tw.pelrolio.android.ui.Report.deal.DealFollowUpFragment;
import tw.pelrolio.android.ui.Report.deal.DealForwardFragment;
import tw.pelrolio.android.ui.Report.deal.DealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDealInfoFragment;
import tw.pelrolio.android.ui.Report.presenter.DealDetailView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealPresenterImpl2;

public class ReportDealDetailActivity extends BaseActivity implements ReportDealDetailView {

    /**
     * Intent extra keys. CommID and Commid differ only in letter case, so they are two distinct
     * keys.
     */
    public static final String CommID = "CommID";
    public static final String Commid = "Commid";
    public static final String IsAll = "IsAll";
    public static final String IncidentID = "IncidentID";
    /**
     * Created in onCreate before any other callback, so every listener here can assume it is
     * non-null.
     */
    private DealDetailView presenter;
    private DealInfoBinding2 binding;
    private ReportDealInfoFragment dealInfoFragment;
    private DealFollowUpFragment followUpFragment;
    private DealForwardFragment forwardFragment;
    /**
     * Created with the other pages but only put in the pager by addServiceFeeView.
     */
    private DealServiceFeeFragment serviceFeeFragment;
    private ArrayList<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;
    private TextView serviceFeeView;
    private PublicAreaSelectAdapter publicAreaAdapter;
    /**
     * Pixel width of one tab and of the cursor. It stays 0 until initCursorPos runs, and until
     * then switchView animations move the cursor nowhere.
     */
    private int tabWidth;
    /**
     * Page the cursor currently sits on. It starts at 0, so the initial onTabSelected(0) does not
     * animate.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal_detail);
        presenter = new ReportDealPresenterImpl2(this);
        // The binding must exist before this call, because the presenter's callbacks use binding
        // views.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("书面报事处理详情");
        binding.titleBar.tvRight.setText("更多");
    }

    @Override
    public void initListener() {
        binding.forwardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header tab passes a fixed index to the presenter. This one passes 0, deal
                // info passes 1, follow-up passes 2 and the service-fee view passes 3.
                presenter.onTabSelected(0);
            }
        });
        binding.dealInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTabSelected(1);
            }
        });
        binding.followUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTabSelected(2);
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMoreClick();
            }
        });
    }

    @Override
    public void initViewPager() {
        // Reuses an existing list, so a second call would append three more pages to it.
        if(fragments == null) {
            fragments = new ArrayList<>();
        }
        dealInfoFragment = new ReportDealInfoFragment();
        followUpFragment = new DealFollowUpFragment();
        forwardFragment = new DealForwardFragment();
        serviceFeeFragment = new DealServiceFeeFragment();
        // Page order is deal info, follow-up, forward. The service-fee fragment is held back for
        // addServiceFeeView.
        fragments.add(dealInfoFragment);
        fragments.add(followUpFragment);
        fragments.add(forwardFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same presenter path as tab clicks, so color and cursor
                // updates stay in one place.
                presenter.onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps every page alive, so fragments keep their state
        // and data while off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        presenter.onTabSelected(0);

    }

    @Override
    public void initServiceFeeView() {
        serviceFeeView = new TextView(this);
        // Width 0 with weight 1 and a height of -1 (MATCH_PARENT) lets this view share the select
        // bar equally with the other tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
        params.weight = 1;
        serviceFeeView.setLayoutParams(params);
        serviceFeeView.setGravity(Gravity.CENTER);
        serviceFeeView.setText("费用情况");
        serviceFeeView.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        serviceFeeView.setTextSize(14);
        serviceFeeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTabSelected(3);
            }
        });
    }

    @Override
    public void addServiceFeeView() {
        // A weight sum of 4 splits the bar into four equal parts once this fourth tab joins the
        // three in the layout. Requires initServiceFeeView and initViewPager to have run first.
        binding.selectBar.setWeightSum(4);
        binding.selectBar.addView(serviceFeeView);
        pagerAdapter.addFragment(serviceFeeFragment);
        // Raises the offscreen limit again so the added page is also kept alive.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> areas) {
        // One adapter is kept for the activity's lifetime and refilled with setData each time the
        // dialog opens.
        if(publicAreaAdapter == null){
            publicAreaAdapter = new PublicAreaSelectAdapter(this);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        listView.setAdapter(publicAreaAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        publicAreaAdapter.setData(areas);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ReportPublicAreaBean areaBean = (ReportPublicAreaBean) publicAreaAdapter.getItem(position);
                // A null item is not forwarded, but the dialog is dismissed on any tap.
                if (areaBean != null) {
                    presenter.onPublicAreaSelected(areaBean);
                }
                dialog.dismiss();

            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean dealDetailBean) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a repeated tap from stacking a second copy if that activity is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, dealDetailBean);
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
        // Opens the material screen in add mode.
        intent.putExtra(MaterialActivity.IsAdd, true);
        startActivity(intent);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels ; // 屏幕宽度(像素)
        //重置游标宽度
        ViewGroup.LayoutParams params = binding.cursorView.getLayoutParams();
        // Integer division over the current page count. For example, a 1080 px screen with three
        // pages gives 360 px per tab. Needs initViewPager first, because fragments is null before
        // that.
        tabWidth = screenWidth / fragments.size();
        params.width = tabWidth;
        binding.cursorView.setLayoutParams(params);
    }

    @Override
    public void switchView(int index) {
        // Asking for the current index does nothing, so the pager is not reset and the presenter
        // is not re-entered through onPageSelected.
        if(index != currentIndex){
            // Moves the cursor from the old tab's left edge to the new one's. With 360 px tabs,
            // going from 0 to 2 slides it from 0 to 720 px.
            TranslateAnimation animation = new TranslateAnimation( currentIndex*tabWidth, index * tabWidth,0,0);
            // The index is updated before the animation, so the next switch starts from this tab.
            this.currentIndex = index;
            //将此属性设置为true可以使得游标停在动画结束时的位置
            animation.setFillAfter(true);
            //设置动画时间
            animation.setDuration(300);
            //游标开始动画
            binding.cursorView.startAnimation(animation);
            binding.viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public void setForwardTextColor(@ColorRes int colorResId) {
        binding.forwardText.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public void setDealInfoTextColor(@ColorRes int colorResId) {
        binding.dealInfoText.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public void setFollowUpTextColor(@ColorRes int colorResId) {
        binding.followUpText.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public void setTvServiceFeeTextColor(@ColorRes int colorResId) {
        // Requires initServiceFeeView to have run, because serviceFeeView is created only there.
        serviceFeeView.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public void getReportDetail(String commId, String incidentId) {
        // addRequest comes from BaseActivity. The observer's onStart and onFinish show and hide
        // the progress indicator around the call.
        addRequest(PropertyApi.getReportDealDetail(commId, incidentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object t) {
                // The observer is untyped, so the result is cast to BaseResponse and its list of
                // detail beans goes to the presenter.
                handleResponse((BaseResponse) t);
            }

            protected void handleResponse(BaseResponse<List<ReportDealDetailBean>> value) {
                presenter.onReportDetailLoaded(value.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // The presenter gets null on failure, so it sees the failed load before the
                // message is shown.
                presenter.onReportDetailLoaded(null);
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
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes the screen. Other menu items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            exit();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback only logs its own name, at error level, under a tag of the same
        // name.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    /**
     * Sends the loaded report to every page. The service-fee fragment is updated only when
     * isServiceFee is true, matching when its tab was added.
     */
    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean dealDetailBean, boolean isServiceFee) {
        dealInfoFragment.saveDealDetail(commId, dealDetailBean);
        followUpFragment.showDealDetail(commId, dealDetailBean, false);
        forwardFragment.showDealDetail(commId, dealDetailBean);
        if(isServiceFee){
            serviceFeeFragment.showDealDetail(commId, dealDetailBean, false);
        }
    }

    /**
     * Sends the warning, the deal and forward permissions and the launch source to each page. The
     * service-fee page again takes part only when isServiceFee is true.
     */
    @Override
    public void setReportCanDealPermission(boolean canDeal, boolean isServiceFee, boolean forward, String activityFrom, ReportWarningBean warningBean) {
        dealInfoFragment.saveWarning(activityFrom, warningBean);
        dealInfoFragment.setButtonStates(canDeal, forward);
        followUpFragment.loadData(canDeal, forward);
        forwardFragment.loadForwardData(canDeal, forward, false);
        if(isServiceFee){
            serviceFeeFragment.loadData(canDeal, forward);
        }
    }

    /**
     * Public entry points that pass an amount change straight on to the deal-info page.
     */
    public void addAmount(double amount){
        dealInfoFragment.addAmount(amount);
    }

    public void subtractAmount(double minusAmount){
        dealInfoFragment.subtractAmount(minusAmount);
    }
}
