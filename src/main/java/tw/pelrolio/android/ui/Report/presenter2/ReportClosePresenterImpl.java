/*
 * Drives a paged list of report incidents to close. init prepares the view and takes the community
 * ID from the stored user. Each fetch goes through loadList, and the rows come back through
 * showCloses. The isRefresh flag links the two: loadMore sets it so that loadList advances the
 * page and showCloses appends, and showCloses then clears it.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.ReportCloseListView;
import tw.pelrolio.android.ui.Report.presenter.ReportCloseView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportClosePresenterImpl implements ReportCloseView {

    private ReportCloseListView view;

    private UserDao userManager;
    private int closeType;
    private int page;
    private int pageSize;
    private String communityId;
    private boolean isRefresh;

    public ReportClosePresenterImpl(ReportCloseListView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
        // Pages start at 1 and hold 10 rows, and closeType starts at 1 until a tab is chosen.
        page = 1;
        pageSize = 10;
        closeType = 1;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initMaterialRefresh();
        UserInfo userInfo = userManager.findUserInfo();
        // A missing user or a community ID of 0 leaves communityId null, shows a message and
        // closes the screen after 1000 ms.
        if (userInfo == null || userInfo.getCommID() == 0) {
            view.showMsg("请先切换到小区再操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            communityId = String.valueOf(userInfo.getCommID());
        }
    }

    @Override
    public void showCloseType(int position) {
        closeType = position;
        loadList();
    }

    @Override
    public void loadList() {
        // A load-more advances from the current page, while any other load restarts at page 1.
        if (isRefresh) {
            page++;
        } else {
            page = 1;
        }

        view.getReportCloseList(communityId, page, pageSize, closeType);
    }

    @Override
    public void loadMore() {
        isRefresh = true;
        loadList();
    }

    @Override
    public void showCloses(List<ReportCloseBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page suggests more rows exist: 10 rows with pageSize 10 enables load-more, and 7
        // rows disables it.
        view.setCanLoadMore(list.size() >= pageSize);
        if (isRefresh) {
            isRefresh = false;
            view.addList(list);
        } else {
            // The empty placeholder is only toggled on a fresh load, not when a page is appended.
            view.setRlNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setList(list);
        }
    }

    @Override
    public void toDetail(ReportCloseBean closeBean) {
        if (closeBean != null) {
            view.toReportCloseDetailActivity(communityId, closeBean.getIncidentID(), closeBean.getCanClose(), 2 == closeType,closeBean.getCanFollow());
        }
    }

    @Override
    public void callPhone(String phone) {
        if (CommonUtils.isStringEmpty(phone)) {
            view.showMsg("未填写联系电话");
        } else if (phone.length() != 11) {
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
