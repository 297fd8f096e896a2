/*
 * Handles the scan screen: a scanned card id is passed to the view for lookup, and the result is
 * shown either as a warning dialog or handed to the form fragment.
 */
package tw.pelrolio.android.ui.Declare.presenter;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Declare.contract.UserCheckScanContract;
import tw.pelrolio.android.util.CommonUtils;

public class ScanPresenter implements UserCheckScanContract.Presenter {
    private UserCheckScanContract.View2 view;
    private UserCheckScanBean scanBean;

    public ScanPresenter(UserCheckScanContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initTabLayout();
        view.initListener();
    }

    @Override
    public void onScanClick() {
        view.toScan();
    }

    @Override
    public void requestPassCard(String passCardId) {
        view.getScanPassCard(passCardId);
    }

    @Override
    public void showCheckResult(UserCheckScanBean info) {
        // Stored even when null, so release later passes whatever the last result was.
        scanBean = info;
        if (info != null) {
            // A non-empty warning message holds the result back from the fragment; release can
            // show it afterwards.
            if (!CommonUtils.isStringEmpty(info.getWarningMessage())) {
                view.showDialog(info.getWarningMessage());
            } else {
                view.setFragment(info);
            }
        }
    }

    @Override
    public void release() {
        view.setFragment(scanBean);
    }
}
