/*
 * Drives the order pool list. init loads the current user and community, loadList and loadMore ask
 * the view for pages of ten, and showReports applies each page, appending or replacing by the
 * isLoadMore flag. openReport picks a path from the report's rob and dispatch flags. callPhone
 * checks a number before the view shows a call dialog. The commId set in init is read by list
 * requests and by both navigation calls.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.ReportOrderPoolView;
import tw.pelrolio.android.ui.Report.presenter.ReportActionView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportListPresenterImpl implements ReportActionView {

    private ReportOrderPoolView view;
    private UserDao userManager;

    private String commId;
    /**
     * Set by init, which is the only place here that reads it.
     */
    private UserInfo user;

    private boolean isLoadMore;
    private int pageIndex;
    private int pageSize;


    public ReportListPresenterImpl(ReportOrderPoolView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
        pageIndex = 1;
        pageSize = 10;
    }

    /**
     * 初始化界面并获取当前小区
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();

        user = userManager.findUserInfo();
        // A missing user returns early, so the commID check below never runs on null.
        if (user == null) {
            view.showMsg("身份认证失败");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }
        if (user.getCommID() == 0) {
            view.showMsg("请先切换到小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
        commId = String.valueOf(user.getCommID());
    }

    /**
     * 重新获取订单池
     */
    @Override
    public void loadList() {
        // isLoadMore chooses between advancing one page and restarting at page 1. loadMore sets
        // it before calling here.
        if (isLoadMore) {
            pageIndex++;
        } else {
            //将页码回置为第一页
            pageIndex = 1;
        }
        //开启订单池加载
        view.getOrderPoolList(commId, pageIndex, pageSize);
    }

    /**
     * 加载下一页
     */
    @Override
    public void loadMore() {
        isLoadMore = true;
        loadList();
    }

    @Override
    public void showReports(@Nullable List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Load more stays on only when the page has exactly pageSize items. Example: 10 items keep
        // it on; 9 turn it off.
        view.setLoadMore(pageSize == list.size());
        // The flag set by loadMore is cleared here, so the next loadList call without loadMore
        // starts again at page 1.
        if (isLoadMore) {
            isLoadMore = false;
            view.addOrderPoolList(list);
        } else {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setOrderPoolList(list);
        }
    }

    @Override
    public void openReport(@Nullable ReportBean bean) {
        if (bean != null) {
            // Example: isRob 1 with isDispatch 1 asks the user which path to take. isRob 1 with
            // any other isDispatch opens the rob screen. Any other isRob opens the dispatch screen
            // whatever isDispatch is.
            if (bean.getIsRob() == 1 && bean.getIsDispatch() == 1) {
                view.showAskWindow(bean);
            } else if (bean.getIsRob() == 1) {
                toRobSingle(bean);
            } else {
                toDispatchSingle(bean);
            }
        }
    }


    @Override
    public void toRobSingle(@NonNull ReportBean bean) {
        // Sends the bean's rob flag with its incident id and the stored community id.
        view.toReportRobSingleActivity(commId, bean.getIncidentID(), bean.getIsRob());
    }

    @Override
    public void toDispatchSingle(@NonNull ReportBean bean) {
        // Sends the bean's dispatch flag with its incident id and the stored community id.
        view.toReportDispatchSingleActivity(commId, bean.getIncidentID(), bean.getIsDispatch());
    }

    /**
     * 拨打电话
     */
    @Override
    public void callPhone(String number) {
        // The number must have 11 characters and parse as a long. A parse failure shows the same
        // message as a wrong length and returns before the dialog.
        if (CommonUtils.isStringEmpty(number)) {
            view.showMsg("未填写联系电话");
        } else if (number.length() != 11) {
            view.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                Long.parseLong(number);
            } catch (NumberFormatException e) {
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            view.showCallDialog(number);
        }
    }
}
