/*
 * Tracks paging for an annual-holiday list. start prepares the view and then calls loadPage, and
 * loadMore sets a flag and advances the page. onDataLoaded then either replaces or appends to the
 * list, depending on that flag.
 */
package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.ui.selfExamination.contract.AnnualHolidayView;
import tw.pelrolio.android.ui.selfExamination.presenter.AnnualHolidayPresenter;

public class AnnualHolidayPresenterImpl implements AnnualHolidayPresenter {

    private AnnualHolidayView view;

    public AnnualHolidayPresenterImpl(AnnualHolidayView view) {
        this.view = view;
        currentPage = 1;
        pageSize = 10;
    }

    @Override
    public void start() {
        view.showEmpty();
        view.loadData();
        view.initView();
        loadPage();
    }

    /**
     * Set by loadMore and cleared only when data arrives, so it decides both the next page number
     * and whether results are appended.
     */
    private boolean loadingMore;
    private int currentPage;
    private int pageSize;

    @Override
    public void loadPage() {
        // Example: after page 1, loadMore makes the page 2, while any plain loadPage resets it to
        // 1.
        if (loadingMore) {
            currentPage = currentPage + 1;
        } else {
            currentPage = 1;
        }
        view.dismissDialog();
    }

    @Override
    public void onDataLoaded(List<AnnualHolidayBean> records) {
        // A null result is handled as an empty list.
        if (records == null) {
            records = new ArrayList<>();
        }

        // 禁用无更多数据的上拉刷新功能
        // 默认获取10条数据，若不满10条，视为无更多数据
        view.setRefreshing(records.size() >= pageSize);

        if (loadingMore) {
            loadingMore = false;
            view.appendHolidays(records);
        } else {
            // 获取后台数据成功后，若数据为空，则显示空白页面提示；否则隐藏；
            view.showYear(records.size() == 0 ? View.VISIBLE : View.GONE);
            // 设置数据，刷新页面
            view.showHolidays(records);
        }
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        loadPage();
    }
}
