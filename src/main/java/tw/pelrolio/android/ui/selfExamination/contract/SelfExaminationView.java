/*
 * Declares the view side of a tabbed personal centre: setup of the action bar, cursor, ViewPager
 * and listeners, a title, switching pages by position, and one text colour setter per tab. The
 * colour setters are marked @ColorRes, so they take colour resource ids such as R.color entries
 * rather than ARGB values.
 */
package tw.pelrolio.android.ui.selfExamination.contract;

import android.support.annotation.ColorRes;

/**
 * 个人中心界面
 */
public interface SelfExaminationView {
    /**
     * 初始化actionbar
     */
    void initActionBar();

    /**
     * 游标位置初始化
     */
    void initCursorPos();

    /**
     * 内容初始化
     */
    void initViewPager();

    /**
     * 设置监听
     */
    void initListener();

    void setTitle(String title);

    /**
     * 切换人员界面
     *
     * @param position 人员界面的位置
     */
    void switchView(int position);

    /**
     * 基础信息字体颜色设置
     */
    void setTvBasicInfoTextColor(@ColorRes int color);

    /**
     * 薪资信息字体颜色设置
     */
    void setTvSalaryInfoTextColor(@ColorRes int color);

    /**
     * 年假设置字体颜色设置
     */
    void setTvAnnualHolidayTextColor(@ColorRes int color);

    /**
     * 休假记录字体颜色设置
     */
    void setTvLeaveRecordTextColor(@ColorRes int color);

    /**
     * 绩效成绩字体颜色设置
     */
    void setTvPerformanceResultsTextColor(@ColorRes int color);
}
