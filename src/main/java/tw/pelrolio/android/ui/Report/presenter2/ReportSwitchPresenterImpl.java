/*
 * Sets up a switch screen: init asks the view for its action bar and then its switch, and the
 * presenter keeps no state of its own.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import tw.pelrolio.android.ui.Report.contract.SwitchView;
import tw.pelrolio.android.ui.Report.presenter.SimpleLoadView;

public class ReportSwitchPresenterImpl implements SimpleLoadView {
    private SwitchView view;

    public ReportSwitchPresenterImpl(SwitchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initSwitch();
    }
}
