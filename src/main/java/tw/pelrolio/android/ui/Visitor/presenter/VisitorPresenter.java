/*
 * Actions the visitor screen hands to its presenter: startup, scanning, showing a looked-up
 * visitor and confirming a visit.
 */
package tw.pelrolio.android.ui.Visitor.presenter;

import tw.pelrolio.android.bean.Visitor.VisitorBean;

public interface VisitorPresenter {

    void start();

    void startScan(int requestCode);

    void handleScanResult(String result);

    void showVisitorInfo(VisitorBean bean);

    void confirmVisit();

    void onConfirmSuccess(String date);
}
