/*
 * Defines the contract for a customer history screen with two tabs, urge-fee records and
 * sent-letter records. The presenter chooses which history to fetch from the selected tab and
 * hands the loaded list back together with an empty-state visibility flag.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ArrearsUrgeSendContract {
    interface View2 extends BaseView{

        void initActionBar();

        void initTabLayout();

        void initRecycleView();

        void initRefresh();

        void getUrgeFeeHistory(String custId);

        void getSendLetterHistory(String custId);

        void setHurryList(List<ArrearsHurryBean> urgeFeeList);

        void setSendList(List<ArrearsSendBean> sendList);

        void setRlNoContentVisible(int visible);

        void exit();
    }

    interface Presenter{
        void initFromIntent(Intent intent);

        void loadHistory();

        void onHurryLoaded(List<ArrearsHurryBean> list);

        void onSendLoaded(List<ArrearsSendBean> list);

        /**
         * Position 0 selects urge-fee history; any other position selects sent-letter history.
         */
        void onTabSelected(int position);
    }
}
