/*
 * Startup presenter for a report screen: init asks the view to set up its action bar and then its
 * main views, in that order.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import tw.pelrolio.android.ui.Report.presenter.SimpleActionView;
import tw.pelrolio.android.ui.Report.contract.ReportInitView;

public class ReportPresenterImpl implements SimpleActionView {

    private ReportInitView view;

    public ReportPresenterImpl(ReportInitView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initView();
    }
}
