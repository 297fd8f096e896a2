/*
 * Drives a paged incident list with one tab per report type. init builds the view and takes the
 * community ID from the stored user info, closing the screen when there is none. loadList fetches
 * a page through the view, and setReportDealList replaces or appends the rows depending on the
 * refreshing flag that loadMore sets. Most item actions check the item and forward its incident ID
 * with the community ID to a view call; follow also works out whether the reservation window has
 * passed.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.presenter.ReportDealView;
import tw.pelrolio.android.ui.Report.contract.DealListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportListPresenter2 implements ReportDealView {
    private DealListView view;
    private UserDao userManager;
    /**
     * loadMore sets this flag and the arriving page clears it. While it is set, loadList moves to
     * the next page and the result is appended instead of replacing the list.
     */
    private boolean refreshing;
    /**
     * This starts at 2 and is updated by loadList. A value of 3 routes detail clicks to the area
     * incident screen.
     */
    private int reportType;
    private int pageIndex;
    private int pageSize;
    private String commId;

    /**
     * 排序类型
     */
    private int sortType;

    public ReportListPresenter2(DealListView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
        reportType = 2;
        pageIndex = 1;
        pageSize = 10;
        sortType = 0;
    }


    @Override
    public void init() {
        view.initActionBar();
        view.initTab();
        view.initRecyclerView();
        view.initMaterialRefresh();
        UserInfo info = userManager.findUserInfo();
        // A community ID of zero counts as none; commId then stays null and the screen closes
        // after one second.
        if (info != null && info.getCommID() != 0) {
            commId = String.valueOf(info.getCommID());
        } else {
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
        refreshing = true;
        loadCurrentList();
    }

    @Override
    public void setReportDealList(List<ReportDealBean> list, int allowAbandon) {
        if (list == null)
            list = new ArrayList<>();
        // Only a full page allows loading more: with pageSize 10, a page of 10 rows allows it and
        // a page of 7 does not.
        view.setCanLoadMore(list.size() >= pageSize);
        if (refreshing) {
            refreshing = false;
            view.addReportList(list, reportType);
        } else {
            // Only a fresh load updates the no-content view and the abandon permission, and that
            // permission is on only when allowAbandon is 1.
            view.setReportList(list, reportType, sortType);
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setCanAbandon(allowAbandon == 1);
        }
    }

    @Override
    public void callPhone(ReportDealBean item) {
        if (item != null) {
            String phone = item.getPhone();
            if (CommonUtils.isStringEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                // A number passes only if it is exactly 11 characters long and parses as a long,
                // so a ten-digit number or 11 characters containing a letter is rejected.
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
    public void toDetail(ReportDealBean item) {
        if (item != null) {
            if (reportType == 3) {
                // A sortType of 1 is passed to either detail screen as a true flag.
                view.toAreaIncidentDetailActivity(commId, item, sortType == 1);
            } else {
                view.toReportDealDetailActivity(commId, item, sortType == 1);
            }
        }
    }

    @Override
    public void receive(ReportDealBean item) {
        if (item != null) {
            view.onReceiving(commId, item.getIncidentID());
        }
    }

    @Override
    public void jhOralReceive(ReportDealBean item) {
        if (item != null) {
            view.onJHOralReceiving(item.getIncidentID());
        }
    }

    @Override
    public void arrive(ReportDealBean item) {
        if (item != null) {
            view.onArrive(commId, item.getIncidentID());
        }
    }

    @Override
    public void follow(ReportDealBean item) {
        if (item != null) {
            long incidentMills, reserveLimitMills;
            // The reservation date, when present, marks the start of the window, and otherwise the
            // incident date does. A dash in the text selects the dashed pattern; otherwise the
            // slashed one is used.
            if (CommonUtils.isStringEmpty(item.getReserveDate())) {
                incidentMills = DateUtils.parseToMillis(item.getIncidentDate(), item.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            } else {
                incidentMills = DateUtils.parseToMillis(item.getReserveDate(), item.getReserveDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            }
            // The reserve limit counts hours, so a limit of 2 adds 7,200,000 ms; the incident is
            // past due when the window ends before the current time.
            reserveLimitMills = item.getReserveLimit() * 60 * 60 * 1000;
            boolean isPastDue = incidentMills + reserveLimitMills < System.currentTimeMillis();
            view.toReportFollowActivity(commId, item.getIncidentID(), isPastDue);
        }
    }

    @Override
    public void complete(ReportDealBean item) {
        view.toReportCompleteActivity(commId, item.getIncidentID());
    }

    @Override
    public void showWritten(ReportDealBean item) {
        view.toReportWrittenActivity(item, reportType);
    }

    @Override
    public void showDel(ReportDealBean item) {
        view.showDelDialog(item);
    }

    @Override
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public void toDel(ReportDealBean item) {
        if (item != null) {
            view.toReportDelActivity(commId, item.getIncidentID());
        }
    }

    @Override
    public void loadCurrentList() {
        loadList(reportType);
    }

    @Override
    public void loadList(int reportType) {
        this.reportType = reportType;
        if (refreshing) {
            // Load-more moves to the next page and any other load restarts at page 1, so two
            // loadMore calls after a fresh load request pages 2 and 3.
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        view.getReportDealList(commId, reportType, pageIndex, pageSize, sortType);
    }
}
