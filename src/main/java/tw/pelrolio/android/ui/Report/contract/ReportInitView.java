/*
 * Only two setup calls, one for the action bar and one for the view.
 */
package tw.pelrolio.android.ui.Report.contract;

public  interface ReportInitView {
    void initActionBar();
    void initView();
}
