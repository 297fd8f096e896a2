/*
 * Pages leave records for a view. start prepares the view and calls loadPage, which hands the page
 * number and a fixed size of 10 to the view's showYearMonth. When a page arrives, onPageLoaded
 * replaces the list on a first load or appends to it on a load-more. Pull-up is enabled only when
 * a full page came back.
 */
package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.service.response.BaseBean;
import tw.pelrolio.android.ui.selfExamination.contract.LeaveRecordView;
import tw.pelrolio.android.ui.selfExamination.presenter.PagedAnnualHolidayPresenter;

public class PagedAnnualHolidayPresenterImpl implements PagedAnnualHolidayPresenter {
    private LeaveRecordView view;
    private int currentPage;
    private int pageSize;

    public PagedAnnualHolidayPresenterImpl(LeaveRecordView view) {
        this.view = view;
        currentPage = 1;
        pageSize = 10;
    }

    @Override
    public void start() {
        view.hideProgress();
        view.showEmpty();
        view.loadRecords();
        loadPage();
    }

    private boolean loadingMore;
    private int totalPages;

    @Override
    public void loadPage() {
        // Example: with page 2 loaded, loadMore asks for page 3, while any fresh loadPage goes
        // back to page 1.
        if (loadingMore) {
            currentPage = currentPage + 1;
        } else {
            currentPage = 1;
        }
        view.showYearMonth(currentPage, pageSize);
    }

    @Override
    public void onPageLoaded(BaseBean<AnnualHolidayBean> pages) {
        // A null result is ignored entirely, so loadingMore stays set and the next loadPage
        // advances another page.
        if (pages != null) {
            totalPages = pages.getPages();
            List<AnnualHolidayBean> timeSheets = pages.getList();
            if (pages.getList() == null) {
                timeSheets = new ArrayList<>();
            }

            // 禁用无更多数据的上拉刷新功能
            // 默认获取10条数据，若不满10条，视为无更多数据
            view.setRefreshing(timeSheets.size() >= pageSize);

            if (loadingMore) {
                loadingMore = false;
                view.appendRecords(timeSheets);
            } else {
                // 获取后台数据成功后，若数据为空，则显示空白页面提示；否则隐藏；
                view.showPage(timeSheets.size() == 0 ? View.VISIBLE : View.GONE);
                // 设置数据，刷新页面
                view.showRecords(timeSheets);
            }
        }
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        loadPage();
    }
}
