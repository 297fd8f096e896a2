/*
 * Shows a paged report list in three tabs: "my", "all" and "my_dispatch". switchType records the
 * tab, picks page 1 or the next page depending on isLoadingMore, highlights the tab and asks the
 * view for that page. showReports then appends or replaces the list and clears the flag. init
 * closes the screen when the user has no community selected.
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
import tw.pelrolio.android.ui.Report.contract.DispatchListView;
import tw.pelrolio.android.ui.Report.presenter.ReportBeanView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportListPresenter3 implements ReportBeanView {

    private DispatchListView view;

    private UserDao userManager;
    /**
     * Starts as "my"; reload and loadMore repeat whatever tab this holds.
     */
    private String currentType;
    /**
     * Starts at 1 and is reset to 1 by every switch or reload not caused by loadMore.
     */
    private int pageNumber;
    /**
     * Set by loadMore and cleared only in showReports; while it is set, every switchType call
     * moves one page further.
     */
    private boolean isLoadingMore;

    public ReportListPresenter3(DispatchListView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
        currentType = "my";
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        //判断切换是否有小区ID
        UserInfo userInfo = userManager.findUserInfo();
        // A missing user or a CommID of 0 shows a message and exits after 1000 ms; the widgets are
        // still set up first.
        if (userInfo == null || userInfo.getCommID() == 0) {
            view.showMsg("请先切换到小区再操作");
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
        // Example: on page 1, loadMore sets the flag and reload requests page 2 of the same tab,
        // which showReports then appends.
        isLoadingMore = true;
        reload();
    }

    @Override
    public void reload() {
        switchType(currentType);
    }

    @Override
    public void switchType(String type) {
        currentType = type;
        if (isLoadingMore) {
            pageNumber += 1;
        } else {
            pageNumber = 1;
        }
        int typeInt;
        // Unknown names map to -1, which matches no case below: currentType and pageNumber still
        // change but nothing is requested.
        switch (type) {
            case "my_dispatch":
                typeInt = 2;
                break;
            case "my":
                typeInt = 0;
                break;
            case "all":
                typeInt = 1;
                break;
            default:
                typeInt = -1;
                break;
        }
        switch (typeInt) {
            case 0://我的
                // The chosen tab gets white and the other two transparent.
                view.setMyBg(Color.WHITE);
                view.setAllBg(Color.TRANSPARENT);
                view.setMyDispatchBg(Color.TRANSPARENT);
                view.getDispatchSingleMyList(pageNumber);
                break;
            case 1://全部
                view.setMyBg(Color.TRANSPARENT);
                view.setAllBg(Color.WHITE);
                view.setMyDispatchBg(Color.TRANSPARENT);
                view.getDispatchSingleAllList(pageNumber);
                break;
            case 2://待我调度
                view.setMyBg(Color.TRANSPARENT);
                view.setAllBg(Color.TRANSPARENT);
                view.setMyDispatchBg(Color.WHITE);
                view.getDispatchSingleMyDispatchList(pageNumber);
                break;
        }
    }

    @Override
    public void callPhone(ReportBean reportBean) {
        //校验联系电话后弹出拨号框
        if (reportBean != null) {
            String phone = reportBean.getPhone();
            if (CommonUtils.isStringEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                // Accepts only an 11-character string that parses as a long; anything else shows
                // the error instead of the dial dialog.
                if (phone.length() != 11) {
                    view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                } else {
                    try {
                        Long.parseLong(phone);
                    } catch (NumberFormatException e) {
                        view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                        return;
                    }
                    view.showCallDialog(phone);
                }
            }
        }
    }

    @Override
    public void showReports(List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Fewer than 10 items marks the last page, e.g. 10 keeps load-more on and 7 turns it off.
        // The empty-state view changes only on a fresh load.
        view.setCanLoadMore(list.size() >= 10);
        if (isLoadingMore) {
            isLoadingMore = false;
            view.addReportList(list);
        } else {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setReportList(list);
        }
    }

    @Override
    public void toDetail(ReportBean report) {
        // A null report is ignored.
        if (report != null) {
            view.toDispatchSingleDetailActivity(report);
        }
    }
}
