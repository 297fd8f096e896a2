/*
 * Runs a paged list of report replies for the user's current community. init sets up the view and
 * finds the community id. refresh and loadMore ask the view for a page, and onReportListLoaded
 * receives it. The isLoadMore flag ties each request to its result: it decides whether the page is
 * added to the list or replaces it, and it is cleared when the added page arrives. Tapping a row
 * opens the deal detail with the stored community id.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportReplyBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.ReportReplyContract;

public class ReportDealListPresenterImpl implements ReportReplyContract.ReplyListOperations {

    private ReportReplyContract.ReportReplyView view;

    private UserDao userManager;

    private String commId;

    /**
     * Paging starts at page 1 with a fixed size of 10 items per page.
     */
    private int pageIndex;
    private int pageSize;
    private boolean isLoadMore;

    public ReportDealListPresenterImpl(ReportReplyContract.ReportReplyView view) {
        this.view = view;
        pageIndex = 1;
        pageSize = 10;
        isLoadMore = false;
        userManager = UserDaoImpl.getInstance();
    }

    /**
     * 初始化界面并获取当前小区
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();

        UserInfo user = userManager.findUserInfo();
        if (user == null || user.getCommID() == 0) {
            view.showMsg("请先切换到小区再操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        } else {
            // Stored as a string because the list request and the detail screen take the id as
            // text.
            commId = String.valueOf(user.getCommID());
        }
    }

    /**
     * 开启列表加载
     */
    @Override
    public void refresh() {
        // loadMore sets isLoadMore to advance one page. Otherwise paging restarts at page 1.
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        view.getReportDealList(commId, pageIndex, pageSize);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        refresh();
    }

    @Override
    public void onReportListLoaded(List<ReportReplyBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page (10 or more items) means more may follow; a shorter page ends paging.
        // Example: a page of 7 turns load more off.
        view.setCanLoadMore(list.size() >= pageSize);
        // The empty-state view changes only on a fresh load. An empty extra page is added as
        // nothing and leaves the current state as it is.
        if (isLoadMore) {
            isLoadMore = false;
            view.addReportList(list);
        } else {
            view.setReportList(list);
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 查看处理详情
     */
    @Override
    public void onReportClick(ReportReplyBean bean) {
        if (bean != null) {
            view.toReportDealDetailActivity(commId, bean);
        }
    }
}
