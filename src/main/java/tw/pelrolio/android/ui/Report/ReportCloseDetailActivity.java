/*
 * Shows the detail of a closed report as a tabbed pager of fragments, with a presenter deciding
 * what to load and show. onCreate binds the layout and passes this activity and the launch intent
 * to ReportDetailPresenterImpl; the overridden ReportDetailView methods form the interface that
 * presenter is given: building the toolbar, tabs and pager, fetching the detail over the network,
 * filling the fragments and opening follow-on screens. Tab clicks and page changes are both
 * reported to the presenter as a plain index, and switchView moves the pager to an index. The
 * fragment fields are created in initViewPager, so it must run before setShutFragment or
 * addServiceFee touches them.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaSelectAdapter;
import tw.pelrolio.android.binding.ReportTabBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.deal.DealFollowUpFragment;
import tw.pelrolio.android.ui.Report.deal.DealForwardFragment;
import tw.pelrolio.android.ui.Report.deal.DealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDealFragment;
import tw.pelrolio.android.ui.Report.presenter.DealDetailListView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.contract.ReportDetailView;

public class ReportCloseDetailActivity extends BaseActivity implements ReportDetailView {

    /**
     * Keys for extras in the launching intent; this class does not read them itself, because the
     * whole intent goes to presenter.init in onCreate.
     */
    public static final String IncidentId = "IncidentId";
    public static final String CanClose = "canClose";
    public static final String CanFollow = "canFollow";
    public static final String IsAll = "IsAll";
    public static final String Commid = "commid";

    private ReportTabBinding viewBinding;

    /**
     * Declared as DealDetailListView but built as ReportDetailPresenterImpl; tab, page,
     * more-button, area-choice and load results are all forwarded to it.
     */
    private DealDetailListView presenter;
    private ReportDealFragment closeInfoFragment;
    private DealFollowUpFragment followUpFragment;
    private DealForwardFragment forwardFragment;
    /**
     * Created with the other fragments in initViewPager but put into the pager only by
     * addServiceFee, and filled by setShutFragment only when hasFeeInfo is true.
     */
    private DealServiceFeeFragment serviceFeeFragment;

    /**
     * Page list handed to TabPagerAdapter; its order (close info, follow-up, forward) matches the
     * tab order added in initTitleBar, so tab position i and page i refer to the same fragment.
     */
    private ArrayList<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;

    /**
     * Created lazily on the first showDialog and reused by later dialogs, so it keeps the last
     * list it was given until the next setData.
     */
    private PublicAreaSelectAdapter areaAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_close_detail);
        this.presenter = new ReportDetailPresenterImpl(this);
        this.presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(viewBinding.titleBar.toolbar);
        // The empty ActionBar title leaves the layout's own tvTitle as the only visible title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        viewBinding.titleBar.tvTitle.setText("报事关闭详情");
        viewBinding.titleBar.tvRight.setText("更多");
    }

    @Override
    public void initTitleBar() {
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("关闭信息"));
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("跟进情况"));
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("转发情况"));
        // Tab selection only reports the position to the presenter; the pager page itself changes
        // through switchView, and reselecting a tab does nothing.
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The right-hand toolbar text acts as the "more" button; what it does is left entirely to
        // presenter.onMoreClick.
        viewBinding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onMoreClick();
            }
        });
    }

    @Override
    public void initViewPager() {
        // An existing list is kept, so a second call would append three new fragments after the
        // old ones instead of replacing them.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        closeInfoFragment = new ReportDealFragment();
        followUpFragment = new DealFollowUpFragment();
        forwardFragment = new DealForwardFragment();
        serviceFeeFragment = new DealServiceFeeFragment();

        fragments.add(closeInfoFragment);
        fragments.add(followUpFragment);
        fragments.add(forwardFragment);

        // The adapter receives the pager as well as the list; addServiceFee later extends it
        // through addFragment.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), viewBinding.viewPager, fragments);
        viewBinding.viewPager.setAdapter(pagerAdapter);

        // Page changes also reach presenter.onTabSelected, so a setCurrentItem made in switchView
        // is reported back to the presenter as well.
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                presenter.onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An offscreen limit equal to the page count keeps every page alive instead of tearing
        // down pages away from the current one, so content filled in by setShutFragment survives
        // tab switches.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
        viewBinding.viewPager.setPagingEnabled(false);

        // Reports index 0 once at setup, since neither listener fires for the page that is shown
        // first.
        presenter.onTabSelected(0);

    }

    /**
     * Pushes the loaded detail into every fragment. canClose is reduced to a boolean (non-zero) for
     * the follow-up fragment.
     */
    @Override
    public void setShutFragment(String commId,
                                String incidentId,
                                int canClose,
                                ReportDealDetailBean dealDetail,
                                boolean hasFeeInfo,
                                boolean isAll,
                                String activityFrom,
                                ReportWarningBean warningBean,
                                int canFollow) {
        // Only the close-info fragment receives the raw canClose and canFollow ints, plus the
        // warning bean and the screen it came from.
        closeInfoFragment.loadWarning(activityFrom, warningBean);
        closeInfoFragment.loadDealDetail(commId, incidentId, canClose, dealDetail, isAll,canFollow);

        followUpFragment.showDealDetail(commId, dealDetail, true);
        followUpFragment.loadData(canClose != 0, isAll);
        forwardFragment.showDealDetail(commId, dealDetail);
        // The forward fragment loads with fixed flags rather than the canClose or isAll values
        // passed in.
        forwardFragment.loadForwardData(false, false, true);

        // Without fee info the fee fragment stays empty, whether or not addServiceFee has already
        // put it into the pager.
        if (hasFeeInfo) {
            serviceFeeFragment.showDealDetail(commId, dealDetail, false);
            serviceFeeFragment.loadData(false, isAll);
        }
    }


    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getReportDetail(final String commId, final String incidentId) {

        // onStart and onFinish bracket the request with the progress indicator; the result list,
        // or null on failure, goes back to the presenter through onReportDetailLoaded.
        BaseObserver<BaseResponse<List<ReportDealDetailBean>>> observer = new BaseObserver<BaseResponse<List<ReportDealDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> response) {
                handleResponse(response);
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String errorMessage) {
                showMsg(errorMessage);
                // Null tells the presenter the load failed; it is sent after the error message is
                // shown.
                presenter.onReportDetailLoaded(null);

            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            private void handleResponse(BaseResponse<List<ReportDealDetailBean>> response) {
                // getData is a list, so picking which detail to use is left to
                // onReportDetailLoaded.
                presenter.onReportDetailLoaded(response.getData());
            }
        };

        addRequest(PropertyApi.getIncidentDetail(commId, incidentId), observer);
    }


    @Override
    public void switchView(int index) {
        // Moves with animation; when the index is already current, ViewPager fires no
        // onPageSelected, so the presenter is not called back.
        viewBinding.viewPager.setCurrentItem(index, true);
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> publicAreaBeanList) {
        if (areaAdapter == null) {
            areaAdapter = new PublicAreaSelectAdapter(this);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Inflated with a null root, so the layout's own root layout params are dropped and the
        // AlertDialog sizes the view itself.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_select);
        listView.setAdapter(areaAdapter);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        areaAdapter.setData(publicAreaBeanList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportPublicAreaBean areaBean = (ReportPublicAreaBean) areaAdapter.getItem(position);

                // A null item is skipped, but the dialog closes on any tap either way.
                if (areaBean != null) {
                    presenter.onPublicAreaSelected(areaBean);
                }

                dialog.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the task instead of
        // stacking a second copy; the other two launch methods below use the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);

        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);

        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(MaterialActivity.CommId, commId);
        // Unlike the two retreat screens, the material screen also gets IsAdd set to true.
        intent.putExtra(MaterialActivity.IsAdd, true);

        startActivity(intent);
    }

    @Override
    public void addServiceFee() {
        // The fee tab is appended after the tabs from initTitleBar and the fee fragment is
        // appended to the adapter to pair with it, so initTitleBar and initViewPager must both
        // have run first; the offscreen limit is then reapplied from fragments.size().
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("费用情况"));
        pagerAdapter.addFragment(serviceFeeFragment);
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen directly through exit, without going through
        // the presenter.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
