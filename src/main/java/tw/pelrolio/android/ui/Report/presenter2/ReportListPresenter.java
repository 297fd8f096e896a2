/*
 * Presenter for a paged report list with two tabs, "my" and "all". It turns view events into page
 * requests and passes the returned reports back to the view. init sets up the view and closes it
 * after one second when no user or community is stored. loadMore and reload both run through
 * switchType, which picks the page number from the loadingMore flag and asks the view for that
 * tab's page. showReports clears the flag, so each loadMore is expected to be answered by one
 * showReports before the next request.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.graphics.Color;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.presenter.ReportListView;
import tw.pelrolio.android.ui.Report.contract.ReportRobListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事列表
 */
public class ReportListPresenter implements ReportListView {
    private ReportRobListView view;
    private UserDao dataManager;

    /**
     * Set by loadMore and cleared only in showReports. While it is true, every switchType moves to
     * the next page and results are appended instead of replacing the list.
     */
    private boolean loadingMore;//是否是载入更多

    /**
     * One-based page number. It starts at 0, and the first request without loadingMore resets it
     * to 1.
     */
    private int pageIndex;
    /**
     * Tab key, "my" or "all". Any other value is stored, but the switch then sends no request and
     * changes no background.
     */
    private String listType;

    public ReportListPresenter(ReportRobListView view) {
        this.view = view;
        dataManager = UserDaoImpl.getInstance();
        // Defaults to "my", so a reload before any tab switch fetches the user's own reports.
        listType = "my";
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        UserInfo userinfo = dataManager.findUserInfo();
        // A community id of 0 is treated as no community chosen.
        if (userinfo == null || userinfo.getCommID() == 0) {
            view.showMsg("请先切换到小区再操作");
            // The exit is delayed by 1000 ms so the message stays visible before the screen
            // closes.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        reload();
    }

    @Override
    public void reload() {
        switchType(listType);
    }

    @Override
    public void switchType(String type) {
        //记录当前类型,用于刷新数据
        listType = type;
        // Example: after page 1 loads, loadMore sets the flag and this becomes page 2. A plain
        // refresh with the flag false goes back to page 1.
        if (loadingMore) {//加载更多
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        switch (type) {
            case "all"://所有报事
                view.setMyBg(Color.TRANSPARENT);
                view.setAllBg(Color.WHITE);
                view.getRobSingleAllList(pageIndex);
                break;
            case "my"://我的报事
                view.setMyBg(Color.WHITE);
                view.setAllBg(Color.TRANSPARENT);
                view.getRobSingleMyList(pageIndex);
                break;
        }
    }

    @Override
    public void callPhone(ReportBean bean) {
        if (bean != null) {
            String phone = bean.getPhone();
            if (CommonUtils.isStringEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else if (phone.length() != 11) {
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
            } else {
                try {
                    // Only checks that the 11 characters parse as a number. For example,
                    // "1380013800a" fails here and shows the error.
                    Long.parseLong(phone);
                } catch (NumberFormatException e1) {
                    view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                    return;
                }
                view.showCallDialog(phone);
            }

        }
    }

    @Override
    public void toDetail(ReportBean bean) {
        if (bean != null) {
            view.toRobSingleDetailActivity(bean);
        }
    }

    @Override
    public void showReports(List<ReportBean> reportBeans) {
        if (reportBeans == null) {
            reportBeans = new ArrayList<>();
        }
        // Ten reports are treated as a full page. A reply of 7 items means this was the last page,
        // so loading more is turned off.
        view.setCanLoadMore(reportBeans.size() >= 10);
        // The flag is reset here, so the next switchType starts again from page 1 unless loadMore
        // is called first.
        if (loadingMore) {
            loadingMore = false;
            view.addReportList(reportBeans);
        } else {
            // The empty-content placeholder is only updated on a full replace. An empty appended
            // page leaves the list already shown untouched.
            view.setNoContentVisible(reportBeans.size() == 0 ? View.VISIBLE : View.GONE);
            view.setReportList(reportBeans);
        }
    }
}
