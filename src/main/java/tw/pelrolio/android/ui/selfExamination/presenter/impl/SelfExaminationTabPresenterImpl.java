/*
 * Runs the five-tab self-examination screen. init asks the view to build its action bar,
 * listeners, pager and cursor. selectTab highlights one tab title, sets the screen title and
 * switches the page.
 */
package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import tw.pelrolio.android.R;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.ui.selfExamination.contract.SelfExaminationView;
import tw.pelrolio.android.ui.selfExamination.presenter.SelfExaminationTabPresenter;

public class SelfExaminationTabPresenterImpl implements SelfExaminationTabPresenter {
    private SelfExaminationView view;
    /**
     * Fetched from the UserDaoImpl singleton at construction.
     */
    private UserDao userManager;

    public SelfExaminationTabPresenterImpl(SelfExaminationView view) {
        this.view = view;
        userManager = tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();// 初始化顶部View
        view.initListener();// 初始化事件
        view.initViewPager();// 初始化ViewPager
        view.initCursorPos();// 初始化游标
    }

    /**
     * Called with a tab position. Each call resets all five colours, so the result does not depend
     * on which tab was selected before.
     */
    @Override
    public void selectTab(int index) {
        // Each case gives the chosen tab pager_title_color and the other four text_color, so
        // exactly one title is highlighted. Indexes 0 to 4 map to basic information, salary
        // information, annual leave days, leave records and performance results.
        switch (index) {
            case 0:
                view.setTvBasicInfoTextColor(R.color.pager_title_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("基本信息");
                break;
            case 1:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.pager_title_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("工资信息");
                break;
            case 2:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.pager_title_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("年假天数");
                break;
            case 3:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.pager_title_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("请假记录");
                break;
            case 4:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.pager_title_color);
                view.setTitle("绩效结果");
                break;
        }
        // Runs for every index. A value outside 0 to 4 still switches the page but leaves the tab
        // colours and title as they were.
        view.switchView(index);
    }

}
