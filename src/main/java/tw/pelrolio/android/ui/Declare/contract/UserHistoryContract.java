/*
 * Contract for a pass card's history list. The view runs paged requests and either sets or appends
 * rows. The presenter receives refresh, load-more and resume events, and each parsed page through
 * setHistoryList.
 */
package tw.pelrolio.android.ui.Declare.contract;

import java.util.List;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.bean.Declare.UserHistoryBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface UserHistoryContract {

    interface Presenter {
        void start();

        void showCheckResult(UserCheckScanBean userHistoryBean);

        void onRefresh();

        void onLoadMore();

        void onResume();

        void setHistoryList(List<UserHistoryBean> beans);

    }

    interface View2 extends BaseView {
        void initRecycleView();

        void initFresh();

        void setHistoryList(List<UserHistoryBean> beans);

        void appendHistoryList(List<UserHistoryBean> beans);

        void setNoContentVisible(int visible);

        void finishRefresh();

        /**
         * pageIndex and pageSize are passed unchanged to the record list request.
         */
        void requestHistory(String passCardId, int pageIndex, int pageSize);
    }
}
