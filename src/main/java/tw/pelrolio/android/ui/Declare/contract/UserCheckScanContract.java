/*
 * Contract for a pass card scan screen. The presenter starts, handles scan clicks, receives a
 * UserCheckScanBean and releases. The view launches a scan, requests a card by id, shows a warning
 * dialog and passes results to a fragment.
 */
package tw.pelrolio.android.ui.Declare.contract;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface UserCheckScanContract {

    interface Presenter {
        void start();

        void showCheckResult(UserCheckScanBean userCheckBean);

        void onScanClick();

        void release();

        void requestPassCard(String passCardId);
    }

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void initTabLayout();


        void setFragment(UserCheckScanBean userCheckBean);

        void showDialog(String warningMessage);

        void toScan();

        void getScanPassCard(String passCardID);
    }
}
