/*
 * Hosts five employee self-check pages in a ViewPager under a row of five tab labels and a cursor
 * bar that slides beneath the selected label. onCreate binds the layout, then creates and
 * initializes a presenter; initActionBar, initListener, initViewPager and initCursorPos are public
 * view methods that this class never calls itself. Label clicks and page swipes both go to
 * presenter.selectTab with an index from 0 to 4, and switchView moves the cursor and the pager.
 * currentIndex and cursorWidth are shared by initCursorPos and switchView, and initCursorPos
 * divides by fragments.size(), so initViewPager must run before it.
 */
package tw.pelrolio.android.ui.selfExamination;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.EmployeeInfoBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.selfExamination.contract.SelfExaminationView;
import tw.pelrolio.android.ui.selfExamination.fragment.AnnualHolidayFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.BasicInfoFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.LeaveRecordFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.PerformanceResultFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.SalaryInfoFragment;
import tw.pelrolio.android.ui.selfExamination.presenter.SelfExaminationTabPresenter;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.SelfExaminationTabPresenterImpl;

public class SelfExaminationActivity extends BaseActivity implements SelfExaminationView {
    /**
     * Pages in tab order: the position of each fragment here is the index its label passes to
     * selectTab.
     */
    private ArrayList<Fragment> fragments;

    private SelfExaminationTabPresenter presenter;

    private BasicInfoFragment basicInfoFragment;
    private SalaryInfoFragment salaryInfoFragment;
    private AnnualHolidayFragment annualHolidayFragment;
    private LeaveRecordFragment leaveRecordFragment;
    private PerformanceResultFragment performanceResultFragment;

    private EmployeeInfoBinding binding;
    private TabPagerAdapter pagerAdapter;

    /**
     * Index of the tab the cursor is drawn under; 0 matches the first page shown by default.
     */
    private int currentIndex = 0;
    /**
     * Width in pixels of one tab slot, set by initCursorPos; it stays 0 until then, which makes
     * any switchView animation move from 0 to 0.
     */
    private int cursorWidth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the presenter exists, so any view callback reached from
        // presenter.init finds it set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_examination);
        presenter = new SelfExaminationTabPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked because the title text goes into the layout's tvTitle
        // view instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("员工自查");
    }

    @Override
    public void initListener() {
        // Each label sends a fixed index; these must match the order in which initViewPager adds
        // the fragments.
        binding.tvBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(0);
            }
        });
        binding.tvSalaryInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(1);
            }
        });
        binding.tvAnnualHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(2);
            }
        });
        binding.tvLeaveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(3);
            }
        });
        binding.tvPerformanceResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectTab(4);
            }
        });
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar closes the screen; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        basicInfoFragment = new BasicInfoFragment();
        salaryInfoFragment = new SalaryInfoFragment();
        annualHolidayFragment = new AnnualHolidayFragment();
        leaveRecordFragment = new LeaveRecordFragment();
        performanceResultFragment = new PerformanceResultFragment();

        fragments.add(basicInfoFragment);
        fragments.add(salaryInfoFragment);
        fragments.add(annualHolidayFragment);
        fragments.add(leaveRecordFragment);
        fragments.add(performanceResultFragment);

        // The adapter is given the ViewPager along with the fragment list.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swipes are routed through the presenter so a swiped page updates the labels and cursor
        // the same way a click does.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If selectTab leads back to switchView, currentIndex already equals this position
                // by then, so the call does nothing and no loop forms between the pager and the
                // presenter.
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count (5) keeps every other page retained, so a page is not
        // torn down and rebuilt when the user swipes away from it.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Starts on the first page; with currentIndex already 0, switchView does not animate for
        // this call.
        presenter.selectTab(0);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        ViewGroup.LayoutParams cursorParams = binding.cursorView.getLayoutParams();
        // Integer division gives each tab an equal slot, e.g. a 1080 px wide screen gives 1080 / 5
        // = 216 px; any remainder pixels are dropped.
        cursorWidth = screenWidth / fragments.size();
        cursorParams.width = cursorWidth;
        binding.cursorView.setLayoutParams(cursorParams);
    }


    @Override
    public void setTitle(String title) {
    }

    @Override
    public void switchView(int index) {
        if (index != currentIndex) {
            // Slides the cursor from the old slot to the new one, e.g. from tab 1 to tab 3 with
            // 216 px slots moves it from x = 216 to x = 648.
            TranslateAnimation animation = new TranslateAnimation(currentIndex * cursorWidth,
                    index * cursorWidth, 0, 0);
            // Updated before setCurrentItem, because that call fires onPageSelected and re-enters
            // selectTab, which must then see the new index.
            currentIndex = index;
            // The view itself never moves; fill-after keeps it drawn at the end point, and the
            // next animation starts from currentIndex * cursorWidth, matching that point.
            animation.setFillAfter(true);
            animation.setDuration(300);
            binding.cursorView.startAnimation(animation);
            binding.viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public void setTvBasicInfoTextColor(int color) {
        // color is a color resource id, resolved through ContextCompat; the other four setters do
        // the same for their labels.
        binding.tvBasicInfo.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvSalaryInfoTextColor(int color) {
        binding.tvSalaryInfo.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvAnnualHolidayTextColor(int color) {
        binding.tvAnnualHoliday.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvLeaveRecordTextColor(int color) {
        binding.tvLeaveRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvPerformanceResultsTextColor(int color) {
        binding.tvPerformanceResults.setTextColor(ContextCompat.getColor(this, color));
    }

}
